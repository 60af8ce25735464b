package com.weltanix.lib_core.model.order

import java.math.BigDecimal

data class OrderGoodsCouponModel(
    var id: Long = 0L,

    var detailId: Long = 0L,

    var payId: Long = 0L,

    var orderNo: String = "",

    var goodsId: String = "",//系统商品id

    var goodsName: String = "",

    var goodsQty: BigDecimal = BigDecimal.ZERO,

    var discountAmount: BigDecimal = BigDecimal.ZERO,//优惠信息

    var payDiscountAmount: BigDecimal = BigDecimal.ZERO,//已参与支付优惠金额

    var actualReceiptAmount: BigDecimal = BigDecimal.ZERO,//实际收入金额

    var paySubjectCode: String = "",//支付科目编码

    var paySubjectName: String = "",//支付科目名称

    var promotionType: Int = 0,                       // 1 优惠券, 2 套餐优惠, 3 参与满减 4 参与折扣, 5 品牌优惠, 6 集团优惠  7 整单满减
    var promotionId: String = "0",//优惠券id 或券包ID

    var promotionName: String = "",              //优惠名称

    var workdate: Long = 0L,                   //营业时间

    var isJoinReceived: Int = 0,//是否参实收金额(0否,1是)
    var isIncludeScore: Int = 0,//是否积分(0否,1是)
    var isBilling: Int = 0,//是否开票(0否,1是)

    var promotionRemark: String = ""//优惠标识
) {
    // Any two instances of this class compare equal; hashCode stays field-based.
    override fun equals(other: Any?): Boolean {
        // Identity short-circuit: the same reference is always equal.
        if (this === other) return true
        // Null or any other runtime class, subclasses included, is never equal.
        if (javaClass != other?.javaClass) return false

        other as OrderGoodsCouponModel

        // No field is compared, so instances differing in amounts, ids or promotion data still
        // match in list contains, indexOf and remove.
        return true
    }
}
