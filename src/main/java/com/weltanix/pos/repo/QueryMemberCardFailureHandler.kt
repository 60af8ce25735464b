/*
 * Forwards a member card query failure unchanged to the callback given at construction.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

/** 处理会员卡查询错误 */
class QueryMemberCardFailureHandler(private val onFailure: (failure: Failure) -> Unit) :
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure(failure)
    }
}
