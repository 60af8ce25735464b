/*
 * Builds PrintRepository objects for Dagger from eleven providers: the application, the core
 * server, eight print-related use cases and a coroutine scope. The constructor and create only
 * store the providers, so nothing is resolved when the factory is made. Each get call asks every
 * provider for a value in constructor order and hands the values to newInstance. newInstance holds
 * the only call to the PrintRepository constructor in this file.
 */
package com.weltanix.pos.repo;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;
import com.weltanix.lib_core.usecase.baseinfo.SyncPrinterUseCase;
import com.weltanix.lib_core.usecase.print.PrintCupStickerUseCase;
import com.weltanix.lib_core.usecase.print.PrintDailyReportUseCase;
import com.weltanix.lib_core.usecase.print.PrintInvoiceUseCase;
import com.weltanix.lib_core.usecase.print.PrintKitchenUseCase;
import com.weltanix.lib_core.usecase.print.PrintMemberRechargeUseCase;
import com.weltanix.lib_core.usecase.print.PrintOrderUseCase;
import com.weltanix.lib_core.usecase.print.PrintShiftReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PrintRepository_Factory implements Factory<PrintRepository> {
  /**
   * Each dependency is held as a Provider rather than a value. The factory can therefore exist
   * before any dependency is built, and every get call uses whatever each provider returns at that
   * moment.
   */
  private final Provider<Application> ctxProvider;

  private final Provider<CoreServer> serviceProvider;

  private final Provider<SyncPrinterUseCase> syncPrinterUseCaseProvider;

  private final Provider<PrintOrderUseCase> printOrderUseCaseProvider;

  private final Provider<PrintKitchenUseCase> printKitchenUseCaseProvider;

  private final Provider<PrintCupStickerUseCase> printCupStickerUseCaseProvider;

  private final Provider<PrintMemberRechargeUseCase> printMemberRechargeUseCaseProvider;

  private final Provider<PrintDailyReportUseCase> printDailyReportUseCaseProvider;

  private final Provider<PrintShiftReportUseCase> printShiftReportUseCaseProvider;

  private final Provider<PrintInvoiceUseCase> printInvoiceUseCaseProvider;

  /**
   * The scope is the last argument of the PrintRepository constructor, so it is also resolved last
   * in get.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public PrintRepository_Factory(Provider<Application> ctxProvider,
      Provider<CoreServer> serviceProvider, Provider<SyncPrinterUseCase> syncPrinterUseCaseProvider,
      Provider<PrintOrderUseCase> printOrderUseCaseProvider,
      Provider<PrintKitchenUseCase> printKitchenUseCaseProvider,
      Provider<PrintCupStickerUseCase> printCupStickerUseCaseProvider,
      Provider<PrintMemberRechargeUseCase> printMemberRechargeUseCaseProvider,
      Provider<PrintDailyReportUseCase> printDailyReportUseCaseProvider,
      Provider<PrintShiftReportUseCase> printShiftReportUseCaseProvider,
      Provider<PrintInvoiceUseCase> printInvoiceUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    // Plain assignments with no null checks: a null provider goes unnoticed here and only fails
    // when get calls it.
    this.ctxProvider = ctxProvider;
    this.serviceProvider = serviceProvider;
    this.syncPrinterUseCaseProvider = syncPrinterUseCaseProvider;
    this.printOrderUseCaseProvider = printOrderUseCaseProvider;
    this.printKitchenUseCaseProvider = printKitchenUseCaseProvider;
    this.printCupStickerUseCaseProvider = printCupStickerUseCaseProvider;
    this.printMemberRechargeUseCaseProvider = printMemberRechargeUseCaseProvider;
    this.printDailyReportUseCaseProvider = printDailyReportUseCaseProvider;
    this.printShiftReportUseCaseProvider = printShiftReportUseCaseProvider;
    this.printInvoiceUseCaseProvider = printInvoiceUseCaseProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PrintRepository get() {
    // Resolves the providers left to right, from ctx through scope, on every call, and caches
    // nothing, so each call builds a new PrintRepository. If one provider throws, for example the
    // fifth one (printKitchenUseCaseProvider), the first four have already been resolved and no
    // repository is created.
    return newInstance(ctxProvider.get(), serviceProvider.get(), syncPrinterUseCaseProvider.get(), printOrderUseCaseProvider.get(), printKitchenUseCaseProvider.get(), printCupStickerUseCaseProvider.get(), printMemberRechargeUseCaseProvider.get(), printDailyReportUseCaseProvider.get(), printShiftReportUseCaseProvider.get(), printInvoiceUseCaseProvider.get(), scopeProvider.get());
  }

  /**
   * Static way to build the factory; it takes the same eleven providers in the same order as the
   * constructor.
   */
  public static PrintRepository_Factory create(Provider<Application> ctxProvider,
      Provider<CoreServer> serviceProvider, Provider<SyncPrinterUseCase> syncPrinterUseCaseProvider,
      Provider<PrintOrderUseCase> printOrderUseCaseProvider,
      Provider<PrintKitchenUseCase> printKitchenUseCaseProvider,
      Provider<PrintCupStickerUseCase> printCupStickerUseCaseProvider,
      Provider<PrintMemberRechargeUseCase> printMemberRechargeUseCaseProvider,
      Provider<PrintDailyReportUseCase> printDailyReportUseCaseProvider,
      Provider<PrintShiftReportUseCase> printShiftReportUseCaseProvider,
      Provider<PrintInvoiceUseCase> printInvoiceUseCaseProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new PrintRepository_Factory(ctxProvider, serviceProvider, syncPrinterUseCaseProvider, printOrderUseCaseProvider, printKitchenUseCaseProvider, printCupStickerUseCaseProvider, printMemberRechargeUseCaseProvider, printDailyReportUseCaseProvider, printShiftReportUseCaseProvider, printInvoiceUseCaseProvider, scopeProvider);
  }

  /**
   * Builds a repository straight from ready values, without providers. The arguments are
   * positional, so their order must match the PrintRepository constructor. Every parameter has a
   * different type, so passing them in the wrong order fails to compile instead of quietly
   * swapping two dependencies.
   */
  public static PrintRepository newInstance(Application ctx, CoreServer service,
      SyncPrinterUseCase syncPrinterUseCase, PrintOrderUseCase printOrderUseCase,
      PrintKitchenUseCase printKitchenUseCase, PrintCupStickerUseCase printCupStickerUseCase,
      PrintMemberRechargeUseCase printMemberRechargeUseCase,
      PrintDailyReportUseCase printDailyReportUseCase,
      PrintShiftReportUseCase printShiftReportUseCase, PrintInvoiceUseCase printInvoiceUseCase,
      CoroutineScope scope) {
    return new PrintRepository(ctx, service, syncPrinterUseCase, printOrderUseCase, printKitchenUseCase, printCupStickerUseCase, printMemberRechargeUseCase, printDailyReportUseCase, printShiftReportUseCase, printInvoiceUseCase, scope);
  }
}
