/*
 * Shows a non-cancelable dialog for picking a table number from a grid and setting the diner
 * count, then writes both to the current order of an activity-scoped OrderViewModel. showDialog
 * fills the grid and presets the count from the order. The six number labels, the free-text count
 * field and updateNumberSelection share diningNumber and lastSelectView, so at most one label
 * stays highlighted. Confirm, and cancel in settle mode, check the ORDER_RECORD_TABLE_NO business
 * parameter before calling updateOrder; dismissDialog then runs the caller's callback, and the
 * overridden dismiss resets state for the next showing.
 */
package com.weltanix.pos.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_data.remote.entity.TableModel
import com.weltanix.pos.adapter.TableNoAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogInputCustomTableBrandBinding
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.SoftInputUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GridItemDecoration
import com.weltanix.pos.viewmodel.OrderViewModel

/**
 * 新增餐桌号弹框
 *
 */
class CustomInputTableBrandDialog(context: Context) : BaseDialog(context) {

    /**
     * Scoped to the host activity, so the dialog edits the same currentOrder the activity's other
     * screens see.
     */
    private val orderViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(OrderViewModel::class.java)
    internal val binding = DialogInputCustomTableBrandBinding.inflate(LayoutInflater.from(context))
    private var tableNoAdapter = TableNoAdapter()
    /**
     * A blank entry that is always put first in the grid; showDialog reuses it and resets its
     * selected flag and tableNo on every showing.
     */
    private val inputTableModel = TableModel()
    /**
     * Diner count being chosen. The labels, the text field and showDialog all write it, and
     * confirm or cancel copy it to the order.
     */
    internal var diningNumber = 0
    /**
     * The number label currently highlighted, or null when the typed count is above 6.
     */
    internal var lastSelectView: View? = null
    /**
     * Set by showDialog; when false, cancel only closes the dialog and leaves the order unchanged.
     */
    private var isSettle = false
    private var block: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.recyclerTableNo.apply {
            // Five columns; change animations are turned off so selection refreshes redraw in
            // place.
            layoutManager = CustomFocusGridLayoutManager(context, 5)
            itemAnimator = null
            adapter = tableNoAdapter
            addItemDecoration(GridItemDecoration.Builder(context).horSize(16).verSize(16).build())
        }
        binding.tvCancel.clicksFlow(lifecycleScope) {
            // Outside settle mode, cancel still goes through dismissDialog, so the success
            // callback runs.
            if (!isSettle) {
                dismissDialog()
            } else {
                // In settle mode, skipping is refused when the parameter is "2" or "3". Otherwise
                // only the diner count is saved and the table brand is left as it was.
                if (orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.ORDER_RECORD_TABLE_NO, "2")
                    || orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.ORDER_RECORD_TABLE_NO, "3")
                ) {
                    ToastUtil.warningToast("参数设置的是桌牌号必须录入，不允许点跳过")
                } else {
                    if (orderViewModel.needChooseDiningNumber()) {
                        // Zero means no count was chosen, so the order is not updated.
                        if (diningNumber == 0) {
                            ToastUtil.warningToast("请选择就餐人数")
                            return@clicksFlow
                        }
                    } else {
                        // When the dialog hides the count choice, the view model supplies the
                        // count instead.
                        diningNumber = orderViewModel.calculateDiningNumber()
                    }
                    orderViewModel.currentOrder.dinnersNumber = diningNumber
                    orderViewModel.updateOrder()
                    dismissDialog()
                }
            }
        }
        binding.ivClose.clicksFlow(lifecycleScope) {
            dismiss()
        }
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            val selectTableNo = tableNoAdapter.selectTableModel?.tableNo
            // Precedence is (non-empty and not "0") or parameter "1". So a table number of "0"
            // counts as no table unless the parameter is "1", and with "1" an empty selection is
            // saved as "".
            if (!selectTableNo.isNullOrEmpty() && "0" != selectTableNo
                || orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.ORDER_RECORD_TABLE_NO, "1")
            ) {
                // With parameter "3", a chosen number must pass checkTableNo. For example, if "A5"
                // is not found there, the user gets a warning and the order is untouched.
                if (orderViewModel.coreServer.checkBusinessParams(
                        OrgBusinessParamsType.ORDER_RECORD_TABLE_NO,
                        "3"
                    )
                    && !orderViewModel.checkTableNo(selectTableNo ?: "")
                ) {
                    ToastUtil.warningToast("桌牌号在档案中不存在！")
                    return@clicksFlow
                }
                if (orderViewModel.needChooseDiningNumber()) {
                    if (diningNumber == 0) {
                        ToastUtil.warningToast("请选择就餐人数")
                        return@clicksFlow
                    }
                } else {
                    diningNumber = orderViewModel.calculateDiningNumber()
                }
                orderViewModel.currentOrder.dinnersNumber = diningNumber
                // Read again from the adapter; an empty string is stored when nothing is selected.
                orderViewModel.currentOrder.tableBrand = tableNoAdapter.selectTableModel?.tableNo ?: ""
                orderViewModel.updateOrder()
                dismissDialog()
            } else {
                ToastUtil.warningToast("请录入桌牌号")
            }
        }
        val tvList = arrayOf(
            binding.tvNumber1, binding.tvNumber2,
            binding.tvNumber3, binding.tvNumber4,
            binding.tvNumber5, binding.tvNumber6
        )
        // Each label's text is its own count, so tapping the "4" label sets diningNumber to 4.
        tvList.forEach {
            it.clicksFlow(lifecycleScope) {
                updateNumberSelection(it as TextView)
                diningNumber = (it as TextView).text.toString().toInt()
            }
        }
        interceptToucheEvent = false
        binding.etNumberInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // runCatching drops input that toInt cannot parse, such as a number too large for Int,
            // so diningNumber keeps its last value.
            override fun afterTextChanged(s: Editable?) {
                runCatching {
                    val string = s?.toString()
                    // Clearing the field falls back to one diner with the first label highlighted.
                    if(string.isNullOrEmpty()) {
                        diningNumber = 1
                        updateNumberSelection(binding.tvNumber1)
                    } else {
                        // A leading zero is cut off, and the resulting setText runs this watcher
                        // again. For example, "0" becomes "", which sets one diner, and "05"
                        // becomes "5".
                        if (s.toString().toInt() <= 0) {
                            binding.etNumberInput.setText(string.substring(1))
                            binding.etNumberInput.setSelection(string.length - 1)
                            ToastUtil.warningToast("用餐人数不能为0")
                        } else {
                            diningNumber = s.toString().toInt()
                            when(diningNumber) {
                                1 -> updateNumberSelection(binding.tvNumber1)
                                2 -> updateNumberSelection(binding.tvNumber2)
                                3 -> updateNumberSelection(binding.tvNumber3)
                                4 -> updateNumberSelection(binding.tvNumber4)
                                5 -> updateNumberSelection(binding.tvNumber5)
                                6 -> updateNumberSelection(binding.tvNumber6)
                                else -> {
                                    lastSelectView?.isSelected = false
                                    lastSelectView = null
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // On a finger lift outside the focused EditText, the soft keyboard is hidden before normal
        // handling.
        if (event.action == MotionEvent.ACTION_UP) {
            val view: View? = currentFocus
            if (view != null && isShouldHideKeyboard(
                    view,
                    event
                )
            ) {
                SoftInputUtil.hideSoftInput(view)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its window-relative
     * bounds. The bounds are strict, so a touch on the edge pixel counts as outside.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && (v is EditText)) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left: Int = leftTop.get(0)
            val top: Int = leftTop.get(1)
            val right: Int = left + v.getWidth()
            val bottom: Int = top + v.getHeight()
            // 点击的是输入框区域, 保留点击EditText的事件
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * The callback runs before dismiss. The close icon calls dismiss directly, so closing that way
     * skips the callback.
     */
    fun dismissDialog() {
        block?.invoke()
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        // The selection and list are cleared so the next showDialog starts from the reserved list
        // alone.
        tableNoAdapter.selectTableModel = null
        tableNoAdapter.submitList(null)
        lastSelectView?.isSelected = false
        lastSelectView = null
        SoftInputUtil.hideSoftInput(binding.root)
    }

    /**
     * Must be called to open the dialog. It sets the mode and callback, rebuilds the grid, scrolls
     * to the order's current table and presets the diner count.
     */
    fun showDialog(
        isSettle: Boolean = true,
        success: (() -> Unit)? = null
    ) {
        show()
        this.isSettle = isSettle
        this.block = success
        val currentTableNo = orderViewModel.currentOrder.tableBrand
        var position = 0
        inputTableModel.selected = false
        inputTableModel.tableNo = ""
        tableNoAdapter.submitList(listOf(inputTableModel) + MMKVUtil.reservedTableNoList.map {
            // Matching ignores case. The last reserved entry that matches becomes the adapter's
            // selection, and every other entry is unselected.
            if (currentTableNo.length > 0 && it.tableNo.equals(currentTableNo, true)) {
                it.selected = true
                tableNoAdapter.selectTableModel = it
            } else {
                it.selected = false
            }
            it
        })
        tableNoAdapter.notifyDataSetChanged()
        if (tableNoAdapter.selectTableModel != null) {
            position = tableNoAdapter.currentList.indexOf(tableNoAdapter.selectTableModel)
            // With no match, the grid stays at position 0, the blank entry.
            position = if (position == -1) 0 else position
        }
        binding.recyclerTableNo.scrollToPosition(position)
        if (orderViewModel.needChooseDiningNumber()) {
            binding.groupChooseDiningNumber.visible()
            // Clearing the field runs the text watcher, which sets diningNumber to 1. The next
            // line then overwrites it with the order's count.
            binding.etNumberInput.text?.clear()
            diningNumber = orderViewModel.currentOrder.dinnersNumber
            when (diningNumber) {
                0 ->{
                    updateNumberSelection(binding.tvNumber1)
                    diningNumber = 1
                }
                1 -> updateNumberSelection(binding.tvNumber1)
                2 -> updateNumberSelection(binding.tvNumber2)
                3 -> updateNumberSelection(binding.tvNumber3)
                4 -> updateNumberSelection(binding.tvNumber4)
                5 -> updateNumberSelection(binding.tvNumber5)
                6 -> updateNumberSelection(binding.tvNumber6)
                else -> binding.etNumberInput.setText(diningNumber.toString())
            }
        } else {
            binding.groupChooseDiningNumber.gone()
        }
    }

    /**
     * Unhighlights the previous label only when it is a different view, then records this one as
     * the current label.
     */
    internal fun updateNumberSelection(view: TextView){
        if(lastSelectView != view){
            lastSelectView?.isSelected = false
        }
        view.isSelected = true
        lastSelectView = view
    }

}
