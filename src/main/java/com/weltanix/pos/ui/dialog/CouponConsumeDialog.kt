/*
 * Runs one third-party coupon verification for the order held in OrderViewModel. A code typed,
 * scanned in the field or delivered by the camera flow goes to query(), which pre-verifies it and
 * stores the reply in preVerifyResp. Single-use coupons go straight to couponConsume(), while
 * others first show a count picker. Replies from the verify call and from each status poll pass
 * through success(). success() attaches verified coupons to the order, strips failed ones from
 * goods, and either closes the dialog or starts circleCheckTimer to poll checkStatus(). dismiss()
 * resets the per-session fields and cancels the camera subscription.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.usecase.subject.CouponVerifyParams
import com.weltanix.lib_core.usecase.subject.CouponVerifySubjectParams
import com.weltanix.lib_data.remote.entity.CertificateItem
import com.weltanix.lib_data.remote.entity.ConsumeDetail
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.remote.entity.CouponVerifyResp
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogCouponConsumeBinding
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.activity.ScanActivity
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The activity is kept for the constructor only; view models and the scan launcher are reached
 * through context.asActivity().
 */
class CouponConsumeDialog(private val activity: Activity) :
    BaseDialog(activity) {

    companion object {
        /**
         * Total polling window in milliseconds; with the tick below this gives roughly ten status
         * queries per round.
         */
        const val CIRCLE_TIME = 10000L
        /**
         * Interval between polls in milliseconds.
         */
        const val CIRCLE_CROP_TIME = 1000L

    }

    lateinit var binding: DialogCouponConsumeBinding
    /**
     * Both view models are keyed to the activity that context.asActivity() returns. Any other code
     * using the same owner therefore sees the same currentOrder that this dialog changes.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]
    }
    private val normalMainViewModel: NormalMainViewModel by lazy {
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[NormalMainViewModel::class.java]
    }
    private var scanJob: Job? = null
    private var payQuantity = 1//本次核销份数
    var tmpQuantity = 0//待确认的核销份数
    private var maxQuantity = 1//最大核销次数
    /**
     * Null until a pre-verify succeeds, and cleared again by dismiss. couponConsume returns early
     * while it is null, but checkStatus dereferences it with !!.
     */
    private var preVerifyResp: CouponPreVerifyResp? = null
    /**
     * Set by showDialog and read only by cancelPay.
     */
    private var isFromHome = false
    /**
     * True while a polling round is active, so a later unfinished reply does not restart
     * circleCheckTimer.
     */
    private var isCircling = false
    /**
     * Stops a timer tick from sending a new status query while the previous one is still
     * unanswered.
     */
    private var isChecking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogCouponConsumeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back and outside taps are blocked, so the dialog only closes through cancelPay or the
        // flows that call dismiss, both of which reset state.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
    }

    // 轮询核销结果
    private val circleCheckTimer by lazy {
        // Polls checkStatus about once a second for at most 10 seconds; onTick also fires at
        // start, so the first query goes out without waiting. Ending the countdown hides the
        // loading dialog.
        object : CountDownTimer(CIRCLE_TIME, CIRCLE_CROP_TIME) {
            override fun onTick(millisUntilFinished: Long) {
                checkStatus()
            }

            override fun onFinish() {
                isCircling = false
                loadingDialog.dismiss()
            }
        }
    }

    private fun initView() = binding.run {
        ivClose.setOnClickListener {
            cancelPay()
        }
        tvCancel.setOnClickListener {
            cancelPay()
        }
        tvQuery.setOnClickListener {
            query()
        }
        tvConfirm.setOnClickListener {
            couponConsume()
        }
        ivAdd.setOnClickListener {
            choseCount(1)
        }
        ivSub.setOnClickListener {
            choseCount(-1)
        }
        etCoupon.doOnTextChanged { text, _, _, _ ->
            if (text.isNullOrEmpty()) ivClear.gone() else ivClear.visible()
        }

        // 添加点击扫一扫的事件
        ivScanLogo.setOnClickListener { onScanPayOpenCamera() }

        ivClear.setOnClickListener {
            etCoupon.setText("")
            etCoupon.resetResult("")
        }

        // 监听输入框的扫描结果
        etCoupon.setScanSuccessListener {
            query()
        }
    }

    /**
     * Steps the count by num but commits only values in 1..maxQuantity. With payQuantity 1 and num
     * -1, tmpQuantity is 0, so the count stays 1 and a warning shows. With payQuantity 3,
     * maxQuantity 3 and num +1, tmpQuantity 4 is rejected and the count is unchanged.
     */
    private fun choseCount(num: Int) {
        tmpQuantity = payQuantity + num
        when {
            tmpQuantity == 0 -> {
                payQuantity = 1
                ToastUtil.warningToast("最小核销1份")
            }
            tmpQuantity > maxQuantity -> {
                ToastUtil.warningToast("最多核销${maxQuantity}份")
            }
            else -> {
                payQuantity = tmpQuantity

                binding.tvChooseCount.text = payQuantity.toString()
            }
        }
    }

    /**
     * Opened from home, the order's payments are cancelled when every subject is a market-coupon
     * subject. all() on an empty subject list is also true, so an order with no subjects is
     * cancelled too.
     */
    private fun cancelPay() {
        if (isFromHome &&
            orderViewModel.currentOrder.subjectList.all { it.paySubjectCode == SubjectType.ORDERMARKET.subjectCode })
            orderViewModel.cancelAllPayment(true)
        dismiss()
    }

    /**
     * Guards run in order: no goods closes the dialog with an error, an already-settled order
     * closes it silently, and a missing pre-verify does nothing. The token is orderNo plus the
     * time as HHmmssSSS, so order "A1" at 14:03:05.123 gives "A1140305123".
     */
    private fun couponConsume() {
        if (!orderViewModel.hasGoods()) {
            ToastUtil.errorToast("订单信息为空")
            loadingDialog.dismiss()
            dismiss()
            return
        }

        if (orderViewModel.isSettle()) {
            loadingDialog.dismiss()
            dismiss()
            return
        }
        if (preVerifyResp == null) return
        loadingDialog.showDialog()

        orderViewModel.thirdCouponVerify(
            CouponVerifyParams(
                order = orderViewModel.currentOrder,
                list = listOf(
                    ConsumeDetail(
                        verifyToken = orderViewModel.currentOrder.orderNo + SimpleDateFormat(
                            "HHmmssSSS",
                            Locale.getDefault()
                        ).format(Calendar.getInstance().time),
                        payQuantity = payQuantity,
                        certificateNo = preVerifyResp!!.certificateNo
                    )
                )
            ),
            onSuccess = {
                success(it)
            },
            onFailure = {
                loadingDialog.dismiss()
            }
        )
    }

    //相机扫描结果
    fun queryByScan(result: String) {
        binding.etCoupon.setText("")
        binding.etCoupon.append(result)
        query()
    }

    /**
     * The reply's maxQuantity caps choseCount. payQuantity is shown as is, so a fresh session
     * starts at 1 because dismiss resets it.
     */
    private fun query() {
        binding.run {
            if (etCoupon.value().isEmpty()) {
                ToastUtil.errorToast("请扫描二维码或输入券码")
                return
            }

            loadingDialog.showDialog()

            orderViewModel.thirdCouponPreVerify(
                etCoupon.value(),
                onSuccess = {
                    preVerifyResp = it
                    maxQuantity = it.maxQuantity

                    binding.tvChooseCount.text = payQuantity.toString()
                    binding.tvCouponName.text = it.voucherName

                    binding.tvCouponValue.buildSpannableString {
                        // The label is picked in this order: voucherType "4", then voucherType "3"
                        // with its discountValue, then productType 1, with the deduction text as
                        // the fallback.
                        when {
                            it.voucherType == "4" -> addText("特惠团券")
                            it.voucherType == "3" -> addText("折扣${it.discountValue}折")
                            it.productType == 1 -> addText("赠送")
                            else -> addText("抵扣")
                        }
                    }

                    binding.tvRemainCount.text = "剩余次/份数：${it.remainQuantity}"

                    if (it.maxQuantity == 1 || it.remainQuantity == 1) {
                        //直接核销吧
                        couponConsume()
                        // The count card stays hidden because consumption already started with
                        // payQuantity. The loading dialog remains up, since couponConsume shows it
                        // again.
                        binding.clCoupon.gone()
                    } else {
                        //展示券的内容
                        loadingDialog.dismiss()
                        // More than one use is possible, so the user picks a count before pressing
                        // confirm.
                        binding.clCoupon.visible()
                    }
                },
                onFailure = {
                    binding.etCoupon.setText("")
                    loadingDialog.dismiss()
                    it.message?.let { message ->
                        ToastUtil.errorToast(message)
                    }
                }
            )
        }
    }

    /**
     * Queries the result for the single pre-verified certificate, sending its certificateNo in
     * both certificate positions with the order number between them. A failed query ends the whole
     * polling round rather than waiting for the next tick.
     */
    private fun checkStatus() {
        if (isChecking) return
        isChecking = true
        orderViewModel.queryConsumeCouponResult(
            list = listOf(
                CertificateItem(
                    preVerifyResp!!.certificateNo,
                    orderViewModel.currentOrder.orderNo,
                    preVerifyResp!!.certificateNo
                )
            ),
            onSuccess = {
                isChecking = false
                success(it)
            },
            onFailure = {
                isChecking = false
                loadingDialog.dismiss()

                isCircling = false
                circleCheckTimer.cancel()
            }
        )
    }

    /**
     * Handles both the direct verify reply and every poll reply. generateThirdCouponSubject
     * receives the full resp.list, not just the successful entries, whenever at least one entry
     * succeeded.
     */
    private fun success(resp: CouponVerifyResp) {
        //将核销成功的券挂载到订单中
        val successList = resp.list.filter { it.verifySuccess }
        if (successList.isNotEmpty())
            orderViewModel.generateThirdCouponSubject(
                CouponVerifySubjectParams(
                    order = orderViewModel.currentOrder,
                    resp.list
                )
            )

        //将核销失败的券从商品上移除
        val failureList = resp.list.filter { it.verifyFailure }
        if (failureList.isNotEmpty()) {
            val message = failureList.joinToString("\n") { "${it.code}:${it.message}" }
            PosLogger.log("orderPay", "券核销失败：${resp.toJson()}")
            ToastUtil.errorToast(message)
            // For each failed entry, only the first goods item whose thirdCoupon has the same
            // certificateNo loses its coupon.
            failureList.forEach {
                orderViewModel.currentOrder.goodsList.firstOrNull { goodsModel ->
                    goodsModel.thirdCoupon?.certificateNo == it.certificateNo
                }?.let {
                    it.thirdCoupon = null
                }
            }
        }

        // The verify is finished only when every entry is either a success or a failure; any entry
        // still in neither state starts polling through circleCheckTimer unless it is already running.
        if (failureList.size + successList.size == resp.list.size) {
            //核销完毕
            loadingDialog.dismiss()

            isCircling = false
            circleCheckTimer.cancel()

            // The shop payment is refreshed only when more than 0.01 of the order is still unpaid
            // after the coupon.
            if (orderViewModel.currentOrder.orderUnPaidPayAmount > BigDecimal(0.01))
                orderViewModel.updateShopPay()

            dismiss()
        } else {
            resp.list.filter { it.notVerify }
            if (!isCircling) {
                isCircling = true
                circleCheckTimer.start()
            }
        }
    }

    /**
     * super.show() runs first because Dialog.show() triggers onCreate on the first call, which
     * sets the lateinit binding; touching binding earlier would throw.
     */
    fun showDialog(isFromHome: Boolean = false) {
        super.show()
        this.isFromHome = isFromHome
        binding.etCoupon.requestFocus()
    }

    /** 打开摄像头扫描券码 */
    private fun onScanPayOpenCamera() {
        // Subscribes to the scan flow before launching the scanner so the result is received. The
        // cast requires the host activity to be a NormalMainActivity, or it throws.
        if (normalMainViewModel.isShowCamera()) {
            onEachScanResult()
            ScanActivity.start((context.asActivity() as NormalMainActivity).scanLauncher, context.asActivity())
        }
    }

    /** 监听扫码结果 */
    private fun onEachScanResult(isInit: Boolean = true) {
        // With isInit true, it subscribes only if no job exists yet, so repeated camera taps do
        // not add collectors. With isInit false, it cancels and clears the job.
        if (isInit && scanJob == null) {
            scanJob = normalMainViewModel.scanResultFlow.onEach {
                PosLogger.log("orderPay", "核销劵扫码获取结果：$it} ")
                binding.etCoupon.setText(it)
                query()
            }.launchIn(lifecycleScope)
        } else if (!isInit) {
            scanJob?.cancel()
            scanJob = null
        }
    }

    /**
     * Only the input, preVerifyResp, payQuantity, the card and the scan job are reset here.
     * maxQuantity, isFromHome and the polling flags keep their values until reassigned.
     */
    override fun dismiss() {
        super.dismiss()

        binding.etCoupon.setText("")
        preVerifyResp = null
        payQuantity = 1
        binding.clCoupon.gone()

        // 取消相机的扫码监听
        onEachScanResult(isInit = false)
    }
}
