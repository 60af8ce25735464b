package com.weltanix.lib_data.remote.entity

import java.math.BigDecimal

//菜品搭配
data class UploadGoodsPackageReq(
    // 选购数量
    var goodsQty: BigDecimal,
    // 选购单价
    var salesPrice: BigDecimal,
    // 选购单价（优惠后）*选购数量
    var goodsSaleAmount: BigDecimal,
    // 折扣减免
    var discountAmount: BigDecimal,
    var memberGiveAmount: BigDecimal
)
