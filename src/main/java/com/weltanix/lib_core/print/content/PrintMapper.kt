/*
 * Turns a print template plus order, store and goods data into lists of printer Line commands for
 * order receipts, kitchen tickets, cup stickers and the slip built by generateInvoicePrint. Each
 * generator keeps the template's visible cells and, except the cup sticker, sizes their text to
 * the page spec. It then dispatches on each cell's code: logos and other images go to
 * convertImage, barcodes and QR payloads are built from the order, goods sections go through
 * dealGoods, and the rest become text lines through convertExtraRows. Field values come from the
 * get*Value mappers, which turn a template code into a display string. The commands are logged as
 * JSON and returned in template order.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.MaskUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreDataStore
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.PlatformType
import com.weltanix.lib_core.model.order.OrderMemberPayRecordModel
import com.weltanix.lib_core.model.order.OrderSubjectModel
import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_core.print.PrintMemberCoupon
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_core.print.PrintTemplate
import com.weltanix.lib_core.print.TemplateCell
import com.weltanix.lib_core.print.TemplateRow
import com.weltanix.lib_core.print.tag.div
import com.weltanix.lib_core.print.util.alignCenter
import com.weltanix.lib_core.print.util.convertImage
import com.weltanix.lib_core.print.util.convertString
import com.weltanix.lib_core.print.util.convertTagImage
import com.weltanix.lib_core.print.util.isRange
import com.weltanix.lib_core.print.util.printContent
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.lib_data.remote.entity.StoreModel
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.lib_printer.printer.job.BarCode
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.QrCode
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont
import com.weltanix.lib_printer.printer.job.TextTag

/**
 * Builds the customer receipt. spec defaults from the template's templatetype, so callers pass it
 * only to override the page size. isPrintSlaves decides whether the sub-goods of assembled items
 * are listed. With isIncludeInvoiceQRPrint false, an invoice QR cell is handed to convertImage
 * instead of getting a generated invoice QR code.
 */
