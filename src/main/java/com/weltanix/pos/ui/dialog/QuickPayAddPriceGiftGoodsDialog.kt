/*
 * Lets the cashier pick gift or add-price goods for a list of promotions and then applies the
 * chosen ones through the activity's shared QuickPayViewModel. showDialog zeroes every give count
 * and publishes the list to promotionListData, which the adapter observes and renders. On confirm,
 * promotions with a nonzero total are collected, their gifts are stock-checked, and then they are
 * appended to executeHistoryPromotion before executePromotion runs again with executeType 2.
 * Closing, confirming with nothing chosen, and either outcome of executePromotion all end in
 * dismissDialog.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.util.SingleLiveEvent
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.pos.R
import com.weltanix.pos.adapter.AddPriceGiftGoodsAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogAddPriceGiftGoodsBinding
import com.weltanix.pos.view.GridItemDecoration
import com.weltanix.pos.viewmodel.QuickPayViewModel
import java.math.BigDecimal

class QuickPayAddPriceGiftGoodsDialog(activity: Activity) : BaseDialog(activity) {
    private val commonHintDialog by lazy {
        CommonHintDialog(activity)
    }

    private val binding = DialogAddPriceGiftGoodsBinding.inflate(LayoutInflater.from(context))

    /**
     * Scoped to the host activity, so currentOrder and executeHistoryPromotion are the same
     * objects other users of QuickPayViewModel in that activity see.
     */
    private val quickPayViewModel: QuickPayViewModel =
        ViewModelProvider(
            context.asActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[QuickPayViewModel::class.java]

    private var onSuccess: (() -> Unit)? = null

    private val promotionListData = SingleLiveEvent<List<ExecutePromotion>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.tvConfirm.setOnClickListener {
            confirmChoose()
        }
        binding.ivClose.setOnClickListener {
            // Closing without choosing still re-runs executePromotion with executeType 2; success
            // and failure both dismiss.
            quickPayViewModel.currentOrder.executeType = 2
            quickPayViewModel.executePromotion({
                dismissDialog()
            }, { _, _, _ ->
                dismissDialog()
            })
        }

        val adapter = AddPriceGiftGoodsAdapter()
        binding.recyclerGift.adapter = adapter
        binding.recyclerGift.addItemDecoration(
            GridItemDecoration.Builder(binding.recyclerGift.context).horSize(10).build()
        )
        // Each new list, including the empty one set on dismiss, replaces the adapter's data.
        promotionListData.observe(this) {
            if (it != null) {
                adapter.updateData(it)
            }
        }
    }

    private fun confirmChoose() {
        if (promotionListData.value != null
            && promotionListData.value!!.isNotEmpty()
        ) {
            val promotionList = promotionListData.value!!
            val useProList = ArrayList<ExecutePromotion>()
            val giftGoods = ArrayList<OrderGoodsModel>()
            for (promotion in promotionList) {
                var totalCount = BigDecimal.ZERO
                promotion.gives.forEach {
                    totalCount = totalCount.add(it.giveCount)
                }
                // Only promotions whose summed count differs from zero are applied; e.g. gives of
                // 1 and 0 sum to 1, so the promotion is kept and its 0 gift is dropped.
                if (totalCount != BigDecimal.ZERO) {
                    // keep only the gifts that were actually chosen
                    promotion.gives =
                        promotion.gives.filter { give -> give.giveCount > BigDecimal.ZERO }
                    // Each chosen gift becomes an order line, with giveTargetId carried as
                    // promotionId, so checkOrderStock can check it.
                    promotion.gives.forEach {
                        giftGoods.add(
                            OrderGoodsModel(
                                promotionId = it.giveTargetId,
                                goodsId = it.goodsId,
                                goodsQty = it.giveCount
                            )
                        )
                    }
                    useProList.add(promotion)
                }
            }
            // If nothing was chosen, the dialog closes without touching the view model.
            if (useProList.isNotEmpty()) {
                checkGoodsStock(giftGoods) {
                    // Promotions are recorded only after the stock check lets the flow continue.
                    quickPayViewModel.executeHistoryPromotion.addAll(useProList)
                    quickPayViewModel.currentOrder.executeType = 2
                    quickPayViewModel.executePromotion({
                        dismissDialog()
                    }, { _, _, _ ->
                        dismissDialog()
                    })
                }
            } else {
                dismissDialog()
            }
        } else {
            dismissDialog()
        }
    }

    /**
     * Sold-out goods block the flow, and the dialog stays open behind the hint. Goods needing a
     * tip run onSuccess only when the hint is confirmed. Otherwise onSuccess runs at once. This
     * parameter shadows the onSuccess field.
     */
    private fun checkGoodsStock(goods: List<OrderGoodsModel>, onSuccess: () -> Unit) {
        quickPayViewModel.checkOrderStock(false, goods) {
            if (it.soldOutGoods.isNotEmpty()) {
                commonHintDialog.showDialog(
                    title = it.soldOutGoodsTitle,
                    message = it.soldOutGoodsStr
                )
            } else if (it.needTipsGoods.isNotEmpty()) {
                commonHintDialog.showDialog(
                    0,
                    it.needTipTitle,
                    it.needTipsStr,
                    onConfirm = { onSuccess() })
            } else {
                onSuccess()
            }
        }
    }

    fun showDialog(
        promotionList: List<ExecutePromotion>,
        promotionType: PromotionType,
        success: (() -> Unit)? = null
    ) {
        // Showing first lets onCreate set up the views and the observer before the list value is
        // posted.
        super.show()
        onSuccess = success
        // reset every gift count before the list is shown
        promotionList.map { it.gives.map { v -> v.giveCount = BigDecimal.ZERO } }
        promotionListData.value = promotionList
        // TYPE_PROMOTION_GIVE gets the gift title, and every other type gets the add-price title.
        binding.tvGiftTitle.text = if (promotionType == PromotionType.TYPE_PROMOTION_GIVE) {
            context.getString(R.string.please_choose_gift_good)
        } else {
            context.getString(R.string.please_choose_add_price_good)
        }
    }

    /**
     * The caller's callback fires on each dismissal, so it runs after a close or a failed
     * executePromotion as well as after success. Clearing the list also empties the adapter.
     */
    private fun dismissDialog() {
        super.dismiss()
        onSuccess?.invoke()
        promotionListData.value = arrayListOf()
    }
}
