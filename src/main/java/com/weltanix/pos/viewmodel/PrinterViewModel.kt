/*
 * Sets up and drives the shop's printers for a lifecycle-aware screen. onCreate starts the printer
 * manager's thread, fetches the printer list and then rebuilds front, kitchen and cup-sticker
 * instances, while onDestroy disposes the manager. Each test-print method first initialises the
 * given printer and looks up a template in TemplateCache. It then uses the V2 generator when the
 * template has a receiptCode and hands the jobs to service.printerManager. The getters read
 * printRepository.printers, which deletePrinterData also edits in place, and return filtered deep
 * copies.
 */
package com.weltanix.pos.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.PrinterSchemeType
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_core.print.asPrint
import com.weltanix.lib_core.print.content.generateCupStickerPrint
import com.weltanix.lib_core.print.content.generateCupStickerPrintV2
import com.weltanix.lib_core.print.content.generateKitchenPrint
import com.weltanix.lib_core.print.content.generateKitchenPrintV2
import com.weltanix.lib_core.print.content.generateOrderPrint
import com.weltanix.lib_core.print.content.generateOrderPrintV2
import com.weltanix.lib_core.util.TemplateCache
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.repo.BaseRepository
import com.weltanix.pos.repo.PrintRepository
import com.weltanix.pos.repo.WebRepository
import javax.inject.Inject

