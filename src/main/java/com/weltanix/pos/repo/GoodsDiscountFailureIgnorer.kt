/*
 * Swallows a goods-discount Failure: this is the first, failure-side function passed to fold, and
 * it logs nothing and calls nothing.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

object GoodsDiscountFailureIgnorer : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // Failures are deliberately ignored
    }
}
