/*
 * Carries the result of pre-verifying a coupon, with a default for every field. Equality and
 * hashing look only at certificateNo and voucherCode, so two responses with the same pair match
 * even if their amounts or quantities differ.
 */
package com.weltanix.lib_data.remote.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.IntTypeAdapter
import java.math.BigDecimal

data class CouponPreVerifyResp
constructor(
    val certificateId: String = "",
    val certificateNo: String = "",
    val certificateWayType: String = "",
    val channelType: String = "",  //	用券渠道
    val minQuantity: Int = 0,
    // 促销金额
    var promotionAmount: BigDecimal = BigDecimal.ZERO,
    // 实际支付金额
    val realPayProAmount: BigDecimal = BigDecimal.ZERO,
    // 剩余可用券数量
    val remainQuantity: Int = 0,
    val singleValue: BigDecimal = BigDecimal.ZERO,
    val thirdProductId: String = "",
    // 总张数
    val totalQuantity: Int = 0,
    val voucherName: String = "",
    val voucherType: String = "",
    // 票券总载价值
    var voucherValue: BigDecimal = BigDecimal.ZERO,
    //券号
    var voucherCode: String = "",
    // 最多能使用的张数
    @JsonAdapter(IntTypeAdapter::class)
    var maxQuantityUsed: Int = 0,
    // 需要使用的张数
    var payQuantity: BigDecimal = BigDecimal.ZERO,
    var maxQuantity: Int = 0,
    var timestamp: String?=null,
    //券状态
    var certificateStatus : Int? = null,
    //面值（售价）
    var voucherbuyPrice: BigDecimal = BigDecimal.ZERO,
    //有效期开始
    var voucherBeginTime : String = "",
    //有效期结束
    var voucherEndTime : String = "",
    var voucherGiftId    : String = "",
    //条码类型
    @SerializedName(value = "paySubjectCode",alternate =["paySubjectCodeVal"])
    val paySubjectCode : String? =null,
    // 折扣券的折扣
    val discountValue: BigDecimal = BigDecimal.ZERO,
    // 1: 赠品券
    val productType: Int = 0,
):BaseResp(){
    // Replaces the data class equals, which would compare every constructor property, with a check
    // of two identity keys.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals an instance of
        // this class, even with matching keys.
        if (javaClass != other?.javaClass) return false

        other as CouponPreVerifyResp

        if (certificateNo != other.certificateNo) return false
        // voucherCode is a var, so changing it on an object already stored in a hash set or map
        // moves its hash and can make it unfindable.
        if (voucherCode != other.voucherCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal objects always produce equal
        // hash codes.
        var result = certificateNo.hashCode()
        result = 31 * result + voucherCode.hashCode()
        return result
    }
}
