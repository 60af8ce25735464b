/*
 * Failure branch for the business-dictionary query, which drops the failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

object QueryBusinessDictFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) = Unit
}
