/*
 * A modal dialog that records a table-plate number and a diner count on the order held by an
 * activity-scoped OrderViewModel. showDialog opens it and seeds the pad, the plate label and the
 * diner controls from currentOrder. The letter pad mirrors its input into tvPickCode. The six
 * number buttons and the free-entry field both write diningNumber and share one highlighted button
 * through lastSelectView. Confirm and cancel check the ORDER_RECORD_TABLE_NO business parameter,
 * write to currentOrder and call updateOrder, then dismissDialog runs the caller's callback.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogInputTableBrandBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.LetterNumberPadView
import com.weltanix.pos.viewmodel.OrderViewModel

//录入桌牌号弹窗
class InputTableBrandDialog(context: Context) : BaseDialog(context) {
    val binding = DialogInputTableBrandBinding.inflate(LayoutInflater.from(context))
    /**
     * Callback passed to showDialog. It runs only from dismissDialog, so closing with ivClose,
     * which calls dismiss directly, skips it.
     */
    private var block: (() -> Unit)? = null
    /**
     * When false, cancel dismisses right away and leaves the order untouched.
     */
    private var isSettle = false
    /**
     * Scoped to the host activity, so this dialog reads and writes the same OrderViewModel
     * instance as other code using that activity's store.
     */
    val orderViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(
            OrderViewModel::class.java
        )
    /**
     * Zero means no count has been chosen. Confirm and cancel reject zero whenever
     * needChooseDiningNumber is true.
     */
    var diningNumber = 0
    /**
     * The currently highlighted number button. It is null after a typed count above 6 or after
     * dismissDialog.
     */
    var lastSelectView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With both cancel routes turned off, the dialog can only be left through its own buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.npv.defaultInput = ""
        binding.npv.onInputListener = object : LetterNumberPadView.OnInputListener {
            override fun onChanged(input: String?) {
                binding.tvPickCode.setText(input)
            }
        }
        // Cancel acts as "skip": it saves the diner count but never the plate number.
        binding.tvCancel.clicksFlow(lifecycleScope) {
            if (!isSettle) {
                dismissDialog()
                return@clicksFlow
            }
            // Parameter values "2" and "3" both make the plate number mandatory, so skipping is
            // refused.
            if (orderViewModel.coreServer.checkBusinessParams(
                    OrgBusinessParamsType.ORDER_RECORD_TABLE_NO,
                    "2",
                )
                || orderViewModel.coreServer.checkBusinessParams(
                    OrgBusinessParamsType.ORDER_RECORD_TABLE_NO,
                    "3",
                )
            ) {
                ToastUtil.warningToast("参数设置的是桌牌号必须录入，不允许点跳过")
                return@clicksFlow
            }

            // The same diner-count rule as confirm: a required choice must be non-zero, otherwise
            // the view model derives the count.
            if (orderViewModel.needChooseDiningNumber()) {
                if (diningNumber == 0) {
                    ToastUtil.warningToast("请选择就餐人数")
                    return@clicksFlow
                }
            } else {
                diningNumber = orderViewModel.calculateDiningNumber()
            }
            orderViewModel.currentOrder.dinnersNumber = diningNumber //就餐人数
            orderViewModel.updateOrder()
            dismissDialog()
        }
        binding.ivClose.clicksFlow(lifecycleScope) {
            dismiss()
        }
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            // A blank plate or "0" counts as empty. It is accepted only when the parameter is "1".
            val tableNo = binding.tvPickCode.value()
            //桌牌号为空，且参数设置不是"1"时，必须录入桌牌号
            if (
                (tableNo.isEmpty() || "0" == tableNo)
                && !orderViewModel.coreServer.checkBusinessParams(
                    OrgBusinessParamsType.ORDER_RECORD_TABLE_NO,
                    "1",
                )
            ) {
                ToastUtil.warningToast("请录入桌牌号")
                return@clicksFlow
            }
            // With value "3" the plate must also pass checkTableNo.
            if (orderViewModel.coreServer.checkBusinessParams(
                    OrgBusinessParamsType.ORDER_RECORD_TABLE_NO,
                    "3",
                )
            ) {
                //桌牌号在档案中不存在！
                if (!orderViewModel.checkTableNo(tableNo)) {
                    ToastUtil.warningToast("桌牌号在档案中不存在！")
                    return@clicksFlow
                }
            }
            if (orderViewModel.needChooseDiningNumber()) {
                if (diningNumber == 0) {
                    ToastUtil.warningToast("请选择就餐人数")
                    return@clicksFlow
                }
            } else {
                diningNumber = orderViewModel.calculateDiningNumber()
            }
            orderViewModel.currentOrder.dinnersNumber = diningNumber //就餐人数
            // Only confirm writes tableBrand. Cancel keeps whatever plate the order already had.
            orderViewModel.currentOrder.tableBrand = tableNo //桌牌号
            orderViewModel.updateOrder()
            dismissDialog()
        }
        // Each button's text is parsed to Int on click, so the label is the count it sets.
        arrayOf(
            binding.tvNumber1, binding.tvNumber2, binding.tvNumber3,
            binding.tvNumber4, binding.tvNumber5, binding.tvNumber6
        ).forEach { view ->
            view.clicksFlow(lifecycleScope) {
                it.isSelected = true //当前点击选中
                // Clicking the already-selected button keeps it highlighted and only reassigns
                // diningNumber.
                if (lastSelectView != it) {
                    lastSelectView?.isSelected = false //上次选中去掉
                    lastSelectView = it //记录当前选中
                }
                diningNumber = view.text.toString().toInt()
            }
        }
        binding.etNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // runCatching swallows parse failures, for example input beyond Int range.
                // diningNumber then keeps its previous value.
                runCatching {
                    val str = s?.toString()
                    // An empty field falls back to one diner with button 1 highlighted. This also
                    // fires when showDialog clears the field.
                    if (str.isNullOrEmpty()) {
                        //就餐人数默认为1
                        diningNumber = 1
                        updateNumberSelection(binding.tvNumber1)
                        return
                    }
                    //就餐人数不能为0
                    if (s.toString().toInt() <= 0) {
                        // Strips the leading character. For "0" this leaves "" and re-enters this
                        // watcher, which then sets the count to 1.
                        binding.etNumberInput.setText(str.substring(1))
                        binding.etNumberInput.setSelection(str.length - 1)
                        ToastUtil.warningToast("用餐人数不能为0")
                        return
                    }
                    diningNumber = s.toString().toInt()
                    // Counts 1 to 6 are mirrored onto the matching button. For example, typing 12
                    // clears the highlight while diningNumber becomes 12.
                    when (diningNumber) {
                        1 -> {
                            updateNumberSelection(binding.tvNumber1)
                        }

                        2 -> {
                            updateNumberSelection(binding.tvNumber2)
                        }

                        3 -> {
                            updateNumberSelection(binding.tvNumber3)
                        }

                        4 -> {
                            updateNumberSelection(binding.tvNumber4)
                        }

                        5 -> {
                            updateNumberSelection(binding.tvNumber5)
                        }

                        6 -> {
                            updateNumberSelection(binding.tvNumber6)
                        }

                        else -> {
                            lastSelectView?.isSelected = false //上次选中去掉
                            lastSelectView = null
                        }
                    }
                }
            }
        })
    }

    /**
     * Clears the highlight so the next showDialog starts without a stale selection.
     */
    fun dismissDialog() {
        block?.invoke()
        lastSelectView?.isSelected = false
        lastSelectView = null
        dismiss()
    }

    fun showDialog(isSettle: Boolean = true, success: (() -> Unit)? = null) {
        // Called first so onCreate has set the content view before the fields below are filled.
        // isSettle defaults to true.
        super.show()
        this.isSettle = isSettle
        block = success
        // Clearing fires the watcher, which sets diningNumber to 1 and highlights button 1. The
        // code below then overrides this with the order's value.
        binding.etNumberInput.text?.clear()
        binding.tvPickCode.setText(orderViewModel.currentOrder.tableBrand)
        // Seeds the pad with the saved plate so further typing extends it instead of starting
        // blank.
        binding.npv.input = orderViewModel.currentOrder.tableBrand
        //需要选择就餐人数时，才显示
        if (orderViewModel.needChooseDiningNumber()) {
            binding.groupChooseDiningNumber.visible()
            diningNumber = orderViewModel.currentOrder.dinnersNumber
            when (diningNumber) {
                // A stored zero is shown and treated as one diner.
                0 -> {
                    updateNumberSelection(binding.tvNumber1)
                    diningNumber = 1
                }

                1 -> {
                    updateNumberSelection(binding.tvNumber1)
                }

                2 -> {
                    updateNumberSelection(binding.tvNumber2)
                }

                3 -> {
                    updateNumberSelection(binding.tvNumber3)
                }

                4 -> {
                    updateNumberSelection(binding.tvNumber4)
                }

                5 -> {
                    updateNumberSelection(binding.tvNumber5)
                }

                6 -> {
                    updateNumberSelection(binding.tvNumber6)
                }

                else -> {
                    // Counts above 6 go into the text field. Its watcher sets diningNumber again
                    // and drops the highlight.
                    binding.etNumberInput.setText("$diningNumber")
                }
            }
        } else {
            // With the controls hidden, the count is computed by calculateDiningNumber when the
            // dialog is confirmed or cancelled.
            binding.groupChooseDiningNumber.gone()
        }
    }

    /**
     * Moves the single highlight to textView and records it. It does not change diningNumber;
     * callers set that themselves.
     */
    fun updateNumberSelection(textView: TextView) {
        if (lastSelectView != textView) {
            lastSelectView?.isSelected = false
        }
        textView.isSelected = true
        lastSelectView = textView
    }
}
