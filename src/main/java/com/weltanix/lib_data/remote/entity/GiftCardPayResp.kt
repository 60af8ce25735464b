/*
 * Result of a gift card payment: a transaction ID and nullable cash, bonus and total amounts,
 * extending BaseResp.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp
import java.math.BigDecimal

data class GiftCardPayResp(
    val transId: String,//　交易ID
    val transMoneyAmount: BigDecimal?, //实际支付的金额（现金）
    val transGiveAmount: BigDecimal?,//赠送金额
    val transAmount: BigDecimal?//总金额
) : BaseResp()
