/*
 * Lets a cashier find a gift card by hardware scan, camera scan or typed number, then charge part
 * of the current order's unpaid amount to it. Scanner key events and number-pad input feed
 * searchKey, queryCard loads the card into giftCard, and bindData pre-fills the charge amount.
 * consume then sends the payment request and passes a successful response to OrderViewModel.
 * isPaying is shared state that blocks new card queries while a payment is in flight. The dialog
 * must be opened through showDialog so unPaidAmount is loaded, and dismiss clears the fields so
 * the same instance can be opened again.
 */
package com.weltanix.pos.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.IpUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.lib_data.remote.entity.GiftCardItem
import com.weltanix.lib_data.remote.entity.GiftCardPayReq
import com.weltanix.pos.App
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogGiftCardPayBinding
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.activity.ScanActivity
import com.weltanix.pos.util.ScanUtil
import com.weltanix.pos.util.SoftInputUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

class EGiftCardPayDialog(private val activity: Activity) : BaseDialog(activity) {

    lateinit var binding: DialogGiftCardPayBinding
    /**
     * Scoped to the host activity's ViewModelStore, so it returns the OrderViewModel already
     * stored there if one exists; currentOrder, payRepository and coreServer are read from it.
     */
    private val orderViewModel by lazy {
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(
            OrderViewModel::class.java
        )
    }

