/*
 * Turns an order's unprinted goods into kitchen tickets, one pass per printer and per kitchen
 * control. run flattens the goods by merging duplicate tags and, when the set-meal setting is on,
 * replacing set meals with their sub-items. setupGoodsWindow then fills windowNameMap with
 * goodsId-plus-control-name keys before any printing, because checkWindow reads only that map.
 * printOrderGoods filters each control by business type, channel and switches, picks the goods
 * that belong to it and builds jobs according to printWay. windowNameMap lives on the use case
 * instance and is cleared at the end of run.
 */
package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_data.remote.entity.PrintControl
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.PrinterSchemeType
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_core.print.PrintTemplate
import com.weltanix.lib_core.print.content.generateKitchenPrint
import com.weltanix.lib_core.print.content.generateKitchenPrintV2
import com.weltanix.lib_core.util.TemplateCache
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_printer.printer.job.PrintJob
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * 合并相同商品，并统计数量
 */
fun mergeDish(
    goods: PrintGoods,
    showPack: Boolean = true
) {
    // Nothing happens when tagList is null.
    goods.tagList?.apply {
        // distinctBy keeps the first tag of each skuId; that object is mutated into the merged
        // entry and the rest are dropped. Example: tags A(qty 1), A(qty 2), B(qty 1) become A(qty
        // 3), B(qty 1).
        val dishes = asSequence().distinctBy { it.skuId }.toList()
        dishes.forEach { dish ->
            if (showPack) {
                // Passing showPack=false leaves the tags' own packageMark untouched.
                dish.packageMark = goods.packageMark
            }
            // The filter runs over the unmerged list, including the kept object itself, and the
            // sums are computed before they are assigned, so each line is counted once.
            val dishList = this.filter { it.skuId == dish.skuId }
            dish.goodsPackage = dishList.sumOf { it.goodsPackage }
            dish.goodsQty = dishList.sumOf { it.goodsQty }
        }
        goods.tagList = dishes
    }
}

/**
 * Returns the ids of catalog goods a control prints. Goods with isPrinter 2 match through the
 * control's category list, and all others through its goods id list. A null list on the control
 * matches nothing.
 */
fun filterPrintGoods(server: CoreServer, params: PrintControl): List<String> {
    return server.basicData.goods.filter {
        if (2 == it.isPrinter) {
            params.categoryIdList?.contains(it.categoryId) == true
        } else {
            params.goodsIdList?.contains(it.goodsId) == true
        }
    }.map { it.goodsId }.ifEmpty { emptyList() }
}

class PrintKitchenUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<PrintParams, String>(server) {
    //商品是否对应某个分单名称
    //goodsId + windowName = control
    private val windowNameMap = mutableMapOf<String, PrintControl>()