fun generateOrderPrint(
    service: CoreServer,
    order: PrintOrder,
    shop: StoreModel,
    goodsList: List<PrintGoods>,
    template: PrintTemplate,
    spec: PageSpec = PageSpec.forPageSize(template.templatetype),
    isPrintSlaves: Boolean = true,
    isIncludeInvoiceQRPrint: Boolean = true,
): List<Line> {
    // Every branch below appends to this single list, so the cell order in the template is the
    // print order.
    val commands = mutableListOf<Line>()
    /*显示的模板，如果为堂食账单，需要去掉账单号*/
    val tempCells = if (order.orderTag == 1) {
        // When orderTag is 1, a visible cell is dropped as a whole if any of its rows references
        // relationOrderNo or parentorderno, not just that row. Only cells whose visible is exactly
        // true survive either branch.
        template.cellsList.filter { true == it.visible && (it.cells.none { e -> e.code == "tbill.relationOrderNo" || e.code == "tbill.parentorderno" }) }
    } else {
        template.cellsList.filter { true == it.visible }
    }

    /*如果是补打*/
    if (order.localPrintType == 1) {
        // The banner is centred against spec.lineCapacity and added before any template cell, so
        // on a reprint (localPrintType 1) it always heads the output.
        commands.add(Text(font = TextFont(), content = alignCenter("###重打印小票###", 1, spec.lineCapacity)))
    }

    /*计算模板文本长度*/
    tempCells.forEach { it.calculateTextLength(spec.lineCapacity, template.width) }

    // Guards the member block. The first tcardinfo cell that reaches the tCardInfo branch prints
    // every tCardInfo cell for every member. This flag then makes later tcardinfo cells print
    // nothing, so member data is not repeated.
    var isPrintCard = false
    for (cell: TemplateCell in tempCells) {
        // Cells with no rows are skipped because every branch reads cells[0] for the line font.
        if (cell.cells.isEmpty()) continue
        // Dispatch is on the cell's own code; row codes only refine the choice inside a branch.
        when (cell.code) {
            /*页头logo*/
            "organparams.logo" -> convertImage(commands, cell)
            /*转入转出实收金额-有转出收款才显示（该条目是实收小计）*/
            "tyhinfo" -> {
                /*如果是外卖单就不打印*/
                if (PlatformType.MT.type != order.platformType && order.payList.any { e -> e.isJoinReceived == 0 }) {
                    // If every row has an empty code, the cell is static text. convertExtraRows
                    // then prints each row's content as it stands, because getOrderValue maps an
                    // empty code to row.content.
                    if (cell.cells.all { e -> e.code == "" }) {
                        convertExtraRows(commands, cell.cells, order, shop)
                    } else if (cell.dbname == "tYHInfo") {
                        // Only payments with isJoinReceived 0 are listed, one printed line per
                        // payment. For example, two such payments give two lines, each built from
                        // all of the cell's rows through getSubjectValue.
                        val tyhInfoList =
                            order.payList.filter { e -> e.isJoinReceived == 0 }
                        for (tyhInfo in tyhInfoList) {
                            val lineText: StringBuilder = StringBuilder()
                            cell.cells.forEach { it ->
                                lineText.append(convertString(it, getSubjectValue(it, tyhInfo)))
                            }
                            // The whole line takes the first row's font; fonts of later rows in
                            // the cell are not applied.
                            commands.add(Text(font = cell.cells[0].createFont(), content = lineText.toString()))
                        }
                    }
                }
            }
            /*转入转出实收金额-转入收款明细*/
            "tpayinfo" -> {
                /*如果是外卖单就不打印*/
                if (PlatformType.MT.type != order.platformType && order.payList.any { e -> e.isJoinReceived == 1 }) {
                    // Mirrors the tyhinfo branch but selects payments with isJoinReceived 1 and
                    // requires dbname tPayInfo.
                    if (cell.cells.all { e -> e.code == "" }) {
                        convertExtraRows(commands, cell.cells, order, shop)
                    } else if (cell.dbname == "tPayInfo") {
                        val tPayInfoList =
                            order.payList.filter { e -> e.isJoinReceived == 1 }
                        for (tPayInfo in tPayInfoList) {
                            val lineText: StringBuilder = StringBuilder()
                            cell.cells.forEach { it ->
                                lineText.append(convertString(it, getSubjectValue(it, tPayInfo)))
                            }
                            commands.add(Text(font = cell.cells[0].createFont(), content = lineText.toString()))
                        }
                    }
                }
            }
            /*二维码*/
            "params.url_content" -> {
                /*电子发票 （二维码地址）*/
                if (isIncludeInvoiceQRPrint && cell.cells.any { it.code == "params.electronicInvoice" }) {
                    // The QR payload is the invoice URL from generateElectronicInvoiceQrCode, not
                    // the row's content.
                    commands.add(QrCode(generateElectronicInvoiceQrCode(order)))
                } else {
                    /*非电子发票时按图片处理*/
                    convertImage(commands, cell)
                }
            }
            /*会员信息*/
            "tcardinfo" -> {
                // Once isPrintCard is set, any further tcardinfo cell is ignored entirely,
                // including its static text.
                if (!isPrintCard) {
                    // An order with a null or empty memberList prints no member section at all.
                    if (!order.memberList.isNullOrEmpty()) {
                        // Static member cells print through convertExtraRows but do not set
                        // isPrintCard.
                        if (cell.cells.all { e -> e.code == "" }) {
                            convertExtraRows(commands, cell.cells, order, shop)
                        } else if (cell.dbname == "tCardInfo") {
                            // For each member, every tCardInfo cell in tempCells is printed here,
                            // including cells placed later in the template. With two members and
                            // two such cells this gives four lines, grouped by member.
                            order.memberList?.forEach { card ->
                                tempCells.filter { it.dbname == "tCardInfo" }
                                    .forEach {
                                        val lineText: StringBuilder = StringBuilder()
                                        it.cells.forEach { it ->
                                            lineText.append(convertString(it, getMemberValue(it, card, shop)))
                                        }
                                        // Each inner cell uses its own first row's font.
                                        commands.add(Text(font = it.cells[0].createFont(), content = lineText.toString()))
                                    }
                            }
                            /*会员信息只打印一次*/
                            isPrintCard = true
                        }
                    }
                }
            }
            /*菜品明细*/
            "tdish|head",
            "tfoodcategory|head",
            "tfoodcategorygroup|head",
            "tfooddepartment|head" -> {
                // Without goods, both the header row and the whole goods block are left out.
                if (goodsList.isNotEmpty()) {
                    val lineText: StringBuilder = StringBuilder()
                    cell.cells.forEach { it ->
                        lineText.append(
                            convertString(it, it.content)
                        )
                    }
                    // This header line is built from the rows' static content. dealGoods then
                    // looks up the body, remark, practice, cancel-reason and split-line cells by
                    // code across the full tempCells list, not within this cell.
                    commands.add(Text(font = cell.cells[0].createFont(), content = lineText.toString()))
                    // isPrintAmount is true here and is passed on to generateDishPrint. The
                    // kitchen path leaves dealGoods at its default of false.
                    dealGoods(
                        service = service,
                        template = template,
                        cells = tempCells,
                        commands = commands,
                        goodsList = goodsList,
                        spec = spec,
                        isPrintSlaves = isPrintSlaves,
                        isPrintAmount = true,
                    )
                }
            }
            else -> {
                // Cells whose code LabelNode.isContains recognises are not printed by this
                // fallback; a null code is tested as an empty string.
                if (!LabelNode.isContains(cell.code ?: "")) {
                    // The barcode check comes before QR and image handling. It needs a non-null
                    // shortOrderNo; when that is null, the cell falls through to the later checks.
                    if (cell.cells.any { it.code == "params.barcode.channelorderkey" } && null != order.shortOrderNo) {
                        commands.add(BarCode(barcode = order.shortOrderNo ?: ""))
                    } else if (cell.cells.any { it.code == "params.qrcode.globalCallNumber" }) {
                        /**
                         * 全局易要餐二维码（叫号）：#单号$序号$订单来源$业务配置号@
                         */
                        commands.add(QrCode(generateGlobalCallQrCode(order)))
                    } else if (cell.cells.any { it.code == "params.qrcode.globalQucanNumber" }) {
                        /**
                         * 全局易要餐二维码（凭码取餐）：#单号$序号$订单来源$业务配置号$QC@
                         */
                        commands.add(QrCode(generateGlobalPickupQrCode(order)))
                    } else if (cell.cells.any { it.type != 0 }) {
                        /*图片如果没匹配，尝试解析*/
                        convertImage(commands, cell)
                    } else {
                        // Cells whose rows all have type 0 and match none of the special codes end
                        // here as a text line.
                        convertExtraRows(commands, cell.cells, order, shop)
                    }
                }
            }
        }
    }


    // The full command list is serialised to JSON for the log on every call, so log size grows
    // with the receipt.
    PosLogger.log("print", "generateOrderPrint,commands:${commands.toJson()}")

    return commands
}

/**
 * pickupCode is preferred, and serialNo is used only when pickupCode is empty. For example,
 * orderNo A1, empty pickupCode, serialNo 12, platformType 3 and businessType 2 give "#A1$12$3$2@".
 */
fun generateGlobalCallQrCode(order: PrintOrder): String {
    //#单号$序号$订单来源$业务配置号@
    val pickupCode = order.pickupCode
    // ifEmpty replaces only an empty string; a pickupCode made of spaces is kept.
    val number = pickupCode.ifEmpty { order.serialNo }
    return "#${order.orderNo}$${number}$${order.platformType}$${order.businessType}@"
}

/**
 * Same fields and fallback as the call-number payload, with an extra "$QC" before the closing "@".
 */
fun generateGlobalPickupQrCode(order: PrintOrder): String {
    //#单号$序号$订单来源$业务配置号$QC@
    val pickupCode = order.pickupCode
    val number = pickupCode.ifEmpty { order.serialNo }
    // The backslash makes "$QC" literal text rather than a template reference, so the example
    // values above give "#A1$12$3$2$QC@".
    return "#${order.orderNo}$${number}$${order.platformType}$${order.businessType}\$QC@"
}

fun generateElectronicInvoiceQrCode(order: PrintOrder): String {
    // The order values are inserted into the query as they are, with no URL encoding, after
    // HostConfig.INVOICE.
    return "${HostConfig.INVOICE}?groupId=${order.groupId}&orgId=${order.orgId}&orderNo=${order.orderNo}"
}

