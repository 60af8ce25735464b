/*
 * Supplies SyncControlTemplateUseCase objects to Dagger: get() fetches a CoreServer from the
 * provider every time and builds a new use case with it through newInstance, and the static create
 * and newInstance methods offer the same construction without a factory instance.
 */
package com.weltanix.lib_core.usecase.template;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncControlTemplateUseCase_Factory implements Factory<SyncControlTemplateUseCase> {
  private final Provider<CoreServer> serverProvider;

  public SyncControlTemplateUseCase_Factory(Provider<CoreServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public SyncControlTemplateUseCase get() {
    return newInstance(serverProvider.get());
  }

  public static SyncControlTemplateUseCase_Factory create(Provider<CoreServer> serverProvider) {
    return new SyncControlTemplateUseCase_Factory(serverProvider);
  }

  public static SyncControlTemplateUseCase newInstance(CoreServer server) {
    return new SyncControlTemplateUseCase(server);
  }
}
