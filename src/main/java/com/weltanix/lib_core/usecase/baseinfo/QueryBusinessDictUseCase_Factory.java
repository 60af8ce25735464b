/*
 * Dagger factory that creates QueryBusinessDictUseCase objects from a provided CoreServer.
 */
package com.weltanix.lib_core.usecase.baseinfo;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryBusinessDictUseCase_Factory implements Factory<QueryBusinessDictUseCase> {
  private final Provider<CoreServer> serviceProvider;

  public QueryBusinessDictUseCase_Factory(Provider<CoreServer> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QueryBusinessDictUseCase get() {
    // The provider is asked again on each get(), and a new use case is built every time; nothing
    // is kept between calls.
    return newInstance(serviceProvider.get());
  }

  public static QueryBusinessDictUseCase_Factory create(Provider<CoreServer> serviceProvider) {
    return new QueryBusinessDictUseCase_Factory(serviceProvider);
  }

  public static QueryBusinessDictUseCase newInstance(CoreServer service) {
    return new QueryBusinessDictUseCase(service);
  }
}
