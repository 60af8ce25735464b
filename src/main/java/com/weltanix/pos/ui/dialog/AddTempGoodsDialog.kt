/*
 * Edits a temporary order-goods item's name, spec and price in a non-cancelable dialog and hands
 * the edited model back. showDialog shows the dialog, stores the model and its optional callback,
 * and fills the three rows from it. One shared number pad writes into whichever row is selected.
 * Row clicks and field focus changes keep that selection, the pad's mode and length limit, and the
 * clear icons in step. Confirm checks that all three values are present, writes them into the
 * stored model, calls block and then onSuccess, drops the model and dismisses.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogAddTempGoodsBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import java.math.BigDecimal

/**
 * block runs on every successful confirm, while onSuccess can change with each showDialog call.
 */
class AddTempGoodsDialog(
    val activity: Activity,
    val block: (OrderGoodsModel) -> Unit
) : BaseDialog(activity) {

    lateinit var binding: DialogAddTempGoodsBinding
    /**
     * Set by showDialog and changed in place on confirm. When it is null, confirm writes nothing
     * and only dismisses.
     */
    private var tempGoods: OrderGoodsModel? = null
    var onSuccess: ((OrderGoodsModel) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding exists only after onCreate, which is why showDialog calls super.show() before it
        // touches any view.
        binding = DialogAddTempGoodsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // With both turned off, only the close icon or a successful confirm can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.npvChangePrice.maxInput = "99999"
        binding.ivClose.clicksFlow(lifecycleScope) {
            dismiss()
        }
        // Routes each pad change to the selected row, checking spec, then name, then price.
        // setViewGroupSelect leaves at most one row selected, so one branch wins, and pad input is
        // ignored while no row is selected.
        binding.npvChangePrice.onInputListener = object : NumberPadView.OnInputListener{
            override fun onChanged(input: String) {
                if (binding.clGoodsSpec.isSelected){
                    binding.etGoodsSpec.setText(input)
                }else if (binding.clGoodsName.isSelected){
                    binding.etGoodsName.setText(input)
                }else if (binding.clGoodsPrice.isSelected){
                    // Both branches copy the raw pad string into the price text, so an empty input
                    // clears the shown price.
                    if (input.isEmpty()){
                        binding.tvGoodsPrice.text = input
                        return
                    }
                    binding.tvGoodsPrice.text = (input)
                }
            }

        }

        // Tapping the name row resets the pad, switches it to inputType 1 with a 40-character
        // limit, selects the row and asks for the soft keyboard.
        binding.clGoodsName.setOnClickListener {
            if (!binding.etGoodsName.text.isNullOrEmpty()){
                binding.ivClearName.visible()
            }
            binding.ivClearSpec.gone()
            binding.npvChangePrice.input = ""
            binding.npvChangePrice.inputType = 1
            // Chinese and English characters together, 40 in total.
            binding.npvChangePrice.maxLength = 40 // 中英文 合计40个字符
            setViewGroupSelect(binding.clGoodsName)
            binding.etGoodsName.requestFocus()
            showInputMethod(binding.etGoodsName)
        }

        binding.clGoodsSpec.setOnClickListener {
            binding.ivClearName.gone()
            if (!binding.etGoodsSpec.text.isNullOrEmpty()){
                binding.ivClearSpec.visible()
            }
            binding.npvChangePrice.input = ""
            binding.npvChangePrice.inputType = 1
            // Digits and letters together, 10 in total.
            binding.npvChangePrice.maxLength = 10 //数字/字母  合计10个字符
            setViewGroupSelect(binding.clGoodsSpec)
            binding.etGoodsSpec.requestFocus()
            showInputMethod(binding.etGoodsSpec)
        }

        binding.etGoodsName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The name clear icon shows only while the name row is selected and the text is
            // non-empty, for example after typing "Tea".
            override fun afterTextChanged(s: Editable?) {
                if (binding.clGoodsName.isSelected){
                    if (!s.isNullOrEmpty()){
                        binding.ivClearName.visible()
                    }else{
                        binding.ivClearName.gone()
                    }
                }else{
                    binding.ivClearName.gone()
                }
            }
        })

        binding.etGoodsSpec.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.clGoodsSpec.isSelected){
                    if (!s.isNullOrEmpty()){
                        binding.ivClearSpec.visible()
                    }else{
                        binding.ivClearSpec.gone()
                    }
                }else{
                    binding.ivClearSpec.gone()
                }
            }

        })

        // Unlike the text rows, the price row switches the pad to inputType 0 and sets no
        // maxLength. Pad input is cleared on every tap, but the row is selected only if it is not
        // already selected.
        binding.clGoodsPrice.setOnClickListener {
            binding.ivClearName.gone()
            binding.ivClearSpec.gone()
            binding.npvChangePrice.input = ""
            binding.npvChangePrice.inputType = 0
            if (!binding.clGoodsPrice.isSelected){
                binding.ivClearName.gone()
                binding.npvChangePrice.input = ""
                setViewGroupSelect(binding.clGoodsPrice)
            }

        }

        // Repeats the name-row setup so that focusing the field directly also selects its row.
        // Losing focus hides the clear icon.
        binding.etGoodsName.setOnFocusChangeListener { view, b ->
            if(b){
                binding.npvChangePrice.input = ""
                binding.npvChangePrice.inputType = 1
                binding.npvChangePrice.maxLength = 40 // 中英文 合计40个字符
                setViewGroupSelect(binding.clGoodsName)
                if(!binding.etGoodsName.text.isNullOrEmpty()){
                    binding.ivClearName.visible()
                }
            }else{
                binding.ivClearName.gone()
            }
        }

        // Same as the name field, with the 10-character spec limit.
        binding.etGoodsSpec.setOnFocusChangeListener { view, b ->
            if(b){
                binding.npvChangePrice.input = ""
                binding.npvChangePrice.inputType = 1
                binding.npvChangePrice.maxLength = 10 //数字/字母  合计10个字符
                if (!binding.etGoodsSpec.text.isNullOrEmpty()){
                    binding.ivClearSpec.visible()
                }
                setViewGroupSelect(binding.clGoodsSpec)
            }else{
                binding.ivClearSpec.gone()
            }
        }

        binding.ivClearName.setOnClickListener {
            binding.etGoodsName.setText("")
        }
        binding.ivClearSpec.setOnClickListener {
            binding.etGoodsSpec.setText("")
        }

        // These filters replace any filters set in the layout. Their limits match the pad's
        // maxLength for each row.
        binding.etGoodsName.filters = arrayOf(nameInputFilter)
        binding.etGoodsSpec.filters = arrayOf(specInputFilter)

        binding.tvConfirm.clicksFlow(lifecycleScope) {
            // Checks name, then spec, then price. The first empty value shows a warning and keeps
            // the dialog open.
            if(binding.etGoodsName.text.isNullOrEmpty()){
                ToastUtil.warningToast("请输入商品名称")
                return@clicksFlow
            }
            if(binding.etGoodsSpec.text.isNullOrEmpty()){
                ToastUtil.warningToast("请输入商品规格")
                return@clicksFlow
            }
            if(binding.tvGoodsPrice.text.isEmpty()){
                ToastUtil.warningToast("请输入商品价格")
                return@clicksFlow
            }
            tempGoods?.run {
                goodsName = binding.etGoodsName.text.toString()
                saleUnit = binding.etGoodsSpec.text.toString()
                // Both prices are parsed from the same text, so they end up equal. For example,
                // "12.5" sets originSalesPrice and salesPrice to 12.5.
                originSalesPrice = BigDecimal(binding.tvGoodsPrice.text.toString())
                salesPrice = BigDecimal(binding.tvGoodsPrice.text.toString())

                // block is called before the per-call onSuccess.
                block(tempGoods!!)
                onSuccess?.invoke(tempGoods!!)
            }
            // Cleared so that a later confirm without a new showDialog call does not write into
            // this model again.
            tempGoods = null
            dismiss()
        }
    }

    var nameInputFilter: MaxLengthInputFilter = MaxLengthInputFilter(40)
    val specInputFilter: MaxLengthInputFilter = MaxLengthInputFilter(10)

    /**
     * Must be used instead of plain show(), because it supplies the model that confirm writes
     * into.
     */
    fun showDialog(tempGoods: OrderGoodsModel, onSuccess: ((OrderGoodsModel) -> Unit)? = null) {
        super.show()
        this.tempGoods = tempGoods
        this.onSuccess = onSuccess
        // setText here also fires the TextWatchers, which hide the clear icons unless their row is
        // already selected.
        binding.etGoodsName.setText(tempGoods.goodsName)
        binding.etGoodsSpec.setText(tempGoods.saleUnit)
        // Only originSalesPrice is shown, so salesPrice is overwritten on confirm whatever it held
        // before.
        binding.tvGoodsPrice.text = tempGoods.originSalesPrice.transformZeros()
        binding.npvChangePrice.input = ""
        binding.npvChangePrice.defaultInput = ""
    }

    /**
     * Selects the given group and deselects the other two. Passing a group outside this list
     * deselects all three.
     */
    private fun setViewGroupSelect(viewGroup: ViewGroup) {
        val epGroupList = listOf(
            binding.clGoodsPrice,
            binding.clGoodsSpec,
            binding.clGoodsName
        )
        epGroupList.forEach {
            if (it == viewGroup) {
                selectChildren(it, true)
            } else {
                selectChildren(it, false)
            }
        }
    }

    private fun selectChildren(
        group: ViewGroup,
        select: Boolean
    ) {
        group.isSelected = select
        // Only direct children change state, so nested descendants keep their own selected flag.
        group.children.forEach {
            it.isSelected = select
        }
    }

    /**
     * Asks the system input method to show the keyboard for the field with SHOW_IMPLICIT.
     */
    private fun showInputMethod(editText: EditText?) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            editText,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}
