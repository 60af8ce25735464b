/*
 * Reports a failed member subject removal through a no-argument callback, dropping the Failure
 * details.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

/** 处理退会员支付科目失败 */
class RemoveMemberSubjectFailureHandler(private val cancelMemberFailure: () -> Unit) :
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        cancelMemberFailure()
    }
}