class PrinterViewModel @Inject constructor(
    val service: CoreServer,
    private val printRepository: PrintRepository,
    private val webRepository: WebRepository,
    repository: BaseRepository
) : BaseViewModel(repository) {


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The thread started here is paired with dispose() in onDestroy, so both follow this
        // ViewModel's lifecycle.
        service.printerManager.startThread()
        initData()
    }

    fun initData() {
        // initPrinters runs only inside the callback, so instances are rebuilt after the list
        // request completes rather than from whatever list was held before.
        printRepository.getPrinterList {
            initPrinters()
        }
    }

    /**
     * Unlike initData, no callback is passed, so printer instances are not rebuilt here.
     */
    fun getPrinterList() {
        printRepository.getPrinterList()
    }

    fun initPrinters() {
        // Clearing first means the manager holds only what the three init calls below create, and
        // instances from an earlier list are dropped.
        service.printerManager.printers.clear()
        initFrontPrinter()
        initKitchenPrinter()
        initCupStickerPrinter()
    }

    /**
     * 初始化前台打印机实例
     */
    fun initFrontPrinter() {
        printRepository.initFrontPrinter()
    }

    /**
     * 初始化厨房打印机实例
     */
    fun initKitchenPrinter() {
        printRepository.initKitchenPrinter()
    }

    /**
     * 初始化标签打印机实例
     */
    fun initCupStickerPrinter() {
        printRepository.initCupStickerPrinter()
    }

    fun printOrder(order: OrderModel, printType: Int = 0) {
        // printType defaults to 0 and is passed unchanged to asPrint.
        printRepository.print(order.asPrint(printType))
    }


    fun frontPrintTest(order: PrintOrder, printer: RowPrinter) {
        printRepository.initFrontPrinter(printer)
        // With no bill template for this paper size, the method returns without printing anything.
        val template = TemplateCache.getBill(
            printer.paperSize,
            service.coreContext
        ) ?: return

        // V2 is chosen when receiptCode is neither null nor empty. Either way the whole goods list
        // goes into one job, so the receipt comes out as a single print.
        val orderPrint = if (!template.receiptCode.isNullOrEmpty()) PrintJob(
            generateOrderPrintV2(
                service,
                order,
                service.basicData.store(),
                order.goodsList,
                template
            )
        ) else PrintJob(
            generateOrderPrint(
                service,
                order,
                service.basicData.store(),
                order.goodsList,
                template
            )
        )
        service.printerManager.printFront(printer, orderPrint)
    }

    fun kitchenPrintTest(order: PrintOrder, printer: RowPrinter) {
        printRepository.initKitchenPrinter(printer)
        val template = TemplateCache.getKitchen(
            printer.paperSize,
            service.coreContext
        ) ?: return

        // One job is built per goods item, each from a single-item list. For example, an order
        // with 3 goods yields 3 kitchen jobs, and an empty list yields none.
        service.printerManager.printKitchen(printer, order.goodsList.map {
            if (!template.receiptCode.isNullOrEmpty()) PrintJob(
                generateKitchenPrintV2(
                    service,
                    order,
                    service.basicData.store(),
                    listOf(it),
                    template
                )
            ) else PrintJob(
                generateKitchenPrint(
                    service,
                    order,
                    service.basicData.store(),
                    listOf(it),
                    template
                )
            )
        })
    }

    fun cupStickerPrintTest(order: PrintOrder, printer: RowPrinter) {
        printRepository.initCupStickerPrinter(printer)
        // The cup template takes no paper size, unlike the bill and kitchen lookups.
        val template = TemplateCache.getCup(service.coreContext) ?: return

        // Only the first goods item is rendered onto the sticker.
        val orderPrint = if (!template.receiptCode.isNullOrEmpty()) PrintJob(
            generateCupStickerPrintV2(
                order,
                service.basicData.store(),
                order.goodsList[0],
                template
            )
        ) else PrintJob(
            generateCupStickerPrint(
                order,
                service.basicData.store(),
                order.goodsList[0],
                template
            )
        )

        // The label page size comes from the template's width and height.
        service.printerManager.printCupSticker(
            printer, TagPageSize(template.width, template.height), listOf(orderPrint)
        )
    }


    /**
     * A printer is kept when its control list has a KITCHEN scheme and its port is not serial; a
     * null control list counts as no match. For example, a network printer with FRONT and KITCHEN
     * schemes is returned as a copy holding only KITCHEN. A null printer list gives an empty list.
     */
    fun getKitchenPrinter() = printRepository.printers?.filter { printer ->
        printer.control?.any { scheme ->
            scheme.type == PrinterSchemeType.KITCHEN.value
        } ?: false && printer.portType != PrinterPortType.SERIAL.value
    }?.map {
        // 深拷贝后只保留对应类型的打印方案
        val printer: RowPrinter = JsonUtil.gson.fromJson(it.toJson(), RowPrinter::class.java)
        // Because this is a copy, narrowing control leaves the repository's entries with their
        // full scheme lists for the other getters.
        printer.control = printer.control?.filter { scheme ->
            scheme.type == PrinterSchemeType.KITCHEN.value
        }
        printer
    } ?: emptyList()

    /**
     * Same filtering and copying as getKitchenPrinter, keyed on CUPSTICKER schemes.
     */
    fun getCupStickerPrinter() = printRepository.printers?.filter { printer ->
        printer.control?.any { scheme ->
            scheme.type == PrinterSchemeType.CUPSTICKER.value
        } ?: false && printer.portType != PrinterPortType.SERIAL.value
    }?.map {
        // 深拷贝后只保留对应类型的打印方案
        val printer: RowPrinter = JsonUtil.gson.fromJson(it.toJson(), RowPrinter::class.java)
        printer.control = printer.control?.filter { scheme ->
            scheme.type == PrinterSchemeType.CUPSTICKER.value
        }
        printer
    } ?: emptyList()

    /**
     * Same filtering and copying as getKitchenPrinter, keyed on FRONT schemes.
     */
    fun getFrontPrinter() = printRepository.printers?.filter { printer ->
        printer.control?.any { scheme ->
            scheme.type == PrinterSchemeType.FRONT.value
        } ?: false && printer.portType != PrinterPortType.SERIAL.value
    }?.map {
        // 深拷贝后只保留对应类型的打印方案
        val printer: RowPrinter = JsonUtil.gson.fromJson(it.toJson(), RowPrinter::class.java)
        printer.control = printer.control?.filter { scheme ->
            scheme.type == PrinterSchemeType.FRONT.value
        }
        printer
    } ?: emptyList()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the manager whose thread was started in onCreate.
        service.printerManager.dispose()
    }

    /**
     * 获取usb设备列表
     */
    fun getUsbSerialList() = webRepository.getUsbDevice()


    /**
     * 找到内存中对应的打印机，清空其端口和 MAC 地址。
     */
    fun deletePrinterData(printer: RowPrinter) {
        // Matching is by printerId, and only the first match is changed; with no match nothing
        // happens. The edit is made in place on the shared list, so copies already returned by the
        // getters keep their old port and mac.
        printRepository.printers
            ?.find { it.printerId == printer.printerId }?.apply {
                port = ""
                mac = ""
            }
    }
}
