/*
 * Builds printer command lists of Line, Text and TextTag from configurable print templates for
 * order receipts, kitchen tickets, cup stickers and invoices. Each generator walks
 * template.setting column by column and dispatches on the column category: goods columns go
 * through dealGoods, and the other columns go through convertExtraRowsV2 or the member, promotion
 * and pay branches. Each template item is resolved to text by its code through getOrderValueV2,
 * getGoodsValueV2, getSubjectValueV2 or getMemberValueV2, then laid out with convertStringV2
 * against spec and template.width. All helpers append to one mutable list that is passed down, so
 * the printed order follows the template order. The four value lookups catch exceptions, log them
 * and fall back to empty text, and each generator logs the finished list as JSON before returning
 * it.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.util.MaskUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.PlatformType
import com.weltanix.lib_core.model.order.OrderMemberPayRecordModel
import com.weltanix.lib_core.model.order.OrderSubjectModel
import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_core.print.PrintOrder
import com.weltanix.lib_core.print.PrintTemplate
import com.weltanix.lib_core.print.TemplateColumn
import com.weltanix.lib_core.print.TemplateRow
import com.weltanix.lib_core.print.util.alignCenter
import com.weltanix.lib_core.print.util.buildSpacing
import com.weltanix.lib_core.print.util.buildSplit
import com.weltanix.lib_core.print.util.convertImageV2
import com.weltanix.lib_core.print.util.convertStringV2
import com.weltanix.lib_core.print.util.convertTagImage
import com.weltanix.lib_core.print.util.isRangeV2
import com.weltanix.lib_data.remote.entity.StoreModel
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont
import com.weltanix.lib_printer.printer.job.TextTag

/**
 * 打印引擎 v2 入口
 */
