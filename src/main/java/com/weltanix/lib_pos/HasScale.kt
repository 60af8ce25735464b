/*
 * Reports at runtime whether the terminal has a weighing scale.
 */
package com.weltanix.lib_pos

/**
 * 配备称重
 */
interface HasScale {
    fun hasScale(): Boolean
}
