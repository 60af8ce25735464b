/*
 * Adds goods to the order by redeeming a third-party coupon, where the code is typed or scanned.
 * query() sends the code through OrderViewModel and keeps the returned goods and coupon pair. A
 * coupon with one use left is added straight away; otherwise a stepper lets the user pick
 * 1..remainQuantity uses before addGoods() checks sale limits and stock and hands the goods to the
 * addBlock callback. Scan results come from NormalMainViewModel's flow while the scanner is in
 * use, and dismiss() clears all of this so each opening starts fresh.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogCouponConsumeBinding
import com.weltanix.pos.ui.NormalMainActivity
import com.weltanix.pos.ui.activity.ScanActivity
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 第三方核销券添加到订单弹框
 */
class AddGoodsByThirdCouponDialog(private val activity: Activity) :
    BaseDialog(activity) {

    /**
     * Number of uses to redeem: set to every remaining use after a query, changed by the stepper,
     * and set back to 1 on dismiss.
     */
    private var payQuantity = 1

    /**
     * Proposed value from choseCount; it only becomes payQuantity if it passes both bounds.
     */
    var tmpQuantity = 0

    /**
     * Fetched from the host activity's ViewModelProvider, so the dialog uses the same instance as
     * the activity's other users.
     */
    private val orderViewModel by lazy {
        val activity = context.asActivity()
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]
    }

    private val normalMainViewModel by lazy {
        val activity = context.asActivity()
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[NormalMainViewModel::class.java]
    }

    private val combinationGoodsDialog by lazy { AddCombinationGoodsDialog(activity) }

    private val commonHintDialog by lazy { CommonHintDialog(activity) }

    /**
     * Goods and coupon from the last successful query; null before one and after dismiss, in which
     * case addGoods does nothing.
     */
    private var pair: Pair<OrderGoodsModel, CouponPreVerifyResp>? = null

    /**
     * Set by showDialog and called with the goods once they have been added.
     */
    private var addBlock: ((OrderGoodsModel?) -> Unit)? = null


    /**
     * Non-null while scan results are being collected, which keeps onEachScanResult from starting
     * a second collector.
     */
    private var scanJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCouponConsumeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Together with the line above, only the close and cancel buttons can close the dialog, so
        // the reset in dismiss() always runs.
        setCancelable(false)
        initView()
    }

    lateinit var binding: DialogCouponConsumeBinding

    private fun initView() {
        binding.run {
            tvTitle.text = activity.getString(R.string.title_add_goods_by_coupon)
            ivClose.setOnClickListener { dismiss() }
            tvCancel.setOnClickListener { dismiss() }
            tvQuery.setOnClickListener { query() }
            tvConfirm.setOnClickListener { addGoods() }
            ivAdd.setOnClickListener { choseCount(1) }
            ivSub.setOnClickListener { choseCount(-1) }
            etCoupon.doOnTextChanged { text, _, _, _ ->
                // 有输入内容时显示清除按钮
                if (text.isNullOrEmpty()) ivClear.gone() else ivClear.visible()
            }
            ivScanLogo.setOnClickListener { onScanPayOpenCamera() }
            ivClear.setOnClickListener {
                etCoupon.setText("")
                etCoupon.resetResult("")
            }
            // The scanned text is the lambda's receiver; it replaces the input and starts a query.
            etCoupon.setScanSuccessListener {
                etCoupon.setText(this)
                query()
            }
        }
    }


    /**
     * Needs a successful query first, because pair is read with !!. Example: with remainQuantity 3
     * and payQuantity 3, +1 gives 4, shows the limit warning and keeps 3; with payQuantity 1, −1
     * gives 0, which keeps 1 and warns.
     */
    private fun choseCount(num: Int) {
        tmpQuantity = payQuantity + num
        if (tmpQuantity == 0) {
            payQuantity = 1
            ToastUtil.warningToast("最小核销1份")
            return
        }
        if (tmpQuantity > pair!!.second.remainQuantity) {
            ToastUtil.warningToast("最多核销${pair!!.second.remainQuantity}份")
            return
        }
        payQuantity = tmpQuantity
        binding.tvChooseCount.text = payQuantity.toString()
    }

    /**
     * Needs the dialog to have been created, since binding is lateinit.
     */
    fun queryByScan(result: String) = binding.run {
        etCoupon.setText("")
        etCoupon.append(result)
        query()
    }

    /**
     * Does nothing but warn when the code is empty; on failure the input is cleared so a new code
     * can be entered.
     */
    private fun query() {
        if (binding.etCoupon.value().isEmpty()) {
            ToastUtil.errorToast("请扫描二维码或输入券码")
            return
        }
        loadingDialog.showDialog()
        orderViewModel.addGoodsByThirdCoupon(binding.etCoupon.value(), {
            loadingDialog.dismiss()
            // Starts with all remaining uses selected, e.g. remainQuantity 5 shows 5.
            payQuantity = it.second.remainQuantity
            pair = it
            binding.tvChooseCount.text = payQuantity.toString()
            binding.tvCouponName.text = it.second.voucherName
            val voucherPrice = it.second.voucherbuyPrice
            binding.tvCouponValue.buildSpannableString { addText("¥$voucherPrice") }
            binding.tvRemainCount.text = "剩余次/份数：${it.second.remainQuantity}"
            if (it.second.remainQuantity == 1) {
                // addGoods must run before dismiss, because dismiss sets pair to null and
                // payQuantity back to 1.
                addGoods()
                dismiss()
                binding.clCoupon.gone()
            } else {
                binding.clCoupon.visible()
            }
        }, {
            ToastUtil.errorToast(it)
            binding.etCoupon.setText("")
            loadingDialog.dismiss()
        })
    }

    /**
     * The input is cleared and the panel hidden before validation, so a failed check still leaves
     * an empty form.
     */
    private fun addGoods() {
        binding.etCoupon.setText("")
        binding.clCoupon.gone()
        pair?.let {
            it.second.payQuantity = payQuantity.toBigDecimal()
            // Example: with minSaleQty 2 and payQuantity 1 the warning is shown and nothing is
            // added.
            if (it.second.payQuantity < it.first.minSaleQty) {
                ToastUtil.warningToast("${it.first.minSaleQty.transformZeros()}份起售")
                return
            }
            if (it.second.payQuantity > it.first.maxSaleQty) {
                ToastUtil.warningToast("最多可售${it.first.maxSaleQty.transformZeros()}份")
                return
            }
            // Time of day down to milliseconds; 14:03:05.120 becomes "140305120".
            it.second.timestamp = SimpleDateFormat("HHmmssSSS", Locale.getDefault()).format(
                Calendar.getInstance().time
            )
            it.first.thirdCoupon = it.second
            it.first.goodsQty = payQuantity.toBigDecimal()
            it.first.goodsPackage = payQuantity
            // For assemble goods, either the combination picker opens, or the stock is checked and
            // the goods are passed to addBlock directly, without orderViewModel.addGoods.
            if (it.first.isAssembleGoods) {
                orderViewModel.choseGoodsCombination(it.first, { title, content ->
                    commonHintDialog.showDialog(title = title, message = content)
                }) { isCombinationOrder, goodsModel, comboNum ->
                    if (!isCombinationOrder) {
                        combinationGoodsDialog.showDialog(goodsModel, comboNum)
                    } else {
                        checkGoodsStock(it.first) {
                            addBlock?.invoke(it.first)
                        }
                    }
                }
            } else {
                // Ordinary goods are added through the view model after the stock check, and
                // addBlock gets the model that addGoods returns.
                checkGoodsStock(it.first) {
                    orderViewModel.addGoods(it.first, it.first.goodsQty) { addedGoods ->
                        addBlock?.invoke(addedGoods)
                    }
                }
            }
        }
    }

    // 检查商品库存：沽清时提示，需提示时确认后继续，否则直接继续
    private fun checkGoodsStock(goods: OrderGoodsModel, onSuccess: () -> Unit) {
        // Checks only this one item, not the whole order. Sold-out goods stop the flow; goods that
        // need a notice continue only after the user confirms.
        orderViewModel.checkOrderStock(
            isCheckWhole = false, goods = listOf(goods), onSuccess = {
                if (it.soldOutGoods.isNotEmpty()) {
                    commonHintDialog.showDialog(title = it.soldOutGoodsTitle, message = it.soldOutGoodsStr)
                } else if (it.needTipsGoods.isNotEmpty()) {
                    commonHintDialog.showDialog(0, it.needTipTitle, it.needTipsStr, onConfirm = { onSuccess() })
                } else {
                    onSuccess()
                }
            }
        )
    }

    fun showDialog(addBlock: ((OrderGoodsModel?) -> Unit)? = null) {
        // show() runs onCreate the first time, so binding exists for the lines below.
        super.show()
        binding.etCoupon.requestFocus()
        this.addBlock = addBlock
    }

    // 打开扫码窗口
    private fun onScanPayOpenCamera() {
        // When isShowCamera() is false the icon does nothing.
        if (normalMainViewModel.isShowCamera()) {
            // Collection starts before the scanner is launched so the result is not missed. The
            // host activity must be a NormalMainActivity for the cast below.
            onEachScanResult()
            val scanLauncher = (context.asActivity() as NormalMainActivity).scanLauncher
            ScanActivity.start(
                scanLauncher, context.asActivity()
            )
        }
    }

    /**
     * start=true with a running job does nothing; start=false cancels the job and clears it so a
     * later scan can start again.
     */
    private fun onEachScanResult(start: Boolean = true) {
        if (start && scanJob == null) {
            scanJob = normalMainViewModel.scanResultFlow.onEach {
                PosLogger.log("orderPay", "核销劵扫码获取结果：$it} ")
                binding.etCoupon.setText(it)
                query()
            }.launchIn(lifecycleScope)
        } else if (!start) {
            scanJob?.cancel()
            scanJob = null
        }
    }

    /**
     * Clears the input, the queried coupon and the quantity, and stops scan collection, so a later
     * showDialog begins from an empty form.
     */
    override fun dismiss() {
        super.dismiss()
        binding.etCoupon.setText("")
        pair = null
        payQuantity = 1
        binding.clCoupon.gone()
        onEachScanResult(false)
    }
}
