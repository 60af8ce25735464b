/*
 * Wraps a single certificate number string, with no other fields.
 */
package com.weltanix.lib_data.remote.entity

data class PromotionExtra(
    val certificateNo: String
)
