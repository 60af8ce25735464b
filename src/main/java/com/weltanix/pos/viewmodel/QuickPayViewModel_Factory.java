/*
 * Builds fully wired QuickPayViewModel objects from twelve dependency providers. Eleven of them
 * feed the constructor through newInstance. The twelfth, the CoroutineScope, is not a constructor
 * argument; get sets it afterwards through the shared BaseViewModel_MembersInjector.injectScope.
 * create wraps the providers in a factory, get yields one view model per call, and newInstance is
 * the single place where resolved values are matched to constructor positions.
 */
package com.weltanix.pos.viewmodel;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase;
import com.weltanix.lib_core.usecase.goods.GetGroupMealGoodsListUseCase;
import com.weltanix.lib_core.usecase.order.DeleteOrderUseCase;
import com.weltanix.lib_core.usecase.order.QueryLastOrderUseCase;
import com.weltanix.lib_core.usecase.promotion.ExecutePromotionUseCase;
import com.weltanix.lib_core.usecase.subject.GeneratePromotionSubjectUseCase;
import com.weltanix.lib_core.usecase.subject.GetSelfConsumeSubjectUseCase;
import com.weltanix.pos.base.BaseViewModel_MembersInjector;
import com.weltanix.pos.repo.BaseRepository;
import com.weltanix.pos.repo.PayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds providers only, never built objects, so whether two get calls share a dependency instance
 * depends entirely on what each provider returns.
 */
public final class QuickPayViewModel_Factory implements Factory<QuickPayViewModel> {
  private final Provider<Application> ctxProvider;

  private final Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider;

  private final Provider<QueryLastOrderUseCase> queryLastOrderUseCaseProvider;

  private final Provider<ExecutePromotionUseCase> executePromotionUseCaseProvider;

  private final Provider<GeneratePromotionSubjectUseCase> generatePromotionSubjectUseCaseProvider;

  private final Provider<CheckSoldOutUseCase> checkSoldOutUseCaseProvider;

  private final Provider<CoreServer> coreServerProvider;

  /**
   * Typed as GetSelfConsumeSubjectUseCase; its value goes to the getSubjectUseCase parameter of
   * the constructor.
   */
  private final Provider<GetSelfConsumeSubjectUseCase> getSubjectUseCaseProvider;

  private final Provider<GetGroupMealGoodsListUseCase> getGroupMealGoodsListUseCaseProvider;

  private final Provider<BaseRepository> repositoryProvider;

  private final Provider<PayRepository> payRepositoryProvider;

