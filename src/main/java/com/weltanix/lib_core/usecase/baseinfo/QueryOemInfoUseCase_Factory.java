/*
 * Dagger factory wiring a CoreServer from its provider into a new QueryOemInfoUseCase.
 */
package com.weltanix.lib_core.usecase.baseinfo;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryOemInfoUseCase_Factory implements Factory<QueryOemInfoUseCase> {
  private final Provider<CoreServer> serverProvider;

  public QueryOemInfoUseCase_Factory(Provider<CoreServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public QueryOemInfoUseCase get() {
    // Every get() fetches the server from the provider and returns a newly constructed use case,
    // never a reused one.
    return newInstance(serverProvider.get());
  }

  public static QueryOemInfoUseCase_Factory create(Provider<CoreServer> serverProvider) {
    return new QueryOemInfoUseCase_Factory(serverProvider);
  }

  public static QueryOemInfoUseCase newInstance(CoreServer server) {
    return new QueryOemInfoUseCase(server);
  }
}
