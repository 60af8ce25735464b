package com.weltanix.pos.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.dip2px
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.pos.R
import com.weltanix.pos.adapter.OptionsPromotionAdapter
import com.weltanix.pos.adapter.OrderSubjectDetailAdapter
import com.weltanix.pos.adapter.SubjectListAdapter
import com.weltanix.pos.base.BaseDataBindingFragment
import com.weltanix.pos.databinding.FragmentNormalPosBinding
import com.weltanix.pos.databinding.LayoutNormalMainRightPayBinding
import com.weltanix.pos.debug.DevConfig
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GapNoSpanItemDecoration
import com.weltanix.pos.view.GridItemDecoration
import java.math.BigDecimal

class NormalPosFragment : BaseDataBindingFragment<FragmentNormalPosBinding>() {

    fun addGoods(goods: GoodsModel) {
        // A locked order rejects every addition, including weighed goods, before any scale
        // reading.
        if (orderViewModel.currentOrder.orderLock){
            ToastUtil.warningToast("订单已执行整单优惠或支付中,不可操作")
            return
        }

        when {
            // Weighed goods of the temporary type skip the scale and go to the temporary-goods
            // dialog below.
            goods.isWeight == 1 && goods.goodsType != GoodsType.TEMP.value -> {

                ///读取电子秤
                val weightNum = if (MMKVUtil.scaleSetting.isEnable) scaleViewModel.scaleSnapShot.value?.realValue ?: BigDecimal("0.000") else BigDecimal("0.000")
                // In debug builds with a fixed scale configured, that value replaces the real
                // reading.
                val brushScale = if (AppUtil.isDebug && DevConfig.isFixScale){
                    BigDecimal(DevConfig.fixScale)
                }else weightNum

                // Any mode other than 0 or 1 falls through and adds the goods at the minimum sale
                // quantity, like unweighed goods.
                if (MMKVUtil.scaleSetting.mode == 0){
                    if (!MMKVUtil.scaleSetting.isEnable){
                        ToastUtil.warningToast("未启用电子秤，不能加购称重商品")
                        return
                    }

                    // In mode 0 a zero or missing reading blocks adding. Mode 1 opens its dialog
                    // even at zero.
                    if (brushScale<=BigDecimal("0.000")){
                        ToastUtil.warningToast("请先称重，再选择商品")
                        return
                    }

                    if(MMKVUtil.scaleSetting.showDialog){
                        showWeightDialog.showDialog(brushScale,goods.asOrderGoods())
                    }else{
                        val orderGoods = goods.asOrderGoods()
                        // Quantity is weight divided by the weight per unit. For example, 1.500 /
                        // 0.5 gives 3.0. Converting the double through toString keeps its short
                        // decimal form rather than the full binary expansion.
                        orderGoods.goodsQty = BigDecimal((brushScale.toDouble() / orderGoods.weighUnitPer).toString())
                        checkPracticeAndDish(orderGoods,true)
                    }
                    return

                }else if(MMKVUtil.scaleSetting.mode == 1){
                    normalWeightDialog.showDialog(brushScale,goods.asOrderGoods())
                    return
                }
            }
        }

        val orderGoods = goods.asOrderGoods()
        orderGoods.goodsQty = orderGoods.minSaleQty
        // The package count keeps only the integer part, so a minimum quantity of 1.5 gives 1.
        orderGoods.goodsPackage = orderGoods.goodsQty.toInt()
        if (goods.goodsType == 4){
            // The chosen practice and dish selection is cleared before the combination flow
            // starts.
            choosePracticeAndDishLayout.updateChooseGoodPracticeAndDish(null)
            chooseOrderGoodsCombination(orderGoods)
        }else if (goods.goodsType == GoodsType.TEMP.value){
            addTemGoodsDialog.showDialog(orderGoods) {
                checkPracticeAndDish(it,true)
            }
        }else{
            checkPracticeAndDish(orderGoods,true)
        }
    }

    // region 右侧支付
    private fun initRightPayContent(binding : LayoutNormalMainRightPayBinding) {

        binding.orderViewModel = orderViewModel


        val adapterOption = OptionsPromotionAdapter {
            chooseOptionPromotion(it)
        }
        binding.recyclerDiscountList.apply {
            itemAnimator = null
            adapter = adapterOption
            addItemDecoration(
                GridItemDecoration.Builder(context)
                    .horSize(12).verSize(12).build()
            )
        }
        orderViewModel.optionExecutePromotionData.observe(this) {
            adapterOption.submitList(it)
        }

        val subjectAdapter = SubjectListAdapter{
            chooseSubject(it)
        }
        binding.recyclerSubjectList.apply {
            adapter = subjectAdapter
            addItemDecoration(GapNoSpanItemDecoration(dip2px(12f).toInt()))
        }

        binding.tvEditPaymentOrder.clicksFlow(lifecycleScope) {
            editPaymentOrderDialog.showDialog()
        }

        normalMainViewModel.subjectListData_2.observe(this) {
            subjectAdapter.submitList(it)
        }



        val adapter1 = OrderSubjectDetailAdapter {
            // While a pay-type promotion is executed, only pay-type entries can be cancelled one
            // by one.
            if (it.promotionType != PromotionType.TYPE_PROMOTION_PAY.value.toInt() && orderViewModel.executePromotionData.value?.any { item-> item.promotionType == PromotionType.TYPE_PROMOTION_PAY.value.toInt() } == true){
                ToastUtil.warningToast(getString(R.string.not_cancel))
                return@OrderSubjectDetailAdapter
            }
            orderViewModel.cancelPayment(it) { }
        }
        binding.layoutPayDetail.recyclerOrderSubject.adapter = adapter1


        orderViewModel.executePromotionData.observe(this) {
            adapter1.submitList(it)
        }

        orderViewModel.currentOrderData.observe(this){
            presentationViewModel.currentOrderData.postValue(it)
        }


        binding.layoutPayDetail.tvCancel.clicksFlow(lifecycleScope) {

            // executeType is set to 2 only when a non-pay promotion is present.
            if (orderViewModel.executePromotionData.value?.any{ item-> item.promotionType != PromotionType.TYPE_PROMOTION_PAY.value.toInt()} == true){
                orderViewModel.currentOrder.executeType = 2
            }
            orderViewModel.cancelAllPayment(false)
        }


        orderViewModel.isShowPrintInvoiceOption.value = normalMainViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.STATEMENT_INVOICE,"1")

        binding.cbPrintInvoice.setOnCheckedChangeListener { _, isChecked ->
            if (orderViewModel.coreServer.getBusinessParams(OrgBusinessParamsType.STATEMENT_INVOICE,"0") == "1"){
                orderViewModel.currentOrder.includeInvoiceQRPrint = if (isChecked) 1 else 0
            }
        }

        orderViewModel.printInvoiceCheckedLiveData.observe(this) {
            // A null value shows the box as unchecked.
            binding.cbPrintInvoice.isChecked = it == true
        }


    }




    // endregion
    override fun initData() {
        orderViewModel.queryOnAccountOrder()
        normalMainViewModel.initData()
    }

}
