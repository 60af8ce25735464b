/*
 * Shared string tags for app areas such as networking, web pages, orders, printing and hardware
 * devices, so callers use one spelling for each.
 */
package com.weltanix.lib_base.util.log

object LogConst {

    const val NET = "net"
    const val MQTT = "mqtt"
    const val CORE = "x5Core"

    const val WEB = "web"
    const val PAGE = "page"

    const val SHOP = "shop"
    const val STORE = "store"
    const val ORDER = "order"
    const val ORDER_PAY = "orderPay"

    const val PRINT = "print"
    const val VOICE = "voice"
    const val LOGIN = "login"
    const val SYNC_BASIC = "syncBasic"

    const val DEVICES = "devices"

    const val SCALE = "scale"
    const val NFC = "nfc"
}