fun generateOrderPrintV2(
    service: CoreServer,
    order: PrintOrder,
    shop: StoreModel,
    goodsList: List<PrintGoods>,
    template: PrintTemplate,
    spec: PageSpec = PageSpec.forPageSize(template.size),
    isPrintSlaves: Boolean = true,
    categoryNode: TemplateRow? = null,
    isIncludeInvoiceQRPrint: Boolean = true
): List<Line> {
    // The helpers, such as dealGoods and convertExtraRowsV2, append to this list in place. The
    // output is therefore the reprint banner, if any, followed by each template column in setting
    // order.
    val commands = mutableListOf<Line>()
    val setting = template.setting
    //判断是否是重打印小票
    if (order.localPrintType != null && 1 == order.localPrintType) {
        // The banner is centred over spec.lineCapacity with a default TextFont, so no template
        // font applies to it.
        commands.add(
            Text(
                TextFont(),
                alignCenter("###重打印小票###", 1, spec.lineCapacity)
            )
        )
    }
    // Columns with no rows are skipped before dispatch, so an empty member, promotion or pay
    // column does not emit its trailing split line either.
    for (rowCol in setting) {
        if (rowCol.children.isEmpty()) {
            continue
        }
        when (rowCol.category) {
            "goods" -> {
                // isTakeout is set only for an order whose businessType is 2, and it enables
                // basket headings inside dealGoods. A categoryNode whose print is true enables
                // category headings.
                dealGoods(
                    commands,
                    goodsList,
                    rowCol,
                    template,
                    spec,
                    isPrintSlaves,
                    service,
                    true,
                    order.businessType == 2,
                    categoryNode
                )
            }
            "member" -> {
                // One block made of all the template rows is printed for each member record, in
                // list order. The closing split line is added once after all members, and only
                // when the list is non-empty.
                if (!order.memberList.isNullOrEmpty()) {
                    order.memberList?.forEach { m ->
                        rowCol.children.forEach { row ->
                            val content = row.children.joinToString("") {
                                // Each item contributes its label text followed by its resolved
                                // value. An item with no label contributes only the value, and an
                                // item with no value contributes only the label.
                                val label = if (it.label != null) {
                                    convertStringV2(it.label!!, it.label!!.content, spec, template.width).orEmpty()
                                } else {
                                    ""
                                }
                                val value = it.value?.let { value ->
                                    convertStringV2(value, getMemberValueV2(it, m), spec, template.width)
                                }
                                "$label${value.orEmpty()}"
                            }
                            // The row font comes from the value of its first item, so every member
                            // row needs a value on its first item.
                            commands += Text(row.children[0].value!!.createFontV2(), content)
                        }
                    }
                    commands += Text(TextFont(), buildSplit(spec.lineCapacity))
                }
            }
            "promotion" -> {
                // This continue leaves the when and moves on to the next template column, so MT
                // orders print neither promotion rows nor their split line. The pay branch below
                // does the same.
                if (PlatformType.MT.type == order.platformType) {
                    continue
                }
                // Pay records whose isJoinReceived is 0 are listed here, and those with 1 are
                // listed under pay; a record with any other value appears in neither section. The
                // split line after the section prints only when at least one record matches.
                if (order.payList.none { it.isJoinReceived == 0 }) continue
                order.payList.filter { it.isJoinReceived == 0 }.forEach { m ->
                    rowCol.children.forEach { row ->
                        val content = row.children.joinToString("") {
                            val label = if (it.label != null) {
                                convertStringV2(it.label!!, it.label!!.content, spec, template.width).orEmpty()
                            } else {
                                ""
                            }
                            val value = it.value?.let { value ->
                                convertStringV2(value, getSubjectValueV2(it, m), spec, template.width)
                            }
                            "$label${value.orEmpty()}"
                        }
                        commands += Text(row.children[0].value!!.createFontV2(), content)
                    }
                }
                commands += Text(TextFont(), buildSplit(spec.lineCapacity))
            }
            "pay" -> {
                if (PlatformType.MT.type == order.platformType) {
                    continue
                }
                if (order.payList.none { it.isJoinReceived == 1 }) continue
                order.payList.filter { 1 == it.isJoinReceived }.forEach { m ->
                    rowCol.children.forEach { row ->
                        val content = row.children.joinToString("") {
                            val label = if (it.label != null) {
                                convertStringV2(it.label!!, it.label!!.content, spec, template.width).orEmpty()
                            } else {
                                ""
                            }
                            val value = it.value?.let { value ->
                                convertStringV2(value, getSubjectValueV2(it, m), spec, template.width)
                            }
                            "$label${value.orEmpty()}"
                        }
                        // Here the font is taken from the first item itself rather than from its
                        // value, unlike the member and promotion rows.
                        commands += Text(row.children[0].createFontV2(), content)
                    }
                }
                commands += Text(TextFont(), buildSplit(spec.lineCapacity))
            }
            else -> {

                // Any other category is rendered row by row by convertExtraRowsV2, which also
                // receives the flag that decides whether the electronic-invoice code is printed.
                convertExtraRowsV2(commands, rowCol, order, shop, spec, template, isIncludeInvoiceQRPrint)

            }
        }
    }
    // The full command list is serialised to JSON for the print log on every call.
    PosLogger.log("print", "generateOrderPrint,commands:${commands.toJson()}")
    return commands
}

/**
 * 厨打模版（v2）
 */
fun generateKitchenPrintV2(
    service: CoreServer,
    order: PrintOrder,
    shop: StoreModel,
    goodsList: List<PrintGoods>,
    template: PrintTemplate,
    spec: PageSpec = PageSpec.forPageSize(template.size)
): List<Line> {
    val commands = mutableListOf<Line>()

    // On kitchen tickets only goods columns are handled specially. Every other column goes through
    // convertExtraRowsV2 with the invoice code included, and that includes member, promotion and
    // pay columns.
    for (rowCol in template.setting) {
        if (rowCol.children.isEmpty()) continue
        if (rowCol.category == "goods") {
            // With isPrintOrder false, the header uses items of type 7 instead of 5, prints no
            // title or split line, and skips basket and category headings. Components of assembled
            // goods still print because isPrintSlaves keeps its default.
            dealGoods(commands, goodsList, rowCol, template, spec, isPrintOrder = false, service = service)
        } else {
            convertExtraRowsV2(commands, rowCol, order, shop, spec, template, true)
        }
    }

    PosLogger.log("print", "generateKitchenPrint,commands:${commands.toJson()}")
    return commands
}

