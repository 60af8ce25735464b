/*
 * Dagger factory that constructs SyncPrinterUseCase objects around the CoreServer from its
 * provider.
 */
package com.weltanix.lib_core.usecase.baseinfo;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPrinterUseCase_Factory implements Factory<SyncPrinterUseCase> {
  private final Provider<CoreServer> serviceProvider;

  public SyncPrinterUseCase_Factory(Provider<CoreServer> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SyncPrinterUseCase get() {
    // Each get() asks the provider again and wraps the result in a brand-new use case; no instance
    // is stored.
    return newInstance(serviceProvider.get());
  }

  public static SyncPrinterUseCase_Factory create(Provider<CoreServer> serviceProvider) {
    return new SyncPrinterUseCase_Factory(serviceProvider);
  }

  public static SyncPrinterUseCase newInstance(CoreServer service) {
    return new SyncPrinterUseCase(service);
  }
}