  /**
   * Never reaches newInstance; it is read only after construction, to fill the scope member that
   * BaseViewModel_MembersInjector sets.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public QuickPayViewModel_Factory(Provider<Application> ctxProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<QueryLastOrderUseCase> queryLastOrderUseCaseProvider,
      Provider<ExecutePromotionUseCase> executePromotionUseCaseProvider,
      Provider<GeneratePromotionSubjectUseCase> generatePromotionSubjectUseCaseProvider,
      Provider<CheckSoldOutUseCase> checkSoldOutUseCaseProvider,
      Provider<CoreServer> coreServerProvider,
      Provider<GetSelfConsumeSubjectUseCase> getSubjectUseCaseProvider,
      Provider<GetGroupMealGoodsListUseCase> getGroupMealGoodsListUseCaseProvider,
      Provider<BaseRepository> repositoryProvider, Provider<PayRepository> payRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    // The constructor only stores the providers and resolves nothing, so a failing or null
    // provider shows up on the first get call, not here.
    this.ctxProvider = ctxProvider;
    this.deleteOrderUseCaseProvider = deleteOrderUseCaseProvider;
    this.queryLastOrderUseCaseProvider = queryLastOrderUseCaseProvider;
    this.executePromotionUseCaseProvider = executePromotionUseCaseProvider;
    this.generatePromotionSubjectUseCaseProvider = generatePromotionSubjectUseCaseProvider;
    this.checkSoldOutUseCaseProvider = checkSoldOutUseCaseProvider;
    this.coreServerProvider = coreServerProvider;
    this.getSubjectUseCaseProvider = getSubjectUseCaseProvider;
    this.getGroupMealGoodsListUseCaseProvider = getGroupMealGoodsListUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.payRepositoryProvider = payRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public QuickPayViewModel get() {
    // Each call asks every provider again, reading them left to right in exactly the order the
    // QuickPayViewModel constructor declares its parameters, from the Application through the
    // PayRepository.
    QuickPayViewModel instance = newInstance(ctxProvider.get(), deleteOrderUseCaseProvider.get(), queryLastOrderUseCaseProvider.get(), executePromotionUseCaseProvider.get(), generatePromotionSubjectUseCaseProvider.get(), checkSoldOutUseCaseProvider.get(), coreServerProvider.get(), getSubjectUseCaseProvider.get(), getGroupMealGoodsListUseCaseProvider.get(), repositoryProvider.get(), payRepositoryProvider.get());
    // Scope injection has to follow construction because the scope is a member rather than a
    // constructor argument; doing it before return means the caller receives an object that
    // already carries its scope.
    BaseViewModel_MembersInjector.injectScope(instance, scopeProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards the twelve providers unchanged and adds no checks, so a null
   * provider is only noticed when get dereferences it.
   */
  public static QuickPayViewModel_Factory create(Provider<Application> ctxProvider,
      Provider<DeleteOrderUseCase> deleteOrderUseCaseProvider,
      Provider<QueryLastOrderUseCase> queryLastOrderUseCaseProvider,
      Provider<ExecutePromotionUseCase> executePromotionUseCaseProvider,
      Provider<GeneratePromotionSubjectUseCase> generatePromotionSubjectUseCaseProvider,
      Provider<CheckSoldOutUseCase> checkSoldOutUseCaseProvider,
      Provider<CoreServer> coreServerProvider,
      Provider<GetSelfConsumeSubjectUseCase> getSubjectUseCaseProvider,
      Provider<GetGroupMealGoodsListUseCase> getGroupMealGoodsListUseCaseProvider,
      Provider<BaseRepository> repositoryProvider, Provider<PayRepository> payRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new QuickPayViewModel_Factory(ctxProvider, deleteOrderUseCaseProvider, queryLastOrderUseCaseProvider, executePromotionUseCaseProvider, generatePromotionSubjectUseCaseProvider, checkSoldOutUseCaseProvider, coreServerProvider, getSubjectUseCaseProvider, getGroupMealGoodsListUseCaseProvider, repositoryProvider, payRepositoryProvider, scopeProvider);
  }

  /**
   * Builds the view model from already resolved values and leaves the scope untouched; a caller
   * using it directly must inject the scope itself, for example through
   * QuickPayViewModel_MembersInjector.
   */
  public static QuickPayViewModel newInstance(Application ctx, DeleteOrderUseCase deleteOrderUseCase,
      QueryLastOrderUseCase queryLastOrderUseCase,
      ExecutePromotionUseCase executePromotionUseCase,
      GeneratePromotionSubjectUseCase generatePromotionSubjectUseCase,
      CheckSoldOutUseCase checkSoldOutUseCase, CoreServer coreServer,
      GetSelfConsumeSubjectUseCase getSubjectUseCase,
      GetGroupMealGoodsListUseCase getGroupMealGoodsListUseCase, BaseRepository repository,
      PayRepository payRepository) {
    // Arguments are positional, so adding or reordering a QuickPayViewModel constructor parameter
    // needs matching changes here, in get and in the provider fields.
    return new QuickPayViewModel(ctx, deleteOrderUseCase, queryLastOrderUseCase, executePromotionUseCase, generatePromotionSubjectUseCase, checkSoldOutUseCase, coreServer, getSubjectUseCase, getGroupMealGoodsListUseCase, repository, payRepository);
  }
}
