/*
 * Forwards a gift card query failure unchanged to the callback given at construction.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.util.Failure

/** 处理礼品卡查询失败 */
class QueryGiftCardFailureHandler(private val onFailure: (failure: Failure) -> Unit) :
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        onFailure(failure)
    }
}
