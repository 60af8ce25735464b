package com.weltanix.pos.adapter

/**
 * status is mutable so ScanMemberStatusAdapter.updateItemStatus can change it in place.
 */
data class ScanMemberStatusModel(
    val content: String,
    var status: Int//1.失败 0.成功 -1.灰色
)
