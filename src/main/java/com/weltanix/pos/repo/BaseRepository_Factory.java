/*
 * Supplies BaseRepository objects to Dagger by keeping a Provider for each of its seven
 * constructor arguments: the message processor, timer repository, Application, sync repository,
 * TtsHelper, server and coroutine scope. get resolves all seven providers and passes the results
 * to newInstance, which calls the constructor with them in the same order. create only bundles the
 * providers. Nothing is resolved until get runs, and no result is cached between calls.
 */
package com.weltanix.pos.repo;

import android.app.Application;

import com.weltanix.lib_base.helper.TtsHelper;
import com.weltanix.lib_core.CoreServer;
import com.weltanix.pos.push.MqttMessageProcess;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BaseRepository_Factory implements Factory<BaseRepository> {
  /**
   * Each field stores a provider rather than a value, so the dependency is looked up again on
   * every get.
   */
  private final Provider<MqttMessageProcess> mqttMessageProcessProvider;

  private final Provider<TimerRepository> timerRepositoryProvider;

  private final Provider<Application> ctxProvider;

  private final Provider<SyncBasicDataRepository> syncBasicDataRepositoryProvider;

  private final Provider<TtsHelper> ttsHelperProvider;

  private final Provider<CoreServer> coreServerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public BaseRepository_Factory(Provider<MqttMessageProcess> mqttMessageProcessProvider,
      Provider<TimerRepository> timerRepositoryProvider, Provider<Application> ctxProvider,
      Provider<SyncBasicDataRepository> syncBasicDataRepositoryProvider,
      Provider<TtsHelper> ttsHelperProvider, Provider<CoreServer> coreServerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.mqttMessageProcessProvider = mqttMessageProcessProvider;
    this.timerRepositoryProvider = timerRepositoryProvider;
    this.ctxProvider = ctxProvider;
    this.syncBasicDataRepositoryProvider = syncBasicDataRepositoryProvider;
    this.ttsHelperProvider = ttsHelperProvider;
    this.coreServerProvider = coreServerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public BaseRepository get() {
    // Providers are called left to right, so the message processor is resolved first and the scope
    // last. If one provider throws, the providers after it are never queried.
    return newInstance(mqttMessageProcessProvider.get(), timerRepositoryProvider.get(), ctxProvider.get(), syncBasicDataRepositoryProvider.get(), ttsHelperProvider.get(), coreServerProvider.get(), scopeProvider.get());
  }

  public static BaseRepository_Factory create(Provider<MqttMessageProcess> mqttMessageProcessProvider,
      Provider<TimerRepository> timerRepositoryProvider, Provider<Application> ctxProvider,
      Provider<SyncBasicDataRepository> syncBasicDataRepositoryProvider,
      Provider<TtsHelper> ttsHelperProvider, Provider<CoreServer> coreServerProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new BaseRepository_Factory(mqttMessageProcessProvider, timerRepositoryProvider, ctxProvider, syncBasicDataRepositoryProvider, ttsHelperProvider, coreServerProvider, scopeProvider);
  }

  public static BaseRepository newInstance(MqttMessageProcess mqttMessageProcess,
      TimerRepository timerRepository, Application ctx,
      SyncBasicDataRepository syncBasicDataRepository, TtsHelper ttsHelper, CoreServer coreServer,
      CoroutineScope scope) {
    // Constructs directly from resolved values, for a caller that already holds all seven
    // dependencies.
    return new BaseRepository(mqttMessageProcess, timerRepository, ctx, syncBasicDataRepository, ttsHelper, coreServer, scope);
  }
}
