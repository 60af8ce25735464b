/*
 * Exposes a terminal's customer display as an LCDScreen object.
 */
package com.weltanix.lib_pos

/**
 * 支持客显LCD
 */
interface HasLCDScreen {
    val lcdScreen: LCDScreen
}
