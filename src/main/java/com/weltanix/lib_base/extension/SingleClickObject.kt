/*
 * A process-wide singleton that holds a last click time and a delay value.
 */
package com.weltanix.lib_base.extension

@Suppress("UNUSED")
internal object SingleClickObject {
    var lastClickTime = 0L
    var delayTime = 0L
}
