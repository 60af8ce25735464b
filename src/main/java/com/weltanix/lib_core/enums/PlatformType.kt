/*
 * Lists platform entry points, each with a numeric-string code in type and a display label in
 * value.
 */
package com.weltanix.lib_core.enums

/**
 * 平台入口
 */
enum class PlatformType(val type: String,val value: String) {
    MT("1", "美团"),
    ELM("2", "饿了么"),
    QM("3", "企迈"),
    DY("4", "抖音"),
    PRO_SJ("5", "商家小程序"),
    POS("6", "收银POS"),
    SMART_POS("7", "自助大屏"),
    MOBILE_POS("8", "移动收银POS"),
    BG_SJ("9", "商家后台"),
    DESK("10", "结算台")
}
