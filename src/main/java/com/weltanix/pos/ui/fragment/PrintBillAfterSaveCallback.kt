/*
 * Recalculates promotions and then, in order, closes the loading dialog, prints the order detail
 * and resumes adding goods with false.
 */
package com.weltanix.pos.ui.fragment

internal class PrintBillAfterSaveCallback(private val fragment: NormalPosFragment) : (String)
        -> Unit {
    /**
     * The failure callback ignores its three arguments and repeats the success steps, so printing
     * runs whether promotion calculation succeeds or fails.
     */
    override fun invoke(message: String) {
        // 计算优惠
        fragment.orderViewModel.executePromotion({
            // 优惠计算成功
            fragment.loadingDialog.dismiss()
            // 打印订单详情
            fragment.orderViewModel.printOrderDetail()
            // 调用方法继续添加商品
            fragment.continueAddGoods(false)
        }) { _, _, _ ->
            // 关闭加载框
            fragment.loadingDialog.dismiss()
            // 打印订单详情
            fragment.orderViewModel.printOrderDetail()
            // 调用方法继续添加商品
            fragment.continueAddGoods(false)
        }
    }
}
