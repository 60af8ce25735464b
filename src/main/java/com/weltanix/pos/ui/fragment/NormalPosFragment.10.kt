package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.util.ServerTimeUtil
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNormalPosBinding
import com.weltanix.pos.util.ToastUtil

class NormalPosFragment : BaseDataBindingFragment<FragmentNormalPosBinding>() {

    val WELCOME_MESSAGE_DELAY: Long

    fun searchGoods(isTargetSearch: Boolean, content: String) {
        normalMainViewModel.searchGoods(isTargetSearch, content) {
            addGoods(it)
            // The search key is cleared only after the found goods are added, inside the callback.
            normalMainViewModel.searchGoodKey.postValue("")
        }
    }

    private fun chooseOptionPromotion(it: ExecutePromotion) {
        // When canExecutePromotion() is true, only a warning is shown and the order is left
        // unchanged, so executeType is not set.
        if (orderViewModel.currentOrder.canExecutePromotion()) {
            ToastUtil.warningToast("订单已部分支付，不可执行促销活动")
            return
        }
        // executeType is set before branching, so every promotion type below runs with it already
        // set.
        orderViewModel.currentOrder.executeType = 2
        if (it.promotionType == PromotionType.TYPE_PROMOTION_GIVE.value.toInt()) {
            chooseAddPriceGiftOptionPromotion(listOf(it), PromotionType.TYPE_PROMOTION_GIVE)
        } else if (it.promotionType == PromotionType.TYPE_PROMOTION_ADD_PRICE.value.toInt()) {
            chooseAddPriceGiftOptionPromotion(listOf(it), PromotionType.TYPE_PROMOTION_ADD_PRICE)
        } else if (it.promotionType == PromotionType.TYPE_PROMOTION_PREFERENTIAL_PAY.value.toInt()) {
            preferentialPayDialog.showDialog(it)
        } else {
            // Types without their own dialog are recorded in the history first, so
            // executePromotion() runs with this promotion included.
            orderViewModel.executeHistoryPromotion.add(it)
            orderViewModel.executePromotion()
        }
    }

    /**
     * 加价购，商品买赠选品
     */
    private fun chooseAddPriceGiftOptionPromotion(
        optionPromotion: List<ExecutePromotion>,
        promotionType: PromotionType
    ) {
        val giveAddPricePromotion =
            optionPromotion.filter { it.promotionType == promotionType.value.toInt() }
        // An empty match, such as a promotion of another type, opens no dialog.
        if(giveAddPricePromotion.isNotEmpty()){
            addPriceGiftGoodsDialog.showDialog(giveAddPricePromotion.toMutableList(), promotionType)
        }
    }

    /**
     *  选择支付方式
     */
    private fun chooseSubject(subject: SubjectModel) {
        when (subject.paySubjectGroupCode) {
            //现金支付
            SubjectGroupType.cash.groupCode -> {
                cashPaymentDialog.showDialog()
            }
            //扫码付
            SubjectGroupType.scanCardPay.groupCode -> {
                scanPaymentDialog.showDialog()
            }
            //会员付
            SubjectGroupType.membershipCard.groupCode -> {
                // The member gift card has its own dialog. Other membership subjects use the
                // current member card info.
                if(
                   subject.paySubjectCode == SubjectType.MEMBER_GIFT_CARD.subjectCode
                ) {
                    eGiftCardPayDialog.showDialog()//会员礼品卡支付
                }else{
                    memberPaymentDialog.showDialog(orderViewModel.memberCardInfo.value)
                }
            }
            //优惠券付
            SubjectGroupType.coupon.groupCode -> {
                couponConsumeDialog.showDialog()
            }
            //人工补单
            SubjectGroupType.manualsupplement.groupCode -> {
                supplementPaymentDialog.showDialog()
            }
            //储值卡付
            SubjectGroupType.voucher.groupCode -> {
                voucherPayDialog.showDialog() //储值卡，礼品券付款
            }
            //客扫B
            SubjectGroupType.cScanBPay.groupCode -> {
                customerScanPaymentDialog.showDialog()
            }
            else -> {
                // Group codes not listed above pass the subject itself to the generic dialog.
                otherPaymentDialog.showDialog(subject)
            }
        }
    }

    /**
     * 继续加菜
     * @param isShowHintDialog 是否显示提示框
     */
    fun continueAddGoods(isShowHintDialog: Boolean = true) {
        val currentOrder = orderViewModel.currentOrder
        orderViewModel.skipScanQueryMember.value = false  //不跳过会员查询
        // With no payment in progress, payments are cancelled and the promotion cache is cleared
        // right away, and no confirmation is shown. The two paths below cancel payments without
        // clearing that cache.
        if (!currentOrder.hasPaying()) {
            orderViewModel.cancelAllPayment(true) {
               orderViewModel.clearPromotionCache()
            }
            return
        }
        if (isShowHintDialog) {
            commonHintDialog.showDialog(
                0,
                content = "确定继续加菜吗？如已产生支付将一并撤销"
            ) {
                orderViewModel.cancelAllPayment(true)
            }
        } else {
            orderViewModel.cancelAllPayment(true)
        }
    }

    /**
     * 厨打商品
     */
    fun printKitchenGoods(
        currentOrder: OrderModel,
        goodsNeedPrint: List<OrderGoodsModel>
    ) {
        // The creation time is taken from server time and overwrites any earlier value before
        // printing.
        currentOrder.orderCreateTime = ServerTimeUtil.getCurrentTimeMillis()
        printerViewModel.printOrder(currentOrder, 7)
        // Goods are marked printed after printOrder is called, so printOrder still sees their
        // earlier printed state.
        goodsNeedPrint.forEach {
            it.printed = 1
        }
    }

    companion object {
        fun newInstance(): NormalPosFragment {
            val fragment = NormalPosFragment()
            return fragment
        }
    }

}
