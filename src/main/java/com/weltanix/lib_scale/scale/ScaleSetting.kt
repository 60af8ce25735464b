/*
 * Mutable settings for connecting one scale, such as device path, baud rate and brand.
 */
package com.weltanix.lib_scale.scale

/**
 * 电子秤连接设置
 *
 */
data class ScaleSetting(
    var deviceName: String = "",
    var deviceId: Int = 0,
    var portNum: Int = 0,
    var status: Int = 0,
    var isEnable: Boolean = false,
    var isKg: Boolean = true,
    var brand: String = ScaleBrand.SCALE_OTHER.value,
    var baud: Int = 9600,
    var showDialog: Boolean = false,
    var mode: Int = 0,
) {
    /**
     * Recomputed on each read, so it tracks isKg.
     */
    val unit: String get() = if (this.isKg) "kg" else "斤"
}
