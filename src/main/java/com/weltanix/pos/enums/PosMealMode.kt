/*
 * Pairs each meal-ordering scene with an integer code, and createPosMode turns a stored code back
 * into its constant.
 */
package com.weltanix.pos.enums

/**
 *
 *  @Title PosMealMode
 *  @Package com.weltanix.pos.enums
 *  @Description 枚举类，点餐场景类型
 *
 */
enum class PosMealMode(val value: Int) {
    NORMAL(0), //单人点餐
    GROUP_MEAL(1); //多人点餐

    companion object {
        /*** 根据值返回状态 */
        fun createPosMode(value: Int): PosMealMode {
            // Only 1 maps to GROUP_MEAL; any other value, including unknown or negative codes,
            // falls back to NORMAL.
            return when (value) {
                1 -> {
                    GROUP_MEAL
                }
                else -> {
                    NORMAL
                }
            }
        }
    }
}
