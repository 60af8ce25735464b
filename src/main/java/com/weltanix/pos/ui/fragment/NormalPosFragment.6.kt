package com.weltanix.pos.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.adapter.BottomPayAdapter
import com.weltanix.pos.adapter.GoodsAdapter
import com.weltanix.pos.adapter.GoodsLargeCategoryAdapter
import com.weltanix.pos.adapter.GoodsNumberPadAdapter
import com.weltanix.pos.adapter.GoodsSmallCategoryAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNormalPosBinding
import com.weltanix.pos.databinding.LayoutNormalMainRightContentBinding
import com.weltanix.pos.enums.NumberInputOperation
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GapNoSpanItemDecoration
import com.weltanix.pos.view.GridItemDecoration
import java.math.BigDecimal

class NormalPosFragment:BaseDataBindingFragment<FragmentNormalPosBinding>() {

    private var goodsNumberPadAdapter: GoodsNumberPadAdapter? = null
    private var fontModel: Int = 0

    var isTargetSearch = false


    /**
     * onSuccess runs only when stock is enough; otherwise nothing happens here.
     */
    private fun checkStock(isCheckWhole: Boolean, goods: OrderGoodsModel? = null, onSuccess: () -> Unit) {
        orderViewModel.checkOrderStock(isCheckWhole, if (goods == null) null else listOf(goods)) { isEnough ->
            if (isEnough) {
                onSuccess()
            }
        }
    }

