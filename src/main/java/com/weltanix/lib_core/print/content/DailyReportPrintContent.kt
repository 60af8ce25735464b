/*
 * Builds three receipt print jobs from report responses: a daily sales report, a daily settlement
 * report and a shift handover report. Each function passes the caller's CoreDataStore and a
 * PageSpec derived from the page size to printContent, whose lambda appends divs and paragraphs in
 * the order they print, then wraps the built content in a PrintJob. The daily report picks its
 * sections from integer flags in basicInfo and the settlement report from characters in an
 * optional parameter string. The shift report prints every section but hides single rows whose
 * amounts are zero. The functions share no state and each reads only its own response.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_core.CoreDataStore
import com.weltanix.lib_core.R
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.tag.div
import com.weltanix.lib_core.print.util.h2
import com.weltanix.lib_core.print.util.p
import com.weltanix.lib_core.print.util.printContent
import com.weltanix.lib_core.print.util.split
import com.weltanix.lib_data.remote.entity.DailySalesReportResp
import com.weltanix.lib_data.remote.entity.QueryShiftSummaryResp
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import java.math.BigDecimal

/**
 * 日报
 */
fun generateDailyReportPrint(
    context: CoreDataStore,
    resp: DailySalesReportResp,
    pageSize: PageSize,
): PrintJob {
    // The lambda only describes the layout; nothing is printed until content.build() is called
    // after the lambda returns.
    val content = printContent(
        context,
        PageSpec.forPageSize(pageSize)
    ) {
        // The header block always prints; a null org name, time period or business type prints as
        // an empty string instead of failing.
        div {
            h2 {
                resp.basicInfo.orgName.orEmpty()
            }
            h2 { "【营业日报】" }
            p {
                "营业日期：" + resp.basicInfo.timePeriod.orEmpty()
            }
            p {
                "业务类型：" + resp.basicInfo.businessTypes.orEmpty()
            }
            split()
        }
        // A section prints only when its flag equals exactly 1, so 0 or any other value skips it;
        // the same rule holds for the goods category, goods sale, member and time period flags
        // below.
        if (resp.basicInfo.isDailyPrint == 1) {
            div {
                p {
                    "交易概况"
                }
                // Amounts in this report go through format(2), so a value such as 12.5 prints as
                // two decimal places rather than with the scale it was stored at.
                p(" 营业收入", prolong()){
                    "￥${resp.tradeSum.tradeAmount.format(2)}"
                }
            }
            div {
                p(" 退款金额", prolong()) {
                    "￥${resp.tradeSum.totalRefundAmount.format(2)}"
                }
            }
            div {
                p(" 交易笔数", prolong()) {
                    resp.consumeCountStatistics.consumeCount.toString() + "笔"
                }
            }
            div {
                p(" 客单价", prolong()) {
                    "￥${resp.tradeSum.unitPrice.format(2)}"
                }
                split()
            }
            div {
                p {
                    "交易账户汇总"
                }
                p(" 实际到账", prolong()) {
                    "￥${resp.tradeSum.totalActualToAmount.format(2)}"
                }
                p(" 合计退款", prolong()) {
                    "￥${resp.tradeSum.totalRefundAmount.format(2)}"
                }
                split()
            }
            div {
                p {
                    "支付费率分析"
                }
                p(" 支付渠道", prolong()) {
                    "实收金额占比"
                }
                // Each bill entry prints one row with its subject name and its tradeAmountRate
                // followed by a percent sign; an empty billList leaves only the column header.
                resp.billList.forEachIndexed { _, s ->
                    padding4P(1) {
                        p(s.subjectName.orEmpty()) {
                            s.tradeAmountRate.toString() + "%"
                        }
                    }
                }
            }
            div {
                p(!R.string.goodsHourSaleClassify)
                // The rendered table is placed inside the current div by invoking the content with
                // this builder; a null timePeriod becomes an empty string.
                TimeTableContent(
                    resp.timePeriod.orEmpty(), resp.timePeriodGoodsHourSum
                ).invoke(this)
            }
        }
        if (resp.basicInfo.isGoodsCategoryPrint == 1) {
            div {
                p {
                    "商品销售分类"
                }
                p("商品分类", prolong()) {
                    "销售金额（占比）"
                }
                // Rows are chosen by position: entries 0 to 2 print under their own category name,
                // entry 3 prints after a separator under the label 其他, entry 4 prints nothing, and
                // entries from 5 on print under their own names again.
                resp.categoryList.forEachIndexed { index, s ->
                    padding4P(1) {
                        when (index) {
                            3 -> {
                                split()
                                p("其他", prolong()) {
                                    "￥${s.totalGoodsAmount.format(2)}(${s.totalGoodsAmountRate}%)"
                                }
                            }

                            4 -> {}

                            else -> p(
                                s.goodsCategory.orEmpty(), prolong()
                            ) {
                                "￥${s.totalGoodsAmount.format(2)}(${s.totalGoodsAmountRate}%)"
                            }
                        }
                    }
                }
            }
        }
        if (resp.basicInfo.isGoodsSalePrint == 1) {
            div {
                p { "【商品销售排行】" }
                div {
                    padding4P(8) {
                        p("商品名称    销售", prolong()) { "金额(Top10)" }
                    }

                }
                split()
                // The rank title and the goods rows are rendered in this order, directly below the
                // separator and the column header above.
                TopRankTitle(resp).invoke(this)
                SaleGoodsPrintContent(resp).invoke(this)
                // 合计行：数量与实收金额
                resp.goodsSaleSum?.apply {
                    div {
                        padding4P(8) {
                            p { "合计" }
                            // Inside apply the receiver is goodsSaleSum, so these fields belong to
                            // it; when goodsSaleSum is null the whole totals row is skipped.
                            p { saleGoodsNum }
                            p { actualReceiptAmount.format(2) }
                        }
                    }
                }
            }
        }
        if (resp.basicInfo.isMemberTradePrint == 1) {// isMemberTradePrint是否打印会员交易：0.否 1.是
            div {
                p {
                    "微信会员交易汇总"
                }
                p(" 支付金额", prolong()) {
                    "￥${resp.memberTradePayAmount.format(2)}"
                }
                p(" 退款金额", prolong()) {
                    "￥${resp.memberTradeRefundAmount.format(2)}"
                }
                p(" 笔数(笔)", prolong()) {
                    resp.consumeCountStatistics.vipConsumeCount.toString()
                }
                p(" 实收金额", prolong()) {
                    "￥${resp.memberTradeActualAmount.format(2)}"
                }
            }
        }
        if (resp.basicInfo.isTimePeriodPrint == 1) {// isTimePeriodPrint是否打印交易时段：0.否 1.是
            div {
                p { "交易时段" }
                // A null shopTimePeriod list becomes an empty set, and duplicate periods are
                // collapsed by toSet.
                WeekTimeTableContent(
                    tradeKind = 1,
                    data = resp.shopTimePeriodTradeSum,
                    shopTimePeriod = resp.shopTimePeriod?.toSet().orEmpty()
                ).invoke(this)
            }
        }
        // These two footer lines print whatever flags are set, so even a report with every section
        // disabled still shows the period and the refund total.
        p {
            "数据统计时间为营业周期内的" + resp.basicInfo.timePeriod.orEmpty()
        }
        p {
            "退款金额为历史交易当日退款金额：￥" + resp.tradeSum.totalRefundAmount.format(2)
        }
    }

    return PrintJob(content.build(), 1)
}

