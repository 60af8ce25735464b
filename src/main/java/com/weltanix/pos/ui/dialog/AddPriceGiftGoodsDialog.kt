/*
 * A modal dialog for picking gift or add-price goods across a list of promotions. showDialog
 * zeroes every gift count and publishes the list through a SingleLiveEvent to the grid adapter. On
 * confirm, promotions whose counts are not all zero are stock-checked through the activity-scoped
 * OrderViewModel. Only after that check passes are their gives trimmed, the promotions appended to
 * executeHistoryPromotion and promotions re-executed with executeType 2. Closing skips selection
 * but still re-executes. Every dismissal goes through dismissDialog, which fires the success
 * callback and clears the list.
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
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

class AddPriceGiftGoodsDialog(
    activity: Activity
) : BaseDialog(activity) {

    private val binding = DialogAddPriceGiftGoodsBinding.inflate(LayoutInflater.from(context))

    /**
     * 操作成功回调
     */
    private var onSuccess: (() -> Unit)? = null

    private val commonHintDialog by lazy { CommonHintDialog(activity) }

    /**
     * OrderViewModel
     */
    private val orderViewModel: OrderViewModel = ViewModelProvider(
        this.context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    ).get(OrderViewModel::class.java)

    /**
     * confirmChoose reads its value directly, so the counts it sees sit on the same objects handed
     * to showDialog.
     */
    private val promotionListData = SingleLiveEvent<List<ExecutePromotion>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // With outside taps and back disabled, the dialog closes only through dismissDialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        initView()
    }

    private fun initView() {
        binding.tvConfirm.setOnClickListener {
            confirmChoose()
        }

        binding.ivClose.setOnClickListener {
            // Closing without choosing still re-runs promotion execution, and the dialog is
            // dismissed whether that succeeds or fails.
            orderViewModel.currentOrder.executeType = 2//当前的执行活动类型
            orderViewModel.executePromotion({
                dismissDialog()
            }, { _, _, _ ->
                dismissDialog()
            })
        }


        val giftAdapter = AddPriceGiftGoodsAdapter()
        binding.recyclerGift.apply {
            adapter = giftAdapter
            addItemDecoration(GridItemDecoration.Builder(context).horSize(10).build())
        }

        promotionListData.observe(this) {
            it?.let { promotions -> giftAdapter.updateData(promotions) }
        }
    }


    /**
     * 确定选择
     */
    private fun confirmChoose() {
        val promotionList = promotionListData.value
        // An empty list dismisses at once, which still invokes onSuccess.
        if (promotionList.isNullOrEmpty()) {
            dismissDialog()
            return
        }

        val addGoodsPro = ArrayList<ExecutePromotion>()
        val checkGoodsList = ArrayList<OrderGoodsModel>()
        // Reassignment of gives is deferred so a failed stock check leaves every promotion with
        // its full gift list.
        val assignGives = ArrayList<() -> Unit>()
        promotionList.forEach { executePromotion ->
            //选择的赠品不能全是0
            val totalCount = executePromotion.gives.fold(BigDecimal.ZERO) { acc, executeGive -> acc.add(executeGive.giveCount) }
            // For example, counts 0 and 0 skip the promotion, while 0 and 2 keep it.
            if (totalCount == BigDecimal.ZERO) {
                return@forEach
            }
            // With counts 0, 2 and 1, only the two positive gifts are stock-checked and kept.
            val giveCount = executePromotion.gives.filter { executeGive ->  executeGive.giveCount > BigDecimal.ZERO}
            // Once the stock check passes, this replaces gives on the shared promotion object, so
            // only the gifts with a positive count stay on it.
            assignGives.add { executePromotion.gives = giveCount }
            giveCount.forEach { executeGive ->
                checkGoodsList.add(
                    OrderGoodsModel(
                        goodsId = executeGive.goodsId,
                        skuId = executeGive.giveTargetId,
                        goodsQty = executeGive.giveCount
                    )
                )
            }
            addGoodsPro.add(executePromotion)
        }

        // If every promotion had all-zero counts, nothing is applied and no stock check is made.
        if (addGoodsPro.isEmpty()) {
            dismissDialog()
            return
        }
        // Runs only when nothing is sold out and either no tip is needed or the tip was confirmed.
        checkGoodsStock(checkGoodsList) {
            assignGives.forEach { it() }
            // Chosen promotions are recorded before execution, so the next executePromotion call
            // sees them.
            orderViewModel.executeHistoryPromotion.addAll(addGoodsPro)
            orderViewModel.currentOrder.executeType = 2//当前的执行活动类型
            orderViewModel.executePromotion({
                dismissDialog()
            }, { _, _, _ ->
                dismissDialog()
            })
        }
    }

    /**
     * A sold-out result shows a hint and stops, leaving this dialog open. A needs-tip result
     * proceeds only from the hint's confirm button. Otherwise onSuccess runs at once.
     */
    private fun checkGoodsStock(checkGoodsList: List<OrderGoodsModel>, onSuccess: () -> Unit) {
        orderViewModel.checkOrderStock(false, checkGoodsList) {
            if (it.soldOutGoods.isNotEmpty()) {
                commonHintDialog.showDialog(
                    title = it.soldOutGoodsTitle,
                    message = it.soldOutGoodsStr
                )
                return@checkOrderStock
            }
            if (it.needTipsGoods.isNotEmpty()) {
                commonHintDialog.showDialog(
                    0,
                    title = it.needTipTitle,
                    message = it.needTipsStr,
                    onConfirm = {
                        onSuccess()
                    })
                return@checkOrderStock
            }
            onSuccess()
        }
    }

    /**
     * Stores the callback, resets every gift count to zero so no earlier choice carries over, then
     * titles the dialog by promotion type.
     */
    fun showDialog(promotionList: List<ExecutePromotion>, promotionType: PromotionType, success: (() -> Unit)? = null) {
        super.show()
        onSuccess = success

        //重置默认选项
        promotionList.forEach { executePromotion ->
            executePromotion.gives.forEach { executeGive -> executeGive.giveCount = BigDecimal.ZERO }
        }

        // Set after the reset, so the adapter receives zeroed counts.
        promotionListData.value = promotionList
        if (promotionType == PromotionType.TYPE_PROMOTION_GIVE) {
            binding.tvGiftTitle.text = context.getString(R.string.please_choose_gift_good)
        } else {
            binding.tvGiftTitle.text = context.getString(R.string.please_choose_add_price_good)
        }
    }

    /**
     * Runs on every exit path, including close and failed execution, so the caller's callback
     * fires either way. The list is then emptied.
     */
    private fun dismissDialog() {
        super.dismiss()
        onSuccess?.invoke()

        promotionListData.value = arrayListOf()
    }
}