fun dealGoods(
    commands: MutableList<Line>,
    goodsList: List<PrintGoods>,
    column: TemplateColumn,
    template: PrintTemplate,
    spec: PageSpec,
    isPrintSlaves: Boolean = true,
    service: CoreServer,
    isPrintOrder: Boolean = true,
    isTakeout: Boolean = false,
    categoryNode: TemplateRow? = null
) {
    // Nothing is emitted, not even the closing split line, when the goods list or the column is
    // empty, when no row holds goods.goodsName, or when the header has no items of the required
    // type.
    if (goodsList.isEmpty()) return
    if (column.children.isEmpty()) return
    // 商品头
    val headerNode = column.children.find { row ->
        row.children.any { it.code == "goods.goodsName" }
    } ?: return
    // The header is the first row that holds a goods.goodsName item. Its items of type 5 on
    // receipts, or type 7 on kitchen tickets, form the columns used both for the title line and
    // for every goods line.
    val header = headerNode.children.filter { if (isPrintOrder) 5 == it.type else 7 == it.type }
    if (header.isEmpty()) return

    if (isPrintOrder) {
        // The title joins the label of every header item, so each of those items needs a label,
        // and the line uses the font of the first label.
        val headerText = header.joinToString("") {
            convertStringV2(it.label!!, it.label!!.content, spec, template.width)
        }
        commands += Text(header[0].label!!.createFontV2(), headerText)
        commands += Text(TextFont(), buildSplit(spec.lineCapacity))
    }

    // goodsNameRow is null when the goods.goodsName item has a type other than the filtered one,
    // and in that case no goods line is ever split.
    val goodsNameRow = header.find { it.code == "goods.goodsName" }
    // Each of these lookups finds the first row that contains the code and then takes that row's
    // first item, which need not be the item carrying the code. That item serves as the template
    // for the matching detail line.
    val remarkRow = column.children.find { row ->
        row.children.any { it.code == "goods.detailRemark" }
    }?.children?.get(0)
    val practiceRow = column.children.find { row ->
        row.children.any { it.code == "goods.practice" }
    }?.children?.get(0)
    val reasonRow = column.children.find { row ->
        row.children.any { it.code == "goods.goodsRefundReason" }
    }?.children?.get(0)
    val splitRow = column.children.find { row ->
        row.children.any { it.code == "goods.splitLine" }
    }?.children?.get(0)
    val basketnameRow = column.children.find { row ->
        row.children.any { it.code == "goods.basketname" }
    }?.children?.get(0)
    // Basket and category headings share groupList, so each distinct name gets at most one heading
    // per call. A category name equal to an earlier basket name gets no heading.
    val groupList = mutableListOf<String?>()

    goodsList.forEachIndexed { ind, item ->
        if (isPrintOrder && isTakeout) {
            // A basket heading such as "---A---" prints before the first item whose basket name is
            // A. Items are not re-sorted, so a basket that reappears later in the list gets no new
            // heading.
            if (basketnameRow != null && !item.basketname.isNullOrEmpty() && !groupList.contains(item.basketname)) {
                groupList.add(item.basketname)
                commands += Text(
                    basketnameRow.value!!.createFontV2(),
                    convertStringV2(
                        basketnameRow.value,
                        "---${item.basketname}---",
                        spec,
                        template.width
                    )
                )
            }
        }
        if (isPrintOrder && categoryNode != null && categoryNode.print == true) {
            //打印商品品类信息
            if (!item.categoryName.isNullOrEmpty() && !groupList.contains(item.categoryName)) {
                groupList.add(item.categoryName)
                commands += Text(
                    categoryNode.value!!.createFontV2(),
                    convertStringV2(categoryNode.value, "---${item.categoryName}---", spec, template.width)
                )
            }
        }


        // needSplit is true only when a goods.goodsName header item exists and isRangeV2 returns
        // false for this item's name with the template width and the line capacity.
        val needSplit = goodsNameRow != null && !isRangeV2(goodsNameRow.value!!, getGoodsValueV2(goodsNameRow, item), template.width, spec.lineCapacity)

        if (!needSplit) {
            val content = header.joinToString("") {
                convertStringV2(it.value!!, getGoodsValueV2(it, item), spec, template.width)
            }
            commands += Text(header[0].value!!.createFontV2(), content)
        } else {
            // 关键项单独一行
            commands += Text(goodsNameRow!!.value!!.createFontV2(), getGoodsValueV2(goodsNameRow, item))
            // After the name is printed alone, the header columns are printed again with goodsName
            // passed as "". On this second line the name column resolves to empty text and the
            // other columns keep their values.
            val content = header.joinToString("") {
                convertStringV2(it.value!!, getGoodsValueV2(it, item, ""), spec, template.width)
            }
            commands += Text(goodsNameRow.value!!.createFontV2(), content)
        }

        // Each detail line for remark, practice and refund reason prints only when the item's
        // field is non-empty and the template has a row for that code.
        if (!item.detailRemark.isNullOrEmpty() && remarkRow != null) {
            commands += Text(
                remarkRow.value!!.createFontV2(),
                convertStringV2(remarkRow.value, getGoodsValueV2(remarkRow, item), spec, template.width)
            )
        }
        if (!item.practice.isNullOrEmpty() && practiceRow != null) {
            commands += Text(
                practiceRow.value!!.createFontV2(),
                convertStringV2(practiceRow.value, getGoodsValueV2(practiceRow, item), spec, template.width)
            )
        }
        if (!item.goodsRefundReason.isNullOrEmpty() && reasonRow != null) {
            commands += Text(
                reasonRow.value!!.createFontV2(),
                convertStringV2(reasonRow.value, getGoodsValueV2(reasonRow, item), spec, template.width)
            )
        }

        // Components print only when goodsType equals ASSEMBLE_MASTER and isPrintSlaves is true.
        // Each component line is indented two spaces as name/unit*qty, and its remark and practice
        // lines are fixed text rather than template layouts.
        if (item.goodsType == GoodsType.ASSEMBLE_MASTER.value && isPrintSlaves) {
            item.slaveList?.forEach { slave ->
                commands += Text(column.children[0].children[0].value!!.createFontV2(), "  ${slave.goodsName}/${slave.saleUnit}*${slave.displayQty}")
                if (!slave.detailRemark.isNullOrEmpty() && remarkRow != null) {
                    commands += Text(remarkRow.value!!.createFontV2(), "  备注：${slave.detailRemark}")
                }
                if (!slave.practice.isNullOrEmpty() && practiceRow != null) {
                    // The half-width ¥ is replaced by the full-width ￥, as getGoodsValueV2 does
                    // for goods.practice.
                    commands += Text(practiceRow.value!!.createFontV2(), "  要求：${slave.practice?.replace("¥", "￥")}")
                }
                // Component and dish lines take their font from the value of the first item in the
                // column's first row, so that value must be present.
                val slaveDish = generateDishPrint(
                    level = 3,
                    context = service,
                    goods = slave,
                    spec = spec,
                    textFont = column.children[0].children[0].value!!.createFontV2()
                )
                slaveDish?.let { commands += it }
            }
        }

        // generateDishPrint may return null, and then nothing is appended for this item. Goods use
        // level 2 with isPrintAmount false, while components use level 3.
        val dishNode = generateDishPrint(
            isPrintAmount = false,
            level = 2,
            context = service,
            goods = item,
            spec = spec,
            textFont = column.children[0].children[0].value!!.createFontV2()
        )
        dishNode?.let { commands += it }

        // The split between items is skipped after the last item because one full split is
        // appended after the loop. For example, three goods give two item splits and one closing
        // split.
        if (ind < goodsList.size - 1 && splitRow != null) {
            commands += Text(
                TextFont(),
                convertStringV2(splitRow.value!!, "-", spec, template.width)
            )
        }
    }
    commands += Text(TextFont(), buildSplit(spec.lineCapacity))
    groupList.clear()

}

