package com.weltanix.pos.enums

/**
 * Which way a numeric input steps: add or subtract.
 */
enum class NumberInputOperation {
    INCREASE, //加
    DECREASE  //减
}
