/*
 * Lists the permission codes for order-screen actions, each constant carrying a dotted string
 * code. Its companion map links each AllFunction action string to the permission code that governs
 * that action. The map is keyed and valued by raw strings rather than by enum constants, so a
 * caller takes a function's value string, looks it up, and gets back the matching permission code,
 * or null when the action has none. The constants here and their map entries line up one to one.
 */
package com.weltanix.lib_core.enums

/**
 * 权限功能清单
 */
enum class AccountAuthType(val value: String) {

    /* ********************************************
          *  点单页
       ******************************************* */

    /**
     * 点单加量
     */
    ACCOUNT_DIAN_DAN_JIA_LIANG("qc.diandan.jialiang"),

    /**
     * 点单减量
     */
    ACCOUNT_DIAN_DAN_JIAN_LIANG("qc.diandan.jianliang"),

    /**
     * 点单改量
     */
    ACCOUNT_DIAN_DAN_GAI_LIANG("qc.diandan.gailiang"),

    /**
     * 点单删行
     */
    ACCOUNT_DIAN_DAN_SHAN_HANG("qc.diandan.shanhang"),

    /**
     * 点单单品优惠
     */
    ACCOUNT_DIAN_DAN_DAN_PIN_YUO_HUI("qc.diandan.danpinyouhui"),

    /**
     * 点单整单优惠
     */
    ACCOUNT_DIAN_DAN_ZHENG_DAN_YOU_HUI("qc.diandan.zhengdanyouhui"),

    /**
     * 点单挂单
     */
    ACCOUNT_DIAN_DAN_GUA_DAN("qc.diandan.guadan"),

    /**
     * 点单提单
     */
    ACCOUNT_DIAN_DAN_TI_DAN("qc.diandan.tidan"),

    /**
     * 点单整单取消
     */
    ACCOUNT_DIAN_DAN_ZHENG_DAN_CANCEL("qc.diandan.zhengdanquxiao"),

    /**
     * 点单赠送
     */
    ACCOUNT_DIAN_DAN_ZENG_SONG("qc.diandan.zengsong"),

    /**
     * 点单商品备注
     */
    ACCOUNT_DIAN_DAN_SHANGPIN_BEI_ZHU("qc.diandan.shangpinbeizhu"),

    /**
     * 点单整单备注
     */
    ACCOUNT_DIAN_DAN_ZHENG_DAN_BEI_ZHU("qc.diandan.zhengdanbeizhu"),

    /**
     * 点单要求
     */
    ACCOUNT_DIAN_DAN_YAOWIU("qc.diandan.yaoqiu"),

    /**
     * 点单更多
     */
    ACCOUNT_DIAN_DAN_MORE("qc.diandan.gengduo"),

    /**
     * 点单交接班
     */
    ACCOUNT_DIAN_DAN_JIAOBAN("qc.diandan.jiaojieban"),

    /**
     * 点单备用金
     */
    ACCOUNT_DIAN_DAN_BEIYONGJIN("qc.diandan.beiyongjin"),

    /**
     * 点单补打上单
     */
    ACCOUNT_DIAN_DAN_BUDA_SHANZG_DAN("qc.diandan.budashangdan"),

    /**
     * 点单同步数据
     */
    ACCOUNT_DIAN_DAN_TONG_BU_SHU_JU("qc.diandan.tongbushuju"),

    /**
     * 点单本机设置
     */
    ACCOUNT_DIAN_DAN_BEN_JI_SETTING("qc.diandan.benjishezhi"),

    /**
     * 点单日结
     */
    ACCOUNT_DIAN_DAN_RI_JIE("qc.diandan.rijie"),

    /**
     * 点单结账
     */
    ACCOUNT_DIAN_DAN_JIE_ZHANG("qc.diandan.jiezhang"),

    /**
     * 点单改价
     */
    ACCOUNT_DIAN_DAN_GAI_JIA("qc.diandan.gaijia"),

    /**
     * 点单团购线核
     */
    ACCOUNT_DIAN_DAN_TUNA_GOU_XIAN_HE("qc.diandan.tuangouxianhe"),

    /**
     * 点单无码销售
     */
    ACCOUNT_DIAN_DAN_WU_MA_XIAO_SHOU("qc.diandan.wumaxiaoshou"),

    /**
     * 点单打印明细单
     */
    ACCOUNT_DIAN_DAN_PRINT_DETAIL_DAN("qc.diandan.damingxidan"),

    /**
     * 点单打包
     */
    ACCOUNT_DIAN_DAN_DA_BAO("qc.diandan.dabao"),
    /**
     * Production-progress permission, the only constant without its own doc; the map below pairs
     * it with FUNCTION_PRODUCTION_SCHEDULE.
     */
    ACCOUNT_DIAN_DAN_SHENG_CHAN_JIN_DU("qc.diandan.shengchanjindu"),