/**
 * 生产 厨打小票
 * @param order PrintOrder 订单数据结构，解析模板字段
 * @param shop StoreModel 门店信息，解析模板字段
 * @param template PrintTemplate 模板信息
 * @param goodsList PrintGoods 商品集合
 * @return <Command> 打印指令集合
 */
fun generateKitchenPrint(
    service: CoreServer,
    order: PrintOrder,
    shop: StoreModel,
    goodsList: List<PrintGoods>,
    template: PrintTemplate,
    spec: PageSpec = PageSpec.forPageSize(template.templatetype),
): List<Line> {
    // Builds the kitchen ticket. It has no reprint banner, payment, member or invoice-QR branches,
    // so those cells fall to the generic handling below.
    val commands = mutableListOf<Line>()
    /*显示的模板，如果为堂食账单，需要去掉账单号*/
    val tempCells = if (order.orderTag == 1) {
        // Same visibility and dine-in filter as the receipt.
        template.cellsList.filter { true == it.visible && (it.cells.none { e -> e.code == "tbill.relationOrderNo" || e.code == "tbill.parentorderno" }) }
    } else {
        template.cellsList.filter { true == it.visible }
    }

    /*计算模板文本长度*/
    tempCells.forEach { it.calculateTextLength(spec.lineCapacity, template.width) }

    // Each visible cell with rows is handled once, in template order.
    for (cell: TemplateCell in tempCells) {
        if (cell.cells.isEmpty()) continue
        when (cell.code) {
            /*页头logo*/
            "organparams.logo" -> convertImage(commands, cell)
            /*菜品明细*/
            "tdish|body" -> {
                // The goods block is triggered by the tdish|body cell instead of a head cell, and
                // no separate header row is printed. dealGoods still adds the first category head
                // cell if the template has one.
                if (goodsList.isNotEmpty()) {
                    dealGoods(
                        service = service,
                        template = template,
                        cells = tempCells,
                        commands = commands,
                        goodsList = goodsList,
                        spec = spec,
                        isPrintSlaves = true
                    )
                }
            }
            else -> {
                // A null code is tested here as "xxx" rather than the empty string the other
                // generators use.
                if (!LabelNode.isContains(cell.code ?: "xxx")) {
                    if (cell.cells.any { it.code == "params.barcode.channelorderkey" } && null != order.shortOrderNo) {
                        commands.add(BarCode(barcode = order.shortOrderNo ?: ""))
                    } else if (cell.cells.any { it.code == "params.qrcode.globalCallNumber" }) {
                        // The QR branches match the receipt's, so kitchen tickets can carry
                        // call-number and pickup QR codes too.
                        commands.add(QrCode(generateGlobalCallQrCode(order = order)))
                    } else if (cell.cells.any { it.code == "params.qrcode.globalQucanNumber" }) {
                        commands.add(QrCode(generateGlobalPickupQrCode(order = order)))
                    } else if (cell.cells.any { it.type != 0 }) {
                        /*图片如果没匹配，尝试解析*/
                        convertImage(commands, cell)
                    } else {
                        convertExtraRows(commands, cell.cells, order, shop)
                    }
                }
            }
        }
    }

    PosLogger.log("print", "generateKitchenPrint,commands:${commands.toJson()}")

    return commands
}

/**
 * Appends the goods section: an optional heading, then for each item its body line, remark,
 * practice, sub-goods, refund reason and tag lines, with a split line between items. Each part is
 * printed only if the template has the matching cell.
 */
