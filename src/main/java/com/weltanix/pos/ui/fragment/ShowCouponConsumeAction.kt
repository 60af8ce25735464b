package com.weltanix.pos.ui.fragment

// Lambda callback: shows the coupon consume dialog.
internal class ShowCouponConsumeAction(private val fragment: NormalPosFragment) : () -> Unit {
    override fun invoke() {
        // The dialog is read from the fragment on each invoke, not at construction.
        fragment.couponConsumeDialog.showDialog(true)
    }
}
