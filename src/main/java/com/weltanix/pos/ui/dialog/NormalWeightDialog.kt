/*
 * A reusable dialog for setting the quantity of a weighed goods item, either from live scale
 * readings or by typing a weight or an amount on the number pad, with the other value kept in
 * step. showDialog binds the goods, computes realPrice and fills both fields, and it has to run
 * before any update has an effect, because each update method returns early while the dialog is
 * hidden or has no goods. Scale snapshots, pad input and the two field click handlers all go
 * through updateByWeight, updateGoodsAmount and updateGoodsWeight, which share goodsQty and the
 * two text fields. Confirm writes goodsQty into the goods and passes it to block with the modify
 * flag; dismiss then clears the fields and the bound goods.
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
import com.weltanix.pos.databinding.DialogNormalWeightBinding
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.ScaleViewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * block receives the goods with its updated goodsQty and whether the dialog was opened to modify
 * an existing item.
 */
class NormalWeightDialog(val activity: Activity, val block: (OrderGoodsModel, Boolean) -> Unit) : BaseDialog(activity) {

    private lateinit var binding: DialogNormalWeightBinding
    private var goods: OrderGoodsModel? = null
    private var isModifyGoods = false     //是否是修改商品重量
    /**
     * Price per displayed weight unit, set in showDialog; e.g. salesPrice 10 and weighUnitPer 1
     * gives 10 in kg mode and 5 otherwise.
     */
    var realPrice = 0.0

    private val scaleViewModel: ScaleViewModel = ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(ScaleViewModel::class.java)
    /**
     * A repeated identical scale reading is ignored, so it does not wipe what the user has typed
     * since.
     */
    private var lastScaleShot: BigDecimal = BigDecimal.ZERO
    internal val AMOUNT_MAX_INPUT: String = "9999999"
    internal val WEIGHT_MAX_INPUT: String = "999.999"

