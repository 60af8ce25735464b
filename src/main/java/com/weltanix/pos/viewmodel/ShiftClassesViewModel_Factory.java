/*
 * Builds ShiftClassesViewModel instances from eight constructor dependencies plus a CoroutineScope
 * member. Four use cases, a CoreServer, the Application and two repositories are resolved in get
 * and passed through newInstance. The scope is then set through BaseViewModel_MembersInjector
 * before the object is returned. create only wraps the nine providers, while newInstance builds
 * from resolved values and skips scope injection entirely.
 */
package com.weltanix.pos.viewmodel;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.store.QueryShiftRecordUseCase;
import com.weltanix.lib_core.usecase.store.QueryShiftSummaryUseCase;
import com.weltanix.lib_core.usecase.store.QueryShopClerkUseCase;
import com.weltanix.lib_core.usecase.store.ShiftClassesUseCase;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;
import com.weltanix.pos.repo.PrintRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ShiftClassesViewModel_Factory implements Factory<ShiftClassesViewModel> {
  private final Provider<QueryShiftRecordUseCase> queryShiftRecordUseCaseProvider;

  private final Provider<QueryShiftSummaryUseCase> queryShiftSummaryUseCaseProvider;

  private final Provider<ShiftClassesUseCase> shiftClassesUseCaseProvider;

  private final Provider<QueryShopClerkUseCase> queryShopClerkUseCaseProvider;

  /**
   * Resolved before ctxProvider: here the CoreServer comes before the Application in the
   * constructor, unlike QuickPayViewModel_Factory where the Application comes first.
   */
  private final Provider<CoreServer> coreServerProvider;

  private final Provider<Application> ctxProvider;

  /**
   * PrintRepository and BaseRepository are distinct types, so swapping them at a call site would
   * fail to compile rather than silently mis-wire.
   */
  private final Provider<PrintRepository> printRepositoryProvider;

  private final Provider<BaseRepository> repositoryProvider;

  /**
   * Not a constructor input; it is read only after the view model exists.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Only stores the nine providers; resolution and any failures happen later, in get.
   */
  public ShiftClassesViewModel_Factory(
      Provider<QueryShiftRecordUseCase> queryShiftRecordUseCaseProvider,
      Provider<QueryShiftSummaryUseCase> queryShiftSummaryUseCaseProvider,
      Provider<ShiftClassesUseCase> shiftClassesUseCaseProvider,
      Provider<QueryShopClerkUseCase> queryShopClerkUseCaseProvider,
      Provider<CoreServer> coreServerProvider, Provider<Application> ctxProvider,
      Provider<PrintRepository> printRepositoryProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.queryShiftRecordUseCaseProvider = queryShiftRecordUseCaseProvider;
    this.queryShiftSummaryUseCaseProvider = queryShiftSummaryUseCaseProvider;
    this.shiftClassesUseCaseProvider = shiftClassesUseCaseProvider;
    this.queryShopClerkUseCaseProvider = queryShopClerkUseCaseProvider;
    this.coreServerProvider = coreServerProvider;
    this.ctxProvider = ctxProvider;
    this.printRepositoryProvider = printRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ShiftClassesViewModel get() {
    // Each provider is called once per get, left to right, in the exact parameter order of the
    // ShiftClassesViewModel constructor: the four use cases, then CoreServer, Application,
    // PrintRepository and BaseRepository.
    ShiftClassesViewModel instance = newInstance(queryShiftRecordUseCaseProvider.get(), queryShiftSummaryUseCaseProvider.get(), shiftClassesUseCaseProvider.get(), queryShopClerkUseCaseProvider.get(), coreServerProvider.get(), ctxProvider.get(), printRepositoryProvider.get(), repositoryProvider.get());
    // The scope can only be set once the instance exists, so this step must stay after
    // construction and before return.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    return instance;
  }

  public static ShiftClassesViewModel_Factory create(
      Provider<QueryShiftRecordUseCase> queryShiftRecordUseCaseProvider,
      Provider<QueryShiftSummaryUseCase> queryShiftSummaryUseCaseProvider,
      Provider<ShiftClassesUseCase> shiftClassesUseCaseProvider,
      Provider<QueryShopClerkUseCase> queryShopClerkUseCaseProvider,
      Provider<CoreServer> coreServerProvider, Provider<Application> ctxProvider,
      Provider<PrintRepository> printRepositoryProvider,
      Provider<BaseRepository> repositoryProvider, Provider<CoroutineScope> scopeProvider) {
    // Forwards the providers in the same order the constructor takes them; no validation happens
    // here.
    return new ShiftClassesViewModel_Factory(queryShiftRecordUseCaseProvider, queryShiftSummaryUseCaseProvider, shiftClassesUseCaseProvider, queryShopClerkUseCaseProvider, coreServerProvider, ctxProvider, printRepositoryProvider, repositoryProvider, scopeProvider);
  }

  /**
   * The parameter named service receives the CoreServer; callers using this directly must inject
   * the scope themselves, for example with ShiftClassesViewModel_MembersInjector.
   */
  public static ShiftClassesViewModel newInstance(
      QueryShiftRecordUseCase queryShiftRecordUseCase,
      QueryShiftSummaryUseCase queryShiftSummaryUseCase,
      ShiftClassesUseCase shiftClassesUseCase, QueryShopClerkUseCase queryShopClerkUseCase,
      CoreServer service, Application ctx, PrintRepository printRepository,
      BaseRepository repository) {
    // Positional arguments mean any change to the ShiftClassesViewModel constructor signature
    // needs matching edits here, in get and in the fields.
    return new ShiftClassesViewModel(queryShiftRecordUseCase, queryShiftSummaryUseCase, shiftClassesUseCase, queryShopClerkUseCase, service, ctx, printRepository, repository);
  }
}