/**
 * 标签贴纸（v2）
 */
fun generateCupStickerPrintV2(
    order: PrintOrder,
    shop: StoreModel,
    goods: PrintGoods,
    template: PrintTemplate
): List<Line> {
    val commands = mutableListOf<Line>()

    for (column in template.setting) {
        if (column.children.isEmpty()) continue
        for (rowNode in column.children) {
            // A row with any item of type 1, 2 or 4 becomes a single tag image built from its
            // first item, and the other items of that row are ignored.
            if (rowNode.children.any { it.type == 1 || it.type == 2 || it.type == 4 }) {
                when (rowNode.children[0].code) {
                    "other.electronicInvoice", "other.globalCallNumber", "other.shortOrderNo", "other.globalQucanNumber" -> {
                        // For these code rows the image content is the order value, and the row is
                        // dropped when that value is empty. Any other image row uses the url of
                        // its first item.
                        val code = getOrderValueV2(rowNode.children[0], order, shop)
                        if (!code.isNullOrEmpty()) {
                            commands += convertTagImage(
                                rowNode.children[0],
                                getOrderValueV2(rowNode.children[0], order, shop)
                            )
                        }

                    }
                    else -> commands += convertTagImage(rowNode.children[0], rowNode.children[0].url)
                }

                continue
            }
            // Items whose code starts with "goods." read from the sticker's single goods. All
            // other items read from the order, and a null order value counts as empty text.
            val content = rowNode.children.joinToString("") {
                if (it.code?.startsWith("goods.") == true) {
                    getGoodsValueV2(it, goods)
                } else {
                    getOrderValueV2(it, order, shop) ?: ""
                }
            }
            // A row whose items all resolve to empty text is skipped, so its label never prints on
            // its own.
            if (content.isEmpty()) continue

            val label = rowNode.children[0].label
            // The first item's label goes before the content unless visible is explicitly false; a
            // null visible counts as shown. The whole row is placed at the first item's x and y.
            val labelSuffix = if (label != null && label.visible != false) label.content else ""
            commands += TextTag(
                rowNode.children[0].x,
                rowNode.children[0].y,
                rowNode.children[0].value!!.createFontV2(),
                LabelNode.isTagContains(rowNode.children[0].code ?: ""),
                "$labelSuffix$content"
            )
        }
    }

    PosLogger.log("print", "generateCupStickerPrint,commands:${commands.toJson()}")
    return commands
}

