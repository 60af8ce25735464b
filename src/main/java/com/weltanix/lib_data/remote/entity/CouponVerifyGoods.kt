/*
 * Immutable goods line with a quantity, carried in CouponVerifyReq's orderDetails list.
 */
package com.weltanix.lib_data.remote.entity

data class CouponVerifyGoods(
    val groupId: String,
    val goodsName: String,
    val goodsCode: String,
    val skuCode: String,
    val saleUnitName: String,
    val goodsNum: Int,
)
