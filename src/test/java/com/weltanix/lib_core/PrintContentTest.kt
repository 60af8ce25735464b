/*
 * Builds receipts, kitchen tickets, member slips, cup stickers and daily and settle reports from
 * known inputs, then checks the text the print generators produce. Each test gets its input from
 * paidOrder, from order and line, or from JSON parsed with Gson. It passes that input to a
 * generate function together with the store and either a template or a page size. Only the Text or
 * TextTag contents are kept, in print order. A row is then found by its leading label through
 * value, or a goods row is split on runs of spaces into its columns. JUnit runs templates before
 * each test, so the copied bill and kitchen files are in place when a test asks TemplateCache for
 * them.
 */
package com.weltanix.lib_core

import android.app.Application
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.print.H5MemberResp
import com.weltanix.lib_core.print.PrintTemplate
import com.weltanix.lib_core.print.asPrint
import com.weltanix.lib_core.print.content.generateCupStickerPrint
import com.weltanix.lib_core.print.content.generateCupStickerPrintV2
import com.weltanix.lib_core.print.content.generateDailyReportPrint
import com.weltanix.lib_core.print.content.generateDailySettleReportPrint
import com.weltanix.lib_core.print.content.generateKitchenPrintV2
import com.weltanix.lib_core.print.content.generateMemberPrint
import com.weltanix.lib_core.print.content.generateOrderPrintV2
import com.weltanix.lib_core.usecase.print.mergeDish
import com.weltanix.lib_core.usecase.subject.GenerateCashSubjectParams
import com.weltanix.lib_core.usecase.subject.GenerateCashSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateGoodsDiscountSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GenerateMemberSubjectParams
import com.weltanix.lib_core.usecase.subject.GenerateMemberSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GoodsDiscountParams
import com.weltanix.lib_core.util.TemplateCache
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.StoreModel
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont
import com.weltanix.lib_printer.printer.job.TextTag
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The lines a cashier reads on the receipt, the kitchen ticket and the daily reports. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class PrintContentTest {

    /**
     * JUnit builds a new test instance for each test method, so this server is fresh every time.
     * Additions made in one test, such as the gift subject in the gram test, do not reach the
     * others. The store name 一号店 is the heading the receipt test looks for. The report JSON
     * carries the same userName 小王, so the settle report's 操作人 check cannot tell which of the two
     * sources was printed.
     */
    private val server = coreServer().apply {
        basicData.store = StoreModel(groupId = "10", orgId = "20", orgName = "一号店")
        basicData.user = com.weltanix.lib_core.model.user.UserModel(userName = "小王")
    }

    /** The 80 mm bill and kitchen templates the backend stand-in serves, where the sync puts them. */
    @Before
    fun templates() {
        // mkdirs returns false when the folder already exists; that result is ignored, so a second
        // run works the same way.
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "template").apply { mkdirs() }
        // The source path is relative to the test process's working directory. Passing true to
        // copyTo overwrites a copy left by an earlier test instead of throwing.
        listOf("bill_80.json", "kitchen_80.json").forEach { File("stubs/server/files/template/$it").copyTo(File(dir, it), true) }
    }

    /**
     * Any Line that is not a Text is dropped, so assertions see only the printed strings, in their
     * original order.
     */
    private fun texts(lines: List<Line>) = lines.filterIsInstance<Text>().map { it.content }

    /** The text of the line that starts with label (leading spaces ignored), label left out. */
    private fun value(lines: List<String>, label: String) =
        lines.single { it.trimStart().startsWith(label) }.trimStart().removePrefix(label).trim()

    /**
     * Two noodles at 12.00 (24.00) plus one tea at 5.00 make 29.00. The 4.00 discount on the
     * noodles leaves 25.00, and that is exactly the cash added, so the order ends fully paid.
     */
    private fun paidOrder(): OrderModel {
        val noodles = line("牛肉面", "12.00", 2).apply { practice = "加辣"; detailRemark = "少葱" }
        val order = order(noodles, line("柠檬茶", "5.00", 1)).apply { checkoutBy = "小王" }
        // The result of runOk is not used; the order itself is expected to come back carrying the
        // discount subject.
        GenerateGoodsDiscountSubjectUseCase(server).runOk(GoodsDiscountParams(order, noodles, money("4.00"), "老顾客"))
        GenerateCashSubjectUseCase(server).runOk(GenerateCashSubjectParams(order, money("25.00")))
        return order
    }

    @Test
    fun receiptListsGoodsTotalsDiscountAndPayment() {
        val print = paidOrder().asPrint()
        // The trailing !! makes the test fail at once with a NullPointerException if TemplateCache
        // returns no bill template.
        val lines = texts(generateOrderPrintV2(server, print, server.basicData.store(), print.goodsList, TemplateCache.getBill(2, server.coreContext)!!))

        assertTrue(lines.any { it.trim() == "一号店" })
        assertEquals("A1", value(lines, "订单号："))
        // The default bill template prints the noodles as name, quantity and sale amount, with
        // only spaces between them. The amount is 2 × 12.00 = 24.00, before the discount.
        val noodles = lines.single { it.startsWith("牛肉面") }.split(Regex(" +"))
        assertEquals(listOf("牛肉面", "2", "24.00"), noodles)
        assertTrue(lines.any { it.contains("加辣") })
        assertEquals("29.00", value(lines, "订单总额："))
        assertEquals("-4.00", value(lines, "优惠金额："))
        assertEquals("25.00", value(lines, "实付金额："))
        // The cash row is matched by its name at the start and its amount at the end, so whatever
        // padding lies between them does not matter.
        assertTrue(lines.any { it.startsWith("现金") && it.trimEnd().endsWith("25.00") })
    }

    /** A bill template with the pay price column shows what one bowl of the two cost after the 4.00 discount. */
    @Test
    fun receiptPayPriceColumnShowsTheUnitPriceAfterDiscount() {
        val print = paidOrder().asPrint()
        // The column code is swapped in the raw JSON text before parsing, so the same layout
        // prints goods.goodsPayPrice where it would print goods.goodsSaleAmount.
        val template = JsonUtil.gson.fromJson(File("stubs/server/files/template/bill_80.json").readText()
            .replace("goods.goodsSaleAmount", "goods.goodsPayPrice"), PrintTemplate::class.java)
        val lines = texts(generateOrderPrintV2(server, print, server.basicData.store(), print.goodsList, template))

        // (24.00 − 4.00) / 2 = 10.00 per bowl.
        assertEquals(listOf("牛肉面", "2", "10.00"), lines.single { it.startsWith("牛肉面") }.split(Regex(" +")))
    }

    @Test
    fun receiptPrintsGramWeighedQtyAndCardPaidFromGiftBalance() {
        // Pork weighed in grams (isWeight 2, qty in kg), paid wholly from the member card's gift balance, a subject
        // the shop syncs as not received.
        server.basicData.subjects += SubjectModel(paySubjectCode = SubjectType.MEMBERGIFT.subjectCode, paySubjectName = "会员赠送卡值", isJoinReceived = 0)
        // 0.350 kg × 30.00 = 10.50, the amount the card consumption below pays.
        val order = order(line("猪肉", "30.00", 1).apply { isWeight = 2; goodsQty = money("0.350") })
        // All 10.5 comes from the gift balance: transGiveAmount is 10.5 and the balance goes from
        // 50 to 39.5, while the money balance stays at 0.
        val consume = """{"transId":"T1","transAmount":10.5,"transMoneyAmount":0,"transGiveAmount":10.5,"transBeforeMoneyBalance":0,
            "transBeforeGiveBalance":50,"transAfterMoneyBalance":0,"transAfterGiveBalance":39.5,"changePointType":0,
            "paySubjectVos":[{"paySubjectCode":"30010002","paySubjectName":"会员赠送卡值","payAmount":10.5}]}"""
        val card = """{"cardId":"C1","customerId":"U1","cardSchemeName":"储值卡","cardLevelName":"金卡","cardNo":"8801","customerName":"张三",
            "totalBalance":50,"cardSchemeId":"S1","cardLevelId":"L1"}"""
        GenerateMemberSubjectUseCase(server).runOk(GenerateMemberSubjectParams(order,
            JsonUtil.gson.fromJson(consume, MemberCardConsumeResp::class.java), JsonUtil.gson.fromJson(card, MemberCardInfo::class.java)))
        val print = order.asPrint()
        print.memberCardGiveMerge()                        // as PrintOrderUseCase does with memberCardValueMerge on
        val lines = texts(generateOrderPrintV2(server, print, server.basicData.store(), print.goodsList, TemplateCache.getBill(2, server.coreContext)!!))

        // The weighed quantity keeps three decimals, 0.350, and the amount prints as 10.50.
        assertEquals(listOf("猪肉", "0.350", "10.50"), lines.single { it.startsWith("猪肉") }.split(Regex(" +")))
        // The payment row is expected to begin with 会员卡. The subject's own name, 会员赠送卡值, does not
        // start with that label, so the row must be printed under the merged name.
        assertEquals("10.50", value(lines, "会员卡"))
        assertEquals("10.50", value(lines, "实付金额："))
    }

    @Test
    fun kitchenTicketListsEachDishWithItsRequests() {
        val print = paidOrder().asPrint()
        // Each goods line goes through mergeDish before the kitchen content is built.
        print.goodsList.forEach { mergeDish(it) }
        val lines = texts(generateKitchenPrintV2(server, print, server.basicData.store(), print.goodsList, TemplateCache.getKitchen(2, server.coreContext)!!))

        assertEquals("A1", value(lines, "订单号："))
        // Empty pieces are filtered out because padding before or after the columns leaves empty
        // strings after the split. The kitchen row has only a name and a quantity.
        assertEquals(listOf("牛肉面", "2"), lines.single { it.startsWith("牛肉面") }.split(Regex(" +")).filter { it.isNotEmpty() })
        assertTrue(lines.any { it.contains("加辣") })
        assertTrue(lines.any { it.contains("少葱") })
        // 24.00 is the noodles' sale amount, so its absence shows no amount column is printed.
        assertFalse(lines.any { it.contains("24.00") })                 // no prices in the kitchen
    }

    @Test
    fun memberSlipPrintsGiftBalanceAndEachGiftCouponByName() {
        // couponQty arrives as the string "2"; 39.5 is expected to print with two decimals.
        val member = JsonUtil.gson.fromJson("""{"transAfterBalance":139.5,"transAfterGiveBalance":39.5,
            "couponList":[{"couponName":"满30减5元券","couponQty":"2"}]}""", H5MemberResp::class.java)
        // The coupon row of the older member template lays out like its pay row: name, then the count under the amount code.
        val template = JsonUtil.gson.fromJson("""{"width":10,"cellsList":[
            {"visible":true,"cells":[{"linkfield":"","content":"赠送余额：","width":5,"visible":true},{"linkfield":"tbill.transAfterGiveBalance","width":5,"visible":true}]},
            {"linkfield":"tcouponinfo","visible":true,"cells":[{"linkfield":"tcouponinfo.couponName","width":5,"visible":true},
                {"linkfield":"tpayinfo.payAmount","width":5,"visible":true}]}]}""", PrintTemplate::class.java)
        val lines = texts(generateMemberPrint(member, server.basicData.store(), template))

        assertEquals("39.50", value(lines, "赠送余额："))
        // Empty pieces from the padding between the two cells are filtered out before the columns
        // are compared.
        assertEquals(listOf("满30减5元券", "2"), lines.single { it.startsWith("满30") }.split(Regex(" +")).filter { it.isNotEmpty() })
    }

    /**
     * Cup stickers are checked through their TextTag lines, so Text lines and any other kind of
     * Line are ignored here.
     */
    private fun tags(lines: List<Line>) = lines.filterIsInstance<TextTag>().map { it.content }

    @Test
    fun cupStickerPrintsPickupCodeAndTheRowsAfterAnEmptyOne() {
        val print = order(line("柠檬茶", "5.00", 1)).apply { pickupCode = "A012" }.asPrint()
        val tea = print.goodsList.single()
        // The only cell links tbill.qucanCode, and the test expects it to print the order's
        // pickupCode, A012.
        val v1 = JsonUtil.gson.fromJson("""{"width":40,"height":30,"cellsList":[
            {"visible":true,"cells":[{"linkfield":"tbill.qucanCode","visible":true}]}]}""", PrintTemplate::class.java)
        assertEquals(listOf("A012"), tags(generateCupStickerPrint(print, server.basicData.store(), tea, v1)))

        // The tea has no remark: its row is left out and the price row still prints.
        val v2 = JsonUtil.gson.fromJson("""{"receiptCode":"3001","width":40,"height":30,"setting":[{"id":"body","children":[
            {"code":"goods.goodsName","children":[{"code":"goods.goodsName","value":{}}]},
            {"code":"goods.detailRemark","children":[{"code":"goods.detailRemark","value":{}}]},
            {"code":"goods.goodsSalePrice","children":[{"code":"goods.goodsSalePrice","label":{"show":true,"content":"单价："},"value":{}}]}]}]}""",
            PrintTemplate::class.java)
        // The price row prints its label and value joined as 单价：5.00. No empty entry stands for
        // the skipped remark row.
        assertEquals(listOf("柠檬茶", "单价：5.00"), tags(generateCupStickerPrintV2(print, server.basicData.store(), tea, v2)))
    }

    /**
     * The day totals 1234.5 across five categories. The goods list is not in amount order, and
     * goodsSaleSum's 540 equals 100 + 300 + 140. Only 午市 is among the shop's own periods.
     */
    private val report = """{"success":true,"code":"000",
        "basicInfo":{"businessTypes":"堂食,外带","current":"2024-05-02 09:00","dateTitle":"","orgName":"一号店","timePeriod":"2024-05-01",
                     "userName":"小王","isTimePeriodPrint":1,"isGoodsSalePrint":1,"isGoodsCategoryPrint":1,"isMemberTradePrint":1,"isDailyPrint":1},
        "tradeSum":{"tradeAmount":1234.5,"totalRefundAmount":20,"unitPrice":41.15,"totalActualToAmount":1214.5,"feedbackNum":1},
        "consumeCountStatistics":{"consumeCount":30,"vipConsumeCount":12,"refundConsumeCount":1},
        "billList":[{"subjectName":"现金","tradeAmount":434.5,"tradeAmountRate":35.2},{"subjectName":"微信","tradeAmount":800,"tradeAmountRate":64.8}],
        "categoryList":[
          {"goodsCategory":"面食","totalGoodsAmount":600,"totalGoodsAmountRate":48.6},{"goodsCategory":"饮品","totalGoodsAmount":300,"totalGoodsAmountRate":24.3},
          {"goodsCategory":"小吃","totalGoodsAmount":200,"totalGoodsAmountRate":16.2},{"goodsCategory":"甜品","totalGoodsAmount":134.5,"totalGoodsAmountRate":10.9},
          {"goodsCategory":"赠品","totalGoodsAmount":0,"totalGoodsAmountRate":0}],
        "timePeriod":"10:00-22:00",
        "timePeriodGoodsHourSum":[{"timeName":"11:00","customerNum":"8","saleOrderNum":"6","actualReceiptAmount":210}],
        "goodsSaleStats":{"actualReceiptAmount":1234.5,"saleGoodsNum":"52","goodsSummaryList":[
          {"goodsName":"柠檬茶","saleUnit":"杯","saleGoodsNum":"20","actualReceiptAmount":100},
          {"goodsName":"牛肉面","saleUnit":"碗","saleGoodsNum":"25","actualReceiptAmount":300},
          {"goodsName":"炸鸡","saleUnit":"份","saleGoodsNum":"7","actualReceiptAmount":140}]},
        "goodsSaleSum":{"actualReceiptAmount":540,"saleGoodsNum":"52"},
        "memberTradePayAmount":500,"memberTradeRefundAmount":0,"memberTradeActualAmount":500,
        "shopTimePeriodTradeSum":[{"timeName":"午市","customerNum":"20","saleOrderNum":"18","actualReceiptAmount":700},
                                  {"timeName":"夜宵","customerNum":"1","saleOrderNum":"1","actualReceiptAmount":10}],
        "shopTimePeriod":["午市"]}"""

    @Test
    fun dailyReportPrintsTheDaysFiguresCategoriesRankingAndPeriods() {
        val resp = JsonUtil.gson.fromJson(report, DailySalesReportResp::class.java)
        val job = generateDailyReportPrint(server, resp, PageSize.SIZE_80)
        val lines = texts(job.lines)

        // Amounts carry a ￥ sign and two decimals: 1234.5 prints as ￥1234.50. The 30 transactions
        // come from consumeCount.
        assertEquals("￥1234.50", value(lines, "营业收入"))
        assertEquals("30笔", value(lines, "交易笔数"))
        // The trailing space in the label requires a space after 微信 and keeps it out of the
        // returned value. 64.8 is that subject's tradeAmountRate.
        assertEquals("64.8%", value(lines, "微信 "))
        // Only the first row starting with 营业收入 is checked, and it must use the double-height
        // font.
        assertEquals(job.lines.filterIsInstance<Text>().first { it.content.trimStart().startsWith("营业收入") }.font, TextFont.HEIGHT_X2)
        assertTrue(lines.contains("商品时段销售分类"))
        // The fourth category prints as 其他, the fifth not at all.
        assertEquals("￥134.50(10.9%)", value(lines, "其他"))
        assertFalse(lines.any { it.contains("甜品") || it.contains("赠品") })
        // Goods rank by amount, highest first.
        val ranked = lines.filter { it.trimStart().matches(Regex("\\d\\..*")) }.map { it.trim().substringBefore(" ") }
        assertEquals(listOf("1.牛肉面", "2.炸鸡", "3.柠檬茶"), ranked)
        // 500 is memberTradePayAmount.
        assertEquals("￥500.00", value(lines, "支付金额"))
        // Only the shop's own periods are listed.
        assertEquals("￥700.00", value(lines, "午市"))
        assertFalse(lines.any { it.contains("夜宵") })
    }

    @Test
    fun settleReportPrintsOnlyTheChosenSections() {
        val resp = JsonUtil.gson.fromJson(report, DailySalesReportResp::class.java)
        // The last argument is printed as 日结时间.
        val lines = texts(generateDailySettleReportPrint(server, resp, PageSize.SIZE_80, "0", "2024-05-01").lines)

        assertEquals("2024-05-01", value(lines, "日结时间"))
        assertEquals("小王", value(lines, "操作人"))
        // Unlike the daily report, the refund prints with a minus sign and no decimals: 20 becomes
        // -￥20. The transaction count below has a space before 笔.
        assertEquals("-￥20", value(lines, "退款汇总"))
        assertEquals("30 笔", value(lines, "消费笔数"))
        // Both sections stay out even though basicInfo sets isGoodsSalePrint and
        // isMemberTradePrint to 1.
        assertFalse(lines.any { it.startsWith("商品汇总") || it.startsWith("会员交易汇总") })
    }

    @Test
    fun settleReportListsBadReviewsByTheirOwnCount() {
        // feedbackNum and refundConsumeCount are rewritten in the JSON text, which gives each case
        // its own report.
        fun settle(feedback: Int, refunds: Int) = texts(generateDailySettleReportPrint(server, JsonUtil.gson.fromJson(
            report.replace("\"feedbackNum\":1", "\"feedbackNum\":$feedback").replace("\"refundConsumeCount\":1", "\"refundConsumeCount\":$refunds"),
            DailySalesReportResp::class.java), PageSize.SIZE_80, "0", "2024-05-01").lines)

        // Two bad reviews with no refunds print as "2 单".
        assertEquals("2 单", value(settle(feedback = 2, refunds = 0), "差评单"))
        // A refund without any bad review prints no 差评单 row, so the row follows feedbackNum and
        // not refundConsumeCount.
        assertFalse(settle(feedback = 0, refunds = 1).any { it.contains("差评单") })
    }
}
