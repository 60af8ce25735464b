/*
 * Implements Pos with empty lifecycle hooks and no peripheral interfaces.
 */
package com.weltanix.lib_pos.vendor

import android.content.Context

class DefaultPos : Pos {
    override fun onCreate(context: Context) {}
    override fun onDestroy(context: Context) {}
}