/**
 * 发票模版（v2）
 */
fun generateInvoicePrintV2(
    order: PrintOrder,
    shop: StoreModel,
    template: PrintTemplate,
    spec: PageSpec = PageSpec.forPageSize(template.receiptCode ?: "")
): List<Line> {
    val commands = mutableListOf<Line>()
    // Every non-empty column goes through convertExtraRowsV2 with the invoice code included. The
    // spec comes from receiptCode rather than from template.size as in the other generators.
    for (rowCol in template.setting) {
        if (rowCol.children.isEmpty()) continue
        convertExtraRowsV2(commands, rowCol, order, shop, spec, template)
    }
    PosLogger.log("print", "generateKitchenPrint,commands:${commands.toJson()}")
    return commands
}

fun convertExtraRowsV2(
    commands: MutableList<Line>,
    column: TemplateColumn,
    order: PrintOrder,
    shop: StoreModel,
    spec: PageSpec,
    template: PrintTemplate,
    isIncludeInvoiceQRPrint: Boolean = true
) {
    for (rowNode in column.children) {
        // Whenever orderTag is 1, rows holding a related or parent order number are dropped,
        // whatever the column category is.
        if (order.orderTag == 1 && rowNode.children.any {
                it.code == "order.relationOrderNo" || it.code == "order.parentOrderNo"
            }) {
            //关联订单信息过滤
            continue
        }
        // Custom rows are handled as follows. Any type 1 item gives an image. Otherwise a row
        // whose items are all type 0 prints its first value's own content, a row that is all type
        // 9 prints a spacing line, and a row that is all type 8, or has no items, prints a split
        // line. Any other mix of types prints nothing.
        if ("custom" == column.category) {
            if (rowNode.children.any { it.type == 1 }) {
                convertImageV2(commands, rowNode.children[0])
            } else if (rowNode.children.any { it.type != 8 }) {
                if (rowNode.children.any { it.type != 9 }) {
                    if (rowNode.children.all { it.type == 0 }) {
                        rowNode.children[0].value?.let {
                            commands += Text(it.createFontV2(), convertStringV2(it, it.content, spec, template.width))
                        }
                    }

                } else {
                    commands += Text(
                        TextFont(),
                        buildSpacing(spec.lineCapacity, 1)
                    )
                }
            } else {
                commands += Text(
                    TextFont(),
                    buildSplit(spec.lineCapacity)
                )
            }
            continue
        }
        // Outside custom columns, a row with any item of type 1 to 4 becomes one image built from
        // its first item. For the code rows the value is resolved first and the row is skipped
        // when it is empty, which is how a false isIncludeInvoiceQRPrint drops the invoice code.
        if (rowNode.children.any { it.type == 1 || it.type == 2 || it.type == 3 || it.type == 4 }) {

            when (rowNode.children[0].code) {
                "other.electronicInvoice", "other.globalCallNumber", "other.shortOrderNo", "other.globalQucanNumber" -> {
                    val text = getOrderValueV2(rowNode.children[0], order, shop, isIncludeInvoiceQRPrint)
                    if (!text.isNullOrEmpty()) {
                        convertImageV2(commands, rowNode.children[0], text)
                    }
                }
                else -> convertImageV2(commands, rowNode.children[0])
            }
            continue
        }

        // An item whose order value is empty contributes nothing, label included, while an item
        // with no value template still prints its label. The row is emitted only when the joined
        // text is non-empty, using the font of its first item.
        val content = rowNode.children.joinToString("") {
            var labelPart = it.label?.let { label ->
                convertStringV2(label, label.content, spec, template.width).orEmpty()
            } ?: ""
            val valuePart = it.value?.let { value ->
                val orderValue = getOrderValueV2(it, order, shop).orEmpty()
                if (orderValue.isEmpty()) {
                    // 无值时标签也不打印
                    labelPart = ""
                    ""
                } else {
                    convertStringV2(value, orderValue, spec, template.width)
                }
            }
            "$labelPart${valuePart.orEmpty()}"
        }
        if (content.isNotEmpty()) {
            commands += Text(rowNode.children[0].createFontV2(), content)
        }
    }
}

