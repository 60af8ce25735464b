package com.weltanix.pos.ui.fragment

// Lambda callback: prints the order detail, then continues adding goods.
internal class PrintDetailAndContinueAction(private val fragment: NormalPosFragment) : () -> Unit {
    override fun invoke() {
        fragment.orderViewModel.printOrderDetail()
        // The detail print comes before goods entry resumes, without the hint dialog.
        fragment.continueAddGoods(isShowHintDialog = false)
    }
}
