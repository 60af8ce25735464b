/*
 * Creates ScaleViewModel instances from a CoreServer and a BaseRepository, then injects the
 * CoroutineScope member through BaseViewModel_MembersInjector before returning them. create wraps
 * the three providers, get runs construction and then scope injection in that order, and
 * newInstance maps the two resolved values onto the constructor.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ScaleViewModel_Factory implements Factory<ScaleViewModel> {
  private final Provider<CoreServer> serviceProvider;

  private final Provider<BaseRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ScaleViewModel_Factory(Provider<CoreServer> serviceProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ScaleViewModel get() {
    // Only two of the three providers feed the constructor; the scope provider is read on the next
    // line, once the object exists.
    ScaleViewModel instance = newInstance(serviceProvider.get(), repositoryProvider.get());
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    return instance;
  }

  public static ScaleViewModel_Factory create(Provider<CoreServer> serviceProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new ScaleViewModel_Factory(serviceProvider, repositoryProvider, scopeProvider);
  }

  /**
   * Leaves the scope unset, so direct callers must inject it separately, for example via
   * ScaleViewModel_MembersInjector.
   */
  public static ScaleViewModel newInstance(CoreServer service, BaseRepository repository) {
    return new ScaleViewModel(service, repository);
  }
}
