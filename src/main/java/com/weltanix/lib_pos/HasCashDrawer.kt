/*
 * Marks a terminal whose cash drawer can be opened on command.
 */
package com.weltanix.lib_pos

interface HasCashDrawer {
    fun openCashDrawer()
}
