/*
 * Failure branch for the table number query; it does nothing.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

internal object TableNoListFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
