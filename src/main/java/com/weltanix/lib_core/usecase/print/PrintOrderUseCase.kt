/*
 * Turns an order into front-desk receipt jobs for the printers in PrintParams. run reads business
 * settings, hands reprints (localPrintType 1) to reprint, and otherwise walks each printer's FRONT
 * control entries. It picks applet, customer, shop or bill receipts by businessType and orderTag,
 * and takes copy counts from the matched entry. Every receipt path loads its template from
 * TemplateCache by paper size and writes a title onto the shared order. It then builds content
 * with generateOrderPrint when the template lacks a receiptCode, or generateOrderPrintV2
 * otherwise, and sends the job to printerManager.printFront. printTitle lives on the one shared
 * order, so each job sets it just before its content is built.
 */
package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.PrinterSchemeType
import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_core.print.content.generateOrderPrint
import com.weltanix.lib_core.print.content.generateOrderPrintV2
import com.weltanix.lib_core.util.TemplateCache
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_printer.printer.job.PrintJob
import javax.inject.Inject

/**
 * 收银单据打印
 */
class PrintOrderUseCase @Inject constructor(server: CoreServer) : CoreUseCase<PrintParams, String>(server) {

    /**
     * Every path that reaches a return gives Right. A missing template, an unmatched control entry
     * or a zero copy count is logged or skipped, never reported as a Failure.
     */
    override suspend fun run(params: PrintParams): Either<Failure, String> {
        // The merge runs before the reprint check, so reprints also see the order as left by
        // memberCardGiveMerge.
        if (server.checkBusinessParams(OrgBusinessParamsType.MEMBER_CARD_VALUE_MERGE)) {
            //储值卡赠送金额与充值金额合并成现金充值
            params.order.memberCardGiveMerge()
        }
        // The setting is read as a string of digit flags and tested by substring. For example,
        // "02" turns on meal detail and customer-receipt set items but not merchant-receipt set
        // items.
        val mealDetailPrintSetting =
            server.getBusinessParams(OrgBusinessParamsType.MEAL_DETAIL_PRINT_SETTING)
        //是否打印 餐标详情
        val isPrintSlaves = mealDetailPrintSetting.contains("0")
        //消费小票是否打印套餐明细
        val isCustomPrintSlaves = mealDetailPrintSetting.contains("2")
        //商户小票是否打印套餐明细
        val isShopPrintSlaves = mealDetailPrintSetting.contains("1")

        // A localPrintType of 1 skips all control-entry matching below. Instead the order goes
        // through reprint, which prints single copies on the first printer only.
        var localType = params.order.localPrintType
        if (null != localType && localType == 1) {
            //补打任意门单据
            reprint(params, isPrintSlaves, isShopPrintSlaves, isCustomPrintSlaves)
            return Either.Right("补打结束")
        }
        val order = params.order
        val orderGoods = order.goodsList
        params.printers.forEach printer@{ printer ->
            //如果打印机未初始化，手动初始化
            if (!server.printerManager.hasPrinter(printer.printerId)) {
                PosLogger.log("print", "PrintOrderUseCase 打印机【${printer.printerName}】未初始化")
                server.printerManager.setPrinter(printer)
            }
            // The bill template is fetched per printer but read only by the bill branch further
            // down. Applet, customer and shop receipts load their own templates inside their
            // helpers.
            val templateBill = TemplateCache.getBill(printer.paperSize, server.coreContext)
            // Each return@forEach below leaves only this inner lambda, so processing moves on to
            // the next control entry of the same printer. Every matching FRONT entry produces its
            // own jobs, so two matching entries print the receipt twice.
            printer.control?.forEach {
                if (it.type == PrinterSchemeType.FRONT.value) {
                    when {
                        // A businessTypeList containing 0 matches any business type. For example,
                        // list [0] accepts businessType 2, while list [1] rejects it and only
                        // logs.
                        !(it.businessTypeList.contains(params.order.businessType) || it.businessTypeList.contains(0)) ->
                            PosLogger.log(
                                "print",
                                "PrintOrderUseCase ${it.printSettingName}档口未匹配[${params.order.businessName}]业务类型"
                            )

                        // Channels are compared as strings, and "0" in orderChannelList acts as
                        // the wildcard.
                        !(it.orderChannelList.contains(params.order.platformType) || it.orderChannelList.contains("0")) ->
                            PosLogger.log(
                                "print",
                                "PrintOrderUseCase ${it.printSettingName}档口未匹配[${params.order.businessName}]订单渠道"
                            )

                        // Business type 1 uses the applet template. Copies come from refundPrint
                        // for orderTag 2 and from sellPrint otherwise, and are forced to 1 when
                        // localPrintType is 1.
                        1 == order.businessType -> {
                            localType = order.localPrintType
                            printApplet(
                                printer, order, orderGoods, if (null != localType && 1 == localType) {
                                    1
                                } else {
                                    if (2 == order.orderTag) it.refundPrint else it.sellPrint
                                },
                                isPrintSlaves
                            )
                        }

                        // A type-2 refund (orderTag 2) prints one kind of receipt, the shop
                        // receipt, with takeoutRefundPrint copies. Any other type-2 order may
                        // print both a customer and a shop receipt.
                        2 == order.businessType -> when {
                            order.orderTag == 2 -> {
                                localType = order.localPrintType
                                printShop(
                                    printer, order, orderGoods, if (null == localType || 1 != localType) {
                                        it.takeoutRefundPrint
                                    } else 1,
                                    isShopPrintSlaves
                                )
                            }

                            else -> {
                                localType = order.localPrintType
                                // When localPrintType is not 1, the order's printConsumer and
                                // printShop flags pick the receipts, each with its own takeout
                                // copy count. A count of 0 makes the helper return without
                                // printing.
                                if (null == localType || 1 != localType) {
                                    //打印消费小票
                                    if (order.printConsumer) {
                                        localType = order.localPrintType
                                        printCustomer(
                                            printer, order, orderGoods, if (null == localType || 1 != localType) {
                                                it.takeoutCustomerPrint
                                            } else 1,
                                            isCustomPrintSlaves
                                        )
                                    }
                                    //打印商户小票
                                    if (order.printShop) {
                                        localType = order.localPrintType
                                        printShop(
                                            printer, order, orderGoods, if (null == localType || 1 != localType) {
                                                it.takeoutMerchantPrint
                                            } else 1,
                                            isShopPrintSlaves
                                        )
                                    }
                                } else {
                                    //本地堂食订单补打取消商厨小票
                                    printCustomer(
                                        printer,
                                        order,
                                        orderGoods,
                                        1,
                                        isCustomPrintSlaves
                                    )
                                }
                            }
                        }

                        // Only business types other than 1 and 2 reach this check, because their
                        // branches come first. Past it, templateBill is smart-cast to non-null in
                        // the else branch.
                        null == templateBill -> PosLogger.log(
                            "print",
                            "PrintOrderUseCase 打印机【${printer.printerName}】关联模版【${printer.paperSize}】不存在"
                        )

                        // These guards skip the bill for local orders (localPrintType 0) whose
                        // sale or refund count is 0. Other localPrintType values fall through to
                        // the else, where the printCopies check catches a zero count.
                        0 == order.localPrintType && 1 == order.orderTag && 0 == it.sellPrint -> return@forEach
                        0 == order.localPrintType && 2 == order.orderTag && 0 == it.refundPrint -> return@forEach
                        else -> {
                            //本地订单打印，只有一校验是否打印小票条件 以小票打印为准
                            val copies = if (order.orderTag == 2) it.refundPrint else it.sellPrint
                            //补打小票按补打 1 张走
                            localType = order.localPrintType
                            // Example: orderTag 2 with refundPrint 3 gives 3 copies, or 1 if
                            // localPrintType is 1. With refundPrint 0 and localPrintType null, the
                            // next line skips printing.
                            val printCopies = if (null != localType && 1 == localType) {
                                1
                            } else copies
                            if (0 == printCopies) return@forEach
                            order.printTitle =
                                if (order.orderTag == 1) "${order.businessName}#结账单" else "${order.businessName}#退货单"
                            // The sorted list goes only to generateOrderPrintV2; the
                            // receiptCode-less path below gets orderGoods in their original order.
                            val printGoods = sortBillGoods(
                                printer.paperSize,
                                orderGoods
                            )
                            // Any non-empty receiptCode selects V2, which also takes the paper
                            // size's category node. Here the invoice QR needs both the caller's
                            // flag and a sale (orderTag 1), unlike the helpers, which decide from
                            // order.isReprint.
                            val printJob = if (templateBill.receiptCode.isNullOrEmpty()) {
                                PrintJob(
                                    generateOrderPrint(
                                        server,
                                        order,
                                        server.basicData.store(),
                                        orderGoods,
                                        templateBill,
                                        isPrintSlaves = isPrintSlaves,
                                        isIncludeInvoiceQRPrint = params.isIncludeInvoiceQRPrint && 1 == order.orderTag
                                    ),
                                    printCopies
                                )
                            } else {
                                PrintJob(
                                    generateOrderPrintV2(
                                        server,
                                        order,
                                        server.basicData.store(),
                                        printGoods,
                                        templateBill,
                                        isPrintSlaves = isPrintSlaves,
                                        categoryNode = TemplateCache.getCategoryNode(printer.paperSize),
                                        isIncludeInvoiceQRPrint = params.isIncludeInvoiceQRPrint && 1 == order.orderTag
                                    ),
                                    printCopies
                                )
                            }
                            server.printerManager.printFront(printer, printJob)
                        }
                    }
                }
            }
        }
        return Either.Right("打印结束")
    }

