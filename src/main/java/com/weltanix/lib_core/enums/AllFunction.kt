/*
 * Names the buttons and actions of the order screen by string identifiers, and maps the five
 * payment-method actions to SubjectGroupType members. AccountAuthType uses these values as keys
 * when it pairs actions with permission codes.
 */
package com.weltanix.lib_core.enums

/**
 * The identifier strings mix casing, such as "changequantity" beside "singleDiscount", so any
 * lookup by value has to compare them exactly as written.
 */
enum class AllFunction(val value: String) {

    /**
     * 商品改量
     */
    FUNCTION_GOODS_CHANGE_NUM("changequantity"),

    /**
     * 商品加量（固定按钮）
     */
    FUNCTION_GOODS_ADD_NUM("addquantity"),

    /**
     * 商品减量（固定按钮）
     */
    FUNCTION_GOODS_REDUCE_NUM("reducequantity"),

    /**
     * 删除商品
     */
    FUNCTION_DELETE_LINE("deleteline"),

    /**
     * 单品优惠
     */
    FUNCTION_GOODS_DISCOUNT("singleDiscount"),

    /**
     * 挂单/提单
     */
    FUNCTION_STASH_ORDER("hangorder"),

    /**
     * 提单（挂单按钮显示第二名称时）
     */
    FUNCTION_EXTRACT_ORDER("extractorder"),

    /**
     * 赠送
     */
    FUNCTION_GIVE_GOODS("give"),

    /**
     * 改价
     */
    FUNCTION_CHANGE_PRICE("changePrice"),

    /**
     * 取消整单
     */
    FUNCTION_ORDER_CANCEL("wholeordercancel"),

    /**
     * 整单优惠
     */
    FUNCTION_ORDER_DISCOUNT("orderDiscount"),

    /**
     * 打开钱箱
     */
    FUNCTION_OPEN_CASH("opencashbox"),

    /**
     * 补打上单
     */
    FUNCTION_PRINT_LAST_BILL("makeuporder"),

    /**
     * 备用金
     */
    FUNCTION_PETTY_CASH("pettycash"),

    /**
     * 同步数据
     */
    FUNCTION_SYNC_DATA("syncdata"),

    /**
     * 本机设置
     */
    FUNCTION_DEVICE_SETTING("localsettings"),

    /**
     * 商品备注
     */
    FUNCTION_GOODS_REMARK("goodsNote"),

    /**
     * 要求（起菜）
     */
    FUNCTION_REQUIREMENT("require"),

    /**
     * 整单备注（需求）
     */
    FUNCTION_ORDER_REMARK("orderNote"),

    /**
     * 扫码付
     */
    FUNCTION_PAY_SCAN("scanPay"),

    /**
     * 现金结账
     */
    FUNCTION_PAY_CASH("cash"),

    /**
     * 会员卡
     */
    FUNCTION_PAY_MEMBER("memberPay"),

    /**
     * 优惠券
     */
    FUNCTION_PAY_COUPON("coupon"),

    /**
     * 手工补录
     */
    FUNCTION_PAY_SUPPLEMENT("manualsupplement"),

    /**
     * 结账
     */
    FUNCTION_PAY_SETTLE("settle"),

    /**
     * 关机
     */
    FUNCTION_SHUTDOWN("shutdown"),

    /**
     * 附加券/随券
     */
    FUNCTION_ADD_GOODS_VOUCHER("voucherverificationfirst"),

    /**
     * 无码销售
     */
    FUNCTION_QUICK_PAY("noCodeSales"),

    /**
     * 交接班
     */
    FUNCTION_SHIFT_CLASSES("changeshifts"),

    /**
     * 日结
     */
    FUNCTION_DAILY_MODE("daysettlement"),

    /**
     * 更多功能
     */
    FUNCTION_MORE("more"),

    /**
     * 打包
     */
    FUNCTION_PACK("pack"),

    /**
     * 打印菜单（打印客单）
     */
    FUNCTION_PRINT_BILL("printBill"),

    /**
     * 挂单并打印
     */
    FUNCTION_HANG_ORDER_PRINT("hangorderandprint"),
    /**
     * 生产打印
     */
    FUNCTION_PRODUCTION_ORDER_PRINT("productionorderprint"),

    /**
     * Production-schedule action, the only constant without its own doc; AccountAuthType maps
     * "productionSchedule" to the "qc.diandan.shengchanjindu" permission.
     */
    FUNCTION_PRODUCTION_SCHEDULE("productionSchedule"),
    ;

    companion object {

        /**
         * Read-only map from payment action strings to SubjectGroupType members. Only cash, scan,
         * member card, coupon and manual supplement are present, so "settle" or any other value
         * looks up to null. For example, get("memberPay") returns SubjectGroupType.membershipCard.
         */
        val functionMap = mapOf(
            FUNCTION_PAY_CASH.value to SubjectGroupType.cash,
            FUNCTION_PAY_SCAN.value to SubjectGroupType.scanCardPay,
            FUNCTION_PAY_MEMBER.value to SubjectGroupType.membershipCard,
            FUNCTION_PAY_COUPON.value to SubjectGroupType.coupon,
            FUNCTION_PAY_SUPPLEMENT.value to SubjectGroupType.manualsupplement,
        )

    }
}