/**
 * 日结日报
 */
fun generateDailySettleReportPrint(
    context: CoreDataStore,
    resp: DailySalesReportResp,
    pageSize: PageSize,
    dailyPrintDataReportParams: String? = null,
    oldWorkDate: String
): PrintJob {
    val content = printContent(
        context,
        PageSpec.forPageSize(pageSize)
    ) {
        //日结时间，操作人
        div {
            // oldWorkDate is printed exactly as the caller passes it, with no formatting.
            p("日结时间") { oldWorkDate }
            p("操作人") { getWorkerNickname(context) }
            split()
        }
        //交易数据
        if (dailyPrintDataReportParams == null || dailyPrintDataReportParams.contains("0")) {
            //交易信息
            div {
                p {
                    "交易概况"
                }
                // This report uses toString() instead of format(2), so amounts print with the
                // scale held by the BigDecimal.
                p(" 营业收入", prolong()) {
                    "￥${resp.tradeSum.tradeAmount.toString()}"
                }
            }
            div {
                // compareTo ignores scale, so a refund of 0.00 counts as zero and the row is
                // hidden; this is why equals is not used here.
                if (resp.tradeSum.totalRefundAmount.compareTo(BigDecimal.ZERO) != 0) {
                    p(" 退款金额", prolong()) {
                        "-￥${resp.tradeSum.totalRefundAmount.toString()}"
                    }
                }
            }
            //支付分类汇总
            div {
                p("支付分类汇总") {
                    "实收金额"
                }
                // Every bill entry gets its own div with the subject name and actual amount; a
                // null subjectName prints as the text null inside the string template.
                resp.billList.forEachIndexed { _, s ->
                    div {
                        p(" ${s.subjectName}", prolong()) {
                            "￥${s.tradeAmount.toString()}"
                        }
                    }
                }
            }
            div {
                if (resp.tradeSum.totalRefundAmount.compareTo(BigDecimal.ZERO) != 0) {
                    p(" 退款汇总", prolong()) {
                        "-￥${resp.tradeSum.totalRefundAmount.toString()}"
                    }
                }
                // The total row always prints, even when the refund row above it is hidden.
                p(" 合计", prolong()) {
                    "￥${resp.tradeSum.totalActualToAmount.toString()}"
                }
            }
            //其他汇总
            div {
                p("其他汇总") {
                    "交易笔数"
                }
                PaymentSummary(resp).invoke(this)
            }
            //退单笔数
            div {
                // Refund count and bad-review rows are shown only when their counts are non-zero,
                // leaving the surrounding div empty otherwise.
                if (resp.consumeCountStatistics.refundConsumeCount != 0) {
                    p(" 退单笔数", prolong()) {
                        "${resp.consumeCountStatistics.refundConsumeCount} 笔"
                    }
                }
            }
            //差评单
            div {
                if (resp.tradeSum.feedbackNum != 0) {
                    p(" 差评单", prolong()) {
                        "${resp.tradeSum.feedbackNum} 单"
                    }
                }
            }
        }
        if (dailyPrintDataReportParams == null || dailyPrintDataReportParams.contains("1")) {
            //商品信息
            div {
                p("商品汇总") {
                    "销售金额"
                }
                div {
                    val saleSum = resp.tradeSum
                    // The summary is built from tradeSum, not from the whole response, unlike the
                    // payment and member summaries.
                    GoodsSaleSummary(saleSum).invoke(this)
                }
            }
        }
        // The member section follows the same digit check as the other two sections, here using 2.
        if (dailyPrintDataReportParams == null || dailyPrintDataReportParams.contains("2")) {
            //会员信息
            div {
                p("会员交易汇总") {
                    "汇总金额"
                }
                //会员数据
                div {
                    VipSummary(resp).invoke(this)
                }
            }
        }
        // The signer line and refund note print whichever sections were selected.
        p { "打印人：" + getWorkerNickname(context) }
        p { "退款金额为历史交易当日退款金额" }
    }
    return PrintJob(content.build(), 1)
}

