/*
 * Returns the fixed Chinese header text for share or proportion.
 */
package com.weltanix.lib_core.print.content

object RateHeader : () -> String {
    override fun invoke(): String {
        return "占比"
    }
}