fun dealGoods(
    service: CoreServer,
    template: PrintTemplate,
    spec: PageSpec = PageSpec.forPageSize(template.templatetype),
    cells: List<TemplateCell>,
    commands: MutableList<Line>,
    goodsList: List<PrintGoods>,
    isPrintSlaves: Boolean,
    isPrintAmount: Boolean = false
) {
    // The first cell in template order whose code is one of these four plain codes supplies a
    // one-line heading. The "|head" codes handled in generateOrderPrint do not match here.
    val foodCategoryHead = cells.firstOrNull {
        it.code == "tfoodcategory" || it.code == "tfoodcategorygroup"
                || it.code == "tfooddepartment" || it.code == "tdish"
    }
    if (foodCategoryHead != null) {
        commands.add(
            Text(
                font = foodCategoryHead.cells[0].createFont(),
                content = convertString(foodCategoryHead.cells[0], foodCategoryHead.cells[0].content)
            )
        )
    }

    // Each lookup takes the first match, so if the template has bodies for two groupings, only the
    // earlier one is used.
    val foodCategoryBody = cells.firstOrNull {
        it.code == "tfoodcategory|body" || it.code == "tfoodcategorygroup|body"
                || it.code == "tfooddepartment|body" || it.code == "tdish|body"
    }

    val foodCategoryRemark = cells.firstOrNull {
        it.code == "tfoodcategory|remark" || it.code == "tfoodcategorygroup|remark"
                || it.code == "tfooddepartment|remark" || it.code == "tdish|remark"
    }

    val foodCategoryPractice = cells.firstOrNull {
        it.code == "tfoodcategory|practice" || it.code == "tfoodcategorygroup|practice"
                || it.code == "tfooddepartment|practice" || it.code == "tdish|practice"
    }

    val foodCategoryReason = cells.firstOrNull {
        it.code == "tfoodcategory|cancelreason" || it.code == "tfoodcategorygroup|cancelreason"
                || it.code == "tfooddepartment|cancelreason" || it.code == "tdish|cancelreason"
    }

    val foodCategorySplitLine = cells.firstOrNull {
        it.code == "tfoodcategory|splitLine" || it.code == "tfoodcategorygroup|splitLine"
                || it.code == "tfooddepartment|splitLine" || it.code == "tdish|splitLine"
    }
    // Without a body cell nothing more is printed, though the heading may already have been added.
    if (foodCategoryBody == null) return
    // The goods-name row is used only to detect names too long for their column.
    val foodName = foodCategoryBody.cells.firstOrNull { it.code == "tdish.goodsName" }
    // The index is needed only to keep the split line off the last item.
    goodsList.forEachIndexed { index, item ->
        if (foodName != null && !isRange(
                foodName,
                getGoodsValue(row = foodName, goods = item),
                template.width,
                spec.lineCapacity
            )
        ) {
            // The row is copied through a JSON round trip, so setting its width below does not
            // change the foodName row held by the template.
            val row: TemplateRow = JsonUtil.gson.fromJson(foodName.toJson(), TemplateRow::class.java)
            // Widening the copy to the template width lets the long name take a whole line.
            row.width = template.width
            // The full name is printed on its own line first.
            commands.add(Text(font = row.createFont(), content = getGoodsValue(row = row, goods = item)))
            /*如果商品名太长了，需要换行处理*/
            val lineText: StringBuilder = StringBuilder()
            foodCategoryBody.cells.forEach {
                // The body line is then built with goodsName "", which makes tdish.goodsName
                // resolve to an empty string. The name column is blank, and quantity, price and
                // the other columns still print on the next line.
                lineText.append(convertString(it, getGoodsValue(row = it, goods = item, goodsName = "")))
            }
            commands.add(Text(font = foodCategoryBody.cells[0].createFont(), content = lineText.toString()))
        } else {
            // Names that fit go inline in the body line.
            val lineText: StringBuilder = StringBuilder()
            foodCategoryBody.cells.forEach {
                lineText.append(
                    convertString(
                        it,
                        getGoodsValue(row = it, goods = item)
                    )
                )
            }
            commands.add(Text(font = foodCategoryBody.cells[0].createFont(), content = lineText.toString()))
        }
        /*备注*/
        if (!item.detailRemark.isNullOrEmpty() && null != foodCategoryRemark) {
            // Printed only when the item has a remark and the template has a remark cell;
            // tdish.detailRemark adds its own label prefix.
            val lineText: StringBuilder = StringBuilder()
            foodCategoryRemark.cells.forEach {
                lineText.append(
                    convertString(
                        it,
                        getGoodsValue(row = it, goods = item)
                    )
                )
            }
            commands.add(Text(font = foodCategoryRemark.cells[0].createFont(), content = lineText.toString()))
        }
        /*加料*/
        if (!item.practice.isNullOrEmpty() && null != foodCategoryPractice) {
            // getGoodsValue turns "¥" into "￥" for the practice text.
            val lineText: StringBuilder = StringBuilder()
            foodCategoryPractice.cells.forEach {
                lineText.append(
                    convertString(
                        it,
                        getGoodsValue(row = it, goods = item)
                    )
                )
            }
            commands.add(Text(font = foodCategoryPractice.cells[0].createFont(), content = lineText.toString()))
        }

        // Sub-goods are listed only for assembled masters and only when isPrintSlaves is true.
        // Each gets an indented "name/unit*qty" line in the body font, followed by its own remark,
        // practice and tag lines.
        if (item.goodsType == GoodsType.ASSEMBLE_MASTER.value && isPrintSlaves) {
            item.slaveList?.forEach {
                commands.add(
                    Text(font = foodCategoryBody.cells[0].createFont(), content = "  ${it.goodsName}/${it.saleUnit}*${it.displayQty}")
                )
                // The sub-goods remark reuses the remark cell's font but writes its text directly
                // instead of going through the template rows.
                if (!it.detailRemark.isNullOrEmpty() && null != foodCategoryRemark) {
                    commands.add(
                        Text(font = foodCategoryRemark.cells[0].createFont(), content = "  备注：${it.detailRemark}")
                    )
                }
                if (!it.practice.isNullOrEmpty() && null != foodCategoryPractice) {
                    // The sub-goods practice text gets the same "¥" to "￥" swap as the item-level
                    // mapper.
                    commands.add(
                        Text(
                            font = foodCategoryPractice.cells[0].createFont(),
                            content = "  要求：${it.practice?.replace("¥", "￥")}"
                        )
                    )
                }
                // Sub-goods tags are built with level 3; the item's own tags use the default level
                // 2. The font comes from the practice cell, or a default TextFont when there is
                // none.
                generateDishPrint(
                    isPrintAmount = isPrintAmount,
                    context = service,
                    goods = it,
                    spec = spec,
                    textFont = foodCategoryPractice?.cells?.get(0)?.createFont() ?: TextFont(),
                    level = 3,
                )?.apply {
                    commands.addAll(this)
                }
            }
        }

        // goodsRefundReason is tested for emptiness directly, with no null check.
        if (item.goodsRefundReason.isNotEmpty() && null != foodCategoryReason) {
            val lineText: StringBuilder = StringBuilder()
            foodCategoryReason.cells.forEach {
                lineText.append(
                    convertString(
                        it,
                        getGoodsValue(row = it, goods = item)
                    )
                )
            }
            commands.add(Text(font = foodCategoryReason.cells[0].createFont(), content = lineText.toString()))
        }
        // The item's own tag lines come after its sub-goods and refund reason. generateDishPrint
        // returns null for an item without tags, and the safe call then adds nothing.
        generateDishPrint(
            isPrintAmount = isPrintAmount,
            context = service,
            goods = item,
            spec = spec,
            textFont = foodCategoryPractice?.cells?.get(0)?.createFont() ?: TextFont(),
        )?.apply {
            commands.addAll(this)
        }
        // The split line goes only between items: with three goods it follows index 0 and 1 but
        // not the last.
        if (index < goodsList.size - 1 && null != foodCategorySplitLine) {
            commands.add(
                Text(
                    font = foodCategorySplitLine.cells[0].createFont(),
                    content = convertString(foodCategorySplitLine.cells[0], foodCategorySplitLine.cells[0].content)
                )
            )
        }
    }
}

/**
 * 商品标签汇总信息
 * @param template PrintTemplate 模板信息
 * @param order PrintOrder 订单数据结构，解析模板字段
 * @param shop StoreModel 门店信息，解析模板字段
 * @param goods PrintGoods 商品
 * @return <Command> 打印指令集合
 */
