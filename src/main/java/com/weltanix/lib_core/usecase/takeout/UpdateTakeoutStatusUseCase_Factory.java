/*
 * Supplies UpdateTakeoutStatusUseCase objects to Dagger: each get() call takes a CoreServer from
 * the held provider and hands it to the use case constructor through newInstance, while create and
 * newInstance let callers build the factory or the use case directly.
 */
package com.weltanix.lib_core.usecase.takeout;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateTakeoutStatusUseCase_Factory implements Factory<UpdateTakeoutStatusUseCase> {
  private final Provider<CoreServer> serverProvider;

  public UpdateTakeoutStatusUseCase_Factory(Provider<CoreServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public UpdateTakeoutStatusUseCase get() {
    return newInstance(serverProvider.get());
  }

  public static UpdateTakeoutStatusUseCase_Factory create(Provider<CoreServer> serverProvider) {
    return new UpdateTakeoutStatusUseCase_Factory(serverProvider);
  }

  public static UpdateTakeoutStatusUseCase newInstance(CoreServer server) {
    return new UpdateTakeoutStatusUseCase(server);
  }
}