/**
 * 返回订单信息货币金额等（V2）
 * @param isIncludeInvoiceQRPrint 是否打印电子发票二维码
 */
fun getOrderValueV2(
    row: TemplateRow,
    order: PrintOrder,
    store: StoreModel,
    isIncludeInvoiceQRPrint: Boolean = true
): String? {
    try {
        // Each code maps to one order or store field, and the result can be null, for example for
        // bookType other than "1" or for a null field. For MT orders the amount codes yield "", so
        // convertExtraRowsV2 drops both their label and their value. An unknown code gives "".
        val success = when (row.code) {
            "header.billType" -> order.printTitle        //标题
            "header.businessType" -> order.businessName  //业务类型

            "other.orgName" -> store.orgName //品牌名(店铺名)
            "other.orgAddress" -> store.address //地址
            "other.linkTel" -> store.linkTel //门店电话
            "other.posCode" -> store.deviceCode //终端号
            "footer.printTime" -> ServerTimeUtil.currentTimeMillis.transToStringTime("yyyy-MM-dd HH:mm:ss")//打印时间

            "order.orderNo" -> order.orderNo //订单号
            "order.changeAmount" -> if (PlatformType.MT.type == order.platformType) "" else order.changeAmount.transform() //找零金额
            "order.relationOrderNo" -> order.relationOrderNo //关联订单号
            "order.serialNo", "order.parentOrderNo" -> order.serialNo //父订单号
            "order.tableBrand" -> order.tableBrand //桌位号
            "order.totalQty" -> if (!order.hasWeightGoods && (!order.hasDecimalGoods || order.goodsTotalQty.stripTrailingZeros().scale() <= 0)) {
                // transformZeros is used when there are no weighed goods and either no decimal
                // goods or no fractional part after stripTrailingZeros. For example, 3.000 strips
                // to scale 0 and takes this branch, while 2.500 strips to 2.5 with scale 1 and
                // goes to format(3).
                order.goodsTotalQty.transformZeros()
            } else {
                //含有称重商品,或者含有非称重小数商品
                order.goodsTotalQty.format(3)
            } //商品总数量
            "order.receiverName" -> if (row.desensitization == 1) {
                // When receiverName is empty, memberName is used instead in both branches, and
                // desensitization 1 selects the masked form.
                val s = order.receiverName.ifEmpty { order.memberName }
                MaskUtil.wordMask(s, 1, 0)
            } else {
                order.receiverName.ifEmpty { order.memberName }
            } //下单人姓名
            "order.receiverMobile" -> if (row.desensitization == 1) {
                val s = order.receiverMobile.ifEmpty { order.orderMobile }
                // Only the part before the first underscore is masked and printed. The unmasked
                // branch prints the whole value, underscore included.
                MaskUtil.maskMobile(s.split("_")[0])
            } else {
                order.receiverMobile.ifEmpty { order.orderMobile }
            } //下单人手机
            "order.platformType" -> order.platformName
            "order.deliveryAmount" -> if (PlatformType.MT.type == order.platformType) "" else order.deliveryAmount.transform() //配送费
            "order.expectDeliveryTime" -> if ("1" == order.bookType) order.expectDeliveryTime else "立即配送" //预计配送时间
            "order.orderDiscountAmount" -> if (PlatformType.MT.type == order.platformType) "" else order.orderDiscountAmount.negate().transform() //优惠金额
            "order.goodsTotalAmount" -> if (PlatformType.MT.type == order.platformType) "" else order.goodsTotalAmount.transform() //订单原价 (商品总额)
            "order.packageAmount" -> if (PlatformType.MT.type == order.platformType) "" else order.packageAmount.transform() //包装费
            "order.orderTotalAmount" -> if (PlatformType.MT.type == order.platformType) "" else order.orderTotalAmount.transform() //订单总额
            "order.actualPayAmount" -> if (PlatformType.MT.type == order.platformType) "" else order.actualPayAmount.transform() //实付金额
            "order.actualRecvAmount" -> if (PlatformType.MT.type == order.platformType) "" else order.actualRecvAmount.transform() //实收金额
            "order.pickupCode" -> order.pickupCode
            "order.dinnersNumber" -> order.dinnersNumber
            "order.bookType" -> if ("1" == order.bookType) "预订单" else null

            "order.checkoutTime" -> order.checkoutTime
            "order.checkoutBy" -> order.checkoutBy
            "order.orderCreateTime" -> order.orderCreateTime
            "order.orderCreateBy" -> order.orderCreateBy
            "order.orderRemark" -> order.orderRemark
            "order.refundReason" -> order.refundReason
            "order.receiverAddress" -> order.receiverAddress
            "other.globalCallNumber" -> {
                generateGlobalCallQrCode(
                    order
                )
            }
            "other.globalQucanNumber" -> {
                generateGlobalPickupQrCode(
                    order
                )
            }
            "other.shortOrderNo" -> order.shortOrderNo ?: ""
            "other.invoiceInfo" -> order.invoiceInfo ?: ""
            "other.invoiceTaxNo" -> order.invoiceTaxNo ?: ""
            "other.electronicInvoice" -> {//电子发票二维码
                // This return leaves getOrderValueV2 directly with empty text, so
                // convertExtraRowsV2 skips the image row.
                if (!isIncludeInvoiceQRPrint) return "" //无需打印二维码时返回空
                generateElectronicInvoiceQrCode(
                    order
                )
            }
            "order.channelorderkey" -> order.platformOrderCode //三方订单号
            "order.totalPackage" -> order.goodsTotalPackage.toString() //总打包费
            // An item with no code prints its own content as its value.
            null -> row.content
            else -> ""
        }
        return success
    } catch (e: Exception) {
        // Any exception while resolving a value is logged with its stack trace, and the caller
        // then receives "".
        PosLogger.log("print", "getOrderValue 模版解析失败：${e.stackTraceToString()}")
    }
    return ""
}