    override suspend fun run(params: PrintParams): Either<Failure, String> {
        val printOrder = params.order

        val allGoods = mutableListOf<PrintGoods>()

        // Checked for the substring "3" on orders with orderTag 1 and "4" on orders with orderTag
        // 2, to decide whether set-meal sub-items carry a copy of their master.
        val mealHeadPrintSettingParams =
            server.getBusinessParams(OrgBusinessParamsType.MEAL_HEAD_PRINT_SETTING)

        // When true, a set meal is printed as its separate sub-items rather than as one master
        // entry.
        val setting = server.checkBusinessParams(OrgBusinessParamsType.SET_MEAL_PRINT_TYPE, "0")
        //添加料理是否分单打印
        val addMaterialSeparatePrint =
            server.getBusinessParams(OrgBusinessParamsType.ADD_MATERIAL_SEPARATE_PRINT, "0")
        // Both flags are compared with the strings "1" and "0" in printOrderGoods. With separate
        // printing on, a mainGoodsPrint value other than those drops goods that carry tags.
        val mainGoodsPrint = server.getBusinessParams(OrgBusinessParamsType.MAIN_GOODS_PRINT)


        // Special goods and goods already marked printed (isPrinted 1) never reach the kitchen.
        val goodsList = printOrder.goodsList
            .filter {
                it.goodsType != GoodsType.SPECIAL_GOODS.value
                        && it.isPrinted != 1
            }
        goodsList.forEach { goods ->
            //退款原因
            goods.goodsRefundReason = printOrder.refundReason
            if (!goods.tagList.isNullOrEmpty()) {
                // Duplicate tags are merged before window matching, so quantities of the same sku
                // are summed into one line.
                mergeDish(goods)
            }
            //子项商品打印
            if (!goods.slaveList.isNullOrEmpty()) {
                // Sub-items take the master's packageMark, and mergeDish then copies it on to
                // their tags.
                goods.slaveList!!.forEach { subGoods ->
                    subGoods.packageMark = goods.packageMark
                    if (!subGoods.tagList.isNullOrEmpty()) {
                        mergeDish(subGoods)
                    }
                }
            }
            if (goods.goodsType == GoodsType.ASSEMBLE_MASTER.value) {
                //套餐主品商品打印
                if (!setting) {
                    allGoods.add(goods)
                } else {
                    if (null != goods.slaveList) {
                        // Each sub-item becomes its own entry and the master itself is not added,
                        // so printOrderGoods sees set-meal masters only when the setting is off.
                        // In the condition below, && binds tighter than ||.
                        goods.slaveList!!.forEach { subItem ->
                            //按套餐打印设置为子项记录套餐主品
                            if (printOrder.orderTag == 1 && mealHeadPrintSettingParams.contains("3")
                                ||
                                printOrder.orderTag == 2 && mealHeadPrintSettingParams.contains("4")
                            ) {
                                // tmpGoods is a fresh snapshot of the master's display fields. The
                                // print-way branches later nest the sub-item inside a copy of it,
                                // so the ticket shows the set-meal heading.
                                subItem.tmpGoods = PrintGoods(
                                    goodsName = goods.goodsName,
                                    saleUnit = goods.saleUnit,
                                    goodsQty = goods.goodsQty,
                                    goodsType = goods.goodsType,
                                    goodsPackage = goods.goodsPackage,
                                    goodsSalePrice = goods.goodsSalePrice,
                                    goodsSaleAmount = goods.goodsSaleAmount,
                                    goodsPayPrice = goods.goodsPayPrice,
                                    goodsPayAmount = goods.goodsPayAmount,
                                    categoryName = goods.categoryName
                                )
                            }
                            allGoods.add(subItem)
                        }
                    }
                }
            } else {
                //普通商品
                allGoods.add(goods)
            }
        }

        // Must run before the printer loop, because checkWindow consults only windowNameMap.
        setupGoodsWindow(printOrder, params.printers)
        params.printers.forEach { printer ->
            if (!server.printerManager.hasPrinter(printer.printerId)) {
                PosLogger.log("print", "PrintKitchenUseCase 打印机【${printer.printerName}】未初始化")
                // An uninitialised printer is registered on the fly and printing continues for it
                // rather than being skipped.
                server.printerManager.setPrinter(printer)
            }
            printer.control?.forEach { control ->
                printOrderGoods(
                    printer, printOrder, control,
                    allGoods, params, addMaterialSeparatePrint, mainGoodsPrint
                )
            }
        }
        // Clearing here keeps this order's keys out of the next run on the same instance.
        windowNameMap.clear()
        return Either.Right("success")
    }

