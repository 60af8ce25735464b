/*
 * Carries a whole daily sales report in one response object extending BaseResp, with one property
 * per report section, such as receipts, discounts, stored value, goods, member trades and business
 * time periods.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import java.math.BigDecimal

/**
 * Nullable sections may be missing and need null checks, while tradeSum, billList and categoryList
 * are declared non-null. BusinessTime is reused for businessTimeList, timePeriodGoodsHourSum and
 * shopTimePeriodTradeSum.
 */
data class DailySalesReportResp(
    val actualReceiptList: List<ActualReceipt>?,
    val basicInfo: BasicInfo,
    val businessTypeSummaryVoList: List<BusinessTypeSummaryVo>?,
    val disCountList: List<DisCount>?,
    val goodsSaleDailySummaryVo: GoodsSaleDailySummaryVo,
    val storedPayList: List<StoredPay>?,
    val storedSummaryVo: StoredSummaryVo,
    val goodsSaleStats: GoodsSaleStats?,
    val setMealSaleStats: SetMealSaleStats?,
    val goodsSaleSum: GoodsSaleSum?,
    val promotionDetailList: List<PromotionDetail>?,
    // 菜品部分
    val dailyCateVo: DailyCateVo?,
    val businessTimeList: List<BusinessTime>?,  // 营业时段
    val memberTradeData: List<MemberTradeDataVo>?,  // 会员部分
    val tradeSum: TradeSum,
    val consumeCountStatistics: ConsumeCountStatistics,
    val billList: List<BillSummary>,
    val categoryList: List<CategorySummary>,
    val timePeriod: String?,
    val timePeriodGoodsHourSum: List<BusinessTime>?,
    val memberTradePayAmount: BigDecimal,
    val memberTradeRefundAmount: BigDecimal,
    val memberTradeActualAmount: BigDecimal,
    val shopTimePeriodTradeSum: List<BusinessTime>?,
    val shopTimePeriod: List<String>?
) : BaseResp()
