/*
 * Carries a name, an integer status and a Long id; only name and status can be reassigned.
 */
package com.weltanix.lib_core.model

data class PopupListModel constructor(
    var name: String = "",
    var status: Int = 0,
    val id: Long = 0,
)
