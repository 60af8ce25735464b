package com.weltanix.pos.ui.fragment

import android.os.Handler
import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.util.PaymentUtil
import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.pos.R
import com.weltanix.pos.adapter.OrderGoodsAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNormalPosBinding
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal

class NormalPosFragment : BaseDataBindingFragment<FragmentNormalPosBinding>() {


    private var isTargetSearch = false

    private lateinit var orderGoodsAdapter: OrderGoodsAdapter

    /**
     * The no-arg Handler binds to the Looper of the thread that constructs the fragment. The
     * welcome runnable therefore runs on that thread.
     */
    private val lcdMessageHandler = Handler()

    private val lcdMessageRunnable = Runnable {
        normalMainViewModel.coreServer.sendMessage(getString(R.string.lcd_welcome))
    }


    /**
     * 检查是否需要输入台号,需要时先弹框输入台号,之后检查库存
     *
     */
    private fun checkInputTableBrand(
        isSettle: Boolean = false,
        onSuccess: () -> Unit
    ) {
        if (!orderViewModel.needInputTable()) {
            if (!orderViewModel.needChooseDiningNumber()) {
                // The diner count is computed only when no manual choice of dining number is
                // required.
                orderViewModel.currentOrder.dinnersNumber = orderViewModel.calculateDiningNumber()
            }
            //不需要选择
            checkStock(isSettle = true) {
                checkInputTableBrandStock(isSettle, onSuccess)
            }
            return
        }
        //需要选择台号
        if (normalMainViewModel.coreServer.getBusinessParams(
                OrgBusinessParamsType.TABLE_NO_ENTER_RULE, "0"
            ) == "0"
        ) {
            // TABLE_NO_ENTER_RULE defaults to "0" when unset, which selects the standard table
            // dialog. Any other value uses the custom dialog.
            inputTableBrandDialog.showDialog {
                checkStock(isSettle = true) {
                    checkInputTableBrandStock2(isSettle, onSuccess)
                }
            }
        } else {
            customInputTableBrandDialog.showDialog {
                checkStock(isSettle = true) {
                    checkInputTableBrandStock3(isSettle, onSuccess)
                }
            }
        }
    }