    /**
     * Reprints on the first printer in params only, ignoring control entries, so no business-type
     * or channel matching happens. With no printer it just logs and returns, and run still reports
     * success.
     */
    private fun reprint(params: PrintParams, isPrintSlaves: Boolean, isShopPrintSlaves: Boolean, isCustomPrintSlaves: Boolean) {

        val order = params.order
        val orderGoods = order.goodsList
        val printer = params.printers.firstOrNull() ?: kotlin.run {
            PosLogger.log("print", "PrintOrderUseCase 未配置打印机")
            return
        }
        //如果打印机未初始化，手动初始化
        if (!server.printerManager.hasPrinter(printer.printerId)) {
            PosLogger.log("print", "PrintOrderUseCase 打印机【${printer.printerName}】未初始化")
            server.printerManager.setPrinter(printer)
        }
        // Business types other than 1 and 2 get one bill receipt. A missing bill template ends the
        // reprint after a log entry.
        if (1 != order.businessType && 2 != order.businessType) {
            val templateBill = TemplateCache.getBill(printer.paperSize, server.coreContext)
            if (null == templateBill) {
                PosLogger.log("print", "PrintOrderUseCase 打印机【${printer.printerName}】关联模版【${printer.paperSize}】不存在")
                return
            }
            order.printTitle =
                if (order.orderTag == 1) "${order.businessName}#结账单" else "${order.businessName}#退货单"
            // As in run, only the V2 generator receives the sorted goods.
            val printGoods = sortBillGoods(
                printer.paperSize,
                orderGoods
            )
            val printJob = if (templateBill.receiptCode.isNullOrEmpty()) {
                PrintJob(
                    generateOrderPrint(
                        server,
                        order,
                        server.basicData.store(),
                        orderGoods,
                        templateBill,
                        isPrintSlaves = isPrintSlaves,
                        isIncludeInvoiceQRPrint = params.isIncludeInvoiceQRPrint && 1 == order.orderTag
                    ),
                    1
                )
            } else {
                PrintJob(
                    generateOrderPrintV2(
                        server,
                        order,
                        server.basicData.store(),
                        printGoods,
                        templateBill,
                        isPrintSlaves = isPrintSlaves,
                        categoryNode = TemplateCache.getCategoryNode(printer.paperSize),
                        isIncludeInvoiceQRPrint = params.isIncludeInvoiceQRPrint && 1 == order.orderTag
                    ),
                    1
                )
            }
            server.printerManager.printFront(printer, printJob)
            return
        }
        when {
            // Types 1 and 2 share this path, so an applet order is reprinted with the customer and
            // shop templates rather than printApplet. A refund gets one shop receipt. Other orders
            // get a customer receipt, plus a shop receipt when localPrintType is not 1.
            order.orderTag == 2 -> printShop(printer, order, orderGoods, 1, isShopPrintSlaves)

            else -> {
                val localType = order.localPrintType
                if (null == localType || 1 != localType) {
                    printCustomer(printer, order, orderGoods, 1, isCustomPrintSlaves)
                    printShop(printer, order, orderGoods, 1, isShopPrintSlaves)
                } else {
                    //本地堂食订单补打取消商厨小票
                    printCustomer(printer, order, orderGoods, 1, isCustomPrintSlaves)
                }
            }
        }
    }

