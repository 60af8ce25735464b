/*
 * Builds PrinterViewModel instances from four constructor dependencies (a CoreServer, a
 * PrintRepository, a WebRepository and a BaseRepository), then injects a coroutine scope from a
 * fifth provider. get queries the providers in that order, calls newInstance, and sets the scope
 * only once the object exists, so the constructor cannot rely on it. newInstance skips the
 * providers and the scope, so callers using it directly must finish with
 * PrinterViewModel_MembersInjector.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;
import com.weltanix.pos.repo.PrintRepository;
import com.weltanix.pos.repo.WebRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PrinterViewModel_Factory implements Factory<PrinterViewModel> {
  private final Provider<CoreServer> serviceProvider;

  private final Provider<PrintRepository> printRepositoryProvider;

  private final Provider<WebRepository> webRepositoryProvider;

  private final Provider<BaseRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public PrinterViewModel_Factory(Provider<CoreServer> serviceProvider,
      Provider<PrintRepository> printRepositoryProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.serviceProvider = serviceProvider;
    this.printRepositoryProvider = printRepositoryProvider;
    this.webRepositoryProvider = webRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PrinterViewModel get() {
    // If any provider throws, the later ones are not queried and no instance is returned, since
    // the calls are made left to right while building the argument list.
    PrinterViewModel instance = newInstance(serviceProvider.get(), printRepositoryProvider.get(), webRepositoryProvider.get(), repositoryProvider.get());
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    return instance;
  }

  public static PrinterViewModel_Factory create(Provider<CoreServer> serviceProvider,
      Provider<PrintRepository> printRepositoryProvider,
      Provider<WebRepository> webRepositoryProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new PrinterViewModel_Factory(serviceProvider, printRepositoryProvider, webRepositoryProvider, repositoryProvider, scopeProvider);
  }

  public static PrinterViewModel newInstance(CoreServer service, PrintRepository printRepository,
      WebRepository webRepository, BaseRepository repository) {
    // Order matches the PrinterViewModel constructor, and the three repositories are passed by
    // position.
    return new PrinterViewModel(service, printRepository, webRepository, repository);
  }
}
