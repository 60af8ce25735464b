/*
 * Dagger factory that supplies QueryOrgBusinessParamUseCase instances built on the CoreServer from
 * its provider.
 */
package com.weltanix.lib_core.usecase.baseinfo;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryOrgBusinessParamUseCase_Factory implements Factory<QueryOrgBusinessParamUseCase> {
  private final Provider<CoreServer> serviceProvider;

  public QueryOrgBusinessParamUseCase_Factory(Provider<CoreServer> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QueryOrgBusinessParamUseCase get() {
    // Calls the provider each time and hands its CoreServer to newInstance, so each request yields
    // a separate use case object.
    return newInstance(serviceProvider.get());
  }

  public static QueryOrgBusinessParamUseCase_Factory create(Provider<CoreServer> serviceProvider) {
    return new QueryOrgBusinessParamUseCase_Factory(serviceProvider);
  }

  public static QueryOrgBusinessParamUseCase newInstance(CoreServer service) {
    return new QueryOrgBusinessParamUseCase(service);
  }
}
