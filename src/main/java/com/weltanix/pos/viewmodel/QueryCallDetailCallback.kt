/*
 * Folds a detail query result: a Failure goes to the shared QueryCallDetailFailure object, which
 * only toasts its message, and a response goes to QueryCallDetailSuccess, which passes its orderVo
 * to onSuccess.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_data.remote.entity.CallOrder
import com.weltanix.lib_data.remote.entity.QueryOrderDetailResp

class QueryCallDetailCallback(
    val onSuccess: (CallOrder) -> Unit
) : (Either<Failure, QueryOrderDetailResp>) -> Unit {

    override fun invoke(either: Either<Failure, QueryOrderDetailResp>) {
        either.fold(
            QueryCallDetailFailure,
            QueryCallDetailSuccess(onSuccess)
        )
    }
}
