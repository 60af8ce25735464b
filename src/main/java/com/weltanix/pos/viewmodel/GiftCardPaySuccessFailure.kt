/*
 * Forwards each Failure it receives, unchanged, to the callback supplied at construction.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal class GiftCardPaySuccessFailure(private val onFailure: (Failure) -> Unit) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure.invoke(failure)
    }
}
