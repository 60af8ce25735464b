package com.weltanix.lib_data.db.basic_entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 商品组合表（套餐）
 * @param subGoodsName 默认主商品标签，商品名称+SKU名称
 * @param combinationId 主商品ID
 * @param sonPrice 子商品价格
 * @param skuId 子商品ID
 * @param subSkuId 子商品SKUID
 * @param plusSalePrice 销售价加价
 */
@Entity(
)
/**
 * The id is not generated, so the caller must give each row a unique id. A repeated id collides on
 * insert.
 */
data class GoodsCombination(
    @PrimaryKey(autoGenerate = false) val id: Long,
    var combinationId: String,
    var skuId: String,
    var subSkuId: String,
    var sonPrice: Double,
    var plusSalePrice: Double,
    var convertRatio: Double,
    var remark: String,
    var sortIndex: Int,
    var subGoodsName: String,
    var subSaleUnit: String
)