    /**
     * Quantity in the goods' own sale units; this is what confirm writes back.
     */
    private var goodsQty: BigDecimal = BigDecimal.ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogNormalWeightBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Back press and outside touches do nothing, so the dialog closes only through the close
        // button or confirm.
        setCancelable(false)
        initView()
    }

    private fun initView() {
        // Observes on the activity's lifecycle, so readings keep arriving while the dialog is
        // hidden; the isShowing guard in updateByWeight drops those readings.
        scaleViewModel.scaleSnapShot.observe(activity.asActivity()) {
            if (MMKVUtil.scaleSetting.isEnable && lastScaleShot != it.realValue) {
                lastScaleShot = it.realValue
                binding.npv.input = ""
                updateByWeight(it.realValue)
            }
        }

        binding.ivClose.clicksFlow(lifecycleScope) { dismiss() }

        binding.tvConfirm.clicksFlow(lifecycleScope) {
            // compareTo ignores scale, so "0.000" also counts as zero here; the next check then
            // only catches negative quantities.
            if (goodsQty.compareTo(BigDecimal.ZERO) == 0) {
                ToastUtil.warningToast("重量不能为0")
                return@clicksFlow
            }
            if (goodsQty.compareTo(BigDecimal("0.000")) <= 0) {
                ToastUtil.warningToast("重量异常，请重新称重")
                return@clicksFlow
            }
            // Stored with six decimals, rounded half up.
            goods!!.goodsQty = goodsQty.setScale(6, RoundingMode.HALF_UP)
            block.invoke(goods!!, isModifyGoods)
            dismiss()
        }

        // 3 in weight mode and 2 in amount mode, the same decimal counts used when the weight and
        // amount text is formatted.
        binding.npv.dotBackLength = 3
        binding.npv.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                if (!input.isNullOrBlank()) {
                    // The selected field receives the typed value, and the other field is
                    // recomputed from it.
                    if (binding.tvGoodsWeight.isSelected) {
                        binding.tvGoodsWeight.text = input
                        updateGoodsAmount(input.toDouble())
                    } else if (binding.tvGoodsAmount.isSelected) {
                        binding.tvGoodsAmount.text = input
                        updateGoodsWeight(input.toDouble())
                    }
                }
            }
        }

        binding.npv.setInputChecker(object : NumberPadView.MaxInputChecker {
            override fun isExceed(input: String): Boolean {
                if(input.isNullOrBlank()){
                    return false
                }
                if (binding.tvGoodsWeight.isSelected) {
                    // Estimated amount for a typed weight; e.g. realPrice 5 and input "200" gives
                    // 1000, which is checked against AMOUNT_MAX_INPUT.
                    val amount = BigDecimal((realPrice * 1F * input.toDouble()).toString())
                    if (BigDecimal(input) > BigDecimal(WEIGHT_MAX_INPUT)) {
                        ToastUtil.errorToast("商品重量不能超过$WEIGHT_MAX_INPUT")
                        return true
                    } else if (amount > BigDecimal(AMOUNT_MAX_INPUT)) {
                        ToastUtil.errorToast("商品价格不能超过$AMOUNT_MAX_INPUT")
                        return true
                    }
                } else if (binding.tvGoodsAmount.isSelected) {
                    // Weight implied by a typed amount, so an amount within its limit can still be
                    // rejected for an excessive weight.
                    val weight = BigDecimal((input.toDouble() * 1 / realPrice).toString())
                    if (BigDecimal(input) > BigDecimal(AMOUNT_MAX_INPUT)) {
                        ToastUtil.errorToast("商品价格不能超过$AMOUNT_MAX_INPUT")
                        return true
                    } else if (weight > BigDecimal(WEIGHT_MAX_INPUT)) {
                        ToastUtil.errorToast("商品重量不能超过$WEIGHT_MAX_INPUT")
                        return true
                    }
                }
                // Blank input and input within both limits are accepted.
                return false
            }
        })

        binding.tvGoodsWeight.setOnClickListener {
            binding.tvGoodsWeight.isSelected = true
            binding.tvGoodsAmount.isSelected = false
            binding.npv.dotBackLength = 3
            // Loads the field's current text into the pad, so editing continues from the displayed
            // value.
            if (!binding.tvGoodsWeight.text.isNullOrBlank()) binding.npv.setInputValue(BigDecimal(binding.tvGoodsWeight.text.toString()))
        }

        binding.tvGoodsAmount.setOnClickListener {
            binding.npv.dotBackLength = 2
            binding.tvGoodsWeight.isSelected = false
            binding.tvGoodsAmount.isSelected = true
            if (!binding.tvGoodsAmount.text.isNullOrBlank()) binding.npv.setInputValue(BigDecimal(binding.tvGoodsAmount.text.toString()))
        }
    }

    internal fun updateGoodsAmount(weight: Double) {
        if (!isShowing) return
        if (goods != null) {
            // Outside kg mode the displayed weight is halved before dividing by weighUnitPer; e.g.
            // 2.000 with weighUnitPer 0.5 gives goodsQty 2.
            val goodsWeight = if (MMKVUtil.scaleSetting.isKg) weight else weight / 2
            goodsQty = BigDecimal((goodsWeight / goods!!.weighUnitPer).toString())
            val amount = BigDecimal((realPrice * 1F * weight).toString())
            binding.tvGoodsAmount.text = amount.format(2)
        }
    }

    internal fun updateGoodsWeight(amount: Double) {
        if (!isShowing) return
        if (goods != null) {
            // Quantity comes from the amount divided by salesPrice; e.g. amount 15 at salesPrice
            // 10 gives 1.5.
            goodsQty = BigDecimal((amount * 1 / goods!!.salesPrice.toDouble()))
            val weight = BigDecimal((amount * 1 / realPrice).toString())
            binding.tvGoodsWeight.text = weight.format(3)
        }
    }

    /**
     * Takes the scale weight, doubling it only for display outside kg mode; e.g. weight 1.2,
     * weighUnitPer 0.5 and salesPrice 10 give qty 2.4, amount 24 and a displayed weight of 2.400
     * outside kg mode.
     */
    private fun updateByWeight(weight: BigDecimal) {
        if (!isShowing) return
        if (goods != null) {
            goodsQty = BigDecimal((weight.toDouble() / goods!!.weighUnitPer).toString())
            val amount = BigDecimal((goods!!.salesPrice.toDouble() * weight.toDouble() / goods!!.weighUnitPer).toString())
            binding.tvGoodsAmount.text = amount.transform()
            val goodsWeight = if (MMKVUtil.scaleSetting.isKg) weight else weight.multiply(BigDecimal("2"))
            binding.tvGoodsWeight.text = goodsWeight.format(3)
        }
    }

    fun showDialog(weight: BigDecimal, goods: OrderGoodsModel, isModify: Boolean = false) {
        // Shown first so that isShowing is already true when updateByWeight runs below; the first
        // show also runs onCreate, which inflates binding.
        super.show()
        this.goods = goods
        this.isModifyGoods = isModify
        // Starts from the goods' stored quantity; updateByWeight below then replaces it with the
        // value from the passed weight.
        goodsQty = goods.goodsQty
        binding.tvGoodsWeightLabel.buildSpannableString {
            addText("重量/${MMKVUtil.scaleSetting.unit}")
        }
        binding.tvGoodsName.text = context.getString(R.string.dialog_give_goods_name, goods.goodsName)
        realPrice = if (MMKVUtil.scaleSetting.isKg) goods.salesPrice.toDouble() / goods.weighUnitPer
        else goods.salesPrice.toDouble() / (goods.weighUnitPer * 2)
        binding.tvGoodsPrice.buildSpannableString {
            addText("\u00A5") {
                setScale(0.8F)
            }
            addText("${goods.salesPrice}" + "/${goods.saleUnit}") {
                setStyle()
            }
        }
        // Every opening starts in weight mode with an empty pad.
        binding.npv.input = ""
        binding.npv.dotBackLength = 3
        binding.tvGoodsWeight.isSelected = true
        binding.tvGoodsAmount.isSelected = false
        updateByWeight(weight)
    }

    /**
     * Clearing goods makes any later update call a no-op, and the blank fields let this instance
     * be shown again without leftovers.
     */
    override fun dismiss() {
        super.dismiss()
        binding.tvGoodsWeight.text = ""
        binding.tvGoodsAmount.text = ""
        binding.tvGoodsPrice.text = ""
        binding.tvGoodsWeightLabel.text=""
        binding.tvGoodsName.text = ""
        isModifyGoods = false
        goods = null
    }
}