    /**
     * 选择当前菜品的做法
     */
    private fun choosePractice() {
        // On a locked order this returns without any message, unlike the no-goods case below.
        if (orderViewModel.currentOrder.orderLock) {
            return
        }
        if (orderViewModel.currentGoods == null) {
            ToastUtil.errorToast(getString(R.string.hint_no_chose_goods))
            return
        }
        val goodsModel = orderViewModel.currentGoods!!
        allPracticeDialog.showDialog(goodsModel) {
            choosePracticeAndDishLayout.updateOrderGoodsPractice()
            orderGoodsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 选择套餐
     */
    private fun chooseOrderGoodsCombination(orderGoodsModel: OrderGoodsModel) {
        // Stock is checked against the goods passed in, not the model handed back by the
        // combination callback.
        orderViewModel.choseGoodsCombination(orderGoodsModel, { title, content ->
            commonHintDialog.showDialog(title = title, content = content)
        }) { addMore, model, combinationGroupModels ->
            checkStock(model = orderGoodsModel, ops = {
                chooseOrderGoodsCombinationStock(addMore, model, combinationGroupModels)
            })
        }
    }

    override fun initListener() {

        orderViewModel.showLoading.observe(this) {
            // An empty message is the signal to hide the loading dialog.
            if (it.isNotEmpty()) {
                loadingDialog.showDialog(it, false, false)
            } else {
                loadingDialog.dismiss()
            }
        }

        orderViewModel.optionExecutePromotionDialogEvent.observe(this) {
            it?.let {
                chooseAddPriceGiftOptionPromotion(it, PromotionType.TYPE_PROMOTION_GIVE)
            }
        }

        // Any pending welcome message is cancelled first so a delayed welcome cannot overwrite the
        // amount about to be shown.
        orderViewModel.currentOrderData.observe(this) { model ->
            lcdMessageHandler.removeCallbacks(lcdMessageRunnable)
            if (model != null && model.orderShouldPayAmount > BigDecimal.ZERO) {
                val memberPayRecordIfFirst = orderViewModel.currentOrder.memberList.firstOrNull()
                if (orderViewModel.memberCardInfo.value != null || memberPayRecordIfFirst != null) {
                    // The balance is the first member record's give balance plus money balance.
                    // Without a record it is the card's totalBalance, or zero if the card is null.
                    val sumMoneyAndCash = if (memberPayRecordIfFirst != null) {
                        memberPayRecordIfFirst.transAfterGiveBalance.add(memberPayRecordIfFirst.transAfterMoneyBalance)
                    } else {
                        orderViewModel.memberCardInfo.value?.totalBalance ?: BigDecimal.ZERO
                    }
                    if (memberPayRecordIfFirst != null) {
                        orderViewModel.coreServer.sendMessage(
                            getString(
                                R.string.lcd_payment_amount,
                                orderViewModel.currentOrder.orderShouldPayAmount.transformPrice()
                            ),
                            getString(R.string.lcd_member_balance, sumMoneyAndCash)
                        )
                    } else {
                        orderViewModel.coreServer.sendMessage(
                            getString(
                                R.string.lcd_payment_amount,
                                orderViewModel.currentOrder.orderShouldPayAmount.transformPrice()
                            ),
                            getString(R.string.lcd_member_balance, getString(R.string.lcd_member_querying))
                        )
                    }
                } else {
                    orderViewModel.coreServer.sendMessage(orderViewModel.currentOrder.orderShouldPayAmount.transformPrice())
                }
                // A settled order still shows its amount, then the welcome message replaces it
                // after WELCOME_MESSAGE_DELAY.
                if (model.orderStatus == OrderStatus.SETTLED) {
                    lcdMessageHandler.postDelayed(
                        lcdMessageRunnable,
                        WELCOME_MESSAGE_DELAY
                    )
                }
            } else {
                // A null order or one with nothing to pay falls back to the welcome message after
                // the delay.
                lcdMessageHandler.postDelayed(
                    lcdMessageRunnable,
                    WELCOME_MESSAGE_DELAY
                )
            }
        }

        orderViewModel.memberCardInfo.observe(this) {
            // This cancels the pending welcome for the same reason as the order observer, since
            // both write to the display.
            lcdMessageHandler.removeCallbacks(lcdMessageRunnable)
            if (it != null) {
                val memberPayRecordIfFirst = orderViewModel.currentOrder.memberList.firstOrNull()
                if (memberPayRecordIfFirst != null) {
                    val sumMoneyAndCash =
                        memberPayRecordIfFirst.transAfterGiveBalance.add(memberPayRecordIfFirst.transAfterMoneyBalance)
                    orderViewModel.coreServer.sendMessage(
                        getString(
                            R.string.lcd_payment_amount,
                            orderViewModel.currentOrder.orderShouldPayAmount.transformPrice()
                        ),
                        getString(R.string.lcd_member_balance, sumMoneyAndCash.transformPrice())
                    )
                } else {
                    orderViewModel.coreServer.sendMessage(
                        getString(
                            R.string.lcd_payment_amount,
                            orderViewModel.currentOrder.orderShouldPayAmount.transformPrice()
                        ),
                        getString(R.string.lcd_member_balance, getString(R.string.lcd_member_querying))
                    )
                }
            } else {
                // Once the member card is cleared, the display shows the plain amount due, or the
                // welcome if nothing is due.
                if (orderViewModel.currentOrder.orderShouldPayAmount > BigDecimal.ZERO) {
                    orderViewModel.coreServer.sendMessage(orderViewModel.currentOrder.orderShouldPayAmount.transformPrice())
                } else {
                    lcdMessageHandler.postDelayed(
                        lcdMessageRunnable,
                        WELCOME_MESSAGE_DELAY
                    )
                }
            }
        }

    }

    /**
     * 点单首页识别扫码，
     * 根据当前显示的弹框分发条码，没有弹框时自动适配加菜或者支付
     */
    fun autoPay(payCode: String) {
        // Dialogs are checked in this fixed order. The first one showing takes the code and the
        // rest are skipped.
        PosLogger.log("order", "点单首页识别条码：$payCode")
        //优先判断会员登录弹框
        if (memberLoginDialog.isShowing) {
            memberLoginDialog.queryMemberCardInfo(payCode)
            return
        }
        //三方券加菜弹框
        if (addGoodsByThirdCouponDialog.isShowing) {
            addGoodsByThirdCouponDialog.queryByScan(payCode)
            return
        }
        //券核销弹框
        if (couponConsumeDialog.isShowing) {
            couponConsumeDialog.queryByScan(payCode)
            return
        }
        //会员支付弹框
        if (memberPaymentDialog.isShowing) {
            memberPaymentDialog.queryMemberCardInfo(payCode)
            return
        }
        if (scanPaymentDialog.isShowing) {
            //支付
            scanPaymentDialog.checkInputScanCode(payCode, auto = true)
            return
        }
        //电子礼品卡核销
        if (eGiftCardPayDialog.isShowing) {
            eGiftCardPayDialog.queryByScan(payCode)
            return
        }
        //没有弹框且不是支付码时,认定加菜
        if (PaymentUtil.getScanManualType(payCode) == SubjectType.ERROR) {
            // A code that PaymentUtil classifies as ERROR is not a payment code, so it is searched
            // as goods.
            searchGoods(true, payCode)
            return
        }
        // With ORDER_QUICK_PAY off, a payment code scanned with no dialog open is dropped without
        // feedback.
        if (!normalMainViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.ORDER_QUICK_PAY)) {
            return
        }
        //开启快捷支付时直接进入扫码支付
        val cashierFunction = FunctionItem(
            1, AllFunction.FUNCTION_PAY_SCAN.value, "扫码支付"
        )
        // This goes through the same handler as the scan-pay function, with the scanned code
        // passed along.
        dealFunction(function = cashierFunction, code = payCode)
    }

}
