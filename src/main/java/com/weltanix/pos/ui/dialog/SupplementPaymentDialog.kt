/*
 * Dialog for recording a manual supplementary payment against the current order's unpaid balance,
 * using the activity-scoped OrderViewModel. showDialog opens it, loads the manual-supplement
 * subjects into a five-column grid and seeds the amount from the unpaid total. The number pad is
 * capped at that total. Confirm checks the order, the chosen subject and a positive amount before
 * calling supplementPayment.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.pos.adapter.SupplementSubjectAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogSupplementPaymentBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GridItemDecoration
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class SupplementPaymentDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * Scoped to the host activity, so this is the same OrderViewModel instance other screens of
     * that activity use.
     */
    val orderViewModel = ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]
    private val normalMainViewModel = ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[NormalMainViewModel::class.java]

    private lateinit var binding: DialogSupplementPaymentBinding
    private lateinit var supplementSubjectAdapter: SupplementSubjectAdapter

    /**
     * Set by showDialog and read only by the close button.
     */
    private var isFromHome = false

    /**
     * Snapshot taken in bindData each time the dialog is shown; it bounds number-pad input.
     */
    private var unPaidAmt = BigDecimal.ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSupplementPaymentBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back and outside taps are blocked, so the dialog closes only through the close or
        // confirm handlers below.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.ivClose.clicksFlow(lifecycleScope) {
            if (isFromHome) {
                // Payments other than order-market ones are kept; otherwise all payments are cancelled
                val unManual = orderViewModel.currentOrder.subjectList.any {
                    it.paySubjectCode != SubjectType.ORDERMARKET.subjectCode
                }
                // With an empty subject list, any() is false and all payments are cancelled.
                if (unManual) {
                    dismiss()
                } else {
                    orderViewModel.cancelAllPayment(true)
                    dismiss()
                }
            } else {
                dismiss()
            }
        }
        binding.npvPayment.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                // The cap is rounded to two places, e.g. an unpaid 12.345 allows up to 12.35; a
                // larger entry resets the pad to the unpaid amount and leaves the label unchanged.
                if (BigDecimal(input) > unPaidAmt.setScale(2, RoundingMode.HALF_UP)) {
                    binding.npvPayment.setInputValue(unPaidAmt)
                    return
                }
                binding.tvAmount.text = input
            }

        }
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            if (!orderViewModel.hasGoods()) {
                ToastUtil.errorToast("订单信息为空")
                dismiss()
                return@clicksFlow
            }
            if (orderViewModel.isSettle()) {
                dismiss()
                return@clicksFlow
            }
            if (null == supplementSubjectAdapter.getSubject()) {
                ToastUtil.errorToast("请选择补录科目")
                return@clicksFlow
            }
            // The label holds either the last accepted pad input or the formatted unpaid amount
            // from bindData.
            val totalPaid = binding.tvAmount.value()
            val useIntegral = BigDecimal(totalPaid)
            if (useIntegral <= BigDecimal.ZERO) {
                if (orderViewModel.isSettle()) {
                    dismiss()
                    return@clicksFlow
                }
                ToastUtil.errorToast("补录金额不能为零")
                return@clicksFlow
            }
            orderViewModel.supplementPayment(supplementSubjectAdapter.getSubject()!!, useIntegral, onSuccess = {
                if (!it) {
                    orderViewModel.updateShopPay()
                }
                dismiss()
            }, onFailure = { msg ->
                ToastUtil.errorToast(msg)
            })
        }
        binding.recyclerPayment.let { recyclerView ->
            supplementSubjectAdapter = SupplementSubjectAdapter()
            recyclerView.adapter = supplementSubjectAdapter
            // Five subject columns with 8-unit horizontal spacing.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 5)
            recyclerView.addItemDecoration(GridItemDecoration.Builder(recyclerView.context).horSize(8).build())
        }
    }

    fun showDialog(isFromHome: Boolean = false) {
        // show() must run first, because onCreate creates the binding and adapter that the lines
        // below use.
        show()
        this.isFromHome = isFromHome
        // Only subjects in the manual-supplement group are offered.
        val subjects = orderViewModel.coreServer.basicData.subjects.filter {
            it.paySubjectGroupCode == SubjectGroupType.manualsupplement.groupCode
        }
        supplementSubjectAdapter.setList(subjects)
        bindData()
    }

    private fun bindData() {
        unPaidAmt = orderViewModel.currentOrder.orderUnPaidPayAmount
        binding.tvAmount.text = unPaidAmt.transform()
        binding.npvPayment.setInputValue(unPaidAmt)
    }
}