    /**
     * Prints one control's share of the order on one printer, or returns early when the control
     * does not apply or has nothing to print.
     */
    private fun printOrderGoods(
        printer: RowPrinter,
        printOrder: PrintOrder,
        control: PrintControl,
        allGoods: MutableList<PrintGoods>,
        params: PrintParams,
        addMaterialSeparatePrint: String,
        mainGoodsPrint: String
    ) {
        //非厨打
        if (control.type != PrinterSchemeType.KITCHEN.value) return

        // A 0 in businessTypeList, and "0" in orderChannelList, works as a match-all entry.
        if (!control.businessTypeList.contains(params.order.businessType) &&
            !control.businessTypeList.contains(0)
        ) {
            PosLogger.log("print", "PrintKitchenUseCase ${control.printSettingName}档口未匹配[${params.order.businessName}]业务类型")
            return
        }
        if (!control.orderChannelList.contains(params.order.platformType) &&
            !control.orderChannelList.contains("0")
        ) {
            PosLogger.log("print", "PrintKitchenUseCase ${control.printSettingName}档口未匹配[${params.order.businessName}]订单渠道")
            return
        }

        //本地打印类型为0且开启KDS时不打印
        if (printOrder.localPrintType == 0 && control.useKDS == 1) {
            return
        }
        //下单操作：对应打印开关关闭时不打印
        if (printOrder.localPrintType == 0 && printOrder.orderTag == 1) {
            // For localPrintType 0 the copy-count fields double as on/off switches, where 0 means
            // no ticket. businessType 2 selects the takeout fields.
            if (printOrder.businessType == 2) {
                if (control.takeoutMakeBillPrint == 0) return
            } else {
                if (control.makeBillPrint == 0) return
            }
        }
        //退菜操作：对应打印开关关闭时不打印
        if (printOrder.localPrintType == 0 && printOrder.orderTag == 2) {
            if (printOrder.businessType == 2) {
                if (control.takeoutRefundBillPrint == 0) return
            } else {
                if (control.refundBillPrint == 0) return
            }
        }
        // printTitle is written onto the shared order for each control, just before this control's
        // jobs are generated from it.
        val template: PrintTemplate?
        if (printOrder.orderTag == 2) {
            template = TemplateCache.getRefundKitchen(printer.paperSize, server.coreContext)
            printOrder.printTitle = "【${control.printSettingName}】-退菜单(${printOrder.businessName})"
        } else {
            template = TemplateCache.getKitchen(printer.paperSize, server.coreContext)
            printOrder.printTitle = "【${control.printSettingName}】-制作单(${printOrder.businessName})"
        }
        if (null == template) {
            PosLogger.log("print", "PrintKitchenUseCase 打印机【${printer.printerName}】关联模版【${printer.paperSize}】不存在")
            return
        }
        //临时商品
        val tmpList = allGoods.filter { it.isTempGoods }.toMutableList()

        // Set-meal masters are left out here and handled in the second loop; temp goods travel
        // only through tmpList.
        val filterList = allGoods.filter { !it.isTempGoods }
            .filter { it.goodsType != GoodsType.ASSEMBLE_MASTER.value }
        val defaultGoods = mutableListOf<PrintGoods>()
        //包含主档
        val windowTmp = mutableListOf<PrintGoods>()
        //子档口
        val windowSubTmp = mutableListOf<PrintGoods>()
        // Goods without tags go in whole when they are in the window. With separate printing off,
        // goods with tags also go in whole, if the main item is in the window. With separate
        // printing on and mainGoodsPrint "1", the same rule applies. With mainGoodsPrint "0", only
        // in-window tags are kept: either under a copy of the main item, or as loose entries when
        // the main item is outside the window.
        filterList.forEach { goods ->
            //无加料且在档口中，直接打印
            if (goods.tagList.isNullOrEmpty() && checkWindow(goods, control)) {
                windowTmp.add(goods)
            } else {
                if (addMaterialSeparatePrint == "1") {
                    if (mainGoodsPrint == "1" && !checkWindow(goods, control)) {
                        //主品不分单则商品不打印
                    } else if (mainGoodsPrint == "1" && checkWindow(goods, control)) { //主品分单
                        windowTmp.add(goods)
                    } else if (mainGoodsPrint == "0" && checkWindow(goods, control)) {
                        // The main item is in the window but has tags, so it is added only when at
                        // least one tag is also in the window.
                        goods.tagList?.let { tagList ->
                            val windowGoods = tagList.filter { checkWindow(it, control) }
                            if (windowGoods.isNotEmpty()) {
                                // The JSON round trip makes a detached copy, so trimming tagList
                                // does not change the instance in allGoods that later controls and
                                // printers reuse.
                                val goodsStr = goods.toJson()
                                val tmpGoods: PrintGoods =
                                    JsonUtil.gson.fromJson(goodsStr, PrintGoods::class.java)
                                tmpGoods.tagList = windowGoods
                                windowTmp.add(tmpGoods)
                            }
                        }
                    } else if (mainGoodsPrint == "0" && !checkWindow(goods, control)) {
                        // The main item is outside this window, so only its in-window tags are
                        // printed, as standalone entries.
                        goods.tagList?.let {
                            windowSubTmp.addAll(it.filter { checkWindow(it, control) })
                        }
                    }
                } else {
                    if (checkWindow(goods, control)) {
                        windowTmp.add(goods)
                    }
                }
            }
        }
        //包含主档
        val mealWindowGoods = mutableListOf<PrintGoods>()
        // Set-meal masters get the same per-item rules applied to their sub-items. A master copy
        // is emitted only when at least one sub-item survives, and it carries just those
        // sub-items.
        allGoods.filter { !it.isTempGoods }.filter { it.goodsType == GoodsType.ASSEMBLE_MASTER.value }
            .forEach { mealGoods ->
                if (addMaterialSeparatePrint == "1") {
                    val subList = mutableListOf<PrintGoods>()
                    mealGoods.slaveList?.forEach { goods ->
                        //无加料且在档口中，直接打印
                        if (goods.tagList.isNullOrEmpty() && checkWindow(goods, control)) {
                            subList.add(goods)
                        } else {
                            if (mainGoodsPrint == "1" && !checkWindow(goods, control)) {
                                //主品不分单则商品不打印
                            } else if (mainGoodsPrint == "1" && checkWindow(goods, control)) { //主品分单
                                subList.add(goods)
                            } else if (mainGoodsPrint == "0" && checkWindow(goods, control)) {
                                //添加商品
                                goods.tagList?.let { tagList ->
                                    val windowGoods = tagList.filter { checkWindow(it, control) }
                                    if (windowGoods.isNotEmpty()) {
                                        val goodsStr = goods.toJson()
                                        val tmpGoods: PrintGoods =
                                            JsonUtil.gson.fromJson(goodsStr, PrintGoods::class.java)
                                        tmpGoods.tagList = windowGoods
                                        subList.add(tmpGoods)
                                    }
                                }
                            } else if (mainGoodsPrint == "0" && !checkWindow(goods, control)) {
                                goods.tagList?.let {
                                    // Loose in-window tags of sub-items join the same windowSubTmp
                                    // list as those of ordinary goods.
                                    windowSubTmp.addAll(it.filter { checkWindow(it, control) })
                                }
                            }
                        }

                    }
                    if (subList.isNotEmpty()) {
                        val goodsStr = mealGoods.toJson()
                        val tmpGoods: PrintGoods =
                            JsonUtil.gson.fromJson(goodsStr, PrintGoods::class.java)
                        tmpGoods.slaveList = subList
                        mealWindowGoods.add(tmpGoods)
                    }
                } else {
                    val subList = mutableListOf<PrintGoods>()
                    mealGoods.slaveList?.forEach { goods ->
                        //添加商品
                        if (checkWindow(goods, control)) {
                            subList.add(goods)
                        }
                    }
                    if (subList.isNotEmpty()) {
                        val goodsStr = mealGoods.toJson()
                        val tmpGoods: PrintGoods =
                            JsonUtil.gson.fromJson(goodsStr, PrintGoods::class.java)
                        tmpGoods.slaveList = subList
                        mealWindowGoods.add(tmpGoods)
                    }
                }
            }
        //合并子档和普通商品
        defaultGoods.addAll(windowTmp)
        defaultGoods.addAll(mealWindowGoods)

        // Entries end up ordered as plain window goods, then set meals, then loose tags, then temp
        // goods.
        defaultGoods.addAll(windowSubTmp)
        //设置了打印临时商品在内，临时商品在自动在此打印出来
        if (1 == control.temporaryGoods) {
            defaultGoods.addAll(tmpList)
        }
        // Empty happens when no goods is keyed to this control name and temp goods are not routed
        // here.
        if (defaultGoods.isEmpty()) {
            PosLogger.log("print", "PrintKitchenUseCase【${control.printSettingName}】档口未匹配任何商品")
            return
        }

        // windowName is set on the entries themselves. Unsplit goods are the same objects held in
        // allGoods, so the field keeps the name of the last control that printed them.
        defaultGoods.map { it.windowName = control.printSettingName }

        var copies = 1
        //本地打印类型为2时份数为1
        copies = when (printOrder.localPrintType) {
            2 -> {
                1
            }

            else -> {
                // Example: a dine-in order (orderTag 1, businessType not 2) with makeBillPrint 2
                // prints two copies. orderTag values other than 1 and 2 fall through to
                // refundBillPrint.
                if (printOrder.orderTag == 1) {
                    if (printOrder.businessType == 2) {
                        control.takeoutMakeBillPrint
                    } else {
                        control.makeBillPrint
                    }
                } else if (printOrder.orderTag == 2 && printOrder.businessType == 2) {
                    control.takeoutRefundBillPrint
                } else {
                    control.refundBillPrint
                }
            }
        }
        // printWay 3 splits each entry into one ticket per package, 1 prints one ticket per entry,
        // and any other value prints all entries on a single ticket.
        val jobs = when (control.printWay) {
            3 -> {
                // A package of 0 or less gives an empty range, so that goods produces no ticket.
                val jobList = mutableListOf<PrintJob>()
                //拆份
                defaultGoods.forEach { goods ->
                    for (index in 1..goods.`package`) {
                        val goodsStr = goods.toJson()
                        val dggoods: PrintGoods = JsonUtil.gson.fromJson(goodsStr, PrintGoods::class.java)
                        //不是称重唯一码的情况
                        if (goods.isCanDecimal == 1
                            && goods.goodsQty > BigDecimal.ZERO
                            && goods.goodsQty.stripTrailingZeros().scale() > 0
                        ) {
                            // Fractional quantities cannot be cut into units: 1.5 keeps scale 1
                            // after stripTrailingZeros, so the original prints once, while 2.00
                            // strips to scale 0 and is split.
                            jobList.add(
                                generatePrintJob(
                                    server,
                                    printOrder,
                                    listOf(goods),
                                    template,
                                    copies
                                )
                            )
                            // return@forEach leaves this goods' lambda and so ends the package
                            // loop, meaning a fractional goods yields exactly one ticket.
                            return@forEach
                        }

                        // Each slice is one unit whose amount is 1 × salePrice rounded to 2
                        // places; a price of 12.5 gives 12.50.
                        dggoods.goodsQty = BigDecimal.ONE
                        dggoods.goodsPackage = 1
                        dggoods.goodsSaleAmount =
                            dggoods.goodsQty.multiply(dggoods.goodsSalePrice)
                                .setScale(2, RoundingMode.HALF_UP)
                        // Tag counts are shared out by integer division. A tag with package 4 on
                        // goods with package 2 shows 2 per slice, and 3 over 2 shows 1.
                        dggoods.tagList?.forEach { it ->
                            it.goodsPackage = it.`package` / goods.`package`
                            it.goodsQty = BigDecimal.valueOf(it.goodsPackage.toLong())
                        }

                        if (dggoods.tmpGoods == null) {
                            jobList.add(
                                generatePrintJob(
                                    server,
                                    printOrder,
                                    listOf(dggoods),
                                    template,
                                    copies
                                )
                            )
                        } else {
                            //套餐主品
                            val tmpGoods: PrintGoods =
                                JsonUtil.gson.fromJson(dggoods.tmpGoods!!.toJson(), PrintGoods::class.java)
                            // The master's pay amount is split evenly over its packages, so 30.00
                            // over package 3 gives 10.00; coerceAtLeast(1) keeps the divisor from
                            // being zero.
                            tmpGoods.goodsPayAmount = tmpGoods.goodsPayAmount
                                .divide(BigDecimal(tmpGoods.`package`.coerceAtLeast(1)), 2, RoundingMode.HALF_UP)
                            tmpGoods.goodsPackage = 1
                            tmpGoods.goodsQty = BigDecimal.ONE
                            tmpGoods.goodsSaleAmount = tmpGoods.goodsSalePrice
                            tmpGoods.slaveList = listOf(dggoods)
                            jobList.add(
                                generatePrintJob(
                                    server,
                                    printOrder,
                                    listOf(tmpGoods),
                                    template,
                                    copies
                                )
                            )

                        }
                    }
                }
                jobList
            }

            1 -> {
                val jobList = mutableListOf<PrintJob>()
                // One ticket per entry. An entry with tmpGoods is nested under its own copy of the
                // master, so the master heading prints above it.
                defaultGoods.forEach { goods ->
                    //是套餐主品
                    if (goods.tmpGoods != null) {
                        val tmpGoods: PrintGoods =
                            JsonUtil.gson.fromJson(goods.tmpGoods!!.toJson(), PrintGoods::class.java)
                        tmpGoods.slaveList = listOf(goods)
                        jobList.add(generatePrintJob(server, printOrder, listOf(tmpGoods), template, copies))
                    } else {
                        //普通商品
                        jobList.add(generatePrintJob(server, printOrder, listOf(goods), template, copies))
                    }
                }
                jobList
            }

            else -> {
                val jobList = mutableListOf<PrintJob>()
                // All entries share one ticket. Each sub-item with tmpGoods gets its own master
                // copy, so two sub-items of the same set meal appear under two separate headings.
                val dggoods = defaultGoods.mapNotNull {
                    if (it.tmpGoods != null) {
                        val print: PrintGoods =
                            JsonUtil.gson.fromJson(it.tmpGoods!!.toJson(), PrintGoods::class.java)
                        print.slaveList = listOf(it)
                        return@mapNotNull print
                    }
                    return@mapNotNull it
                }
                jobList.add(generatePrintJob(server, printOrder, dggoods, template, copies))
                jobList
            }
        }
        // All of this control's jobs go to the printer in one call, in the order they were built.
        server.printerManager.printKitchen(printer, jobs)
    }

