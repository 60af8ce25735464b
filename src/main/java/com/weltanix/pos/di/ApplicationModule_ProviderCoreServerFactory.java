/*
 * Dagger factory for CoreServer, built from the Application and a RemoteClientConfig. get()
 * resolves the Application provider first, then the config provider, and passes both to the static
 * providerCoreServer. That method calls the module and fails with NullPointerException on a null
 * result. The factory caches no instance, so whether repeated get() calls share a CoreServer
 * depends on the module method.
 */
package com.weltanix.pos.di;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_data.remote.RemoteClientConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderCoreServerFactory implements Factory<CoreServer> {
  private final ApplicationModule module;

  private final Provider<Application> ctxProvider;

  private final Provider<RemoteClientConfig> remoteServiceConfigProvider;

  public ApplicationModule_ProviderCoreServerFactory(ApplicationModule module,
      Provider<Application> ctxProvider,
      Provider<RemoteClientConfig> remoteServiceConfigProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
    this.remoteServiceConfigProvider = remoteServiceConfigProvider;
  }

  @Override
  public CoreServer get() {
    return providerCoreServer(module, ctxProvider.get(), remoteServiceConfigProvider.get());
  }

  public static ApplicationModule_ProviderCoreServerFactory create(ApplicationModule module,
      Provider<Application> ctxProvider,
      Provider<RemoteClientConfig> remoteServiceConfigProvider) {
    return new ApplicationModule_ProviderCoreServerFactory(module, ctxProvider, remoteServiceConfigProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds both arguments.
   */
  public static CoreServer providerCoreServer(ApplicationModule instance, Application ctx,
      RemoteClientConfig remoteServiceConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providerCoreServer(ctx, remoteServiceConfig));
  }
}
