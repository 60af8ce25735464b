/*
 * Builds TimerRepository objects for Dagger from seven providers: the application, the core
 * server, a coroutine scope and four use cases for order upload, heartbeat detection, deleting
 * orders by day and order repair. The constructor and create only store the providers. Each get
 * call resolves all of them and passes the values on to newInstance, which calls the
 * TimerRepository constructor.
 */
package com.weltanix.pos.repo;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.order.DeleteOrderByDayUseCase;
import com.weltanix.lib_core.usecase.order.RepairOrderUseCase;
import com.weltanix.lib_core.usecase.order.TimerUploadOrderUseCase;
import com.weltanix.lib_core.usecase.store.HeartDetectUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TimerRepository_Factory implements Factory<TimerRepository> {
  private final Provider<Application> ctxProvider;

  private final Provider<CoreServer> coreServerProvider;

  /**
   * Unlike the other repository factories in this package, the scope here is the third dependency,
   * not the last, because it follows the TimerRepository constructor's parameter order.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The four use-case providers come after the scope, in the order the constructor expects them.
   */
  private final Provider<TimerUploadOrderUseCase> timerUploadOrderUseCaseProvider;

  private final Provider<HeartDetectUseCase> heartDetectUseCaseProvider;

  private final Provider<DeleteOrderByDayUseCase> deleteOrderByDayUseCaseProvider;

  private final Provider<RepairOrderUseCase> repairOrderUseCaseProvider;

  public TimerRepository_Factory(Provider<Application> ctxProvider,
      Provider<CoreServer> coreServerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<TimerUploadOrderUseCase> timerUploadOrderUseCaseProvider,
      Provider<HeartDetectUseCase> heartDetectUseCaseProvider,
      Provider<DeleteOrderByDayUseCase> deleteOrderByDayUseCaseProvider,
      Provider<RepairOrderUseCase> repairOrderUseCaseProvider) {
    // Stores the providers only. No dependency is created until get runs.
    this.ctxProvider = ctxProvider;
    this.coreServerProvider = coreServerProvider;
    this.scopeProvider = scopeProvider;
    this.timerUploadOrderUseCaseProvider = timerUploadOrderUseCaseProvider;
    this.heartDetectUseCaseProvider = heartDetectUseCaseProvider;
    this.deleteOrderByDayUseCaseProvider = deleteOrderByDayUseCaseProvider;
    this.repairOrderUseCaseProvider = repairOrderUseCaseProvider;
  }

  @Override
  public TimerRepository get() {
    // Resolves the providers left to right on each call, scope third, and returns a new
    // TimerRepository every time, since nothing is cached here. A throwing provider stops the call
    // before the repository is built.
    return newInstance(ctxProvider.get(), coreServerProvider.get(), scopeProvider.get(), timerUploadOrderUseCaseProvider.get(), heartDetectUseCaseProvider.get(), deleteOrderByDayUseCaseProvider.get(), repairOrderUseCaseProvider.get());
  }

  public static TimerRepository_Factory create(Provider<Application> ctxProvider,
      Provider<CoreServer> coreServerProvider, Provider<CoroutineScope> scopeProvider,
      Provider<TimerUploadOrderUseCase> timerUploadOrderUseCaseProvider,
      Provider<HeartDetectUseCase> heartDetectUseCaseProvider,
      Provider<DeleteOrderByDayUseCase> deleteOrderByDayUseCaseProvider,
      Provider<RepairOrderUseCase> repairOrderUseCaseProvider) {
    // Static equivalent of the constructor, taking the same seven providers in the same order.
    return new TimerRepository_Factory(ctxProvider, coreServerProvider, scopeProvider, timerUploadOrderUseCaseProvider, heartDetectUseCaseProvider, deleteOrderByDayUseCaseProvider, repairOrderUseCaseProvider);
  }

  public static TimerRepository newInstance(Application ctx, CoreServer coreServer,
      CoroutineScope scope, TimerUploadOrderUseCase timerUploadOrderUseCase,
      HeartDetectUseCase heartDetectUseCase, DeleteOrderByDayUseCase deleteOrderByDayUseCase,
      RepairOrderUseCase repairOrderUseCase) {
    // Arguments are passed by position. The seven parameter types all differ, so a wrong order
    // does not compile.
    return new TimerRepository(ctx, coreServer, scope, timerUploadOrderUseCase, heartDetectUseCase, deleteOrderByDayUseCase, repairOrderUseCase);
  }
}
