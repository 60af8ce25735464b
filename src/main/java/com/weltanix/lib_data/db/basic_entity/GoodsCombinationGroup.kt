/*
 * Holds one combination group record as a data class; id is fixed after construction while every
 * other field can be reassigned.
 */
package com.weltanix.lib_data.db.basic_entity

data class GoodsCombinationGroup(
    val id: Long,
    var combinationId: String,
    var combinationName: String,
    var skuId: String,
    var comType: Int,
    var sortIndex: Int,
    var minChoice: Int,
    var maxChoice: Int,
    var isRepeat: Int,
    var remark: String,
)
