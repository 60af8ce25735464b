/*
 * Data class holding one practice item record with every field mutable; generated equality
 * compares all fields, including id.
 */
package com.weltanix.lib_data.db.basic_entity

data class Practice (
    var id: Long,
    var goodsId: String,
    var practiceId: String,
    var practiceItemId: String,
    var practiceItemName: String,
    var addPriceType: Int,
    var addPrice: Double,
    var isDefault: Int,
    var isRec: Int,
    var sortIndex: Int,
    var remark: String,
)
