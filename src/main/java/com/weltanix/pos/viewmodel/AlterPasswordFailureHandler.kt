/*
 * Shows an error toast for a failed password change, using the failure's message and the context
 * held by the owning view model.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure
import com.weltanix.pos.util.ToastUtil

internal class AlterPasswordFailureHandler(
    private val model: NormalMainViewModel
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // Null message falls back to fixed text.
        ToastUtil.errorToast(failure.message ?: "修改密码失败，请稍后重试", model.ctx)
    }
}
