/*
 * Builds MqttMessageProcess objects for Dagger by holding one Provider per constructor argument
 * and asking each one for a value whenever get is called. The static create method wraps four
 * providers into a factory, and newInstance calls the constructor directly, so get amounts to
 * newInstance fed with fresh provider results. Nothing is cached here, so whether repeated calls
 * share objects depends only on how the providers behave.
 */
package com.weltanix.pos.push;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.pos.repo.PrintRepository;
import com.weltanix.pos.repo.SyncBasicDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MqttMessageProcess_Factory implements Factory<MqttMessageProcess> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoreServer> serviceProvider;

  private final Provider<SyncBasicDataRepository> syncBasicDataRepositoryProvider;

  private final Provider<PrintRepository> printRepositoryProvider;

  public MqttMessageProcess_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<CoreServer> serviceProvider,
      Provider<SyncBasicDataRepository> syncBasicDataRepositoryProvider,
      Provider<PrintRepository> printRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.serviceProvider = serviceProvider;
    this.syncBasicDataRepositoryProvider = syncBasicDataRepositoryProvider;
    this.printRepositoryProvider = printRepositoryProvider;
  }

  @Override
  public MqttMessageProcess get() {
    // Arguments are evaluated left to right in constructor order (scope, server, sync repository,
    // print repository), and every call asks all four providers again.
    return newInstance(scopeProvider.get(), serviceProvider.get(), syncBasicDataRepositoryProvider.get(), printRepositoryProvider.get());
  }

  public static MqttMessageProcess_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<CoreServer> serviceProvider,
      Provider<SyncBasicDataRepository> syncBasicDataRepositoryProvider,
      Provider<PrintRepository> printRepositoryProvider) {
    return new MqttMessageProcess_Factory(scopeProvider, serviceProvider, syncBasicDataRepositoryProvider, printRepositoryProvider);
  }

  /**
   * Takes already resolved values, so a caller holding all four objects can skip the providers
   * entirely.
   */
  public static MqttMessageProcess newInstance(CoroutineScope scope, CoreServer service,
      SyncBasicDataRepository syncBasicDataRepository, PrintRepository printRepository) {
    return new MqttMessageProcess(scope, service, syncBasicDataRepository, printRepository);
  }
}