    private val normalMainViewModel by lazy {
        ViewModelProvider(
            context.asActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(
            NormalMainViewModel::class.java
        )
    }

    /**
     * Receives key events from the listener set in initView and reports completed scans to the
     * success listener registered there.
     */
    private val scanUtil = ScanUtil()
    var giftCard: GiftCardItem? = null

    /**
     * Set at the start of consume and cleared on each validation failure, request failure and in
     * dismiss. queryCard and queryByScan return early while it is true.
     */
    @Volatile
    private var isPaying = false

    /**
     * Card number to query. It is written by the scanner, the search number pad and queryByScan,
     * and emptied after every query, whether it succeeds or fails.
     */
    val searchKey = MutableLiveData<String>("")
    /**
     * Updated from the amount pad only when the input is zero or passes checkInputBalance.
     */
    val inputBalance = MutableLiveData<String>("0")
    /**
     * Stays zero until showDialog loads it from the current order.
     */
    private var unPaidAmount = BigDecimal.ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs on the first show, so binding exists only after super.show() has been
        // called.
        binding = DialogGiftCardPayBinding.inflate(LayoutInflater.from(context)).apply {
            setContentView(this.root)

        }

        // Outside taps and back presses cannot cancel the dialog, so only ivClose or a successful
        // payment closes it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // ScanUtil's return value decides whether the dialog treats each key event as handled.
        setOnKeyListener { _, _, event ->
            return@setOnKeyListener scanUtil.dispatchKeyEvent(event)
        }
        scanUtil.setOnScanSuccessListener(object : ScanUtil.OnScanSuccessListener {
            override fun onSuccess(result: String) {
                PosLogger.log("orderPay", "当前查询会员卡 扫码输入")
                searchKey.value = result
                queryCard()
            }
        })
        binding.apply {
            lifecycleOwner = this@EGiftCardPayDialog
            dialog = this@EGiftCardPayDialog
            // Both fields take input from on-screen NumberPadViews in clQueryPad and clAmountPad,
            // not from the system keyboard.
            SoftInputUtil.hideSoftInput(context, binding.etSearch)
            SoftInputUtil.hideSoftInput(context, binding.etAmount)
            ivClose.setOnClickListener { dismiss() }
            // Click flows are collected in the dialog's own lifecycleScope, because the dialog is
            // set as the binding's lifecycle owner.
            tvQuery.clicksFlow(lifecycleOwner!!.lifecycleScope) {
                queryCard()
            }
            tvConfirm.clicksFlow(lifecycleOwner!!.lifecycleScope) {
                consume()
            }
            etSearch.doOnTextChanged { text, _, _, _ ->
                if (text.isNullOrEmpty()) ivClear.gone() else ivClear.visible()
            }
            ivScanLogo.clicksFlow(lifecycleOwner!!.lifecycleScope) { onScanPayOpenCamera() }
            ivClear.clicksFlow(lifecycleOwner!!.lifecycleScope) {
                etSearch.setText("")
            }
            // Gaining focus opens the search pad seeded with the current key, so editing continues
            // from that value.
            etSearch.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    clQueryPad.visible()
                    npvSearch.input = searchKey.value ?: ""
                } else {
                    clQueryPad.gone()
                }
            }
            // Tapping a field that already has focus fires no focus change, so this click reopens
            // a pad that an outside tap had hidden.
            etSearch.clicksFlow(lifecycleOwner!!.lifecycleScope) {
                if (clQueryPad.visibility != View.VISIBLE) {
                    clQueryPad.visible()
                }
            }
            npvSearch.onInputListener = object : NumberPadView.OnInputListener {
                override fun onChanged(input: String) {
                    searchKey.value = input
                }

            }
            // Mirrors the search field: the amount pad opens seeded with inputBalance, or "0" if
            // it is null.
            etAmount.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    clAmountPad.visible()
                    npvAmount.input = inputBalance.value ?: "0"
                } else {
                    clAmountPad.gone()
                }

            }
            etAmount.clicksFlow(lifecycleOwner!!.lifecycleScope) {
                if (clAmountPad.visibility != View.VISIBLE) {
                    clAmountPad.visible()
                }
            }
            npvAmount.onInputListener = object : NumberPadView.OnInputListener {
                override fun onChanged(input: String) {
                    // BigDecimal equals also compares scale, so only inputs like "0" skip the
                    // check, while "0.0" still goes through checkInputBalance. An input rejected
                    // by the check is dropped, and inputBalance keeps its last value.
                    if (BigDecimal(input) != BigDecimal.ZERO) {
                        if (checkInputBalance(input)) {
                            inputBalance.value = input
                        }
                    } else {
                        inputBalance.value = input
                    }
                }

            }
        }


    }

    /**
     * The compare is strict: with a balance of 30, an input of "45" returns false with a warning
     * toast, and "30" returns true.
     */
    private fun checkInputBalance(input: String): Boolean {
        val balance = BigDecimal(input)
        if (balance > giftCard?.totalBalance) {
            ToastUtil.warningToast("卡值消费金额大于会员卡余额")
            return false
        }
        return true
    }


    /**
     * Validates the text in etAmount rather than inputBalance. Empty text stops with an error
     * toast, and isPaying is reset so the cashier can try again.
     */
    private fun consume() {
        isPaying = true
        if (binding.etAmount.value().isEmpty()) {
            isPaying = false
            ToastUtil.errorToast("请输入消费金额")
            return
        }

        // compareTo ignores scale, so "0.00" and negative amounts are rejected here as well.
        if (BigDecimal(binding.etAmount.value()) <= BigDecimal.ZERO) {
            isPaying = false
            ToastUtil.errorToast("支付金额不能为0，请重新输入")
            return
        }

        // The loading dialog stays up until the request, and then giftCardPaySuccess, finishes;
        // every outcome dismisses it.
        loadingDialog.showDialog("支付中，请稍后。。。")
        // transPayNo is a new random ID on each call, and the store fields come from coreServer
        // basic data. Only giftCardPaySuccess reporting success closes this dialog; both failure
        // paths clear isPaying so payment can be retried.
        orderViewModel.payRepository.giftCardConsume(
            GiftCardPayReq(
                couponId = giftCard?.couponId,
                giftId = giftCard?.giftId,
                transAmount = binding.etAmount.value(),
                transOrderNo = orderViewModel.currentOrder.orderNo,
                transOrgId = orderViewModel.coreServer.basicData.store().orgId,
                transOrgPath = orderViewModel.coreServer.basicData.store().orgPath,
                transOrgName = orderViewModel.coreServer.basicData.store().orgName,
                groupId = orderViewModel.coreServer.basicData.store().groupId,
                clientIp = IpUtil.getLocalIpAddress(App.context),
                transPayNo = MathUtil.getRandomPayID().toString()
            ), onSuccess = {
                orderViewModel.giftCardPaySuccess(it, giftCard!!, onSuccess = {
                    loadingDialog.dismiss()
                    dismiss()
                }, onFailure = {
                    isPaying = false
                    loadingDialog.dismiss()
                })
            }, onFailure = {
                isPaying = false
                loadingDialog.dismiss()
                it.message?.let { message -> ToastUtil.errorToast(message) }
            }
        )
    }


    /**
     * Takes scan results delivered from outside the dialog; they are ignored while a payment is
     * running.
     */
    fun queryByScan(result: String) {
        if (isPaying) return
        searchKey.value = result
        queryCard()
    }


    /**
     * Hides the search pad before the request starts. Both outcomes clear the key and the pad so
     * the next scan starts fresh, but only success replaces giftCard and redraws.
     */
    fun queryCard() {
        if (isPaying) return
        if (searchKey.value.isNullOrEmpty()) {
            ToastUtil.errorToast("请扫描或输入卡号查询")
            return
        }
        binding.clQueryPad.gone()
        loadingDialog.showDialog()
        orderViewModel.payRepository.queryGiftCard(searchKey.value ?: "", onSuccess = {
            searchKey.value = ""
            binding.npvSearch.input = ""
            giftCard = it
            loadingDialog.dismiss()
            bindData()
        }, onFailure = {
            binding.npvSearch.input = ""
            searchKey.value = ""
            it.message?.let { msg -> ToastUtil.errorToast(msg) }
            loadingDialog.dismiss()
        })
    }

    /**
     * Pre-fills the amount with the smaller of the unpaid amount and the card balance. For
     * example, unpaid 50 with balance 30 gives "30", and unpaid 20 with balance 30 gives "20". The
     * card name, number and due date are set inside the balance builder block.
     */
    private fun bindData() {
        binding.groupEmpty.visible()
        giftCard?.let {
            binding.tvBalance.buildSpannableString {
                addText(activity.getString(R.string.base_rmb_unit)) {}
                addText(it.totalBalance.transform())
                binding.tvCardName.text = it.giftName
                binding.tvCardNo.text = it.couponNo
                binding.tvDue.text = it.displayDate()
                if (unPaidAmount.compareTo(it.totalBalance) > 0) {
                    binding.etAmount.setText(it.totalBalance.transformZeros())
                } else {
                    binding.etAmount.setText(unPaidAmount.transformZeros())
                }
            }
        }
    }

    /**
     * Runs only when normalMainViewModel allows the camera. ScanActivity is started through
     * NormalMainActivity's scanLauncher, so the scan result returns to that activity.
     */
    private fun onScanPayOpenCamera() {
        if (!normalMainViewModel.isShowCamera()) return
        (context.asActivity() as NormalMainActivity).scanLauncher
            .apply {
                ScanActivity.start(this, context.asActivity())
            }
    }

    /**
     * Calls are ignored while the dialog is showing. super.show() comes first so that onCreate has
     * inflated binding; then the unpaid amount is displayed and becomes the amount pad's maxInput.
     */
    fun showDialog() {
        if (isShowing) return
        super.show()
        unPaidAmount =
            orderViewModel.currentOrder.orderUnPaidPayAmount
        binding.tvShouldPay.buildSpannableString {
            addText(activity.getString(R.string.base_rmb_unit)) {}
            addText(unPaidAmount.transform())
        }
        binding.npvAmount.maxInput = unPaidAmount.transformZeros()
    }

    /**
     * Clears the card, fields, pads and isPaying so a reused instance starts empty. unPaidAmount
     * is not cleared here; showDialog reloads it.
     */
    override fun dismiss() {
        super.dismiss()
        binding.etSearch.setText("")
        binding.etAmount.setText("")
        giftCard = null
        binding.groupEmpty.gone()
        isPaying = false
        binding.clQueryPad.gone()
        binding.npvSearch.input = ""
        binding.npvAmount.input = ""
    }

    /**
     * On finger lift, a pad is hidden only if the touch lies outside both the pad and its field.
     * Tapping keys or the field keeps the pad open, and the event is always passed on.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            if (isShouldHideKeyboard(
                    binding.clQueryPad,
                    event
                ) && isShouldHideKeyboard(binding.etSearch, event)
            ) {
                binding.clQueryPad.gone()
            }
            if (isShouldHideKeyboard(
                    binding.clAmountPad,
                    event
                ) && isShouldHideKeyboard(binding.etAmount, event)
            ) {
                binding.clAmountPad.gone()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Compares the event with v's rectangle from getLocationInWindow. Comparisons are strict, so a
     * touch exactly on an edge counts as outside. A null view returns false, which keeps the pad
     * open.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        v?.let {
            val l = intArrayOf(0, 0)
            it.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + it.height
            val right: Int = left + it.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false

    }

}
