package com.weltanix.lib_data.remote.entity

/**
 * 店员信息
 */
data class ShopClerk(
    val accountCode: String,
    val accountId: String,
    val userName: String,
    var isChecked: Boolean = false
)
