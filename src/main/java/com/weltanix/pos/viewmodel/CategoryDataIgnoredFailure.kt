/*
 * Drops category-load failures, so neither category LiveData is posted and both keep earlier
 * values.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal object CategoryDataIgnoredFailure : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