fun generateCupStickerPrint(
    order: PrintOrder,
    shop: StoreModel,
    goods: PrintGoods,
    template: PrintTemplate,
): List<Line> {
    // Builds positioned label commands (TextTag and tag images) for one goods item, using row x
    // and y instead of line flow. No text-length calculation is run here.
    val commands: MutableList<Line> = mutableListOf()
    /*显示的模板，如果为堂食账单，需要去掉账单号*/
    val tempCells = if (order.orderTag == 1) {
        // Only relationOrderNo is excluded here; the other generators also drop parentorderno.
        template.cellsList.filter { true == it.visible && (it.cells.none { e -> e.code == "tbill.relationOrderNo" }) }
    } else {
        template.cellsList.filter { true == it.visible }
    }

    // row is the TemplateRow that drives the cell, chosen just below.
    var row: TemplateRow
    for (cell: TemplateCell in tempCells) {
        if (cell.cells.isEmpty()) continue
        // In a two-row cell, the first row acts as a caption. Its content (when its visible is
        // true) is written into the second row's labelText, and the second row is printed. For
        // example, caption "Table:" with row tbill.tableBrand and tableBrand "A3" prints
        // "Table:A3". The write changes the template's own row, so the caption stays on it.
        if (cell.cells.size == 2) {
            cell.cells[1].labelText = if (true == cell.cells[0].visible) {
                cell.cells[0].content
            } else {
                ""
            }
            row = cell.cells[1]
        } else {
            // Cells with one row, or more than two, use only the first row.
            row = cell.cells[0]
        }
        // Unlike the other generators, dispatch here is on the chosen row's code rather than the
        // cell's code.
        when (row.code) {
            "organparams.logo" -> {
                commands.add(convertTagImage(row))
            }
            /*电子发票 （二维码地址）*/
            "params.url_content" -> {
                // If the cell has no electronicInvoice row, nothing is printed for it.
                val electronicInvoice = cell.cells.firstOrNull { it.code == "params.electronicInvoice" }
                /*存在电子发票拼接二维码id*/
                electronicInvoice?.apply {
                    // The invoice URL is written into the row's content before it is turned into a
                    // tag image; this also changes the template row.
                    this.content = generateElectronicInvoiceQrCode(order = order)
                    commands.add(convertTagImage(this))
                }
            }
            /*取餐号*/
            "tbill.qucanCode" -> {
                // The pickup code prints raw at the row's position, without any labelText caption.
                commands.add(
                    TextTag(
                        x = row.x,
                        y = row.y,
                        font = row.createFont(),
                        isDeal = false,
                        content = order.pickupCode
                    )
                )
            }
            /*凭码取餐二维码*/
            "params.qrcode.globalQucanNumber" -> {
                // The payload always goes into cells[0], even when a two-row cell chose cells[1]
                // as row.
                cell.cells[0].content = generateGlobalPickupQrCode(order)
                commands.add(convertTagImage(cell.cells[0]))
            }
            /*叫号二维码*/
            "params.qrcode.globalCallNumber" -> {
                cell.cells[0].content = generateGlobalCallQrCode(order)
                commands.add(convertTagImage(cell.cells[0]))
            }
            else -> {
                // Codes starting with tdish are read from the goods item; all others come from the
                // order and store.
                val content: String = if (row.code?.startsWith("tdish") == true) {
                    getGoodsValue(row = row, goods = goods)
                } else {
                    getOrderValue(row = row, order = order, store = shop)
                }
                // Skipped when the value is empty or equals the code itself, which getOrderValue
                // returns for unknown codes, empty ifEmpty-backed fields and amounts on
                // PlatformType.MT orders.
                if (content.isNotEmpty() && content != row.code) {
                    // Rows with a non-zero type are passed to convertTagImage as rows; the
                    // computed content is not used for them.
                    if (row.type != 0) {
                        commands.add(convertTagImage(row))
                    } else {
                        commands.add(
                            TextTag(
                                x = row.x,
                                y = row.y,
                                font = row.createFont(),
                                isDeal = LabelNode.isTagContains(row.code ?: ""),
                                content = (row.labelText ?: "") + content
                            )
                        )
                    }
                }
            }
        }
    }

    PosLogger.log("print", "generateCupStickerPrint,commands:${commands.toJson()}")

    return commands
}

/**
 * 生产 交班小票
 * @param order PrintOrder 订单数据结构，解析模板字段
 * @param shop StoreModel 门店信息，解析模板字段
 * @param template PrintTemplate 模板信息
 * @return <Command> 打印指令集合
 */
fun generateInvoicePrint(
    order: PrintOrder,
    shop: StoreModel,
    template: PrintTemplate,
    spec: PageSpec = PageSpec.forPageSize(template.templatetype),
): List<Line> {
    // Same flow as the receipt, but without platform checks on payments and without member, goods,
    // reprint or call-number QR handling.
    val commands: MutableList<Line> = mutableListOf()
    /*显示的模板，如果为堂食账单，需要去掉账单号*/
    val tempCells = if (order.orderTag == 1) {
        // Same visibility and order-tag filter as the receipt.
        template.cellsList.filter { true == it.visible && (it.cells.none { e -> e.code == "tbill.relationOrderNo" || e.code == "tbill.parentorderno" }) }
    } else {
        template.cellsList.filter { true == it.visible }
    }

    /*计算模板文本长度*/
    tempCells.forEach { it.calculateTextLength(spec.lineCapacity, template.width) }

    for (cell: TemplateCell in tempCells) {
        if (cell.cells.isEmpty()) continue
        when (cell.code) {
            /*页头logo*/
            "organparams.logo" -> convertImage(commands, cell)
            /*转入转出实收金额-有转出收款才显示*/
            "tyhinfo" -> {
                // Unlike the receipt, payment lines here print for every platformType.
                if (order.payList.any { e -> e.isJoinReceived == 0 }) {
                    // The receipt's check with its branches swapped: any coded row leads to the
                    // dbname-gated payment list, and all-empty codes lead to convertExtraRows.
                    if (cell.cells.any { e -> e.code != "" }) {
                        if (cell.dbname == "tYHInfo") {
                            val tyhInfoList =
                                order.payList.filter { e -> e.isJoinReceived == 0 }
                            for (tyhInfo in tyhInfoList) {
                                val lineText: StringBuilder = StringBuilder()
                                cell.cells.forEach { it ->
                                    lineText.append(convertString(it, getSubjectValue(it, tyhInfo)))
                                }
                                commands.add(Text(font = cell.cells[0].createFont(), content = lineText.toString()))
                            }
                        }
                    } else {
                        convertExtraRows(commands, cell.cells, order, shop)
                    }
                }
            }
            /*转入转出实收金额-转入收款明细*/
            "tpayinfo" -> {
                // Payments with isJoinReceived 1 only, listed one line each.
                if (order.payList.any { e -> e.isJoinReceived == 1 }) {
                    if (cell.cells.any { e -> e.code != "" }) {
                        if (cell.dbname == "tPayInfo") {
                            val tPayInfoList =
                                order.payList.filter { e -> e.isJoinReceived == 1 }
                            for (tPayInfo in tPayInfoList) {
                                val lineText: StringBuilder = StringBuilder()
                                cell.cells.forEach { it ->
                                    lineText.append(convertString(it, getSubjectValue(it, tPayInfo)))
                                }
                                commands.add(Text(font = cell.cells[0].createFont(), content = lineText.toString()))
                            }
                        }
                    } else {
                        convertExtraRows(commands, cell.cells, order, shop)
                    }
                }
            }
            /*二维码*/
            "params.url_content" -> {
                /*电子发票 （二维码地址）*/
                if (cell.cells.any { it.code == "params.electronicInvoice" }) {
                    // Here the invoice QR is always generated when the row is present; there is no
                    // flag to turn it off.
                    commands.add(QrCode(generateElectronicInvoiceQrCode(order)))
                } else {
                    /*非电子发票时按图片处理*/
                    convertImage(commands, cell)
                }
            }
            else -> {
                // A null code is tested as an empty string against LabelNode.
                if (!LabelNode.isContains(cell.code ?: "")) {
                    if (cell.cells.any { it.code == "params.barcode.channelorderkey" } && null != order.shortOrderNo) {
                        commands.add(BarCode(barcode = order.shortOrderNo ?: ""))
                    } else if (cell.cells.any { it.type != 0 }) {
                        /*图片如果没匹配，尝试解析*/
                        convertImage(commands, cell)
                    } else {
                        convertExtraRows(commands, cell.cells, order, shop)
                    }
                }
            }
        }
    }

    PosLogger.log("print", "generateInvocePrint,commands:${commands.toJson()}")

    return commands
}

