package com.weltanix.pos.ui.fragment

import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.util.OrderGoodsUtil
import com.weltanix.pos.App
import com.weltanix.pos.R
import com.weltanix.pos.adapter.HomeFunctionAdapter
import com.weltanix.pos.adapter.OrderGoodsAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNormalPosBinding
import com.weltanix.pos.databinding.LayoutNormalMainShopBinding
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal

class NormalPosFragment : BaseDataBindingFragment<FragmentNormalPosBinding>() {

    private lateinit var orderGoodsAdapter: OrderGoodsAdapter

    /**
     * 1、加菜  2、减菜  其他、手动改量
     */
    private fun changeGoodsNum(type: Int) {
        // The whole-order discount lock is checked before anything else, so a locked order refuses
        // every quantity change, even with no item selected.
        if (orderViewModel.currentOrder.orderLock) {
            ToastUtil.warningToast("订单已执行整单优惠,不可操作")
            return
        }
        if (orderViewModel.currentGoods == null) {
            ToastUtil.warningToast(getString(R.string.hint_no_chose_goods))
            return
        }
        if (orderViewModel.currentGoods?.supplyGoodsType == GoodsType.PACKAGE_FEE.value) {
            ToastUtil.warningToast("不可操作")
            return
        }

        orderViewModel.currentGoods?.also {
            when {
                it.goodsType == GoodsType.ASSEMBLE_DETAIL.value -> {
                    ToastUtil.warningToast("套餐明细不能改量")
                }
                it.goodsType == GoodsType.SIDE_DISH.value -> {
                    ToastUtil.warningToast("商品加料不能改量")
                }
                // A coupon-exchanged item can never be changed, whatever the type argument.
                it.thirdCoupon != null -> {
                    ToastUtil.warningToast("券兑换商品不能改量")
                    return
                }
                it.isWeight == 1 -> {
                    // With the scale enabled, the dialog gets quantity times weighUnitPer;
                    // otherwise it gets the raw quantity. For example, quantity 2 with
                    // weighUnitPer 0.5 shows 1.
                    val scaleNoPer = if (MMKVUtil.getScaleSetting().isEnable) {
                        it.weighUnitPer
                    } else 1.0
                    // Only scale mode 0 uses the connected-scale dialog; any other mode, or a
                    // disabled scale, falls back to manual weight entry.
                    if (MMKVUtil.getScaleSetting().isEnable && MMKVUtil.getScaleSetting().mode == 0) {
                        // 连接电子秤，传入商品当前重量
                        val weight = it.goodsQty.multiply(BigDecimal(scaleNoPer.toString()))
                        showWeightDialog.showDialog(weight, it, true)
                    } else {
                        normalWeightDialog.showDialog(it.goodsQty.multiply(BigDecimal(scaleNoPer.toString())), it, true)
                    }
                    return
                }
                else -> {
                    when (type) {
                        //加菜
                        1 -> {
                            //判断最大购买数
                            if (OrderGoodsUtil.findMaxSaleQty(it, orderViewModel.currentOrder.goodsList, BigDecimal.ONE)
                                    .compareTo(it.maxSaleQty) > 0
                            ) {
                                ToastUtil.warningToast("最大数量为${it.maxSaleQty.transformZeros()}份")
                                return
                            }

                            checkGoodsStock(it)
                        }
                        //减菜
                        2 -> {
                            when {

                                // At exactly the minimum, one decrement drops the quantity to zero
                                // instead of below the minimum. For example, minimum 3 and
                                // quantity 3 gives 0.
                                it.goodsQty.compareTo(it.minSaleQty) == 0 -> {
                                    orderViewModel.modifyGoodsQty(false,
                                        it, it.goodsQty.subtract(it.minSaleQty)
                                    )
                                }

                                // If subtracting one would undercut the minimum, the quantity is
                                // clamped to the minimum. For example, quantity 3.5 with minimum 3
                                // becomes 3, not 2.5.
                                it.goodsQty.subtract(BigDecimal.ONE)
                                    .compareTo(it.minSaleQty) < 0 -> {
                                    orderViewModel.modifyGoodsQty(false, it, it.minSaleQty)
                                }

                                else -> {
                                    orderViewModel.modifyGoodsQty(false,
                                        it, it.goodsQty.subtract(BigDecimal.ONE)
                                    )
                                }
                            }
                        }
                        //手动改量
                        else -> {
                            changeQtyDialog.showDialog()
                        }
                    }
                }
            }
        }
    }

