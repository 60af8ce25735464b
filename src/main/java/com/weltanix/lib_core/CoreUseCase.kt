/*
 * Base for use cases bound to a CoreServer that sets status.loading to true on start and false on
 * stop; while status is null nothing is toggled.
 */
package com.weltanix.lib_core

import com.weltanix.lib_base.extension.RequestStatus
import com.weltanix.lib_base.util.UseCase

import kotlinx.coroutines.CoroutineScope

abstract class CoreUseCase<in Params, out T>(
    val server: CoreServer,
    coroutineScope: CoroutineScope? = null
) : UseCase<Params, T>(coroutineScope) {
     var status: RequestStatus? = null

    override fun onStart() {
        status?.loading?.value = true
    }

    override fun onStop() {
        status?.loading?.value = false
    }

    override fun checkNet(): Boolean {
        // The network check always passes.
        return true
    }

}
