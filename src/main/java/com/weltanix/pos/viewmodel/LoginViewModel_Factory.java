/*
 * Builds LoginViewModel instances for Dagger in two steps. First, get() takes one value from each
 * of the nine constructor providers and passes them to newInstance, which calls the LoginViewModel
 * constructor. Then it hands the new object, with a value from the separate CoroutineScope
 * provider, to BaseViewModel_MembersInjector.injectScope. The ten providers are fixed at
 * construction and reused by every get() call, and the factory keeps no other state. The static
 * create method is the usual way to obtain a factory, while newInstance builds a view model
 * without touching any provider and without setting the scope.
 */
package com.weltanix.pos.viewmodel;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.baseinfo.QueryOemInfoUseCase;
import com.weltanix.lib_core.usecase.order.DeleteOrderByDayUseCase;
import com.weltanix.lib_core.usecase.store.HeartDetectUseCase;
import com.weltanix.lib_core.usecase.store.OfflineLoginPosUseCase;
import com.weltanix.lib_core.usecase.store.QueryDeviceAndRegisterDeviceUseCase;
import com.weltanix.lib_core.usecase.store.QueryPettyCashUseCase;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * One factory can serve any number of get() calls, and each call returns a distinct
 * LoginViewModel. Whether the dependencies inside are shared between calls depends on what each
 * Provider returns.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Application> ctxProvider;

  private final Provider<CoreServer> coreServerProvider;

  private final Provider<QueryDeviceAndRegisterDeviceUseCase> queryDeviceRegisterUseCaseProvider;

  private final Provider<DeleteOrderByDayUseCase> deleteOrderByDayUseCaseProvider;

  private final Provider<QueryPettyCashUseCase> queryPettyCashUseCaseProvider;

  private final Provider<HeartDetectUseCase> heartDetectUseCaseProvider;

  private final Provider<OfflineLoginPosUseCase> offlineLoginPosUseCaseProvider;

  private final Provider<QueryOemInfoUseCase> queryOemInfoUseCaseProvider;

  private final Provider<BaseRepository> repositoryProvider;

  /**
   * Supplies the CoroutineScope used only for field injection after construction. It is not a
   * constructor argument, so it is the tenth provider but has no matching newInstance parameter.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public LoginViewModel_Factory(Provider<Application> ctxProvider,
      Provider<CoreServer> coreServerProvider,
      Provider<QueryDeviceAndRegisterDeviceUseCase> queryDeviceRegisterUseCaseProvider,
      Provider<DeleteOrderByDayUseCase> deleteOrderByDayUseCaseProvider,
      Provider<QueryPettyCashUseCase> queryPettyCashUseCaseProvider,
      Provider<HeartDetectUseCase> heartDetectUseCaseProvider,
      Provider<OfflineLoginPosUseCase> offlineLoginPosUseCaseProvider,
      Provider<QueryOemInfoUseCase> queryOemInfoUseCaseProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.ctxProvider = ctxProvider;
    this.coreServerProvider = coreServerProvider;
    this.queryDeviceRegisterUseCaseProvider = queryDeviceRegisterUseCaseProvider;
    this.deleteOrderByDayUseCaseProvider = deleteOrderByDayUseCaseProvider;
    this.queryPettyCashUseCaseProvider = queryPettyCashUseCaseProvider;
    this.heartDetectUseCaseProvider = heartDetectUseCaseProvider;
    this.offlineLoginPosUseCaseProvider = offlineLoginPosUseCaseProvider;
    this.queryOemInfoUseCaseProvider = queryOemInfoUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LoginViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order. If
    // any provider's get() throws, no LoginViewModel is built and the later providers are not
    // called.
    LoginViewModel instance = newInstance(ctxProvider.get(), coreServerProvider.get(), queryDeviceRegisterUseCaseProvider.get(), deleteOrderByDayUseCaseProvider.get(), queryPettyCashUseCaseProvider.get(), heartDetectUseCaseProvider.get(), offlineLoginPosUseCaseProvider.get(), queryOemInfoUseCaseProvider.get(), repositoryProvider.get());
    // The scope is set only after the constructor returns, so constructor code in LoginViewModel
    // runs before injectScope sets it. This call cannot move above newInstance, since no instance
    // exists yet.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and adds nothing else. Callers must
   * keep that order, since several parameters differ only by type.
   */
  public static LoginViewModel_Factory create(Provider<Application> ctxProvider,
      Provider<CoreServer> coreServerProvider,
      Provider<QueryDeviceAndRegisterDeviceUseCase> queryDeviceRegisterUseCaseProvider,
      Provider<DeleteOrderByDayUseCase> deleteOrderByDayUseCaseProvider,
      Provider<QueryPettyCashUseCase> queryPettyCashUseCaseProvider,
      Provider<HeartDetectUseCase> heartDetectUseCaseProvider,
      Provider<OfflineLoginPosUseCase> offlineLoginPosUseCaseProvider,
      Provider<QueryOemInfoUseCase> queryOemInfoUseCaseProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new LoginViewModel_Factory(ctxProvider, coreServerProvider, queryDeviceRegisterUseCaseProvider, deleteOrderByDayUseCaseProvider, queryPettyCashUseCaseProvider, heartDetectUseCaseProvider, offlineLoginPosUseCaseProvider, queryOemInfoUseCaseProvider, repositoryProvider, scopeProvider);
  }

  /**
   * Calls the constructor directly with ready values and does not set the scope. A caller using
   * this alone must inject the scope separately, for example through
   * LoginViewModel_MembersInjector.
   */
  public static LoginViewModel newInstance(Application ctx, CoreServer coreServer,
      QueryDeviceAndRegisterDeviceUseCase queryDeviceRegisterUseCase,
      DeleteOrderByDayUseCase deleteOrderByDayUseCase,
      QueryPettyCashUseCase queryPettyCashUseCase, HeartDetectUseCase heartDetectUseCase,
      OfflineLoginPosUseCase offlineLoginPosUseCase, QueryOemInfoUseCase queryOemInfoUseCase,
      BaseRepository repository) {
    return new LoginViewModel(ctx, coreServer, queryDeviceRegisterUseCase, deleteOrderByDayUseCase, queryPettyCashUseCase, heartDetectUseCase, offlineLoginPosUseCase, queryOemInfoUseCase, repository);
  }
}
