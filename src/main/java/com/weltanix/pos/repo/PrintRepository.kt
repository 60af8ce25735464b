/*
 * Queues print orders and sends them, one at a time from a background scheduler, to bill, kitchen
 * and cup-sticker printer groups through separate print use cases. The three role lists come from
 * the stored print settings, loaded either by the init methods or by getPrinterList, which matches
 * the saved choices against the server list and writes them back. Until one of these runs the
 * lists are null, and each order printing step logs and skips. Callers enqueue through print; the
 * worker reads localPrintType to choose which groups an order reaches and runs the invoice before
 * kitchen output. Member recharge, daily and shift reports go straight to the bill printers
 * without the queue.
 */
package com.weltanix.pos.repo

import android.app.Application
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.PrinterSchemeType
import com.weltanix.lib_core.print.H5MemberResp
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_core.usecase.baseinfo.SyncPrinterUseCase
import com.weltanix.lib_core.usecase.print.PrintCupStickerUseCase
import com.weltanix.lib_core.usecase.print.PrintDailyReportParams
import com.weltanix.lib_core.usecase.print.PrintDailyReportUseCase
import com.weltanix.lib_core.usecase.print.PrintInvoiceUseCase
import com.weltanix.lib_core.usecase.print.PrintKitchenUseCase
import com.weltanix.lib_core.usecase.print.PrintMemberParams
import com.weltanix.lib_core.usecase.print.PrintMemberRechargeUseCase
import com.weltanix.lib_core.usecase.print.PrintOrderUseCase
import com.weltanix.lib_core.usecase.print.PrintParams
import com.weltanix.lib_core.usecase.print.PrintShiftReportParams
import com.weltanix.lib_core.usecase.print.PrintShiftReportUseCase
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * 打印
 */
