/*
 * Lets the user change the quantity of the order line held as currentGoods in a shared
 * OrderViewModel. showDialog copies that line's quantity into the display, into qty and into
 * tmpQty. The plus and minus buttons and the number pad then change qty and the shown text. On
 * confirm, the shown text is checked against the line's minimum and maximum sale quantities. If
 * the quantity went up, only the increase is stock-checked before updateQty writes the new
 * quantity back and closes the dialog.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.extension.value
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.util.OrderGoodsUtil
import com.weltanix.pos.R
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogChangeQtyBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.NumberPadView
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

class ChangeQtyDialog(activity: Activity) : BaseDialog(activity){

    lateinit var binding: DialogChangeQtyBinding
    /**
     * Obtained from the host activity's ViewModelStore, so the dialog shares one instance with
     * anything else using that store for OrderViewModel.
     */
    private val orderViewModel: OrderViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(
            OrderViewModel::class.java)

    /**
     * Working quantity changed by the buttons and the pad. Confirm reads the displayed text, not
     * this field.
     */
    var qty = BigDecimal.ONE

    /**
     * Quantity at the moment the dialog was shown. It is the baseline for deciding whether confirm
     * needs a stock check and how large the checked increase is.
     */
    private var tmpQty = BigDecimal.ONE

    internal val commonHintDialog by lazy {
        CommonHintDialog(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChangeQtyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }


    /**
     * 初始化View
     */
    private fun initView() {
        binding.npvChangeNum.maxInput = "99999"

        binding.ivClose.clicksFlow(lifecycleScope) {
            dismiss()
        }

        binding.tvAdd.setOnClickListener {
            addOne(qty, true)
        }

        binding.tvSub.setOnClickListener {
            addOne(qty, false)
        }

        // Empty input clears the display but leaves qty as it was, so the plus and minus buttons
        // then step from the last valid number.
        binding.npvChangeNum.onInputListener = object : NumberPadView.OnInputListener {
            override fun onChanged(input: String) {
                if (input.isEmpty()) {
                    binding.tvGoodsQty.text = input
                    return
                }
                binding.tvGoodsQty.text = input
                qty = BigDecimal(input)
            }
        }

        binding.tvCancel.clicksFlow(lifecycleScope) {
            dismiss()
        }

        binding.tvConfirm.clicksFlow(lifecycleScope) {
            if (orderViewModel.currentGoods == null) return@clicksFlow

            if (binding.tvGoodsQty.text.isNullOrEmpty()) {
                ToastUtil.warningToast("请输入商品数量")
                return@clicksFlow
            }
            val num = BigDecimal(binding.tvGoodsQty.value())
            // A value below the minimum is replaced by the minimum, and the dialog stays open so
            // the user sees the corrected value.
            if (num < orderViewModel.currentGoods!!.minSaleQty) {
                ToastUtil.warningToast( (orderViewModel.currentGoods!!.minSaleQty.transformZeros()) + "份起售" )
                binding.npvChangeNum.input = ""
                binding.tvGoodsQty.text = orderViewModel.currentGoods!!.minSaleQty.transformZeros()
                qty = orderViewModel.currentGoods!!.minSaleQty
                return@clicksFlow
            }

           orderViewModel.currentGoods!!.run {

               // Passes the line itself, every other order line and the entered quantity. Lines
               // are excluded by identity, so an equal but distinct line still counts. A result
               // above maxSaleQty clears the pad and keeps the dialog open.
               val max = OrderGoodsUtil.findMaxSaleQty(this, orderViewModel.currentOrder.goodsList.filter { it !==orderViewModel.currentGoods }, BigDecimal(binding.tvGoodsQty.value()))
               if (max > orderViewModel.currentGoods!!.maxSaleQty) {
                   ToastUtil.warningToast("最多可售${(orderViewModel.currentGoods!!.maxSaleQty).transformZeros()}份")
                   binding.npvChangeNum.input = ""
                   return@clicksFlow
               }
           }

            //判断沽清
            if (BigDecimal(binding.tvGoodsQty.value()) > tmpQty) {

                // The copy carries only the increase: shown at 2 and entered 5 gives 3. Side
                // dishes scale by convertRatio, so a ratio of 0.5 gives 1.5, and goodsPackage
                // becomes 1 because toInt truncates. Assembly parts scale the same way, and their
                // own side dishes scale from the part's quantity.
                val tmpOrderGoods = orderViewModel.currentGoods!!.copyGoods()
                tmpOrderGoods.goodsQty = BigDecimal(binding.tvGoodsQty.value()).subtract(tmpQty)
                tmpOrderGoods.sideDishSelectList.forEach {
                    it.goodsQty = it.convertRatio.multiply(tmpOrderGoods.goodsQty)
                    it.goodsPackage = it.goodsQty.toInt()
                }
                tmpOrderGoods.goodsAssemblyList.forEach {
                    it.goodsQty = it.convertRatio.multiply(tmpOrderGoods.goodsQty)
                    it.goodsPackage = it.goodsQty.toInt()
                    it.sideDishSelectList.forEach { sideGoods ->
                        sideGoods.goodsQty = sideGoods.convertRatio.multiply(it.goodsQty)
                        sideGoods.goodsPackage = sideGoods.goodsQty.toInt()
                    }
                }


                // The callback either shows the sold-out hint or applies the change. The return
                // after it keeps updateQty from also running synchronously.
                orderViewModel.checkOrderStock(false, listOf(tmpOrderGoods)) {
                    if (it.soldOutGoods.isNotEmpty()) {
                        commonHintDialog.showDialog(1, it.soldOutGoodsTitle, it.soldOutGoodsStr)
                    } else {
                        updateQty()
                    }
                }
                return@clicksFlow
            }
            updateQty()
        }
    }

    internal fun updateQty() {
        // Applies the quantity shown in the text view, not qty.
        orderViewModel.modifyGoodsQty(false, orderViewModel.currentGoods!!, BigDecimal(binding.tvGoodsQty.value()))
        dismiss()
    }


    /**
     * Steps by one and clamps the result. For example, 0.5 minus 1 gives -0.5, which becomes 1. A
     * result below minSaleQty snaps to the minimum with a warning. A result above maxSaleQty only
     * warns and leaves everything unchanged.
     */
    private fun addOne( num: BigDecimal, add: Boolean) {
        val one = BigDecimal.ONE
        val step = if(add) one else one.negate()
        var newNum = num + step
        if (newNum < BigDecimal.ZERO) { newNum = BigDecimal.ONE }
        if (newNum < orderViewModel.currentGoods!!.minSaleQty) {
            ToastUtil.warningToast(orderViewModel.currentGoods!!.minSaleQty.transformZeros() + "份起售")
            qty = orderViewModel.currentGoods!!.minSaleQty
            binding.tvGoodsQty.text = qty.stripTrailingZeros().toPlainString()
            binding.npvChangeNum.input = qty.stripTrailingZeros().toPlainString()
            return
        }
        if (newNum > orderViewModel.currentGoods!!.maxSaleQty) {
            ToastUtil.warningToast("最多可售${(orderViewModel.currentGoods!!.maxSaleQty).transformZeros()}份")
            return
        }
        qty = newNum
        binding.tvGoodsQty.text = newNum.transformZeros()
        binding.npvChangeNum.input = newNum.transformZeros()
    }

    fun showDialog() {
        // show() is called first because the dialog's first show runs onCreate, which inflates
        // binding before the lines below use it. If currentGoods is null, the values from the
        // previous showing stay in place.
        super.show()
        orderViewModel.currentGoods?.run {
            binding.tvGoodsName.text = context.getString(R.string.dialog_give_goods_name, goodsName)
            binding.tvGoodsQty.text = goodsQty.transformZeros()
            qty = goodsQty
            tmpQty = goodsQty

            binding.npvChangeNum.defaultInput = ""
            binding.npvChangeNum.dotBackLength = 3
            binding.npvChangeNum.input = ""
            if (isShowDecimalWidget(this)) {
                binding.npvChangeNum.setInputDot(true)
            } else {
                binding.npvChangeNum.setInputDot(false)
            }
        }
    }

    /**
     * 判断是是否显示小数位控件
     * @param goods OrderGoodsModel
     * @return Boolean
     */
    private fun isShowDecimalWidget(goods: OrderGoodsModel): Boolean {
        // Decimals are allowed only when isCanDecimal is 1, the goods is not an assembly master
        // and no side dishes are selected.
        if (goods.isCanDecimal == 1) {
            //1.组合商品不需要考虑子商品
            if (goods.goodsType == GoodsType.ASSEMBLE_MASTER.value) {
                return false
            }
            //商品没有配菜需要考虑
            return goods.sideDishSelectList.size == 0
        }
        return false
    }

}
