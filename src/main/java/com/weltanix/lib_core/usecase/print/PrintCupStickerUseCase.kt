/*
 * Builds cup-sticker print jobs for an order and sends them to the printers. run returns early
 * when orderTag is 2 or no cup template is cached. Otherwise it flattens the goods, skipping
 * SPECIAL_GOODS and leaving out ASSEMBLE_MASTER lines while keeping their slaves, and sets a
 * per-package pay price on each item. Then, for each printer and each CUPSTICKER control that
 * matches the order's business type and channel, it picks the matching goods, expands them into
 * one job per package and passes the jobs to printCupSticker. generatePrintJob chooses the content
 * generator by the template's receiptCode, and every return yields Right("success").
 */
package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.PrinterSchemeType
import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_core.print.PrintTemplate
import com.weltanix.lib_core.print.content.generateCupStickerPrint
import com.weltanix.lib_core.print.content.generateCupStickerPrintV2
import com.weltanix.lib_core.util.TemplateCache
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

class PrintCupStickerUseCase @Inject constructor(server: CoreServer) : CoreUseCase<PrintParams, String>(server,null) {

    override suspend fun run(params: PrintParams): Either<Failure, String> {

        val order = params.order

        // Orders with orderTag 2 print nothing but still report success.
        if(order.orderTag==2){
            return Either.Right("success")
        }

        // A missing template is logged and reported as success, not as a Failure.
        val template = TemplateCache.getCup(server.coreContext)
        if(template==null){
            PosLogger.log("print","PrintCupStickerUseCase 杯贴模版不存在")
            return Either.Right("success")
        }

        val goodsList = mutableListOf<PrintGoods>()

        // goodsPayPrice is goodsPayAmount over package at 2 decimals HALF_UP, e.g. 10.00 over 3
        // gives 3.33; a package of 0 makes divide throw ArithmeticException.
        order.goodsList.filter { it.goodsType != GoodsType.SPECIAL_GOODS.value }.forEach { goods ->
            goods.goodsPayPrice = goods.goodsPayAmount.divide(BigDecimal(goods.`package`), 2, RoundingMode.HALF_UP)
            goods.tagList?.let { if(it.isNotEmpty()) mergeDish(goods) }
            // A master is not printed itself, but its slaves are added below whatever the parent's
            // type.
            if(goods.goodsType != GoodsType.ASSEMBLE_MASTER.value) goodsList.add(goods)
            goods.slaveList?.let {
                it.forEach { g ->
                    g.goodsPayPrice = g.goodsPayAmount.divide(BigDecimal(g.`package`), 2, RoundingMode.HALF_UP)
                    g.tagList?.let { list->if(list.isNotEmpty()) mergeDish(g) }
                }
                goodsList.addAll(it)
            }
        }

        for (printer in params.printers) {

            // A printer unknown to printerManager is registered here so that printCupSticker can
            // reach it.
            if(!server.printerManager.hasPrinter(printer.printerId)) {
                PosLogger.log("print","PrintCupStickerUseCase 打印机【${printer.printerName}】未初始化")
                server.printerManager.setPrinter(printer)
            }

            printer.control?.forEach { v ->

                if(v.type == PrinterSchemeType.CUPSTICKER.value){

                    // A 0 in businessTypeList or "0" in orderChannelList matches any business type
                    // or channel.
                    if(v.businessTypeList.contains(params.order.businessType) || v.businessTypeList.contains(0)){
                        if(v.orderChannelList.contains(params.order.platformType) || v.orderChannelList.contains("0")){
                            // 本地打印类型为0且未开启制作单打印时不出杯贴
                            val localPrintType = order.localPrintType
                            if(localPrintType == null || localPrintType != 0 || v.makeBillPrint != 0){

                                // Temporary goods skip the filterPrintGoods id match and are added
                                // only when temporaryGoods is 1.
                                val ts = goodsList.filter { !it.isTempGoods }
                                val tempList = goodsList.filter { it.isTempGoods }

                                val pds = filterPrintGoods(server, v)

                                // onEach changes the shared goods objects, so a later matching
                                // control overwrites windowName.
                                val products = ts.filter { pds.contains(it.goodsId) }
                                    .onEach { it.windowName = v.printSettingName }
                                    .toMutableList()

                                if(1 == v.temporaryGoods){
                                    products.addAll(tempList)
                                }

                                // return@forEach moves on to the next control, not out of run.
                                if(products.isEmpty()){
                                    PosLogger.log("print","PrintCupStickerUseCase ${v.printSettingName}档口 未匹配任何商品")
                                    return@forEach
                                }

                                // printTitle is written on the shared order, so each control's
                                // jobs carry its own setting name.
                                order.printTitle = v.printSettingName
                                // localPrintType 3 forces one copy; otherwise makeBillPrint is
                                // used, e.g. null localPrintType with makeBillPrint 2 gives 2
                                // copies.
                                val copies = order.localPrintType?.let {
                                    if(3 == it) 1 else v.makeBillPrint
                                } ?: v.makeBillPrint
                                val jobs = mutableListOf<PrintJob>()
                                // The label denominator is the sum of goodsPackage, while index
                                // counts across all products; with two products of 2 and 1
                                // packages the labels read 1/3, 2/3, 3/3.
                                var totalPageCount = products.map { it -> it.goodsPackage }
                                    .fold(0) { acc, v ->
                                        acc + v
                                    }

                                var index = 1
                                products.forEach { g ->
                                    g.tagStr =
                                        g.tagList?.joinToString(",") { "${it.goodsName}*${it.goodsPackage}" }
                                            ?: ""
                                    val packageCount = g.`package`
                                    for (i in 1..packageCount) {
                                        // Each label gets its own copy through a JSON round trip,
                                        // so the edits below leave g unchanged.
                                        val o: PrintGoods = JsonUtil.gson.fromJson(g.toJson(), PrintGoods::class.java)
                                        // A divisible item with a fractional quantity, e.g. 1.50
                                        // stripped to 1.5 with scale 1, prints once from the
                                        // unchanged copy and leaves the package loop; 2.00 strips
                                        // to scale 0 and takes the per-package path.
                                        if(g.isCanDecimal == 1 && g.goodsQty > BigDecimal.ZERO && g.goodsQty.stripTrailingZeros().scale()>0){
                                            jobs.add(generatePrintJob(server,order, o, template, copies))
                                            break
                                        }else{
                                            // Weighed goods keep their measured quantity; other
                                            // goods print one unit per label.
                                            if(!o.isWeighed) {
                                                o.goodsQty = BigDecimal.ONE
                                            }
                                            o.goodsPackage = 1
                                            o.countPackage = "${index}/${totalPageCount}"
                                            index++
                                            o.goodsSaleAmount = o.goodsQty.multiply(o.goodsSalePrice).setScale(2, RoundingMode.HALF_UP)
                                            o.tagList?.let {
                                                it.forEach { v ->
                                                    v.goodsPackage = v.`package`/g.`package`
                                                    v.goodsQty = v.goodsPackage.toBigDecimal()
                                                }
                                            }
                                            jobs.add(generatePrintJob(server,order, o, template, copies))
                                        }
                                    }
                                }

                                // All jobs for this control go out in one call, with the page size
                                // taken from the template.
                                server.printerManager.printCupSticker(printer, TagPageSize(template.width, template.height), jobs)
                            }
                        }else{
                            PosLogger.log("print","PrintCupStickerUseCase ${v.printSettingName}档口未匹配[${order.businessName}]订单渠道")
                        }
                    }else{
                        PosLogger.log("print","PrintCupStickerUseCase ${v.printSettingName}档口未匹配[${order.businessName}]业务类型")

                    }

                }

            }


        }

        // Success is returned even when no control matched or nothing was printed.
        return Either.Right("success")

    }

    /**
     * A null or empty receiptCode selects generateCupStickerPrint, any other value selects
     * generateCupStickerPrintV2, and copies is passed into the PrintJob.
     */
    private fun generatePrintJob(server: CoreServer, order: PrintOrder, goods: PrintGoods, template: PrintTemplate, copies: Int): PrintJob {
        val result = if(template.receiptCode.isNullOrEmpty()){
            generateCupStickerPrint(order, server.basicData.store(), goods, template)
        }else{
            generateCupStickerPrintV2(order, server.basicData.store(), goods, template)
        }
        return PrintJob(result, copies)
    }

}
