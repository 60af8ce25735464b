/*
 * Creates a new MemberPayVerifyDialog on the held Activity on every call.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity

/**
 * 会员支付校验
 */
class MemberPayVerifyDialogProvider(
    private val activity: Activity
): () ->  MemberPayVerifyDialog {
    override fun invoke(): MemberPayVerifyDialog {
        return MemberPayVerifyDialog(activity)
    }
}
