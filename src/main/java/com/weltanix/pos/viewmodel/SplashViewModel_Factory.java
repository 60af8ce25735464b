/*
 * Builds SplashViewModel instances in two steps. First it calls the constructor with five
 * dependencies. Then it injects a CoroutineScope into the base view model, because the scope is
 * not a constructor argument. The six providers are stored at construction and read only when
 * get() runs, so a missing dependency fails on the first get() call, not in create.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.baseinfo.QueryOemInfoUseCase;
import com.weltanix.lib_core.usecase.store.CheckVersionUseCase;
import com.weltanix.lib_core.usecase.template.DownloadFileUseCase;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<CheckVersionUseCase> checkVersionUseCaseProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<QueryOemInfoUseCase> queryOemInfoUseCaseProvider;

  private final Provider<CoreServer> coreServerProvider;

  private final Provider<BaseRepository> repositoryProvider;

  // This scope is not passed to the constructor and is used only for the field injection after
  // construction.
  private final Provider<CoroutineScope> scopeProvider;

  public SplashViewModel_Factory(Provider<CheckVersionUseCase> checkVersionUseCaseProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<QueryOemInfoUseCase> queryOemInfoUseCaseProvider,
      Provider<CoreServer> coreServerProvider, Provider<BaseRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.checkVersionUseCaseProvider = checkVersionUseCaseProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.queryOemInfoUseCaseProvider = queryOemInfoUseCaseProvider;
    this.coreServerProvider = coreServerProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each get() call builds a new SplashViewModel and asks each of the five providers for a value
    // once.
    SplashViewModel instance = newInstance(checkVersionUseCaseProvider.get(), downloadFileUseCaseProvider.get(), queryOemInfoUseCaseProvider.get(), coreServerProvider.get(), repositoryProvider.get());
    // The scope is set only after the constructor returns, so constructor code must not rely on
    // it.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    return instance;
  }

  public static SplashViewModel_Factory create(Provider<CheckVersionUseCase> checkVersionUseCaseProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<QueryOemInfoUseCase> queryOemInfoUseCaseProvider,
      Provider<CoreServer> coreServerProvider, Provider<BaseRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new SplashViewModel_Factory(checkVersionUseCaseProvider, downloadFileUseCaseProvider, queryOemInfoUseCaseProvider, coreServerProvider, repositoryProvider, scopeProvider);
  }

  // Constructs the view model without setting the scope; a caller using this directly must inject
  // it afterwards, as get() does.
  public static SplashViewModel newInstance(CheckVersionUseCase checkVersionUseCase,
      DownloadFileUseCase downloadFileUseCase, QueryOemInfoUseCase queryOemInfoUseCase,
      CoreServer coreServer, BaseRepository repository) {
    return new SplashViewModel(checkVersionUseCase, downloadFileUseCase, queryOemInfoUseCase, coreServer, repository);
  }
}
