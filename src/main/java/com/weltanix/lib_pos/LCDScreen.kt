/*
 * Drives a customer display: wake it, clear it, show text, release it.
 */
package com.weltanix.lib_pos

interface LCDScreen {

    fun renderLCDWakeUp()

    fun clear()

    fun renderMessage(message: String)

    fun renderMessage(top: String, bottom: String)

    fun onDestroy()
}