    /**
     * This semicolon closes the constant list so that the companion object can follow.
     */
    ;

    companion object {

        /**
         * Read-only map from AllFunction value strings to permission codes, holding 27 pairs, so
         * every constant here appears exactly once as a value. For example, looking up "hangorder"
         * yields "qc.diandan.guadan", and "extractorder" yields "qc.diandan.tidan". Actions with
         * no entry return null from get, so a caller must decide how to treat them: "opencashbox",
         * "shutdown", the five payment-method actions, "hangorderandprint" and
         * "productionorderprint". Keys must match the value strings exactly, including case.
         */
        val accountPermissionMap = mapOf(
            AllFunction.FUNCTION_GOODS_ADD_NUM.value to ACCOUNT_DIAN_DAN_JIA_LIANG.value,
            AllFunction.FUNCTION_GOODS_REDUCE_NUM.value to ACCOUNT_DIAN_DAN_JIAN_LIANG.value,
            AllFunction.FUNCTION_GOODS_CHANGE_NUM.value to ACCOUNT_DIAN_DAN_GAI_LIANG.value,
            AllFunction.FUNCTION_DELETE_LINE.value to ACCOUNT_DIAN_DAN_SHAN_HANG.value,
            AllFunction.FUNCTION_GOODS_DISCOUNT.value to ACCOUNT_DIAN_DAN_DAN_PIN_YUO_HUI.value,
            AllFunction.FUNCTION_STASH_ORDER.value to ACCOUNT_DIAN_DAN_GUA_DAN.value,
            AllFunction.FUNCTION_EXTRACT_ORDER.value to ACCOUNT_DIAN_DAN_TI_DAN.value,
            AllFunction.FUNCTION_ORDER_DISCOUNT.value to ACCOUNT_DIAN_DAN_ZHENG_DAN_YOU_HUI.value,
            AllFunction.FUNCTION_ORDER_CANCEL.value to ACCOUNT_DIAN_DAN_ZHENG_DAN_CANCEL.value,
            AllFunction.FUNCTION_GIVE_GOODS.value to ACCOUNT_DIAN_DAN_ZENG_SONG.value,
            AllFunction.FUNCTION_GOODS_REMARK.value to ACCOUNT_DIAN_DAN_SHANGPIN_BEI_ZHU.value,
            AllFunction.FUNCTION_ORDER_REMARK.value to ACCOUNT_DIAN_DAN_ZHENG_DAN_BEI_ZHU.value,
            AllFunction.FUNCTION_REQUIREMENT.value to ACCOUNT_DIAN_DAN_YAOWIU.value,
            AllFunction.FUNCTION_MORE.value to ACCOUNT_DIAN_DAN_MORE.value,
            AllFunction.FUNCTION_SHIFT_CLASSES.value to ACCOUNT_DIAN_DAN_JIAOBAN.value,
            AllFunction.FUNCTION_PETTY_CASH.value to ACCOUNT_DIAN_DAN_BEIYONGJIN.value,
            AllFunction.FUNCTION_PRINT_LAST_BILL.value to ACCOUNT_DIAN_DAN_BUDA_SHANZG_DAN.value,
            AllFunction.FUNCTION_SYNC_DATA.value to ACCOUNT_DIAN_DAN_TONG_BU_SHU_JU.value,
            AllFunction.FUNCTION_DEVICE_SETTING.value to ACCOUNT_DIAN_DAN_BEN_JI_SETTING.value,
            AllFunction.FUNCTION_DAILY_MODE.value to ACCOUNT_DIAN_DAN_RI_JIE.value,
            AllFunction.FUNCTION_PAY_SETTLE.value to ACCOUNT_DIAN_DAN_JIE_ZHANG.value,
            AllFunction.FUNCTION_CHANGE_PRICE.value to ACCOUNT_DIAN_DAN_GAI_JIA.value,
            AllFunction.FUNCTION_ADD_GOODS_VOUCHER.value to ACCOUNT_DIAN_DAN_TUNA_GOU_XIAN_HE.value,
            AllFunction.FUNCTION_QUICK_PAY.value to ACCOUNT_DIAN_DAN_WU_MA_XIAO_SHOU.value,
            AllFunction.FUNCTION_PACK.value to ACCOUNT_DIAN_DAN_DA_BAO.value,
            AllFunction.FUNCTION_PRINT_BILL.value to ACCOUNT_DIAN_DAN_PRINT_DETAIL_DAN.value,
            AllFunction.FUNCTION_PRODUCTION_SCHEDULE.value to ACCOUNT_DIAN_DAN_SHENG_CHAN_JIN_DU.value,
        )
    }
}
