/*
 * Holds four string settings, all empty by default; only name and logoUrl can be reassigned.
 */
package com.weltanix.lib_core.model

data class DeviceOemSetting(
    var name: String = "",
    var logoUrl: String = "",
    val loginBackgroundUrl: String = "",
    val splashBackgroundUrl: String = "",
)
