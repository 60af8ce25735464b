/*
 * Builds WebViewModel instances: get() calls the constructor with a WebRepository and a
 * BaseRepository. It then injects a CoroutineScope into the base view model, because the scope is
 * not a constructor argument.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;
import com.weltanix.pos.repo.WebRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<WebRepository> webRepositoryProvider;

  private final Provider<BaseRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public WebViewModel_Factory(Provider<WebRepository> webRepositoryProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.webRepositoryProvider = webRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public WebViewModel get() {
    // Each get() call creates a new WebViewModel, asking each repository provider for a value
    // once.
    WebViewModel instance = newInstance(webRepositoryProvider.get(), repositoryProvider.get());
    // The scope is set after construction, so constructor code cannot use it yet.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    return instance;
  }

  public static WebViewModel_Factory create(Provider<WebRepository> webRepositoryProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new WebViewModel_Factory(webRepositoryProvider, repositoryProvider, scopeProvider);
  }

  // Builds the view model without the scope; callers that skip get() must inject it themselves.
  public static WebViewModel newInstance(WebRepository webRepository,
      BaseRepository repository) {
    return new WebViewModel(webRepository, repository);
  }
}
