/*
 * Holds one coupon verification response as parsed by Gson, where the JSON key "error" also fills
 * message, "paySubjectCodeVal" also fills paySubjectCode, and success is read through
 * BooleanTypeAdapter. isRequestSuccess decides whether the call itself went through, and the three
 * status properties combine it with certificateStatus: 2 counts as verified only after request
 * success, 3 or any failed request counts as failure, and 0 or 1 counts as not yet verified.
 */
package com.weltanix.lib_data.remote.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.weltanix.lib_base.util.BooleanTypeAdapter
import java.math.BigDecimal

/**
 * 类说明：券码核销响应实体类
 */
data class CouponVerifyResult(
    val certificateStatus: Int?,  // 核销状态
    val certificateId: String,
    val certificateNo: String,
    val certificateWayType: String,
    val channelType: String,
    val dealPrice: String,
    val discountAmount: String,
    val marketAmount: String,
    val minQuantity: String,
    val payPromotionAmount: BigDecimal,
    val promotionAmount: BigDecimal,
    val realPayProAmount: BigDecimal,
    val remainQuantity: String,
    val singleValue: String,
    val tailAmount: BigDecimal?,
    val thirdProductId: String,
    val thridAmount: String,
    val payQuantity: Int,// 券码核销数量
    val totalQuantity: Int,
    val voucherName: String,
    val voucherType: String,
    val voucherValue: BigDecimal,
    val voucherbuyPrice: BigDecimal,
    var voucherGiftId: String? = "",  // 代金券赠送商品ID
    val voucherCode: String,
    var verifyToken: String,
    @JsonAdapter(BooleanTypeAdapter::class)
    val success: Boolean = false,

    // 将 "error" 也映射到 "message"
    @SerializedName("message", alternate = ["error"])
    val message: String = "",

    val code: String = "",

    @SerializedName("paySubjectCode", alternate = ["paySubjectCodeVal"])
    val paySubjectCode: String? = null,
) {
    /**
     * 判断券码核销是否请求成功
     * @return Boolean true-成功，false-失败
     */
    fun isRequestSuccess(): Boolean {
        // Either flag is enough: success=false with code "000" returns true. When this returns
        // true and certificateStatus is null, verifySuccess, verifyFailure and notVerify are all
        // false.
        return success || code == "000"
    }

    /**
     * 判断券码核销是否成功
     * true-成功，false-失败
     */
    val verifySuccess: Boolean
        get() = isRequestSuccess() && certificateStatus == 2

    /**
     * 判断券码核销是否失败
     * true-失败，false-非失败状态
     */
    val verifyFailure: Boolean
        get() = !isRequestSuccess() || certificateStatus == 3

    /**
     * 判断券码是否未核销
     * true-未核销，false-已核销
     */
    val notVerify: Boolean
        get() = certificateStatus == 0 || certificateStatus == 1

}