    /**
     * Orders goods for the bill template. When a category node is cached for the paper size (2 for
     * the 80 template, 1 for the 58 template), goods follow the position of their skuId in
     * allGoodsCategory.goodsList.
     */
    private fun sortBillGoods(
        pageSize: Int,
        goods: List<PrintGoods>
    ): List<PrintGoods> {
        return when {
            //80模版 本地配置小票套餐分类不为空 进行排序
            pageSize == 2 && null != TemplateCache.bill80CategoryNode ->
                goods.sortedWith(Comparator { goods1, goods2 ->
                    val v1 =
                        server.basicData.allGoodsCategory.goodsList.firstOrNull { it.skuId == goods1.skuId }?.let {
                            server.basicData.allGoodsCategory.goodsList.indexOf(
                                it
                            )
                        } ?: -1
                    val v2 =
                        server.basicData.allGoodsCategory.goodsList.firstOrNull { it.skuId == goods2.skuId }?.let {
                            server.basicData.allGoodsCategory.goodsList.indexOf(
                                it
                            )
                        } ?: -1
                    // Unknown skuIds get -1 and print first, and sortedWith is stable, so ties
                    // keep their input order. Example: catalog [A, B, C] and goods [C, X, A] give
                    // keys 2, -1, 0 and the result [X, A, C]. Each comparison scans the catalog
                    // twice.
                    compareValues(v1, v2)
                })
            //58模版 本地配置小票套餐分类不为空 进行排序
            1 == pageSize && null != TemplateCache.bill58CategoryNode ->
                goods.sortedWith(Comparator { goods1, goods2 ->
                    val v1 =
                        server.basicData.allGoodsCategory.goodsList.firstOrNull { it.skuId == goods1.skuId }?.let {
                            server.basicData.allGoodsCategory.goodsList.indexOf(
                                it
                            )
                        } ?: -1
                    val v2 =
                        server.basicData.allGoodsCategory.goodsList.firstOrNull { it.skuId == goods2.skuId }?.let {
                            server.basicData.allGoodsCategory.goodsList.indexOf(
                                it
                            )
                        } ?: -1
                    compareValues(v1, v2)
                })
            // With no cached category node, the list is reversed when checkBusinessParams reports
            // GOODS_PRINT_SORT against "0". Otherwise it is returned unchanged.
            server.checkBusinessParams(OrgBusinessParamsType.GOODS_PRINT_SORT, "0") -> goods.reversed()
            else -> goods
        }
    }