/**
 * 绘制为支持的字段
 */
fun convertExtraRows(
    commands: MutableList<Line>, list: List<TemplateRow>, order: PrintOrder,
    shop: StoreModel,
) {
    // An empty row list prints nothing.
    if (list.isNullOrEmpty()) return

    /*任一有编码的元素未取到有效值（取值等于编码本身）时忽略这行*/
    list.forEach {
        // Rows with a null or empty code are static text and never cause the line to be skipped.
        if (it.code.isNullOrEmpty() == false) {
            // A value equal to the code marks a field as absent, and any such row drops the whole
            // line. For example, "Remark: " plus tbill.orderRemark with an empty orderRemark
            // resolves to "tbill.orderRemark", so nothing is printed.
            if (getOrderValue(row = it, order = order, store = shop) == it.code) {
                // Because forEach is inline, this return leaves convertExtraRows itself, not just
                // the lambda.
                return
            }
        }
    }

    // Each value is passed through convertString with its row, and the pieces are joined in row
    // order.
    val lineText: StringBuilder = StringBuilder()
    list.forEach {
        lineText.append(
            convertString(it, getOrderValue(row = it, order = order, store = shop))
        )
    }
    // The line uses the first row's font.
    commands.add(Text(font = list[0].createFont(), content = lineText.toString()))
}

/**
 * 模板字段转订单支付明细
 */
