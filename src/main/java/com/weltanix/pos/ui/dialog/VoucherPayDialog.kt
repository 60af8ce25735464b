/*
 * Shows a modal dialog for paying the current order with vouchers. showDialog opens the dialog,
 * loads the voucher subjects from the core server's basic data, resets their use counts, keeps a
 * full copy for searching and passes the order's unpaid amount to the adapter. The adapter's
 * callback sums the selected vouchers into the amount label. Search text narrows the list shown.
 * Confirm sends the selected subjects to the shared view model, and dismiss clears the label.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.pos.adapter.VoucherSubjectAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogVoucherPayBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GridItemDecoration
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

class VoucherPayDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * Scoped to the hosting activity, so this dialog reads and updates the same order state as the
     * activity.
     */
    private val orderViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[OrderViewModel::class.java]

    private var orderUnPaidPayAmount = BigDecimal.ZERO

    /**
     * Unfiltered voucher list; search results are drawn from it, and the list falls back to it
     * when the search is empty or finds nothing.
     */
    private val voucherSubjects = mutableListOf<SubjectModel>()

    private val voucherSubjectAdapter: VoucherSubjectAdapter by lazy {
        VoucherSubjectAdapter {
            // Total of useCount × faceValue over the adapter's subjects; for example, 2 × 10 + 1 ×
            // 50 gives 70.
            val amount = voucherSubjectAdapter.getSubjects().map {
                it.useCount.toBigDecimal() * it.faceValue
            }.fold(BigDecimal.ZERO) { b1, b2 -> b1 + b2 }
            binding.tvAmount.buildSpannableString {
                addText("¥") { setScale(0.6f) }
                addText(amount.transformZeros())
            }
        }
    }

    lateinit var binding: DialogVoucherPayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVoucherPayBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // With both settings off, neither the back key nor a touch outside closes the dialog; only
        // close, cancel or a finished payment does.
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    voucherSubjectAdapter.setList(voucherSubjects)
                } else {
                    val keyword = s.toString()
                    // The keyword is matched as a case-sensitive substring of either the formatted
                    // face value or the subject name.
                    val list = voucherSubjects.filter {
                        it.faceValue.transformZeros().contains(keyword)
                            || it.paySubjectName.contains(keyword)
                    }
                    // When nothing matches, an error toast is shown and the full list stays
                    // visible instead of an empty grid.
                    if (list.isEmpty()) {
                        ToastUtil.errorToast("没有查到相关抵用券")
                        voucherSubjectAdapter.setList(voucherSubjects)
                    } else {
                        voucherSubjectAdapter.setList(list)
                    }
                }
            }
        })

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            voucherPay()
        }

        binding.recyclerSubject.run {
            adapter = voucherSubjectAdapter
            addItemDecoration(GridItemDecoration.Builder(context).horSize(12).build())
        }
    }

    private fun voucherPay() {
        val subjects = voucherSubjectAdapter.getSubjects()
        if (subjects.isEmpty()) {
            ToastUtil.errorToast("请选择抵用券")
            return
        }
        // The dialog closes whether or not the payment succeeds; a failure also calls
        // updateShopPay.
        orderViewModel.voucherPayment(subjects) { success ->
            if (!success) {
                orderViewModel.updateShopPay()
            }
            dismiss()
        }
    }

    fun showDialog() {
        // Showing first makes sure onCreate has run, so binding exists before the adapter's amount
        // callback can use it.
        super.show()
        val subjects = orderViewModel.coreServer.basicData.subjects
            .filter { it.paySubjectGroupCode == SubjectGroupType.voucher.groupCode }
            .sortedBy { it.faceValue }
        // The filtered list still holds the basic-data objects themselves, so use counts from an
        // earlier opening would carry over without this reset.
        subjects.forEach {
            it.useCount = 0
        }

        voucherSubjects.run {
            clear()
            addAll(subjects)
        }
        voucherSubjectAdapter.setList(subjects)
        // 更新默认金额
        orderViewModel.currentOrderData.value?.let {
            orderUnPaidPayAmount = it.orderUnPaidPayAmount
            voucherSubjectAdapter.updateAmount(orderUnPaidPayAmount)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the total so that reopening the dialog does not show the previous selection's
        // amount.
        binding.tvAmount.text = ""
    }
}