    private fun checkGoodsStock(detailModel: OrderGoodsModel, newQty: BigDecimal? = null) {
        // Stock is checked for one unit on a copy, so the real line stays unchanged until the
        // check passes.
        val checkModel = detailModel.copyGoods()
        checkModel.goodsQty = BigDecimal.ONE
        checkModel.goodsPackage = 1
        //重算数量
        checkModel.sideDishSelectList.forEach {
            // Side dishes scale by convertRatio. For example, a ratio of 2 gives qty 2 and package
            // 2; toInt drops any fraction.
            it.goodsQty = it.convertRatio.multiply(checkModel.goodsQty)
            it.goodsPackage = it.goodsQty.toInt()
        }
        checkModel.goodsAssemblyList.forEach { assembly ->
            assembly.goodsQty = assembly.convertRatio.multiply(checkModel.goodsQty)
            assembly.goodsPackage = assembly.goodsQty.toInt()

            // Nested side dishes scale from their assembly item's quantity, not from the top-level
            // item.
            assembly.sideDishSelectList.forEach {
                it.goodsQty = it.convertRatio.multiply(assembly.goodsQty)
                it.goodsPackage = it.goodsQty.toInt()
            }
        }
        // When anything is sold out, a hint is shown and the quantity stays unchanged; otherwise
        // newQty is used, or the current quantity plus one.
        orderViewModel.checkOrderStock(false, listOf(checkModel)) { result ->
            if (result.soldOutGoods.isNotEmpty()) {
                commonHintDialog.showDialog(1, result.soldOutGoodsTitle, result.soldOutGoodsStr)
            } else {
                orderViewModel.modifyGoodsQty(false,
                    detailModel,
                    newQty ?: detailModel.goodsQty.add(BigDecimal.ONE)
                )
            }
        }
    }

    /**
     * 结算
     */
    private fun settle() {
        if (orderViewModel.hasGoods().not()) {
            ToastUtil.warningToast("购物车为空", context = App.context)
            return
        }
        checkInputTableBrand {
            orderViewModel.updateShopPay()
        }
    }

    fun updateChoosePracticeAndDish(it: OrderGoodsModel?, isAdd: Boolean) {
        choosePracticeAndDishLayout.updateChooseGoodPracticeAndDish(it, isAdd) { isUpdateOrder ->
            if (isUpdateOrder) {
                orderViewModel.updateOrder(true)
            } else {
                // A package detail change rebinds every row, while other changes refresh only the
                // current row.
                if (it != null && GoodsType.ASSEMBLE_DETAIL.value == it.goodsType) {
                    orderGoodsAdapter.notifyDataSetChanged()
                } else {
                    orderGoodsAdapter.updateCurrentGoods()
                }
                orderViewModel.updateShopPrice()
            }
        }
    }

    private fun initLeftShopContent(bind: LayoutNormalMainShopBinding) {
        bind.orderViewModel = orderViewModel
        orderGoodsAdapter = OrderGoodsAdapter({
            orderViewModel.updateSelectGoods(this)
            checkPracticeAndDish(this)
        })
        bind.recyclerGood.apply {
            adapter = orderGoodsAdapter
            itemAnimator = null
        }

        orderViewModel.goodsListData.observe(this) {
            orderGoodsAdapter.submitOrderGoodsList(it, orderViewModel.currentGoods, bind.recyclerGood)
            // A null suspended-order count is shown as 0.
            controlAdapter.update(orderViewModel.suspendOrder.value ?: 0, orderViewModel.hasGoods().not())
            // An emptied cart also clears the practice and side-dish panel.
            if (it.isEmpty()) {
                choosePracticeAndDishLayout.updateChooseGoodPracticeAndDish(null)
            }
        }
    }

    private lateinit var controlAdapter: HomeFunctionAdapter

    fun checkPracticeAndDish(goods: OrderGoodsModel, isAdd: Boolean = false,qty:BigDecimal?=null) {
        if (isAdd) {
            // Items with SKU variants are added without the stock check here.
            if (goods.skuGoodsList.isNotEmpty()) {
                // With no explicit quantity, the item is added at its minimum sale quantity.
                orderViewModel.addGoods(goods,qty?:goods.minSaleQty) {
                    updateChoosePracticeAndDish(it, true)
                }
            } else {
                checkStock(false, goods) {
                    orderViewModel.addGoods(goods,qty?:goods.minSaleQty) {
                        updateChoosePracticeAndDish(it, true)
                    }
                }
            }
        } else {
            updateChoosePracticeAndDish(goods, false)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = NormalPosFragment()
    }
}
