/*
 * Dagger factory that turns the provided CoreServer into a new QueryTableNoListUseCase.
 */
package com.weltanix.lib_core.usecase.baseinfo;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryTableNoListUseCase_Factory implements Factory<QueryTableNoListUseCase> {
  private final Provider<CoreServer> serverProvider;

  public QueryTableNoListUseCase_Factory(Provider<CoreServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public QueryTableNoListUseCase get() {
    // Looks up the server through the provider on each call and constructs a separate use case
    // every time.
    return newInstance(serverProvider.get());
  }

  public static QueryTableNoListUseCase_Factory create(Provider<CoreServer> serverProvider) {
    return new QueryTableNoListUseCase_Factory(serverProvider);
  }

  public static QueryTableNoListUseCase newInstance(CoreServer server) {
    return new QueryTableNoListUseCase(server);
  }
}
