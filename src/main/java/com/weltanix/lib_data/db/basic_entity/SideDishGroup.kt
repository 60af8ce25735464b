package com.weltanix.lib_data.db.basic_entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Composite index helps filters on goodsId, goodsId plus tagId, or all three columns, but not
 * tagId alone.
 */
@Entity(
    indices = [Index(
        value = ["goodsId","tagId","isActive"],
    )],
)

data class SideDishGroup(
    @PrimaryKey(autoGenerate = true)
    var id:Long,
    var goodsId:String,// 商品ID
    var tagId:String,// 标签ID
    var tagName:String,// 标签名称（属性名称）
    var limitNumType:Int,// 限制类型 //1:不限 2：自定义 3:数量范围
    var limitNum:Int,// 限制数量
    var limitNumStart:Int,// 开始范围数量
    var limitNumEnd:Int,// 结束范围数量
    var isRepeat:Int,// 是否允许重复选择 1：允许 0：不允许
    var isActive:Int,//  是否被选中（自动推荐） 1：是 0：否

    var sortIndex:Int, // 排序
)