/**
 * 交接班报表
 */
fun generateShiftReportPrint(
    context: CoreDataStore,
    resp: QueryShiftSummaryResp,
    pageSize: PageSize,
): PrintJob {
    // The cash entry is looked up once, before the layout, as the first list item whose code
    // matches the cash subject; it is null when the list is null or has no such item.
    val cashSubject = resp.sumShiftOrderVo.list?.firstOrNull { it.paySubjectCode == SubjectType.CASH.subjectCode }
    val content = printContent(
        context,
        PageSpec.forPageSize(pageSize)
    ) {
        //营业日期
        div {
            p("营业日期：", prolong()) {
                format(resp.shiftInfo.startCloseTime, FORMAT_SUMMARY) +
                        " - " + format(resp.shiftInfo.endCloseTime, FORMAT_SUMMARY)
            }
        }
        //用户名称
        div {
            p("用户名称：", prolong()) {
                resp.shiftInfo.shiftName.orEmpty()
            }
        }
        //交接班时间
        div {
            p("上班时间：", prolong()) {
                format(resp.shiftInfo.startDate, FORMAT_SUMMARY)
            }
        }
        div {
            p("下班时间：", prolong()) {
                format(resp.shiftInfo.endDate, FORMAT_SUMMARY)
            }
        }
        //统计数据
        div {
            p("统计数据")
            div {
                p(" 交易笔数", prolong()) {
                    "总交易笔数：${resp.sumShiftOrderVo.tradeCount} 笔"
                }
                // A null list skips the per-subject blocks entirely while the overall trade count
                // above still prints.
                resp.sumShiftOrderVo.list?.forEachIndexed { _, r ->
                    val refundAmount = if (r.refundAmount.toDouble() != 0.0
                    ) " -￥${r.refundAmount.format()}" else ""
                    div {
                        p(" ${r.paySubjectCodeName}", prolong()) {
                            "${r.tradeCount} 笔"
                        }
                        p("交易金额", prolong()) {
                            "￥${r.tradeAmount.format()}"
                        }
                        p("实收金额", prolong()) {
                            "￥${r.actualAmount.format()}$refundAmount"
                        }
                    }
                }
            }
        }
        //营业概要数据
        div {
            p("营业概要")
            div {
                p("交易总笔数", prolong()) { resp.shiftOrderSaleVo.tradeCount.toString() + "笔" }
                p("交易总金额", prolong()) { "￥" + resp.shiftOrderSaleVo.tradeAmount.format() }
                // compareTo returns 1 only for a positive refund, so a zero or negative refund
                // shows no suffix here, unlike the per-subject rows that show any non-zero value.
                val refundAmount =
                    if (resp.shiftOrderSaleVo.refundAmount.compareTo(BigDecimal.ZERO) == 1) "-￥${resp.shiftOrderSaleVo.refundAmount.format()}" else ""
                p("实收金额", prolong()) {
                    "￥${resp.shiftOrderSaleVo.actualAmount.format()} $refundAmount"
                }
                p("交接班前现金", prolong()) { "￥" + resp.shiftInfo.startActGatheringMoney.format() }
            }
        }
        //营收明细
        div {
            p("营收明细")
            div {
                // The old pending settlement row appears only when the amount is non-zero.
                if (resp.shiftInfo.oldPendingSettlement.toDouble() != 0.0) {
                    p(" 原老待结算金额", prolong()) { "￥${resp.shiftInfo.oldPendingSettlement.format()}" }
                }
                resp.sumShiftOrderVo.list?.forEachIndexed { _, r ->
                    val refundAmount = if (r.refundAmount.toDouble() != 0.0) " -￥${r.refundAmount.format()}" else ""
                    p(" ${r.paySubjectCodeName}", prolong()) { "￥${r.actualAmount.format()}${refundAmount}" }
                }
            }
        }
        div {
            p("合计  ", prolong()) { "￥${resp.sumShiftOrderVo.actualAmount.format()}" }
        }
        //现金清点
        div {
            p("现金清点")
            div {
                // When no cash entry was found this first 应交现金 row is omitted, leaving only the
                // one computed from liveTimeGatheringMoney below.
                if (cashSubject != null) {
                    p("应交现金", prolong()) { "￥" + cashSubject.actualAmount.format() }
                }
                p("交接班前", prolong()) {
                    "￥${resp.shiftInfo.startCopeMoney.format()}"
                }
                p("应收现金", prolong()) {
                    "￥${resp.sumShiftOrderVo.gatheringMoney.format()}"
                }
                p("应交现金", prolong()) {
                    "￥${resp.sumShiftOrderVo.liveTimeGatheringMoney.format()}"
                }
                p("实交现金", prolong()) {
                    "￥${resp.sumShiftOrderVo.cashRealCheckAmt.transform()}"
                }
            }
        }
        p { "交班人签字：" }
        p { "接班人签字：" }
        split()
        // The print time is read when the content is built, so it records when the receipt was
        // produced, not any time taken from the response.
        p { "打印时间：${now().currentShopLocalDataTime().format(FORMAT_SUMMARY)}" }
    }
    return PrintJob(content.build(), 1)
}
