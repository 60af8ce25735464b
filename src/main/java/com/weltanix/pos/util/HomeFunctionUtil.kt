/*
 * Routes a tapped home-screen function button to its handling. `dealFunction` matches the item's
 * `btnKey` against `AllFunction` values and runs that branch's guard checks against
 * `orderViewModel.currentOrder` and `orderViewModel.currentGoods`. When a check fails, it shows a
 * warning toast and returns. When all checks pass, the branch either acts directly through a view
 * model or hands the item to the caller's `block`. Only the first failing check's message is
 * shown, so the order of checks decides which warning a user sees.
 */
package com.weltanix.pos.util

import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.pos.R
import com.weltanix.pos.enums.NormalPage
import com.weltanix.pos.ui.fragment.NormalPosFragment
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import com.weltanix.pos.viewmodel.PrinterViewModel
import java.math.BigDecimal

object HomeFunctionUtil {
    /**
     * Returns nothing; its outcome is side effects. `block` is called with `item` only after a
     * branch's checks pass. Delete line, open cash, print last bill, device setting, pack,
     * stash-save and cancel-give act on their own and never call `block`. Every `return` inside a
     * branch exits the whole function.
     */
    fun dealFunction(
        item: FunctionItem,
        orderViewModel: OrderViewModel,
        normalMainViewModel: NormalMainViewModel,
        printerViewModel: PrinterViewModel,
        fragment: NormalPosFragment,
        block: (FunctionItem) -> Unit
    ) {
        // Branches are tried in source order and the first match wins. Any key not listed reaches
        // `else` and goes to `block` unchecked.
        when (item.btnKey) {
            AllFunction.FUNCTION_GOODS_CHANGE_NUM.value-> {
                // Checking for null first means the user gets the "no goods chosen" hint. The
                // later `?.` comparisons on a null item would evaluate to null and simply not
                // match.
                if (orderViewModel.currentGoods == null) {
                    ToastUtil.warningToast(fragment.getString(R.string.hint_no_chose_goods))
                    return
                }
                // Package-fee lines are recognised by `supplyGoodsType`, while combo details and
                // side dishes are recognised by `goodsType`, so the two kinds of test read
                // different fields.
                if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
                    ToastUtil.warningToast("不可操作")
                    return
                }
                // `isWeight` is an integer flag; only the value 1 blocks quantity changes.
                if (orderViewModel.currentGoods?.isWeight == 1) {
                    ToastUtil.warningToast("称重商品不能改量")
                    return
                }
                if (orderViewModel.currentGoods?.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                    ToastUtil.warningToast("套餐明细不能改量")
                    return
                }
                if (orderViewModel.currentGoods?.goodsType == GoodsType.SIDE_DISH.value) {
                    ToastUtil.warningToast("商品加料不能改量")
                    return
                }
                // A non-null `thirdCoupon` marks goods redeemed with a coupon; such lines keep
                // their quantity.
                if (orderViewModel.currentGoods?.thirdCoupon != null) {
                    ToastUtil.warningToast("券兑换商品不能改量")
                    return
                }
                // Here the lock check comes after the goods checks, so with no goods selected the
                // user sees the selection hint even on a locked order.
                if (orderViewModel.currentOrder.orderLock) {
                    ToastUtil.warningToast("订单已执行整单优惠或支付中,不可操作")
                    return
                }
                block(item)
            }
            AllFunction.FUNCTION_DELETE_LINE.value -> {
                // Unlike the quantity branch, the lock is checked before anything about the
                // selected goods.
                if (orderViewModel.currentOrder.orderLock) {
                    ToastUtil.warningToast("订单已执行整单优惠或支付中,不可操作")
                    return
                }
                if (orderViewModel.currentGoods == null) {
                    ToastUtil.warningToast(fragment.getString(R.string.hint_no_chose_goods))
                    return
                }
                if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
                    ToastUtil.warningToast("不可操作")
                    return
                }
                if (orderViewModel.currentGoods?.goodsType == GoodsType.SIDE_DISH.value) {
                    ToastUtil.warningToast("商品加料不能删行")
                    return
                }
                if (orderViewModel.currentGoods?.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                    ToastUtil.warningToast("套餐明细不能删行")
                    return
                }
                // Deletes the selected line directly; no callback follows.
                orderViewModel.deleteGoods()
            }
            AllFunction.FUNCTION_GOODS_DISCOUNT.value -> {
                // 单品打折
                if (orderViewModel.currentOrder.orderLock) {
                    ToastUtil.warningToast("订单已执行整单优惠或支付中,不可操作")
                    return
                }
                if (orderViewModel.currentGoods == null) {
                    ToastUtil.warningToast(fragment.getString(R.string.hint_no_chose_goods))
                    return
                }
                if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
                    ToastUtil.warningToast("不可操作")
                    return
                }

