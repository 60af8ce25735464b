package com.weltanix.lib_core.enums

/**
 * 商品类型，决策商品加减量等功能
 */
enum class GoodsType(val value: Int) {
    /**
     * 普通商品
     */
    NORMAL(1),

    /**
     * 大组合套餐主品
     */
    ASSEMBLE_MASTER(4),

    /**
     * 大组合套餐明细品
     */
    ASSEMBLE_DETAIL(5),

    /**
     * 固定加价商品
     */
    SIDE_DISH(6),

    /**
     * 打包费商品
     */
    PACKAGE_FEE(6),

    /**
     * 赠送券等特殊商品
     */
    SPECIAL_GOODS(7),

    /**
     * 临时菜
     */
    TEMP(9)
}
