/*
 * Turns any wipe-zero failure into onResult(false), dropping the failure details.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

class WipeZeroAmountFailure(private val onResult: (Boolean) -> Unit) : (Failure) -> Unit {

    override fun invoke(failure: Failure) = onResult(false)

}
