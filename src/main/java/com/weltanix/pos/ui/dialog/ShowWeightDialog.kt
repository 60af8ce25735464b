/*
 * Runs a modal weighing dialog for one goods item, turning live scale readings into a quantity and
 * an amount, and returns the confirmed quantity through block. showDialog opens it, stores the
 * goods and fills the labels, then feeds the first reading to updateWeight. Later readings from
 * the shared ScaleViewModel go through the same updateWeight. Confirm checks goodsQty, writes it
 * into goods and calls block. dismiss clears the views and goods.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.format
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogShowWeightBinding
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.ScaleViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class ShowWeightDialog(
    val activity: Activity,val block: (OrderGoodsModel,Boolean) -> Unit
    ) : BaseDialog(activity) {
    private lateinit var binding: DialogShowWeightBinding

    private var goods: OrderGoodsModel? = null
    private var realPrice = 0.0
    private var isModifyQty = false
    /**
     * The ViewModel is scoped to the hosting activity, so the scale state is shared with anything
     * else that takes ScaleViewModel from that activity this way.
     */
    private val scaleViewModel =
        ViewModelProvider(
            context.asActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[ScaleViewModel::class.java]

    /**
     * Holds weight divided by weighUnitPer; this quantity is handed back on confirm.
     */
    private var goodsQty: BigDecimal = BigDecimal.ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShowWeightBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() = with(binding){
        // The activity is the lifecycle owner, so this observer outlives each showing;
        // updateWeight drops readings that arrive while the dialog is hidden.
        scaleViewModel.scaleSnapShot.observe(activity.asActivity()){snapShot->
            updateWeight(snapShot.realValue)
        }


        tvCancel.clicksFlow(lifecycleScope){
            dismiss()
        }
        ivClose.clicksFlow(lifecycleScope){
            dismiss()
        }
        tvConfirm.clicksFlow(lifecycleScope){
            // compareTo ignores scale, so 0 and 0.000 both count as zero here, unlike equals.
            if(goodsQty.compareTo(BigDecimal.ZERO) == 0){
                with(ToastUtil) { "重量不能为0".warningToast() }
                return@clicksFlow
            }

            // Zero has already been caught above, so this branch catches only negative readings.
            if(goodsQty <= BigDecimal("0.000")){
                with(ToastUtil) { "重量异常，请重新称重".warningToast() }
                return@clicksFlow
            }
            // HALF_UP at scale 6 turns 1.2345675 into 1.234568.
            goods!!.goodsQty = goodsQty.setScale(6, RoundingMode.HALF_UP)
            block(goods!!,isModifyQty)

            // Dismiss runs after block because dismiss sets goods to null.
            dismiss()
        }
        tvScaleZero.clicksFlow(lifecycleScope){
            scaleViewModel.resetZero()
        }
        tvScalePeel.clicksFlow(lifecycleScope){
            scaleViewModel.tare()
        }
    }


    private fun updateWeight(weight: BigDecimal) {
        if(!isShowing){
            return
        }

        goods?.let{ goodInfo->
            goodsQty = BigDecimal((weight.toDouble() / goodInfo.weighUnitPer.toDouble()).toString())
            // With salesPrice 10, weight 1.5 and weighUnitPer 0.5, the amount is 30.
            binding.tvGoodsAmount.text = (goodInfo.salesPrice.toDouble() *weight.toDouble() / goodInfo.weighUnitPer.toDouble()).toBigDecimal().transform()
            if (MMKVUtil.scaleSetting.isKg) {
                binding.tvGoodsWeight.text = weight.format(3)
            } else {
                // Outside kg mode the displayed weight is doubled, so 1.250 shows as 2.500.
                binding.tvGoodsWeight.text = weight.multiply(BigDecimal(2)).format(3)
            }
        }

    }

    fun showDialog(weight: BigDecimal, goods: OrderGoodsModel,isModify: Boolean = false) {
        // Show comes first because updateWeight ignores readings while the dialog is not showing,
        // and onCreate, run by the first show(), inflates binding.
        super.show()
        with(binding) {
        this@ShowWeightDialog.goods = goods
        this@ShowWeightDialog.isModifyQty = isModify
        // This starts from the goods' stored quantity; the updateWeight call below then replaces
        // it with the given weight.
        goodsQty = goods.goodsQty

        tvGoodsWeightLabel.buildSpannableString{
            addText("重量/${MMKVUtil.scaleSetting.unit}")
        }
        tvGoodsName.text = context.getString(R.string.dialog_give_goods_name, goods.goodsName)

        // With salesPrice 20 and weighUnitPer 1, this gives 20 in kg mode and 10 otherwise.
        realPrice = if (MMKVUtil.scaleSetting.isKg) {
            goods.salesPrice.toDouble() / goods.weighUnitPer.toDouble()
        } else {
            goods.salesPrice.toDouble() / (goods.weighUnitPer *  2).toDouble()
        }

        tvGoodsPrice.buildSpannableString {
            addText("¥") {
                setScale(0.8f)
            }
            addText("${goods.salesPrice}/${goods.saleUnit}") {
                setStyle()
            }
        }

        updateWeight(weight)
        }
    }

    /**
     * This reads binding, so it relies on onCreate having run through a first show.
     */
    override fun dismiss() = with(binding) {
        super.dismiss()
        tvGoodsWeight.text = ""
        tvGoodsAmount.text = ""
        tvGoodsPrice.text = ""
        tvGoodsWeightLabel.text = ""
        tvGoodsName.text = ""
        goods = null
    }
}