    private fun initRightGoodContent(bind: LayoutNormalMainRightContentBinding) {
        //销售商品
        bind.viewModel = normalMainViewModel
        bind.orderViewModel = orderViewModel

        //大类
        val goodLargeCategoryAdapter = GoodsLargeCategoryAdapter {
            //默认选中第一个小分类
            normalMainViewModel.updateSmallCategory(this)
        }
        bind.recyclerLargeCategory.adapter = goodLargeCategoryAdapter
        // No item animator, so submitted lists redraw without change animations.
        bind.recyclerLargeCategory.itemAnimator = null
        bind.recyclerLargeCategory.addItemDecoration(GridItemDecoration.Builder(bind.recyclerLargeCategory.context).verSize(14).build())
        normalMainViewModel.goodLargeCategoryLiveData.observe(this) {
            goodLargeCategoryAdapter.submitList(it)
        }

        //小分类
        val goodSmallCategoryAdapter = GoodsSmallCategoryAdapter {
            normalMainViewModel.updateGoodsList(goodsList)
        }
        bind.recyclerSmallCategory.addItemDecoration(GapNoSpanItemDecoration(1f.dip2px().toInt()))
        bind.recyclerSmallCategory.adapter = goodSmallCategoryAdapter
        bind.recyclerSmallCategory.itemAnimator = null
        normalMainViewModel.goodSmallCategoryLiveData.observe(this) {
            goodSmallCategoryAdapter.submitList(it)
        }

        // 快速改量
        goodsNumberPadAdapter = GoodsNumberPadAdapter { newQty, operation ->
            val currentGoods = orderViewModel.currentGoods
            //现做类的加价费不能操作
            if (currentGoods != null && GoodsType.PACKAGE_FEE.value == currentGoods.supplyGoodsType) {
                ToastUtil.warningToast("不可操作")
                return@GoodsNumberPadAdapter
            }
            //是否为套餐明细
            if (currentGoods != null && currentGoods.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                ToastUtil.warningToast("套餐明细不能改量")
                return@GoodsNumberPadAdapter
            }
            //商品加料
            if (currentGoods != null && currentGoods.goodsType == GoodsType.SIDE_DISH.value) {
                ToastUtil.warningToast("商品加料不能改量")
                return@GoodsNumberPadAdapter
            }
            // Each guard above and below stops the pad with a toast and no quantity change. A null
            // currentGoods passes every guard and is then ignored in the when.
            if (currentGoods?.thirdCoupon != null) {
                ToastUtil.warningToast("券兑换商品不能改量")
                return@GoodsNumberPadAdapter
            }
            // Only isWeight == 1 is blocked; other values may be changed quickly.
            if (currentGoods != null && currentGoods.isWeight == 1) {
                ToastUtil.warningToast("称重商品不能快速改量")
                return@GoodsNumberPadAdapter
            }
            when (operation) {
                NumberInputOperation.INCREASE -> {
                    if (currentGoods != null) {
                        // Increase is capped at maxSaleQty: with a max of 5, asking for 6 only
                        // warns. A quantity of zero or below is ignored, and anything else goes
                        // through the stock check before the line changes.
                        if (newQty > currentGoods.maxSaleQty) {
                            ToastUtil.warningToast("最多可售${currentGoods.maxSaleQty.transformZeros()}份")
                        } else if (newQty > BigDecimal.ZERO) {
                            checkGoodsStock(currentGoods, newQty)
                        }
                    }
                }
                NumberInputOperation.DECREASE -> {
                    if (currentGoods != null) {
                        when {
                            // Cases are tested in order, so with a minimum of 2, asking for 1
                            // warns. A result of zero or below changes nothing, so decrease never
                            // removes the line.
                            newQty < currentGoods.minSaleQty -> ToastUtil.warningToast("${currentGoods.minSaleQty.transformZeros()}份起售")
                            newQty > BigDecimal.ZERO -> orderViewModel.modifyGoodsQty(false, currentGoods, newQty)
                        }
                    }
                }
                else -> {

                }
            }
        }
        bind.recyclerNumberPad.adapter = goodsNumberPadAdapter
        bind.recyclerNumberPad.itemAnimator = null

        //商品
        val goodsAdapter = GoodsAdapter {
            // After a search, the first picked item clears the flag and resets the search key
            // before the item is added. Later picks skip this.
            if (isTargetSearch) {
                isTargetSearch = false
                normalMainViewModel.searchGoodKey.postValue("")
            }
            //添加商品进购物车
            addGoods(this)
        }
        val viewPool = RecyclerView.RecycledViewPool()
        // Keeps up to 50 holders of view type 0 so the goods grid reuses views when lists are
        // resubmitted.
        viewPool.setMaxRecycledViews(0, 50)
        bind.recyclerGood.recycledViewPool = viewPool

        bind.recyclerGood.itemAnimator = null
        bind.recyclerGood.adapter = goodsAdapter
        bind.recyclerGood.addItemDecoration(
            GridItemDecoration.Builder(
                bind.recyclerGood.context
            ).horSize(4).verSize(4).build()
        )
        normalMainViewModel.fontModelSetting.observe(this) {
            // Adapters are refreshed only when the font setting actually changes.
            if (fontModel != it) {
                fontModel = it!!
                goodsAdapter.updateFont()
                goodLargeCategoryAdapter.updateFont()
                goodSmallCategoryAdapter.updateFont()
                goodsNumberPadAdapter?.updateFont()
            }
        }
        normalMainViewModel.goodDataLiveData.observe(this) {
            goodsAdapter.submitList(it)
        }
        normalMainViewModel.searchGoodsLiveData.observe(this) {
            goodsAdapter.submitList(it)
            // Search results replace the goods list and set the flag that the next pick clears.
            isTargetSearch = true
        }

        //支付
        val payAdapter = BottomPayAdapter {
            // The selection and the practice/dish panel are cleared before the payment function
            // runs.
            orderViewModel.updateSelectGoods(null)
            choosePracticeAndDishLayout.updateChooseGoodPracticeAndDish(null)
            dealFunction(it)
        }
        bind.recyclerPayment.adapter = payAdapter
        bind.recyclerPayment.itemAnimator = null
        normalMainViewModel.payFunctions.observe(this) {
            payAdapter.submitList(it)
        }

        choosePracticeAndDishLayout.initViewStub(bind.viewStubPracticeDish)

    }
}