    /**
     * Customer receipt, titled #销售单 whatever the orderTag. A copy count of 0 or a missing customer
     * template returns silently, with no job and no log.
     */
    private fun printCustomer(
        printer: RowPrinter,
        order: PrintOrder,
        goods: List<PrintGoods>,
        copies: Int,
        isPrintSlaves: Boolean,
    ) {
        if (copies == 0) return
        val templateCustomer = TemplateCache.getCustomer(printer.paperSize, server.coreContext) ?: return
        order.printTitle = "${order.businessName}#销售单"
        // The invoice QR is on for any order whose isReprint is not 1. A reprint includes it only
        // when includeInvoiceQRPrint and orderTag are both 1, so isReprint 1,
        // includeInvoiceQRPrint 1, orderTag 2 gives false. params.isIncludeInvoiceQRPrint is not
        // read here.
        val printJob = if (templateCustomer.receiptCode.isNullOrEmpty()) PrintJob(
            generateOrderPrint(
                server,
                order,
                server.basicData.store(),
                goods,
                templateCustomer,
                isPrintSlaves = isPrintSlaves,
                isIncludeInvoiceQRPrint = 1 != order.isReprint || (1 == order.includeInvoiceQRPrint && 1 == order.orderTag)
            ),
            copies
        ) else PrintJob(
            generateOrderPrintV2(
                server,
                order,
                server.basicData.store(),
                goods,
                templateCustomer,
                isPrintSlaves = isPrintSlaves,
                isIncludeInvoiceQRPrint = 1 != order.isReprint || (1 == order.includeInvoiceQRPrint && 1 == order.orderTag)
            ),
            copies
        )
        server.printerManager.printFront(printer, printJob)
    }

