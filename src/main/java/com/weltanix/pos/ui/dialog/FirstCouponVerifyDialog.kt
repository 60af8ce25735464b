/*
 * Runs a loading dialog that the user cannot cancel while the third-party coupons attached to the
 * current order's goods are verified, and then lets the caller continue. showDialog saves the
 * order and runs promotions, passing through the add-price gift dialog when needed, and then
 * verify() sends each pending coupon to thirdCouponVerify. verifySuccess unlinks failed coupons,
 * records the status of successful ones and hands off to dealResult, which either finishes or
 * posts checkStatus to poll the coupons that are still pending. A 10-second CountDownTimer bounds
 * the polling; timerStarted stops it being armed twice, and dismiss resets that flag and removes
 * any queued poll.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.usecase.subject.CouponVerifyParams
import com.weltanix.lib_core.usecase.subject.CouponVerifySubjectParams
import com.weltanix.lib_data.remote.entity.CertificateItem
import com.weltanix.lib_data.remote.entity.ConsumeDetail
import com.weltanix.lib_data.remote.entity.CouponVerifyResp
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogLoadingBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.OrderViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FirstCouponVerifyDialog(activity: Activity) : BaseDialog(activity) {
    lateinit var binding: DialogLoadingBinding

    private var versionReq: List<ConsumeDetail>? = null

    /**
     * The latest verify or query response; checkStatus dereferences it with !!, so a verify
     * callback must have set it before any poll runs.
     */
    private var verifyResp: CouponVerifyResp? = null

    /**
     * Scoped to the host activity, so currentOrder here is the activity's shared order that this
     * dialog edits in place.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]
    }

    private val addPriceGiftGoodsDialog by lazy {
        AddPriceGiftGoodsDialog(activity)
    }

    private var onSuccess: (() -> Unit)? = null

    private var timerStarted = false

    /**
     * Skips polling once the dialog is no longer showing.
     */
    private val pollRunnable = Runnable { if (isShowing) checkStatus() }

    /**
     * Arms the deadline once per showing: when several polls fail, each one calls this, but only
     * the first starts the 10000 ms countdown.
     */
    private fun startDeadline() {
        if (!timerStarted) {
            timerStarted = true
            circleCheckTimer.start()
        }
    }

    private val circleCheckTimer by lazy {
        object : CountDownTimer(CIRCLE_TIME, CIRCLE_CROP_TIME) {
            /**
             * Ticks are ignored; only onFinish matters.
             */
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // 超时后移除未核销成功的券关联
                val thirdCouponList = orderViewModel.currentOrder.goodsList.filter {
                    it.thirdCoupon != null
                }

                thirdCouponList.forEach {
                    // Any coupon whose status is not 2 is unlinked from its goods, and
                    // verifyFinish still runs, so the flow continues without those coupons.
                    if (it.thirdCoupon?.certificateStatus != 2) {
                        it.thirdCoupon = null
                    }
                }
                verifyFinish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
        // With both of these off, only code paths can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setDimAmount(0f)

        initView()
    }

    private fun initView() {
        binding.run {
            tvContent.text = "团购券核销中，请稍后。。。"
            clRoot.gone()
        }
    }

    private fun checkStatus() {
        // Only entries still flagged notVerify are queried; if none remain, verification counts as
        // finished.
        val noVerify = verifyResp!!.list.filter {
            it.notVerify
        }
        val params = noVerify.map { CertificateItem(it.voucherCode, orderViewModel.currentOrder.orderNo, it.certificateNo) }

        if (params.isEmpty()) {
            verifyFinish()
            return
        }

        // The failure callback only arms the deadline and posts no further poll itself.
        orderViewModel.queryConsumeCouponResult(params, {
            // A result that arrives after the deadline has closed the dialog is dropped.
            if (isShowing) {
                verifyResp = it
                verifySuccess(1, it)
            }
        }, { if (isShowing) startDeadline() })
    }

    // type 0 核销结果 1 查询结果
    private fun verifySuccess(type: Int = 0, resp: CouponVerifyResp) {

        // Entries that are neither verifySuccess nor verifyFailure are the ones still pending.
        val verifySuccessList = resp.list.filter {
            it.verifySuccess
        }

        val verifyFailureList = resp.list.filter {
            it.verifyFailure
        }

        if (verifyFailureList.isNotEmpty()) {
            PosLogger.log("orderPay", "团购先核 券核销失败：${resp.toJson()}")
            verifyFailureList.forEach {
                // Response entries are matched to goods by certificateNo, and only the first
                // matching goods is updated.
                val thirdCouponGoods = orderViewModel.currentOrder.goodsList.firstOrNull { model ->
                    it.certificateNo == model.thirdCoupon?.certificateNo
                }
                thirdCouponGoods?.let { model ->
                    PosLogger.log("orderPay", "团购先核 移除关联关系：${model.thirdCoupon?.toJson()}")
                    model.thirdCoupon = null
                }
            }
        }

        if (verifySuccessList.isNotEmpty()) {
            orderViewModel.generateThirdCouponSubject(CouponVerifySubjectParams(orderViewModel.currentOrder, verifySuccessList, true)) {
                verifySuccessList.forEach {
                    val thirdCouponGoods = orderViewModel.currentOrder.goodsList.firstOrNull { model ->
                        it.certificateNo == model.thirdCoupon?.certificateNo
                    }
                    thirdCouponGoods?.let { model ->
                        PosLogger.log("orderPay", "团购先核 更新券状态：${model.thirdCoupon?.toJson()}")
                        model.thirdCoupon?.certificateStatus = it.certificateStatus
                    }
                }
                // A true result cancels the timer and dismisses directly, so updateOrder and
                // onSuccess are not called on this path.
                if (it) {
                    circleCheckTimer.cancel()
                    dismiss()
                } else {
                    dealResult(type, verifySuccessList.size, verifyFailureList.size, resp)
                }
            }
        } else {
            dealResult(type, 0, verifyFailureList.size, resp)
        }
    }

    private fun dealResult(type: Int = 0, successSize: Int, failSize: Int, resp: CouponVerifyResp) {
        // Example: three entries with two successes and one failure give 3 == 3, so it finishes;
        // one success and no failure leave two pending, so a poll is posted 1000 ms later.
        if (successSize + failSize == resp.list.size) {
            verifyFinish()
        } else {
            val list = resp.list.filter { it.notVerify }
            binding.root.postDelayed(pollRunnable, CIRCLE_CROP_TIME)
            // The first verify response (type 0) does not start the deadline; only poll results
            // do.
            if (type != 0) {
                startDeadline()
            }
        }
    }

    fun verifyFinish() {
        // Cancelling and dismissing first clears any queued poll before the order is updated and
        // the caller is notified.
        circleCheckTimer.cancel()
        dismiss()
        orderViewModel.updateOrder()
        onSuccess?.invoke()
    }

    fun showDialog(success: () -> Unit) {
        // Ignores repeat calls while already showing.
        if (isShowing) {
            return
        }
        super.show()
        onSuccess = success

        orderViewModel.saveOrder {
            // verify runs only after saveOrder and the promotion step call back.
            orderViewModel.executePromotion({
                verify()
            }) { _, _, promotionList ->
                if (promotionList.isEmpty()) {
                    verify()
                } else {
                    addPriceGiftGoodsDialog.showDialog(promotionList.toMutableList(), PromotionType.TYPE_PROMOTION_GIVE) {
                        verify()
                    }
                }
            }
        }
    }

    private fun verify() {
        if (!orderViewModel.hasGoods()) {
            ToastUtil.errorToast("订单信息为空")
            dismiss()
            return
        }

        val list = orderViewModel.currentOrder.goodsList
        if (list.isNotEmpty()) {
            // The loop returns at the first goods that carries a coupon, because goodsReq already
            // covers every goods whose coupon status is not 2.
            list.forEach { orderGoods ->
                orderGoods.thirdCoupon?.let {
                    val goodsReq = orderViewModel.currentOrder.goodsList.filter { goods -> goods.thirdCoupon != null && goods.thirdCoupon?.certificateStatus != 2 }.map { goods ->
                        ConsumeDetail("${orderViewModel.currentOrder.orderNo}${goods.thirdCoupon!!.timestamp ?: SimpleDateFormat("HHmmssSSS", Locale.getDefault()).format(Calendar.getInstance().time)}",
                            goods.thirdCoupon!!.payQuantity!!.toInt(), goods.thirdCoupon!!.certificateNo)
                    }
                    // Nothing is left to send; when isSettle is true, the dialog closes without
                    // invoking onSuccess.
                    if (goodsReq.isEmpty()) {
                        if (orderViewModel.isSettle()) {
                            dismiss()
                        } else {
                            onSuccess?.invoke()
                            dismiss()
                        }
                    } else {
                        versionReq = goodsReq
                        binding.clRoot.visible()
                        orderViewModel.thirdCouponVerify(CouponVerifyParams(orderViewModel.currentOrder, goodsReq), {
                            verifyResp = it
                            verifySuccess(resp = it)
                        }, {
                            // A failed initial verify starts the timer directly, so onFinish
                            // closes the dialog 10 s later.
                            circleCheckTimer.start()
                        })
                    }
                    return
                }
            }
        }

        // Reached when no goods carries a coupon; it closes the same way as an empty request.
        if (orderViewModel.isSettle()) {
            dismiss()
        } else {
            onSuccess?.invoke()
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Resetting the flag lets the next showing arm the deadline again, and removing the
        // callback drops any poll still queued.
        timerStarted = false
        binding.root.removeCallbacks(pollRunnable)
        binding.clRoot.gone()
    }

    companion object {
        /**
         * CIRCLE_TIME is the 10 s overall deadline; CIRCLE_CROP_TIME is both the poll delay and
         * the timer's tick interval.
         */
        const val CIRCLE_TIME = 10000L
        const val CIRCLE_CROP_TIME = 1000L
    }
}
