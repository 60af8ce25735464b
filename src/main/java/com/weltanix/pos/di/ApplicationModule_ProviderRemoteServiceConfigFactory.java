/*
 * Dagger factory for RemoteClientConfig, which needs no other dependencies. get() calls the static
 * providerRemoteServiceConfig, which asks the module for the config and throws
 * NullPointerException if it returns null. The factory keeps no cached value.
 */
package com.weltanix.pos.di;

import com.weltanix.lib_data.remote.RemoteClientConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderRemoteServiceConfigFactory implements Factory<RemoteClientConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderRemoteServiceConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RemoteClientConfig get() {
    return providerRemoteServiceConfig(module);
  }

  public static ApplicationModule_ProviderRemoteServiceConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderRemoteServiceConfigFactory(module);
  }

  public static RemoteClientConfig providerRemoteServiceConfig(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providerRemoteServiceConfig());
  }
}