fun getOrderValue(row: TemplateRow, order: PrintOrder, store: StoreModel): String {
    // Any exception is logged and turned into "", which callers treat as a blank value rather than
    // an absent field. The inner return hands the when result straight back.
    return try {
        // Fields using ifEmpty { row.code }, amounts on PlatformType.MT orders, and unknown codes
        // all return the code itself as an "absent" marker. A null or empty code returns
        // row.content, so static text prints unchanged. Fields returning "" or plain values never
        // trigger the absent check.
        return when (row.code) {
            "tbill.dinnersNumber" -> order.dinnersNumber //就餐人数
            "tbill.tableBrand" -> order.tableBrand //桌位号
            "organparams.ordersubtype" -> order.printTitle.ifEmpty { row.code }//业务类型 //使用title字段
            "params.invoiceInfo" -> order.invoiceInfo ?: "" //发票信息
            "tbill.platformType" -> order.platformName.ifEmpty { row.code }//订单来源
            "tbill.relationOrderNo" -> order.relationOrderNo.ifEmpty { row.code }//原单号
            "organparams.linkTel" -> store.linkTel //门店手机号
            "tbill.channelorderkey" -> order.platformOrderCode.ifEmpty { row.code }//平台订单号（全渠道订单号）
            "params.barcode.channelorderkey" -> order.shortOrderNo ?: "" //全渠道短订单号
            "tbill.parentorderno" -> order.serialNo //序号
            "tbill.orderTotalAmount" -> if (PlatformType.MT.type == order.platformType) row.code else order.orderTotalAmount.transform() //应付金额
            "tbill.pickupCode" -> //pickupCode 取餐号
                order.serialNo
            "tbill.refundReason" -> order.refundReason.ifEmpty { row.code }//退款原因
            "tbill.receiverMobile" -> order.orderMobile.ifEmpty { order.receiverMobile }.let {
                // The mobile falls back from orderMobile to receiverMobile. When desensitization
                // is 1, only the part before the first "_" is masked, so "abc_def" masks "abc";
                // unmasked output keeps the whole string.
                if (1 == row.desensitization) MaskUtil.maskMobile(it.split("_")[0]) else it
            } //收货人手机
            "tbill.checkoutBy" -> order.checkoutBy // 收银员名称
            "tbill.bookType" -> if ("1" == order.bookType) "预订单" else row.code //预订单类型 yfq:预约单|立即送
            "tbill.actualPayAmount" -> if (PlatformType.MT.type == order.platformType) row.code else order.actualPayAmount.transform() //会员支付总计、储值消费总计
            "tbill.checkoutTime" -> order.checkoutTime // 结算时间
            "tbill.expectDeliveryTime" -> if ("1" == order.bookType) order.expectDeliveryTime else "立即配送" //预约送达时间 yfq:预约单|立即送
            "tdish.departmentname" -> order.printTitle.ifEmpty { row.code }//业务类型 //使用title字段
            "tbill.platformOrderCode" -> order.platformOrderCode.ifEmpty { row.code } //平台订单号
            "", null -> row.content
            "tbill.qucanCode" -> order.pickupCode  //  取餐号
            "tbill.actualRecvAmount" -> if (PlatformType.MT.type == order.platformType) row.code else order.actualRecvAmount.transform() // 会员消费实收总计
            "tbill.orderCreateBy" -> order.orderCreateBy // 下单人
            "tbill.orderCreateTime" -> order.orderCreateTime // 下单时间
            "tbill.orderNo" -> order.orderNo // 订单号
            "tbill.deliveryAmount" -> if (PlatformType.MT.type == order.platformType) row.code else order.deliveryAmount.transform() // 平台配送费
            "tbill.totalQty" -> {
                // Three decimals are kept for orders with weighed goods, or with decimal goods
                // whose total really has a fraction. For example, 2.500 strips to 2.5 with scale 1
                // and goes to format(3), while 2.000 strips to 2 with scale 0 and goes to
                // transformZeros.
                if (order.hasWeightGoods || (order.hasDecimalGoods && (order.goodsTotalQty.stripTrailingZeros().scale() > 0))) {
                    order.goodsTotalQty.format(3) //总数 保留小数位后三位
                } else {
                    order.goodsTotalQty.transformZeros() // 总数
                }
            }
            "tbill.receiverAddress" -> order.receiverAddress // 收货人地址
            "ttitle.departmentname" -> order.printTitle.ifEmpty { row.code }//业务类型 //使用title字段
            "params.invoiceTaxNo" -> order.invoiceTaxNo ?: "" //发票税号
            "tbill.groupRemark" -> order.groupRemark.ifEmpty { row.code } // 集团私有标记
            "params.posCode" -> store.deviceCode // 设备编号
            "ttitle.businessType" -> order.businessName //业务类型
            "organparams.orgName" -> {
                // Store fields are returned without an empty check, so an empty name prints blank
                // instead of skipping the line.
                store.orgName
            }
            "organparams.address" -> {
                store.address
            }
            "tbill.orderDiscountAmount" -> {  //优惠总计
                // For PlatformType.MT orders the code is returned, which hides the line in
                // convertExtraRows.
                if (PlatformType.MT.type == order.platformType) {
                    row.code
                } else {
                    // The discount is negated before formatting, so 5 is passed to transform as
                    // -5.
                    order.orderDiscountAmount.negate().transform()
                }
            }
            "tbill.receiverName" -> order.receiverName.ifEmpty { order.memberName }.let {
                // The name falls back to memberName when receiverName is empty, and is masked
                // through wordMask when desensitization is 1.
                if (1 == row.desensitization) MaskUtil.wordMask(it, 1, 0) else it
            }//收货人name //购买人名称
            "tbill.changeAmount" -> if (PlatformType.MT.type == order.platformType) row.code else order.changeAmount.transform() //找零金额

            "tfoot.printTime" -> ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss") //当前时间
            "tbill.orderRemark" -> order.orderRemark.ifEmpty { row.code } // 订单备注
            "tbill.orderSource" -> order.sourceName.ifEmpty { row.code } // 备注渠道
            "tbill.packageAmount" -> if (PlatformType.MT.type == order.platformType) row.code else order.packageAmount.transform() // 打包费总计
            "tbill.totalPackage" -> order.goodsTotalPackage.toString() // 总数
            else -> row.code
        }
    } catch (e: Exception) {
        // The stack trace is logged with the "print" tag before the blank fallback.
        PosLogger.log("print", "getOrderValue 模版解析失败：${e.stackTraceToString()}")
        ""
    }
}

/**
 * 模板字段转换商品信息
 */
fun getGoodsValue(row: TemplateRow, goods: PrintGoods, goodsName: String? = null): String {
    // Unlike getOrderValue, unknown or null codes return "" here, and the empty code also yields
    // an empty string rather than row.content. Goods lines are therefore never skipped as absent,
    // except for codes using ifEmpty { row.code }.
    return try {
        return when (row.code) {
            "tdish.goodsPayAmount" -> goods.goodsPayAmount.transform() //商品支付金额
            "tdish.feed" -> goods.tagStr.ifEmpty { row.code } //料理
            "tdish.goodsPayPrice" -> goods.goodsPayPrice.transform() //商品实付单价
            "tdish.departmentname" -> goods.windowName //窗口
            "tdish.saleUnit" -> goods.saleUnit // 商品单位
            "tdish.goodsSalePrice" -> goods.goodsSalePrice.transform() //商品零售价
            "tdish.goodsQty" -> goods.displayQty // 商品数量
            "tdish.goodsName" -> goodsName ?: goods.goodsName // 商品名
            "tdish.goodsDiscountAmount" -> goods.goodsDiscountAmount.negate().transform() // 优惠总计
            "" -> row.code
            "tdish.refundgoodsReson" -> goods.goodsRefundReason.ifEmpty { row.code } //退款原因
            "tdish.goodsSaleAmount" -> goods.goodsSaleAmount.transform() // 小计、商品零售总计
            "tdish.practice" -> {
                // A null or empty practice gives an empty column rather than the code.
                if (goods.practice.isNullOrEmpty()) {
                    ""
                } else {
                    // After the emptiness check the safe call always has a value, so toString
                    // never yields "null".
                    goods.practice?.replace("¥", "￥").toString()
                }
            }
            "tdish.detailRemark" -> "备注：${goods.detailRemark.orEmpty()}" //商品备注
            "tdish.foodaliasname" -> goods.goodsAlias.ifEmpty { row.code } // 商品别名
            "tdish.salesPrice" -> goods.goodsSalePrice.transform() // 商品零售价
            "tdish.tjcount" -> goods.countPackage //总数
            else -> ""
        }
    } catch (e: Exception) {
        // Mapping failures are logged and print as an empty column.
        PosLogger.log("print", "getGoodsValue 映射商品信息：${e.stackTraceToString()}")
        ""
    }
}

/**
 * 模板字段转支付明细
 */