/**
 * 返回订单商品明细（V2）
 */
fun getGoodsValueV2(
    row: TemplateRow,
    goods: PrintGoods,
    goodsName: String? = null
): String {
    try {
        // When goodsName is given it overrides the goods name, which is how dealGoods blanks the
        // name column on the second line of a split goods line. Unknown codes, and exceptions,
        // give "".
        return when (row.code) {
            "goods.goodsName" -> goodsName ?: goods.goodsName
            "goods.goodsQty" -> goods.displayQty
            "goods.basketname" -> goods.basketname
            "goods.goodsPayPrice" -> goods.goodsPayPrice.transform()
            "goods.tjCount" -> goods.countPackage
            "goods.goodsPayAmount" -> goods.goodsPayAmount.transform()
            "goods.goodsSaleAmount" -> goods.goodsSaleAmount.transform()
            "goods.goodsSalePrice" -> goods.goodsSalePrice.transform()
            "goods.goodsDiscountAmount" -> goods.goodsDiscountAmount.negate().transform()
            "goods.practice" -> if (!goods.practice.isNullOrEmpty()) (goods.practice?.replace("¥", "￥").toString()) else ""
            "goods.foodAliasName" -> goods.goodsAlias
            "goods.detailRemark" -> goods.detailRemark.orEmpty()
            "goods.categoryName" -> goods.categoryName
            "goods.saleUnit" -> goods.saleUnit
            "goods.department" -> goods.windowName
            "goods.feed" -> goods.tagStr
            else -> ""
        }
    } catch (e: Exception) {
        PosLogger.log("print", "getGoodsValue 映射商品信息：${e.stackTraceToString()}")
    }
    return ""
}

