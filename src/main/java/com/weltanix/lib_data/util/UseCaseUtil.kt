/*
 * Wraps a successful response in Right; otherwise returns Left with a BusinessFailure holding its
 * message and code.
 */
package com.weltanix.lib_data.util

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure

fun <T : BaseResp> T.checkSuccess(): Either<Failure, T> {
    return if (isRequestSuccess) Either.Right(this) else Either.Left(Failure.BusinessFailure(message, code))
}
