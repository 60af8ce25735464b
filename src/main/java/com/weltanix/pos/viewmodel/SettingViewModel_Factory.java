/*
 * Produces SettingViewModel instances. get resolves a takeout-status use case, a CoreServer and a
 * BaseRepository for the constructor, then sets the CoroutineScope member via
 * BaseViewModel_MembersInjector. The static create and newInstance methods expose the same two
 * steps separately: wrapping providers and building from resolved values.
 */
package com.weltanix.pos.viewmodel;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.takeout.UpdateTakeoutStatusUseCase;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<UpdateTakeoutStatusUseCase> updateTakeoutStatusUseCaseProvider;

  private final Provider<CoreServer> serviceProvider;

  private final Provider<BaseRepository> repositoryProvider;

  /**
   * Kept apart from the constructor inputs because the scope is injected as a member after the
   * object exists.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public SettingViewModel_Factory(
      Provider<UpdateTakeoutStatusUseCase> updateTakeoutStatusUseCaseProvider,
      Provider<CoreServer> serviceProvider, Provider<BaseRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    // Assignments only; no provider is called until get runs.
    this.updateTakeoutStatusUseCaseProvider = updateTakeoutStatusUseCaseProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SettingViewModel get() {
    // Providers are read in constructor order: use case first, then CoreServer, then
    // BaseRepository.
    SettingViewModel instance = newInstance(updateTakeoutStatusUseCaseProvider.get(), serviceProvider.get(), repositoryProvider.get());
    // Must come after newInstance, since the scope is a member of the constructed object rather
    // than a constructor parameter.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    return instance;
  }

  public static SettingViewModel_Factory create(
      Provider<UpdateTakeoutStatusUseCase> updateTakeoutStatusUseCaseProvider,
      Provider<CoreServer> serviceProvider, Provider<BaseRepository> repositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new SettingViewModel_Factory(updateTakeoutStatusUseCaseProvider, serviceProvider, repositoryProvider, scopeProvider);
  }

  public static SettingViewModel newInstance(
      UpdateTakeoutStatusUseCase updateTakeoutStatusUseCase, CoreServer service,
      BaseRepository repository) {
    // Positional call, so the argument order here must track the SettingViewModel constructor
    // exactly; any scope still has to be injected by the caller.
    return new SettingViewModel(updateTakeoutStatusUseCase, service, repository);
  }
}
