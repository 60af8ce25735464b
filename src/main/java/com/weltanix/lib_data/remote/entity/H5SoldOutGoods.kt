package com.weltanix.lib_data.remote.entity

/**
 * Flag fields hold Int 0 or 1, not Boolean; absent fields default to 0 or an empty string.
 */
data class H5SoldOutGoods(
    var dailySaleNum: Double = 0.0,
    var isGuqing: Int = 0,//是否估清 0-否 1-是
    var skuId: String = "",//skuID 不是Id
    var saleUnit: String = "", //单位
    var goodsId: String = "",
    var goodsName: String = "", //名称
    var isForceSoldOut: Int = 0,//是否需要外卖估清 0-否 1-是
    var isLimitSale: Int = 0, // 是否设置了可售数量 1是 0否
    var soldOutSettingId: String = "",
    var usableNum: Double = 0.0, // 可售数量
    var isShopSyncDelivery: Int = 0,
    var shopSafetyNum: Double = 0.0
)