    /**
     * A template with a null or empty receiptCode uses the first-generation layout, otherwise the
     * V2 layout; the copy count is passed through either way.
     */
    private fun generatePrintJob(
        server: CoreServer,
        printOrder: PrintOrder,
        printGoodsList: List<PrintGoods>,
        template: PrintTemplate,
        copies: Int
    ) = PrintJob(
        if (template.receiptCode.isNullOrEmpty())
            generateKitchenPrint(
                server,
                printOrder,
                server.basicData.store(),
                printGoodsList,
                template
            )
        else generateKitchenPrintV2(
            server,
            printOrder,
            server.basicData.store(),
            printGoodsList,
            template
        ), copies,
    )

    //商品是否在档口中
    private fun checkWindow(goods: PrintGoods, control: PrintControl): Boolean {
        //临时商品，又开启【无档口时 临时商品打印到基本档口】
        if (goods.isTempGoods && 1 == control.temporaryGoods) {
            return true
        }
        // The key is the plain concatenation of goodsId and control name, the same string
        // setupGoodsWindow stores.
        return windowNameMap.containsKey(goods.goodsId + control.printSettingName)
    }


    //过滤当前打印机档口所需商品
    private fun setupGoodsWindow(order: PrintOrder, printers: List<RowPrinter>) {
        // Collects every goods, tag, sub-item and sub-item tag of the whole order, including
        // already printed ones, so a tag or sub-item can belong to a window independently of its
        // parent.
        val allGoods = mutableListOf<PrintGoods>()
        order.goodsList.forEach {
            allGoods.add(it)
            it.tagList?.let { tags -> allGoods.addAll(tags) }
            if (it.slaveList != null) {
                allGoods.addAll(it.slaveList!!)
                it.slaveList!!.forEach { slave ->
                    slave.tagList?.let { slaveTag ->
                        allGoods.addAll(slaveTag)
                    }
                }
            }
        }
        printers.forEach { printer ->
            printer.control?.forEach { control ->
                val goodsIds = filterPrintGoods(server, control)
                // Temp goods are never keyed; checkWindow admits them only through the control's
                // temporaryGoods flag.
                allGoods.filter { !it.isTempGoods }
                    .filter { goodsIds.contains(it.goodsId) }
                    .forEach {
                        // The first control with a given name wins for a key; later controls with
                        // the same name do not replace it.
                        if (!windowNameMap.containsKey(it.goodsId + control.printSettingName)) {
                            windowNameMap[it.goodsId + control.printSettingName] = control
                        }
                    }
            }
        }
    }
}
