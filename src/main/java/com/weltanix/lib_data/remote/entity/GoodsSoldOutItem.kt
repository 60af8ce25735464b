/*
 * Holds one goods record's sale-limit and stock settings; every property has a default, so a
 * record can be built with no arguments and missing values fall back to zero or empty strings.
 */
package com.weltanix.lib_data.remote.entity

/**
 * The is-prefixed fields are plain Int values rather than Boolean, and quantities are Double, so
 * callers test them numerically.
 */
data class GoodsSoldOutItem(
    val dailySaleNum: Double = 0.0,   //每日限购
    val goodsCode: String = "", //内部编号
    val goodsId: String = "",   //商品ID
    val goodsName: String = "", //商品名
    val skuId: String = "",     //规格ID?
    val saleUnit: String = "",  //销售单位
    val skuCode: String = "",   //编码
    val isForceSoldOut: Int = 0,    // 是否全部售罄
    val isLimitSale: Int = 0,           //  是否开启限购
    val isShopSyncDelivery: Int = 0,    //是否同步
    val shopSafetyNum: Double = 0.0,    //安全库存
    val soldOutSettingId: String = "",
    val usableNum: Double = 0.0,
)
