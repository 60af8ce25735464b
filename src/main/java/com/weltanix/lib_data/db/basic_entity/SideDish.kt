package com.weltanix.lib_data.db.basic_entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Non-unique index, so one side-dish goods may appear in many rows; lookups by tagGoodsId avoid a
 * full scan.
 */
@Entity(
    indices = [Index(
        value = ["tagGoodsId"],
    )],
)
data class SideDish (
    @PrimaryKey(autoGenerate = true)
    var id:Long,
    var tagId:String,// 标签ID
    var goodsId:String,// 商品ID
    var tagGoodsId:String,// 标签商品ID 侧餐品商品
    var tagGoodsName:String,// 标签商品名称 侧餐品商品
    var tagSkuId:String,// 标签商品的SKUID
    var isDefaultRec:Int,// 是否默认推荐侧餐品 1:是， 0:不是
    var sortIndex:Int// 排序索引
)
