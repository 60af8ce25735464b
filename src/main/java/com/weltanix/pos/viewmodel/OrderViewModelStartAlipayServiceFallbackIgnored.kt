package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

/**
 * A second result callback used by [OrderViewModel.startAlipayService]
 * that ignores the [Either] it receives.
 */
internal object OrderViewModelStartAlipayServiceFallbackIgnored : (Either<Failure, String>) -> Unit {
    /**
     * Discards its Either the same way as OrderViewModelStartAlipayServiceResultIgnored.
     */
    override fun invoke(either: Either<Failure, String>) {}
}
