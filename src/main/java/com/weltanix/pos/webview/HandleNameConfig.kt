/*
 * Defines the bridge handler names as string constants, each named for the native action it stands
 * for, and gathers all of them into one list.
 */
package com.weltanix.pos.webview

/**
 * Holds only compile-time constants and one read-only list, so nothing in it changes at runtime.
 */
object HandleNameConfig {
    //打印订单
    const val HANDLER_PRINT_ORDER = "printOrder"

    //语音
    const val HANDLER_SPEECH = "speech"

    //获取自动接单列表
    const val HANDLER_TAKEOUT_SETTING = "getTakeoutSettings"

    //获取登录信息
    const val HANDLE_GET_LOGIN_INFO = "getLoginInfo"

    //添加打印机
    const val HANDLE_ADD_PRINTER = "addPrinter"

    //获取USB设备列表
    const val HANDLE_GET_USB_LIST = "getUSBList"

    //修改打印机
    const val HANDLE_MODIFY_PRINTER = "modifyPrinter"

    //获取已添加的打印机列表
    const val HANDLE_GET_PRINTER_LIST = "getPrinterList"

    //写日志
    private const val HANDLE_WRITE_LOG = "writeLog"

    //打印日结单
    const val HANDLE_PRINT_DAILY_REPORT = "printDailyReport"

    //会员充值
    const val HANDLE_MEMBER_RECHARGE = "memberRecharge"

    //获取沽清时列表（包含商品列表）
    const val HANDLE_GOODS_SOLD_OUT_LIST = "getSoldOutList"

    //获取沽清时（分类列表+商品列表）
    const val HANDLE_GOODS_CATEGORY_LIST = "getCategoryList"

    //获取当前分类沽清时列表
    const val HANDLE_GOODS_SOLD_OUT_BY_CATEGORY = "getSoldOutGoods"

    //根据商品名称搜索沽清时列表
    const val HANDLE_GOODS_SOLD_OUT_SEARCH = "searchSoldOutGoods"

    //沽清时修改；字段：id，状态：是否沽清，定时沽清（startDate,endDate）
    const val HANDLE_GOODS_SOLD_OUT_UPDATE = "updateSoldOut"

    //店铺更新
    const val HANDLE_REFRESH_STORE_INFO = "refreshPosInfoEvent"

    //获取账号授权信息
    const val HANDLE_GET_ACCOUNT_AUTH_INFO = "getAccountAuthInfo"

    //获取当前页面
    const val HANDLE_CURRENT_PAGE = "getCurrentPage"

    /**
     * Contains every constant of this object exactly once, nineteen in all, in an order different
     * from the declarations. HANDLE_WRITE_LOG is private, so outside this object its value is
     * reachable only through this list. A new name declared above is left out of the list unless
     * it is also added here.
     */
    val handleNameList = listOf(
        HANDLER_SPEECH,
        HANDLER_TAKEOUT_SETTING,
        HANDLER_PRINT_ORDER,
        HANDLE_GET_LOGIN_INFO,
        HANDLE_ADD_PRINTER,
        HANDLE_GET_USB_LIST,
        HANDLE_GET_PRINTER_LIST,
        HANDLE_WRITE_LOG,
        HANDLE_MODIFY_PRINTER,
        HANDLE_PRINT_DAILY_REPORT,
        HANDLE_MEMBER_RECHARGE,
        HANDLE_GOODS_SOLD_OUT_LIST,
        HANDLE_GOODS_CATEGORY_LIST,
        HANDLE_GOODS_SOLD_OUT_BY_CATEGORY,
        HANDLE_GOODS_SOLD_OUT_SEARCH,
        HANDLE_GOODS_SOLD_OUT_UPDATE,
        HANDLE_REFRESH_STORE_INFO,
        HANDLE_GET_ACCOUNT_AUTH_INFO,
        HANDLE_CURRENT_PAGE)

}