/**
 * 支付明细（V2）
 */
fun getSubjectValueV2(row: TemplateRow, subject: OrderSubjectModel): String? {
    var success: String? = ""
    try {
        // Both name codes use promotionName, falling back to paySubjectName when it is empty.
        // Promotion amounts are negated while pay amounts are printed as they are, and an
        // exception leaves success at its initial empty value.
        success = when (row.code) {
            "promotion.promotionName", "pay.paySubjectName" -> subject.promotionName.ifEmpty { subject.paySubjectName }
            "promotion.payAmount" -> subject.payAmount.negate().transform()
            "pay.payAmount" -> subject.payAmount.transform()
            "" -> row.code
            else -> ""
        }
    } catch (e: Exception) {
        PosLogger.log("print", "getSubjectValue 映射支付明细：${e.stackTraceToString()}")
    }
    return success
}

/**
 * 会员信息（V2）
 */
fun getMemberValueV2(row: TemplateRow, member: OrderMemberPayRecordModel): String? {
    var success = ""
    try {
        // Each name, phone and card number field is masked only when desensitization is 1, with
        // cardNo passing 1 and 3 to wordMask where the name passes 1 and 0. The combined balances
        // add the gift and money parts before transform, so a before-gift balance of 10 and a
        // before-money balance of 5 print as 15.
        success = when (row.code) {
            "member.customerName" -> if (row.desensitization == 1) {
                MaskUtil.wordMask(member.customerName, 1, 0)
            } else {
                member.customerName
            }
            "member.customerPhone" -> if (row.desensitization == 1) {
                MaskUtil.maskMobile(member.customerPhone)
            } else {
                member.customerPhone
            }
            "member.cardSchemeName" -> member.cardTypeName ?: "" //会员卡号方案
            "member.cardNo" -> if (row.desensitization == 1) {
                MaskUtil.wordMask(member.cardNo, 1, 3)
            } else {
                member.cardNo
            }
            "member.cardLevelName" -> member.cardLevelName ?: "" //等级名称
            "member.transType" -> member.transTypeName //交易类型
            "member.transPoint" -> member.transPoint.transform() //交易积分
            "member.transAmount" -> member.transAmount.transform() //余额本金
            "member.transGiveAmount" -> member.transGiveAmount.transform() //余额赠送
            "member.transMoneyAmount" -> member.transMoneyAmount.transform() //储蓄金
            "member.transBeforePoint" -> member.transBeforePoint.transform() //交易前积分
            "member.transAfterPoint" -> member.transAfterPoint.transform() //交易后积分
            "member.transBeforeBalance" -> (member.transBeforeGiveBalance + member.transBeforeMoneyBalance).transform() // 交易前余额
            "member.transAfterBalance" -> (member.transAfterGiveBalance + member.transAfterMoneyBalance).transform() // 交易后余额
            "member.transBeforeGiveBalance" -> member.transBeforeGiveBalance.transform() //交易前赠送金额
            "member.transAfterGiveBalance" -> member.transAfterGiveBalance.transform() //交易后赠送金额
            "member.transBeforeMoneyBalance" -> member.transBeforeMoneyBalance.transform() //交易前储蓄金金额
            "member.transAfterMoneyBalance" -> member.transAfterMoneyBalance.transform() //交易后储蓄金
            else -> ""
        }
    } catch (e: Exception) {
        // Any exception is logged and success keeps its initial empty value.
        PosLogger.log("print", "getMemberValue 映射会员信息异常：${e.stackTraceToString()}")
    }
    return success
}
