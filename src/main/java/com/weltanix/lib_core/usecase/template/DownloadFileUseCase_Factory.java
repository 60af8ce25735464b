/*
 * Supplies DownloadFileUseCase objects to Dagger by asking the stored CoreServer provider for a
 * server on each get() call and passing it to the constructor through newInstance; create wraps a
 * given provider in a new factory.
 */
package com.weltanix.lib_core.usecase.template;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFileUseCase_Factory implements Factory<DownloadFileUseCase> {
  private final Provider<CoreServer> serverProvider;

  public DownloadFileUseCase_Factory(Provider<CoreServer> serverProvider) {
    this.serverProvider = serverProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    return newInstance(serverProvider.get());
  }

  public static DownloadFileUseCase_Factory create(Provider<CoreServer> serverProvider) {
    return new DownloadFileUseCase_Factory(serverProvider);
  }

  public static DownloadFileUseCase newInstance(CoreServer server) {
    return new DownloadFileUseCase(server);
  }
}
