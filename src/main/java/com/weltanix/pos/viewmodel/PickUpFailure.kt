package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Failure
import com.weltanix.pos.util.ToastUtil

class PickUpFailure(
    val onSuccess: (BaseResp) -> Unit,
    val onFailure: () -> Unit
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        // This code means the order was already picked up, so it is reported as a result
        if (failure.code == "030070005") {
            // The failure's code is passed on in the response, so success handlers can tell this
            // case from a normal pickup.
            onSuccess(
                BaseResp(
                    code = failure.code
                )
            )
        } else {
            // When the message is null, no toast is shown, but onFailure still runs.
            failure.message?.let { ToastUtil.errorToast(it) }
            onFailure()
        }
    }
}
