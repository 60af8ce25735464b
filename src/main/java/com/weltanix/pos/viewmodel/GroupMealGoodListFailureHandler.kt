/*
 * Failure branch for loading group-meal goods; the failure is discarded.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal object GroupMealGoodListFailureHandler : Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
    }
}
