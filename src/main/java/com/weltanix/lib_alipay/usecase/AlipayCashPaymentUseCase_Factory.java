/*
 * Dagger factory that builds an AlipayCashPaymentUseCase around a CoreServer taken from the
 * injected provider.
 */
package com.weltanix.lib_alipay.usecase;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlipayCashPaymentUseCase_Factory implements Factory<AlipayCashPaymentUseCase> {
  private final Provider<CoreServer> coreServerProvider;

  public AlipayCashPaymentUseCase_Factory(Provider<CoreServer> coreServerProvider) {
    this.coreServerProvider = coreServerProvider;
  }

  @Override
  public AlipayCashPaymentUseCase get() {
    // Each call pulls a CoreServer from the provider and constructs a fresh use case, so this
    // factory caches no instance.
    return newInstance(coreServerProvider.get());
  }

  public static AlipayCashPaymentUseCase_Factory create(Provider<CoreServer> coreServerProvider) {
    return new AlipayCashPaymentUseCase_Factory(coreServerProvider);
  }

  public static AlipayCashPaymentUseCase newInstance(CoreServer coreServer) {
    return new AlipayCashPaymentUseCase(coreServer);
  }
}