@Singleton
class PrintRepository @Inject constructor(
        val ctx: Application,
        private val service: CoreServer,
        val syncPrinterUseCase: SyncPrinterUseCase,
        val printOrderUseCase: PrintOrderUseCase,
        val printKitchenUseCase: PrintKitchenUseCase,
        val printCupStickerUseCase: PrintCupStickerUseCase,
        val printMemberRechargeUseCase: PrintMemberRechargeUseCase,
        val printDailyReportUseCase: PrintDailyReportUseCase,
        val printShiftReportUseCase: PrintShiftReportUseCase,
        val printInvoiceUseCase: PrintInvoiceUseCase,
        val scope: CoroutineScope
) {
    /**
     * Holds at most 2048 pending orders; add in print throws IllegalStateException once it is
     * full, and the worker's take blocks while it is empty.
     */
    private val orders = LinkedBlockingDeque<PrintOrder>(2048)
    /**
     * Full printer list from the last successful sync, not split by role; stays null until a sync
     * succeeds.
     */
    var printers: List<RowPrinter>? = null
    /**
     * The role lists are volatile because the scheduler thread reads them while init calls and
     * sync callbacks replace them; most readers copy the field into a local before use.
     */
    @Volatile
    private var billPrinters: List<RowPrinter>? = null
    @Volatile
    private var kitchenPrinters: List<RowPrinter>? = null
    @Volatile
    private var cupStickerPrinters: List<RowPrinter>? = null

    init {
        val executor = Executors.newScheduledThreadPool(3)
        // The task blocks in take() until an order arrives, and the next run starts 200 ms after
        // this one returns. Orders are therefore handled one at a time, at least 200 ms apart,
        // though the pool has 3 threads. Exceptions are caught and logged inside the block, so
        // later runs keep draining the queue.
        executor.scheduleWithFixedDelay({
          try {
            val order = orders.take()
            // Computed on the worker thread just before printing, from the goods list, so any
            // value the caller set is overwritten.
            order.hasWeightGoods = order.goodsList.any { it.isWeighed }
            // dispatch by local print type
            when (order.localPrintType) {
                // Type 1 prints only the bill, with no kitchen, cup-sticker or invoice output, and
                // includes the invoice QR only when the order's flag equals 1.
                1 -> printOrder(order, false, false, order.includeInvoiceQRPrint == 1, isPrintInvoice = false)
                // Types 2, 4 and 7 skip the bill and go only to the kitchen printers.
                2, 4, 7 -> {
                    printKitchen(order)
                }
                3 -> {
                    printCupSticker(order)
                }
                // Type 6 prints only the invoice; the empty callback means nothing follows it.
                6 -> {
                    printInvoice(order){}
                }
                // Type 5 matches type 1 except the QR option keeps its default of true. Any other
                // type takes the full path: bill, invoice, kitchen when the order's printKitchen
                // flag is set, and cup stickers.
                5 -> printOrder(order, false, false, isPrintInvoice = false)
                else -> printOrder(order, order.printKitchen, isIncludeInvoiceQRPrint = order.includeInvoiceQRPrint == 1)
            }
          } catch (e: Exception) {
            // The order that threw is dropped, not put back on the queue.
            PosLogger.log("print", "print task error, ${e.stackTraceToString()}")
          }
        }, 0, 200, TimeUnit.MILLISECONDS)
    }

    /**
     * With a printer argument, registers only that printer and leaves billPrinters unchanged;
     * without one, reloads billPrinters from the stored settings and registers each entry, or logs
     * and stops when none are saved. Setting the field here is what lets queued orders reach bill
     * printers.
     */
    fun initFrontPrinter(printer: RowPrinter? = null) {
        if (printer != null) {
            service.printerManager.setPrinter(printer) {}
        } else {
            billPrinters = MMKVUtil.printSetting.billPrinters
            if (billPrinters.isNullOrEmpty()) {
                PosLogger.log("print", "initFrontPrinter未选择打印机，无需初始化")
                return
            }
            billPrinters?.forEach {
                service.printerManager.setPrinter(it) {}
            }
        }
    }

    /**
     * Same two modes as initFrontPrinter, for the kitchen list that printKitchen reads.
     */
    fun initKitchenPrinter(printer: RowPrinter? = null) {
        if (printer != null) {
            service.printerManager.setPrinter(printer) {}
        } else {
            kitchenPrinters = MMKVUtil.printSetting.kitchenPrinters
            if (kitchenPrinters.isNullOrEmpty()) {
                PosLogger.log("print", "initKitchenPrinter未选择打印机，无需初始化")
                return
            }
            kitchenPrinters?.forEach {
                service.printerManager.setPrinter(it) {}
            }
        }
    }

    /**
     * Same two modes as initFrontPrinter, for the cup-sticker list that printCupSticker reads.
     */
    fun initCupStickerPrinter(printer: RowPrinter? = null) {
        if (printer != null) {
            service.printerManager.setPrinter(printer) {}
        } else {
            cupStickerPrinters = MMKVUtil.printSetting.cupStickerPrinters
            if (cupStickerPrinters.isNullOrEmpty()) {
                PosLogger.log("print", "initCupStickerPrinter未选择打印机，无需初始化")
                return
            }
            cupStickerPrinters?.forEach {
                service.printerManager.setPrinter(it) {}
            }
        }
    }


    /**
     * Ignores the order if one with the same orderNo is still waiting in the queue; an order
     * already taken by the worker no longer counts, so the same orderNo can be queued again.
     */
    fun print(order: PrintOrder) {
        orders.forEach {
            if (it.orderNo == order.orderNo) return
        }
        orders.add(order)
    }

    /**
     * Prints the bill first. Invoice, kitchen and cup-sticker output start from the use case
     * callback whether the bill job succeeded or failed, so a bill error does not stop them. When
     * isPrintInvoice is true, kitchen output waits for the invoice callback; cup stickers start at
     * once and have no set order against either.
     */
    private fun printOrder(
            order: PrintOrder,
            isPrintKitchen: Boolean = true,
            isPrintCupSticker: Boolean = true,
            isIncludeInvoiceQRPrint: Boolean = true,
            isPrintInvoice: Boolean = true
    ) {
        // Local snapshot of the volatile field, so the null check and the call see the same list
        // and the smart cast to non-null works.
        val billPrinters = billPrinters
        // With no bill printers the invoice is skipped too, but kitchen and cup-sticker output
        // still follow their flags.
        if (billPrinters.isNullOrEmpty()) {
            if (isPrintKitchen) printKitchen(order)

            if (isPrintCupSticker) printCupSticker(order)
            PosLogger.log("print", "printOrder 未配置前台打印机")
            return
        }
        PosLogger.log("print", "printOrder orderNo:${order.orderNo}，localPrintType:${order.localPrintType}")
        printOrderUseCase.invoke(PrintParams(printers = billPrinters, order = order, isIncludeInvoiceQRPrint = isIncludeInvoiceQRPrint), scope) {
            it.fold({ failure ->
                PosLogger.log("print", "printOrder orderNo:${order.orderNo}生成任务异常,${failure.message}")
                // Only this failure branch shows a toast, and only when the failure carries a
                // message.
                failure.message?.let { message -> ToastUtil.errorToast(message) }
                if (isPrintInvoice) {
                    printInvoice(order) {
                        if (isPrintKitchen) printKitchen(order)
                    }
                } else {
                    if (isPrintKitchen) printKitchen(order)
                }
                if (isPrintCupSticker) printCupSticker(order)
            }, {
                if (isPrintInvoice) {
                    printInvoice(order) {
                        if (isPrintKitchen) printKitchen(order)
                    }
                } else {
                    if (isPrintKitchen) printKitchen(order)
                }
                if (isPrintCupSticker) printCupSticker(order)
            })
        }
    }

    /**
     * 会员充值打印
     */
    fun printMember(member: H5MemberResp) {
        // Reads the field directly instead of taking a snapshot. A failure is logged with its
        // stack trace and toasted; success does nothing.
        if (billPrinters.isNullOrEmpty()) {
            PosLogger.log("print", "printMember 未配置前台打印机")
            return
        }
        printMemberRechargeUseCase.invoke(PrintMemberParams(printers = billPrinters!!, record = member), scope) {
            it.fold({ failure ->
                PosLogger.log("print", "printMember orderNo:${member.transOrderNo}生成任务异常,${failure.stackTraceToString()}")
                failure.message?.let { message -> ToastUtil.errorToast(message) } ?: Unit
            }, {})
        }
    }

    /**
     * 后厨打印
     */
    private fun printKitchen(order: PrintOrder) {
        val kitchenPrinters = kitchenPrinters
        if (kitchenPrinters.isNullOrEmpty()) {
            PosLogger.log("print", "printKitchen 未配置后厨打印机")
            return
        }
        PosLogger.log("print", "printKitchen orderNo:${order.orderNo}，localPrintType:${order.localPrintType}")
        // The outcome is only logged, and nothing here retries a failed kitchen job.
        printKitchenUseCase.invoke(PrintParams(printers = kitchenPrinters, order = order), scope) {
            it.fold({ failure ->
                PosLogger.log("print", "printKitchen orderNo:${order.orderNo}生成任务异常，${failure.message}")
            }, {
                PosLogger.log("print", "printKitchen orderNo:${order.orderNo}生成任务成功")
            })
        }
    }


    /**
     * 杯贴打印
     */
    private fun printCupSticker(order: PrintOrder) {
        val cupStickerPrinters = cupStickerPrinters
        if (cupStickerPrinters.isNullOrEmpty()) {
            PosLogger.log("print", "printCupSticker 未配置杯贴打印机")
            return
        }
        PosLogger.log("print", "printCupSticker orderNo:${order.orderNo}，localPrintType:${order.localPrintType}")

        printCupStickerUseCase.invoke(PrintParams(printers = cupStickerPrinters, order = order), scope) {
            it.fold({ failure ->
                PosLogger.log("print", "printCupSticker orderNo:${order.orderNo}生成打印任务异常，${failure.message}")
            }, {
                PosLogger.log("print", "printCupSticker orderNo:${order.orderNo}生成打印任务成功")
            })
        }
    }

    /**
     * 小票打印
     */
    private fun printInvoice(order: PrintOrder, onSuccess: () -> Unit) {
        // onSuccess runs in all three cases: no bill printers, a failed job or a successful job. A
        // caller that chains kitchen output after the invoice therefore always reaches it.
        val billPrinters = billPrinters
        if (billPrinters.isNullOrEmpty()) {
            onSuccess()
            PosLogger.log("print", "printInvoice 未配置小票打印机")
            return
        }
        PosLogger.log("print", "printInvoice orderNo:${order.orderNo}，localPrintType:${order.localPrintType}")

        printInvoiceUseCase.invoke(PrintParams(printers = billPrinters, order = order), scope) {
            it.fold({ failure ->
                PosLogger.log("print", "printInvoice orderNo:${order.orderNo}生成打印任务异常，${failure.message}")
                onSuccess()
            }, {
                PosLogger.log("print", "printInvoice orderNo:${order.orderNo}生成打印任务成功")
                onSuccess()
            })
        }
    }


    /**
     * Passes billPrinters as it stands, possibly null, and takes no completion callback.
     */
    fun printDailyReport(resp: DailySalesReportResp, oldWorkDate: String = "", dailyPrintDataReportParams: String? = null, isSettleReport: Boolean = false) {
        printDailyReportUseCase.invoke(PrintDailyReportParams(printers = billPrinters, resp = resp, oldWorkDate = oldWorkDate, dailyPrintDataReportParams = dailyPrintDataReportParams, isSettleReport = isSettleReport), scope)
    }

    fun printShiftReport(resp: QueryShiftSummaryResp) {
        // Like printDailyReport, sends the current bill list, possibly null, with no callback.
        printShiftReportUseCase.invoke(PrintShiftReportParams(printers = billPrinters, resp = resp), scope)
    }

    //获取打印机列表
    fun getPrinterList(onSuccess: ((List<RowPrinter>) -> Unit)? = null) {
        // Syncs starting from the locally stored printer list. On failure the three role lists
        // fall back to the saved settings and the callback gets an empty list. On success the
        // server list replaces printers, the saved role choices are refreshed from it, and the
        // callback gets only printers with a non-empty control list.
        syncPrinterUseCase(MMKVUtil.localPrinter.printers, scope) {
            it.fold({ _ ->
                billPrinters = MMKVUtil.printSetting.billPrinters
                kitchenPrinters = MMKVUtil.printSetting.kitchenPrinters
                cupStickerPrinters = MMKVUtil.printSetting.cupStickerPrinters
                onSuccess?.invoke(emptyList()) ?: Unit
            }, { resp ->
                val list: List<RowPrinter> = resp.list ?: emptyList()
                printers = list
                updatePrinter(list)
                onSuccess?.invoke(list.filter { !it.control.isNullOrEmpty() }) ?: Unit
            })
        }
    }

    /**
     * For each role, keeps only the saved printers whose printerId appears in the fetched list,
     * refreshes each from the first match and drops the rest. Saved bill ids A and B against
     * fetched A and C leave a bill list holding only A. An empty fetched list returns early, so
     * saved choices and fields stay as they were instead of being cleared.
     */
    private fun updatePrinter(list: List<RowPrinter>) {
        if (list.isEmpty()) {
            return
        }
        val printSetting = MMKVUtil.printSetting
        val billPrinters = mutableListOf<RowPrinter>()
        printSetting.billPrinters?.forEach { setting ->
            list.find { printer ->
                printer.printerId == setting.printerId
            }?.let {
                copy(PrinterSchemeType.FRONT.value, setting, it)
                billPrinters.add(setting)
            }
        }
        printSetting.billPrinters = billPrinters

        val kitchenPrinters = mutableListOf<RowPrinter>()
        printSetting.kitchenPrinters?.forEach { setting ->
            list.find { printer ->
                printer.printerId == setting.printerId
            }?.let {
                copy(PrinterSchemeType.KITCHEN.value, setting, it)
                kitchenPrinters.add(setting)
            }
        }
        printSetting.kitchenPrinters = kitchenPrinters

        val cupStickerPrinters = mutableListOf<RowPrinter>()
        printSetting.cupStickerPrinters?.forEach { setting ->
            list.find { printer ->
                printer.printerId == setting.printerId
            }?.let {
                copy(PrinterSchemeType.CUPSTICKER.value, setting, it)
                cupStickerPrinters.add(setting)
            }
        }
        printSetting.cupStickerPrinters = cupStickerPrinters
        // Written back before the fields are replaced, so the stored settings and the in-memory
        // lists agree once this returns.
        MMKVUtil.printSetting = printSetting
        this.billPrinters = billPrinters
        this.kitchenPrinters = kitchenPrinters
        this.cupStickerPrinters = cupStickerPrinters
    }

    /**
     * Overwrites the saved entry in place with the server's connection, paper and buzzer details,
     * but keeps only the control entries whose type equals the role's scheme type. A server
     * printer with front and kitchen controls keeps only the front ones in its bill entry. Fields
     * not assigned here keep their saved values.
     */
    private fun copy(type: Int, oldPrinter: RowPrinter, newPrinter: RowPrinter) {
        oldPrinter.printerBrand = newPrinter.printerBrand
        oldPrinter.blankLine = newPrinter.blankLine
        oldPrinter.printerType = newPrinter.printerType
        oldPrinter.baudRate = newPrinter.baudRate
        oldPrinter.portType = newPrinter.portType
        oldPrinter.printerName = newPrinter.printerName
        oldPrinter.control = newPrinter.control?.filter { it.type == type }?.toMutableList()
        oldPrinter.ip = newPrinter.ip
        oldPrinter.port = newPrinter.port
        oldPrinter.mac = newPrinter.mac
        oldPrinter.paperSize = newPrinter.paperSize
        oldPrinter.serialNumber = newPrinter.serialNumber
        oldPrinter.buzzerTime = newPrinter.buzzerTime
        oldPrinter.buzzerGrade = newPrinter.buzzerGrade
    }
}
