/*
 * Runs onSuccess directly when isSettle is true; otherwise it opens the first-coupon verify
 * dialog, whose callback is the only path to onSuccess.
 */
package com.weltanix.pos.ui.fragment

// 普通点餐模式的分部函数 - 检查输入桌台品牌后的回调
internal class TableBrandFirstCouponVerifyAction(private val isSettle: Boolean,
                                                        private val onSuccess: () -> Unit, private val fragment: NormalPosFragment) :
    () -> Unit {
    override fun invoke() {
        if (isSettle) {
            // 结算时直接执行成功回调
            onSuccess()
        } else {
            // 否则显示核销对话框，等待用户确认后再执行成功回调
            fragment.firstCouponVerifyDialog.showDialog { onSuccess() }
        }
    }

}