fun getSubjectValue(row: TemplateRow, subject: OrderSubjectModel): String {
    // Payment amounts under tyhinfo are negated, while tpayinfo amounts print as paid. Names
    // prefer promotionName and fall back to paySubjectName when it is empty. The empty code gives
    // row.content, and unknown codes give "".
    return try {
        return when (row.code) {
            "tpayinfo.payAmount" -> subject.payAmount.transform() //账户实付金额
            "tyhinfo.payAmount" -> subject.payAmount.negate().transform() //账户优惠金额
            "tyhinfo.promotionName", "tpayinfo.paySubjectName" -> subject.promotionName.ifEmpty { subject.paySubjectName }
            "" -> row.content
            else -> ""
        }
    } catch (e: Exception) {
        // Failures are logged and return "", so the payment line still prints with that column
        // blank.
        PosLogger.log("print", "getSubjectValue 映射支付明细：${e.stackTraceToString()}")
        ""
    }
}

/**
 * 模板字段转换会员信息
 */
fun getMemberValue(
    row: TemplateRow,
    member: OrderMemberPayRecordModel,
    shop: StoreModel,
): String {
    // Maps member and store fields for the member block; unknown codes give "", and the empty code
    // gives static row content.
    return try {
        return when (row.code) {
            "tbill.transMoneyAmount" -> member.transMoneyAmount.transform()  //    转账本金
            "organparams.linkTel" -> shop.linkTel // 门店手机号
            "tcardinfo.transAfterBalance", "tcardinfo.transAfterGiveBalance",
            -> {
                // Both codes print the combined balance after the transaction, for example 20 give
                // plus 100 money gives 120. The tbill.transAfterGiveBalance code prints the give
                // balance alone.
                return member.transAfterGiveBalance.add(member.transAfterMoneyBalance).transform() //    交易后储值与赠送金额合计
            }
            "tbill.customerPhone" -> member.customerPhone.let {
                // Masked with maskMobile only when desensitization is 1.
                if (1 == row.desensitization) MaskUtil.maskMobile(it) else it
            } // 转账人手机号
            "tbill.openOrgName" -> member.openOrgName //     开卡门店名称
            "tbill.customerName" -> member.customerName.let {
                // Names are masked with wordMask(it, 1, 0) when desensitization is 1, the same
                // call used for member names below.
                if (1 == row.desensitization) MaskUtil.wordMask(it, 1, 0) else it
            }  //  转账人姓名
            "tbill.createBy" -> member.createBy //    交易人名称
            "tcardinfo.customerName" -> member.customerName.let {
                if (1 == row.desensitization) MaskUtil.wordMask(it, 1, 0) else it
            }  //    会员姓名
            "tbill.transBeforePoint" -> member.transBeforePoint.transform() //    交易前积分
            "tbill.transGiveAmount" -> member.transGiveAmount.transform()  //     转账赠送金额
            "tbill.transAfterPoint" -> member.transAfterPoint.transform() //     交易后积分
            "" -> row.content
            "tcardinfo.cardNo" -> member.cardNo.let {
                // Card numbers use wordMask(it, 1, 3) when desensitization is 1, in both the
                // tcardinfo and tbill variants.
                if (1 == row.desensitization) MaskUtil.wordMask(it, 1, 3) else it
            }  //    会员卡号
            "tcardinfo.customerPhone" -> member.customerPhone.let {
                if (1 == row.desensitization) MaskUtil.maskMobile(it) else it
            }  //    会员手机号
            "tbill.transBeforeGiveBalance" -> member.transBeforeGiveBalance.transform() //    交易前赠送金额
            "tbill.cardLevelName" -> member.cardLevelName ?: "" // 会员等级名称
            "tcardinfo.transAfterPoint" -> member.transAfterPoint.transform() //    交易后会员积分
            "tbill.transTime" -> member.transTime.transToStringTime("yyyy-MM-dd HH:mm:ss") //    交易时间
            "tbill.transType" -> member.transTypeName // 交易类型
            "tbill.transBeforeMoneyBalance" -> member.transBeforeMoneyBalance.transform() //    交易前储值金额
            "tbill.cardNo" -> member.cardNo.let {
                if (1 == row.desensitization) MaskUtil.wordMask(it, 1, 3) else it
            }  //    会员卡号
            "tbill.transAfterGiveBalance" -> member.transAfterGiveBalance.transform() //    交易后赠送金额
            "organparams.orgName" -> shop.orgName // 门店名称
            "organparams.address" -> shop.address // 门店地址
            "tbill.cardSchemeName" -> member.cardTypeName ?: "" // 会员卡类型名称
            "tbill.transAmount" -> member.transAmount.transform()  //    交易本金、会员积分充值金额
            "tbill.transOrderNo" -> member.transOrderNo ?: "" //     交易单号
            "tbill.transOrgName" -> member.transOrgName  //     发生交易的门店名称
            "tbill.transAfterMoneyBalance" -> member.transAfterMoneyBalance.transform() //    交易后储值金额
            "tbill.transPoint" -> member.transPoint.transform() //    交易积分
            else -> ""
        }
    } catch (e: Exception) {
        // Failures are logged and return "", leaving that column blank.
        PosLogger.log("print", "getMemberValue 映射会员信息异常：${e.stackTraceToString()}")
        ""
    }
}

/**
 * 模板字段转换储值送券
 */
fun getStoreCouponValue(row: TemplateRow, coupon: PrintMemberCoupon): String {
    // The tpayinfo.payAmount code is reused here to print the coupon quantity. The empty code
    // gives static content, and other codes give "".
    return try {
        return when (row.code) {
            "tcouponinfo.couponName" -> coupon.couponName
            "" -> row.content
            "tpayinfo.payAmount" -> coupon.couponQty
            else -> ""
        }
    } catch (e: Exception) {
        PosLogger.log("print", "getStoreCouponValue 储值送券：${e.stackTraceToString()}")
        ""
    }
}

/**
 * 商品标签明细的打印指令，无标签时返回 null
 */
fun generateDishPrint(
    isPrintAmount: Boolean = true,
    level: Int = 2,
    context: CoreDataStore,
    goods: PrintGoods,
    spec: PageSpec,
    textFont: TextFont = TextFont.NORMAL,
): List<Line>? {
    // Items without tags yield null rather than an empty list, so callers use a safe call before
    // adding the lines.
    if (goods.tagList.isNullOrEmpty()) return null
    // The tag list is wrapped in a single div with split false, and build() turns it into the Line
    // list sized by spec.
    return printContent(context, spec) {
        div(
            split = false, initBlock = DishGoodsTagList(
                goods = goods,
                textFont = textFont,
                isPrintAmount = isPrintAmount,
                level = level,
            )
        )
    }.build()
}
