/*
 * One presentation resource: its id, type, sort position and URL.
 */
package com.weltanix.lib_data.remote.entity

data class PresentationRes(
    val objectId: String,
    val resType: Int,
    val sortIndex: Int,
    val url: String
)