    /**
     * Shop receipt, titled #销售单 for orderTag 1 and #退货单 for any other tag. It uses the same
     * invoice-QR rule as printCustomer and returns silently on 0 copies or a missing template.
     */
    private fun printShop(
        printer: RowPrinter,
        order: PrintOrder,
        goods: List<PrintGoods>,
        copies: Int,
        isPrintSlaves: Boolean,
    ) {
        if (copies == 0) return
        val templateShop = TemplateCache.getShop(printer.paperSize, server.coreContext)
        if (null == templateShop) return
        order.printTitle = if (order.orderTag == 1) "${order.businessName}#销售单" else "${order.businessName}#退货单"
        val printJob = if (templateShop.receiptCode.isNullOrEmpty()) PrintJob(
            generateOrderPrint(
                server,
                order,
                server.basicData.store(),
                goods,
                templateShop,
                isPrintSlaves = isPrintSlaves,
                isIncludeInvoiceQRPrint = 1 != order.isReprint || (1 == order.includeInvoiceQRPrint && 1 == order.orderTag)
            ),
            copies
        ) else PrintJob(
            generateOrderPrintV2(
                server,
                order,
                server.basicData.store(),
                goods,
                templateShop,
                isPrintSlaves = isPrintSlaves,
                isIncludeInvoiceQRPrint = 1 != order.isReprint || (1 == order.includeInvoiceQRPrint && 1 == order.orderTag)
            ),
            copies
        )
        server.printerManager.printFront(printer, printJob)
    }

    /**
     * Applet receipt for business type 1, with order.platform prefixed to the title. Zero copies
     * or a missing applet template skip it silently, and the invoice-QR rule matches
     * printCustomer.
     */
    private fun printApplet(
        printer: RowPrinter,
        order: PrintOrder,
        goods: List<PrintGoods>,
        copies: Int,
        isPrintSlaves: Boolean,
    ) {
        if (copies == 0) return
        val templateApplet = TemplateCache.getApplet(printer.paperSize, server.coreContext) ?: return
        order.printTitle =
            if (order.orderTag == 1) "${order.platform}${order.businessName}#结账单" else "${order.platform}${order.businessName}#退货单"

        val printJob = if (templateApplet.receiptCode.isNullOrEmpty()) PrintJob(
            generateOrderPrint(
                server,
                order,
                server.basicData.store(),
                goods,
                templateApplet,
                isPrintSlaves = isPrintSlaves,
                isIncludeInvoiceQRPrint = 1 != order.isReprint || (1 == order.includeInvoiceQRPrint && 1 == order.orderTag)
            ),
            copies
        ) else PrintJob(
            generateOrderPrintV2(
                server,
                order,
                server.basicData.store(),
                goods,
                templateApplet,
                isPrintSlaves = isPrintSlaves,
                isIncludeInvoiceQRPrint = 1 != order.isReprint || (1 == order.includeInvoiceQRPrint && 1 == order.orderTag)
            ),
            copies
        )
        server.printerManager.printFront(printer, printJob)
    }
}
