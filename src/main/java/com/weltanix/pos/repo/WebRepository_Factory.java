/*
 * Builds WebRepository objects for Dagger in two steps. First newInstance calls the constructor
 * with seven resolved dependencies, including a PrintRepository. Then the TtsHelper is assigned to
 * the new object through WebRepository_MembersInjector. The constructor and create only store the
 * eight providers. Every get call resolves them again and builds a fresh repository.
 */
package com.weltanix.pos.repo;

import android.app.Application;

import com.weltanix.lib_base.helper.TtsHelper;
import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.goods.GetCategoryAndGoodsUseCase;
import com.weltanix.lib_core.usecase.goods.QuerySoldOutListUseCase;
import com.weltanix.lib_core.usecase.store.GetAccountAuthUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class WebRepository_Factory implements Factory<WebRepository> {
  private final Provider<Application> ctxProvider;

  private final Provider<GetCategoryAndGoodsUseCase> getCategoryAndGoodUseCaseProvider;

  private final Provider<QuerySoldOutListUseCase> querySoldOutListUseCaseProvider;

  private final Provider<GetAccountAuthUseCase> getAccountAuthUseCaseProvider;

  /**
   * The dependency is another repository: resolving this provider yields a PrintRepository, which
   * is itself put together from its own providers.
   */
  private final Provider<PrintRepository> printRepositoryProvider;

  private final Provider<CoreServer> serviceProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * This provider feeds field injection, not the constructor, which is why newInstance has no
   * TtsHelper parameter.
   */
  private final Provider<TtsHelper> ttsHelperProvider;

  public WebRepository_Factory(Provider<Application> ctxProvider,
      Provider<GetCategoryAndGoodsUseCase> getCategoryAndGoodUseCaseProvider,
      Provider<QuerySoldOutListUseCase> querySoldOutListUseCaseProvider,
      Provider<GetAccountAuthUseCase> getAccountAuthUseCaseProvider,
      Provider<PrintRepository> printRepositoryProvider, Provider<CoreServer> serviceProvider,
      Provider<CoroutineScope> scopeProvider, Provider<TtsHelper> ttsHelperProvider) {
    this.ctxProvider = ctxProvider;
    this.getCategoryAndGoodUseCaseProvider = getCategoryAndGoodUseCaseProvider;
    this.querySoldOutListUseCaseProvider = querySoldOutListUseCaseProvider;
    this.getAccountAuthUseCaseProvider = getAccountAuthUseCaseProvider;
    this.printRepositoryProvider = printRepositoryProvider;
    this.serviceProvider = serviceProvider;
    this.scopeProvider = scopeProvider;
    this.ttsHelperProvider = ttsHelperProvider;
  }

  @Override
  public WebRepository get() {
    // Resolves seven providers in constructor order. The TtsHelper is not resolved yet, so the
    // WebRepository constructor runs without ttsHelper having been set by this factory.
    WebRepository instance = newInstance(ctxProvider.get(), getCategoryAndGoodUseCaseProvider.get(), querySoldOutListUseCaseProvider.get(), getAccountAuthUseCaseProvider.get(), printRepositoryProvider.get(), serviceProvider.get(), scopeProvider.get());
    // Must run after construction and before the instance is returned. Skipping it leaves the
    // ttsHelper field unassigned by injection.
    WebRepository_MembersInjector.injectTtsHelper(instance, ttsHelperProvider.get());
    // The object is handed out only after both constructor injection and field injection are done.
    return instance;
  }

  public static WebRepository_Factory create(Provider<Application> ctxProvider,
      Provider<GetCategoryAndGoodsUseCase> getCategoryAndGoodUseCaseProvider,
      Provider<QuerySoldOutListUseCase> querySoldOutListUseCaseProvider,
      Provider<GetAccountAuthUseCase> getAccountAuthUseCaseProvider,
      Provider<PrintRepository> printRepositoryProvider, Provider<CoreServer> serviceProvider,
      Provider<CoroutineScope> scopeProvider, Provider<TtsHelper> ttsHelperProvider) {
    return new WebRepository_Factory(ctxProvider, getCategoryAndGoodUseCaseProvider, querySoldOutListUseCaseProvider, getAccountAuthUseCaseProvider, printRepositoryProvider, serviceProvider, scopeProvider, ttsHelperProvider);
  }

  /**
   * Calls only the constructor. A caller using this directly gets an object whose ttsHelper is not
   * set and must assign it itself, for example with WebRepository_MembersInjector.injectTtsHelper.
   */
  public static WebRepository newInstance(Application ctx,
      GetCategoryAndGoodsUseCase getCategoryAndGoodUseCase,
      QuerySoldOutListUseCase querySoldOutListUseCase,
      GetAccountAuthUseCase getAccountAuthUseCase, PrintRepository printRepository,
      CoreServer service, CoroutineScope scope) {
    return new WebRepository(ctx, getCategoryAndGoodUseCase, querySoldOutListUseCase, getAccountAuthUseCase, printRepository, service, scope);
  }
}