                if (orderViewModel.currentGoods?.thirdCoupon != null) {
                    ToastUtil.warningToast("券兑换商品不能单品优惠")
                    return
                }
                // A line is blocked if discounting is switched off (`isDiscount == 0`) or if it is
                // a gift (`isGift == 1`). Either condition alone is enough.
                if (orderViewModel.currentGoods?.isDiscount == 0
                    || orderViewModel.currentGoods?.isGift == 1
                ) {
                    ToastUtil.warningToast("商品不可打折")
                    return
                }
                if (orderViewModel.currentGoods?.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                    ToastUtil.warningToast("套餐明细不能单品优惠")
                    return
                }
                // The `!!` relies on the null check above. `compareTo` ignores scale, so both 0
                // and 0.00 count as zero here. A zero-amount line returns without any toast.
                if (orderViewModel.currentGoods!!.goodsSaleAmount.compareTo(BigDecimal.ZERO) == 0) {
                    return
                }
                // When `canGoodsDiscount` or `checkFreeAmount` is false, this branch returns
                // without a toast of its own.
                if (!orderViewModel.canGoodsDiscount()) {
                    return
                }
                if (!orderViewModel.checkFreeAmount()) {
                    return
                }
                // Only an explicit `false` blocks. A null `needPracticeFull` or `needSideDishFull`
                // passes through.
                if (orderViewModel.currentGoods?.needPracticeFull == false) {
                    ToastUtil.warningToast("需设置口味做法")
                    return
                }
                if (orderViewModel.currentGoods?.needSideDishFull == false) {
                    ToastUtil.warningToast("需设置加料")
                    return
                }
                block(item)
            }
            AllFunction.FUNCTION_ORDER_CANCEL.value -> {
                // 取消订单
                orderViewModel.cancelAll()
                block(item)
            }
            AllFunction.FUNCTION_ORDER_DISCOUNT.value -> {
                // 整单优惠
                if (orderViewModel.currentOrder.hasPaying()) {
                    ToastUtil.warningToast("订单支付中,不可操作")
                    return
                }
                // Needs at least one discountable line. A discountable total that compares equal
                // to zero also returns silently.
                if (orderViewModel.currentOrder.orderDiscountGoods.isEmpty()) {
                    ToastUtil.warningToast("不存在可以打折的商品")
                    return
                }

                if (orderViewModel.currentOrder.orderDiscountTotalAmt.compareTo(BigDecimal.ZERO) == 0) {
                    return
                }
                // Both view-model checks must pass before the caller gets the item. On failure
                // this branch adds no toast.
                if (!orderViewModel.canOrderDiscount()) {
                    return
                }
                if (!orderViewModel.checkFreeAmount()) {
                    return
                }
                block(item)
            }
            AllFunction.FUNCTION_OPEN_CASH.value -> {
                // 打开钱箱
                if (MMKVUtil.generalSetting.isOpenCashBox == false) {
                    ToastUtil.warningToast("钱箱未启用")
                    return
                }
                orderViewModel.coreServer.openCash()
            }
            AllFunction.FUNCTION_STASH_ORDER.value -> {
                // 挂单
                if (orderViewModel.currentOrder.hasPaying()) {
                    ToastUtil.warningToast("订单支付中,不可操作")
                    return
                }
                // The same button serves two modes. When its `displayName` equals `btnName`, it
                // stashes the current cart. Any other label means it retrieves stashed orders.
                if (item.displayName == item.btnName) {
                    if (!orderViewModel.hasGoods()) {
                        ToastUtil.warningToast("购物车为空，不支持挂单")
                        return
                    }
                    // `forEach` is inline, so this `return` leaves `dealFunction` entirely. The
                    // first coupon-redeemed line aborts the stash.
                    orderViewModel.currentOrder.goodsList.forEach {
                        if (it.thirdCoupon != null) {
                            ToastUtil.warningToast("存在券兑换商品，不支持挂单")
                            return
                        }
                    }
                    // 挂单
                    orderViewModel.saveOrder(OrderStatus.ONACCOUNT)
                } else {
                    // 提单
                    if (orderViewModel.hasGoods()) {
                        // Retrieving needs an empty cart, the opposite of stashing.
                        ToastUtil.warningToast("购物车内有商品，不能提单")
                        return
                    }
                    // `block` runs inside the query callback and only when the returned list is
                    // non-empty. With no stashed orders, nothing happens and no toast appears.
                    orderViewModel.queryOnAccountOrder {
                        if (it.isNotEmpty()) {
                            block(item)
                        }
                    }
                }
            }
            AllFunction.FUNCTION_REQUIREMENT.value -> {
                // The package-fee check comes before the null check. With no goods selected, `?.`
                // yields null, which does not match, so control still reaches the null hint.
                if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
                    ToastUtil.warningToast("不可操作")
                    return
                }
                //口味做法
                if (orderViewModel.currentOrder.orderLock) {
                    ToastUtil.warningToast("订单已执行整单优惠或支付中,不可操作")
                    return
                }
                if (orderViewModel.currentGoods == null) {
                    ToastUtil.warningToast(fragment.getString(R.string.hint_no_chose_goods))
                    return
                }
                // `!!` depends on the null check two steps above.
                if (orderViewModel.currentGoods!!.goodsType == GoodsType.SIDE_DISH.value) {
                    ToastUtil.warningToast("商品加料不支持口味做法")
                    return
                }
                // Combo master lines are refused here. Combo detail lines are not checked in this
                // branch and go through to `block`.
                if (orderViewModel.currentGoods?.goodsType == GoodsType.ASSEMBLE_MASTER.value) {
                    ToastUtil.warningToast("套餐主品不支持口味做法")
                    return
                }
                block(item)
            }
            AllFunction.FUNCTION_GOODS_REMARK.value -> {
                // 单品备注
                if (orderViewModel.currentGoods == null) {
                    ToastUtil.warningToast(fragment.getString(R.string.hint_no_chose_goods))
                    return
                }
                if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
                    ToastUtil.warningToast("不可操作")
                    return
                }
                // Remarks are refused only for side dishes. Combo details and masters pass
                // through.
                if (orderViewModel.currentGoods!!.goodsType == GoodsType.SIDE_DISH.value) {
                    ToastUtil.warningToast("商品加料不支持备注")
                    return
                }
                block(item)
            }
            AllFunction.FUNCTION_ORDER_REMARK.value -> {
                // 订单备注
                block(item)
            }
            AllFunction.FUNCTION_PRINT_LAST_BILL.value -> {
                // 打印上单
                orderViewModel.getLastOrder {
                    printerViewModel.printOrder(it, 1)
                }
            }
            AllFunction.FUNCTION_GIVE_GOODS.value -> {
                // 赠送商品
                if (orderViewModel.currentOrder.orderLock) {
                    ToastUtil.warningToast("订单已执行整单优惠或支付中,不可操作")
                    return
                }
                if (orderViewModel.currentGoods == null) {
                    ToastUtil.warningToast(fragment.getString(R.string.hint_no_chose_goods))
                    return
                }

                if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
                    ToastUtil.warningToast("不可操作")
                    return
                }

                if (orderViewModel.currentGoods?.thirdCoupon != null) {
                    ToastUtil.warningToast("券兑换商品不能赠送")
                    return
                }

                if (orderViewModel.currentGoods?.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                    ToastUtil.warningToast("套餐明细不能赠送")
                    return
                }
                if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
                    ToastUtil.warningToast("不可操作")
                    return
                }

                // The button toggles. When its label equals `btnSecondName`, it undoes the gift
                // directly. Otherwise the caller gets the item to set up the gift.
                if (item.displayName == item.btnSecondName) {
                    orderViewModel.cancelGive()
                } else {
                    block(item)
                }
            }
            AllFunction.FUNCTION_SYNC_DATA.value -> {
                // Syncing needs an empty cart. Any goods present stop it.
                if (orderViewModel.hasGoods()) {
                    ToastUtil.warningToast("购物车内有商品,不能同步数据")
                    return
                }
                block(item)
            }
            AllFunction.FUNCTION_DEVICE_SETTING.value -> {
                // Switches the page by assigning the LiveData value directly, which LiveData
                // requires to happen on the main thread.
                normalMainViewModel.pageTypeLiveData.value = NormalPage.DEVICE_SETTING
            }
            AllFunction.FUNCTION_ADD_GOODS_VOUCHER.value -> {
                // Only the order lock is checked. No selected goods are required.
                if (orderViewModel.currentOrder.orderLock) {
                    ToastUtil.warningToast("订单已执行整单优惠或支付中,不可操作")
                    return
                }
                block(item)
            }
            AllFunction.FUNCTION_DAILY_MODE.value -> {
                // 手动日结
                val result =
                    orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.DAILY_MODE)
                if (!result) {
                    ToastUtil.warningToast("暂未开启手动日结,请联系系统管理员!")
                    return
                }
                block(item)
            }
            AllFunction.FUNCTION_CHANGE_PRICE.value -> {
                // 改价
                if (orderViewModel.currentOrder.orderLock) {
                    ToastUtil.warningToast("订单已执行整单优惠或支付中,不可操作")
                    return
                }

                if (orderViewModel.currentGoods == null) {
                    ToastUtil.warningToast(fragment.getString(R.string.hint_no_chose_goods))
                    return
                }

                if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
                    ToastUtil.warningToast("不可操作")
                    return
                }

                if (orderViewModel.currentGoods?.thirdCoupon != null) {
                    ToastUtil.warningToast("券兑换商品不能改价")
                    return
                }

                if (orderViewModel.currentGoods?.isGift == 1) {
                    ToastUtil.warningToast("赠送商品不能改价")
                    return
                }
                if (orderViewModel.currentGoods?.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                    ToastUtil.warningToast("套餐明细不能改价")
                    return
                }

                // Price changes are refused once a manual item or order promotion exists on the
                // order.
                if (orderViewModel.currentOrder.hasManualPromotion()) {
                    ToastUtil.warningToast("单品优惠或者整单优惠不能改价")
                    return
                }

                // Kotlin `==` calls `BigDecimal.equals`, which also compares scale. A sale amount
                // of 0 returns silently here, while 0.00 does not match and continues to `block`.
                if (BigDecimal.ZERO == orderViewModel.currentGoods!!.goodsSaleAmount) {
                    return
                }
                block(item)
            }
            AllFunction.FUNCTION_PRINT_BILL.value -> {
                // 打印账单
                if (!orderViewModel.hasGoods()) {
                    ToastUtil.warningToast("购物车为空")
                    return
                }
                block(item)
            }
            AllFunction.FUNCTION_PACK.value -> {
                // Packing uses the same selection, package-fee, combo-detail and side-dish checks
                // as other line actions, but it ignores the order lock.
                if (orderViewModel.currentGoods == null) {
                    ToastUtil.warningToast(fragment.getString(R.string.hint_no_chose_goods))
                    return
                }
                if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
                    ToastUtil.warningToast("不可操作")
                    return
                }
                if (orderViewModel.currentGoods?.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                    ToastUtil.warningToast("套餐明细不能打包")
                    return
                }
                if (orderViewModel.currentGoods?.goodsType == GoodsType.SIDE_DISH.value) {
                    ToastUtil.warningToast("加料不能打包")
                    return
                }
                // 打包
                orderViewModel.packGoods()
            }
            AllFunction.FUNCTION_HANG_ORDER_PRINT.value -> {
                // Stash-and-print repeats the stash checks. It needs a non-empty cart, and any
                // coupon-redeemed line aborts the whole call through the inline `forEach` return.
                if (!orderViewModel.hasGoods()) {
                    ToastUtil.warningToast("购物车为空，不支持挂单")
                    return
                }
                orderViewModel.currentOrder.goodsList.forEach {
                    if (it.thirdCoupon != null) {
                        ToastUtil.warningToast("存在券兑换商品，不支持挂单")
                        return
                    }
                }
                block(item)
            }
            AllFunction.FUNCTION_PRODUCTION_ORDER_PRINT.value -> {
                if (!orderViewModel.hasGoods()) {
                    ToastUtil.warningToast("没有需要打印的商品")
                    return
                }
                // 存在未打印的商品时才继续
                var flag=true
                orderViewModel.currentOrder.goodsList.forEach {
                    if(it.isPrinted==0){
                        flag=false
                        // `return@forEach` only ends the current lambda call and does not stop the
                        // loop, but once `flag` is false nothing sets it back to true.
                        return@forEach
                    }
                }
                if(flag){
                    ToastUtil.warningToast("没有需要打印的商品")
                    return
                }
                block(item)
                return
            }
            AllFunction.FUNCTION_PRINT_BILL.value -> {
                // 打印账单
                if (!orderViewModel.hasGoods()) {
                    ToastUtil.warningToast("购物车为空")
                    return
                }
                block(item)
            }
            else -> {
                // Unlisted functions go straight to the caller with no checks.
                block(item)
            }
        }
    }
}
