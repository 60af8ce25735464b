/*
 * Dagger factory producing AlipayMemberPaymentUseCase instances, each wrapping the CoreServer its
 * provider returns.
 */
package com.weltanix.lib_alipay.usecase;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlipayMemberPaymentUseCase_Factory implements Factory<AlipayMemberPaymentUseCase> {
  private final Provider<CoreServer> coreServerProvider;

  public AlipayMemberPaymentUseCase_Factory(Provider<CoreServer> coreServerProvider) {
    this.coreServerProvider = coreServerProvider;
  }

  @Override
  public AlipayMemberPaymentUseCase get() {
    // Resolves the provider on every call and passes the result to newInstance, giving a new use
    // case per call rather than a shared one.
    return newInstance(coreServerProvider.get());
  }

  public static AlipayMemberPaymentUseCase_Factory create(Provider<CoreServer> coreServerProvider) {
    return new AlipayMemberPaymentUseCase_Factory(coreServerProvider);
  }

  public static AlipayMemberPaymentUseCase newInstance(CoreServer coreServer) {
    return new AlipayMemberPaymentUseCase(coreServer);
  }
}
