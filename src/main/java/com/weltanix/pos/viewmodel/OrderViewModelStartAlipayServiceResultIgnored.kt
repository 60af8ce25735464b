package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

/**
 * A result callback used by [OrderViewModel.startAlipayService] that
 * ignores the [Either] it receives.
 */
internal object OrderViewModelStartAlipayServiceResultIgnored : (Either<Failure, String>) -> Unit {
    /**
     * The Either is discarded whether it holds a failure or a result.
     */
    override fun invoke(either: Either<Failure, String>) {}
}
