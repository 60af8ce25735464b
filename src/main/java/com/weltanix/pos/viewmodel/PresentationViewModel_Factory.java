/*
 * Builds PresentationViewModel instances: get draws a CoreServer and a BaseRepository from their
 * providers, constructs the view model through newInstance, then injects the coroutine scope from
 * the third provider. newInstance alone leaves the scope unset, so direct callers need
 * PresentationViewModel_MembersInjector afterwards.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PresentationViewModel_Factory implements Factory<PresentationViewModel> {
  private final Provider<CoreServer> serviceProvider;

  private final Provider<BaseRepository> repositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public PresentationViewModel_Factory(Provider<CoreServer> serviceProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PresentationViewModel get() {
    // The service is queried before the repository because arguments are evaluated left to right,
    // and the scope is fetched only after construction succeeds.
    PresentationViewModel instance = newInstance(serviceProvider.get(), repositoryProvider.get());
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    return instance;
  }

  public static PresentationViewModel_Factory create(Provider<CoreServer> serviceProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new PresentationViewModel_Factory(serviceProvider, repositoryProvider, scopeProvider);
  }

  public static PresentationViewModel newInstance(CoreServer service, BaseRepository repository) {
    return new PresentationViewModel(service, repository);
  }
}
