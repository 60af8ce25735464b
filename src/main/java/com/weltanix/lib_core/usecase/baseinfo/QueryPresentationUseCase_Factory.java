/*
 * Dagger factory building QueryPresentationUseCase objects from the CoreServer its provider
 * yields.
 */
package com.weltanix.lib_core.usecase.baseinfo;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryPresentationUseCase_Factory implements Factory<QueryPresentationUseCase> {
  private final Provider<CoreServer> serviceProvider;

  public QueryPresentationUseCase_Factory(Provider<CoreServer> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QueryPresentationUseCase get() {
    // A fresh CoreServer lookup and a fresh use case happen on each call; the factory holds only
    // the provider.
    return newInstance(serviceProvider.get());
  }

  public static QueryPresentationUseCase_Factory create(Provider<CoreServer> serviceProvider) {
    return new QueryPresentationUseCase_Factory(serviceProvider);
  }

  public static QueryPresentationUseCase newInstance(CoreServer service) {
    return new QueryPresentationUseCase(service);
  }
}
