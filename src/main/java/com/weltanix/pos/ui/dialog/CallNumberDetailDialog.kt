/*
 * Shows one call-number order in a modal dialog: its pickup code, order number, creation time,
 * business name and a flattened goods tree. From there the user can call the number, with an
 * optional voice announcement, or mark the order picked up, through the activity's
 * NormalMainViewModel. showDialog must run first: it shows the dialog, stores the per-call
 * switches and the order, sets which buttons appear, and requests the order detail that bindData
 * renders. The callback block gets the order after a successful call request or a completed
 * pick-up, and dismiss clears every field so the dialog can be reused.
 */
package com.weltanix.pos.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transTimePattern
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_data.remote.entity.CallOrder
import com.weltanix.lib_data.remote.entity.OrderGoods
import com.weltanix.pos.R
import com.weltanix.pos.adapter.CallOrderGoodsAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogCallNumberDetailBinding
import com.weltanix.pos.util.PlayVoiceManager
import com.weltanix.pos.viewmodel.NormalMainViewModel

class CallNumberDetailDialog(context: Context, val block: (CallOrder) -> Unit) :
    BaseDialog(context) {
    private val binding =
        DialogCallNumberDetailBinding.inflate(LayoutInflater.from(context))
    private lateinit var goodsAdapter: CallOrderGoodsAdapter
    /**
     * Obtained from the activity's ViewModelStore, so this instance lives as long as the activity,
     * not as long as the dialog.
     */
    private val normalMainViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    ).get(NormalMainViewModel::class.java)

    /**
     * Assigned in showDialog; the call and pick buttons read it, so the dialog must be opened
     * through showDialog rather than plain show.
     */
    lateinit var order: CallOrder
    /**
     * These defaults are overwritten on every showDialog call.
     */
    private var playCount = 1
    private var soundCallNumberSwitch = false
    private var pickupSwitch = false
    private var isStorage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Back presses and outside touches do nothing; only the close or cancel buttons, or a
        // successful pick-up, close the dialog.
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.apply {
            lifecycleOwner = this@CallNumberDetailDialog
            ivClose.clicksFlow(lifecycleScope) {
                dismiss()
            }
            tvCancel.clicksFlow(lifecycleScope) {
                dismiss()
            }
            tvCall.clicksFlow(lifecycleScope) {
                call(order)
            }
            tvCallAgain.clicksFlow(lifecycleScope) {
                call(order)
            }
            tvPick.clicksFlow(lifecycleScope) {
                pick(order)
            }
            // goodsAdapter is lateinit and is first set here, so bindData and dismiss depend on
            // onCreate having already run.
            goodsAdapter = CallOrderGoodsAdapter()
            recyclerGoods.adapter = goodsAdapter
        }
    }

    private fun call(order: CallOrder) {
        PosLogger.log(
            "voice",
            "叫号，${order.orderNo},${order.pickupCode},soundCallNumberSwitch:$soundCallNumberSwitch,playCount:$playCount,isStorage:$isStorage"
        )
        // The voice plays before the request is sent and whether or not the request succeeds.
        if (soundCallNumberSwitch) {
            PlayVoiceManager.playCallNumber(!isStorage, playCount, order.pickupCode)
        }
        // block runs only when the response reports isRequestSuccess; the failure lambda is empty,
        // and the dialog stays open in both cases.
        normalMainViewModel.callNumber(order.orderNo, order.callId, {
            if (it.isRequestSuccess) {
                block(order)
            }
        }, {})
    }

    private fun pick(order: CallOrder) {
        // On success the caller is notified before the dialog closes; on failure nothing happens
        // and the dialog stays open.
        normalMainViewModel.pickUp(order.orderNo, {
            block(order)
            dismiss()
        }, {})
    }

    fun showDialog(
        type: Int = 1,
        order: CallOrder,
        isStorage: Boolean,
        playCount: Int,
        soundCallNumberSwitch: Boolean,
        pickupSwitch: Boolean
    ) {
        // show() runs first because the first show triggers onCreate, which creates goodsAdapter
        // and the click listeners that later steps rely on.
        super.show()
        this.isStorage = isStorage
        this.playCount = playCount
        this.soundCallNumberSwitch = soundCallNumberSwitch
        this.pickupSwitch = pickupSwitch

        // Type 1 offers the first call, and type 2 offers a repeat call unless callState is 5. Any
        // other type leaves both buttons as the last call left them.
        if (type == 1) {
            binding.tvCallAgain.gone()
            binding.tvCall.visible()
        } else if (2 == type) {
            //叫号状态不为 5 时显示再次叫号
            if (5 != order.callState) {
                binding.tvCallAgain.visible()
            } else {
                binding.tvCallAgain.gone()
            }
            binding.tvCall.gone()
        }

        if (pickupSwitch && type == 1) {
            binding.tvPick.visible()
        } else {
            binding.tvPick.gone()
        }
        this.order = order
        // The views are filled from the fetched detail, while call and pick keep using the order
        // passed in here.
        normalMainViewModel.queryCallDetail(order.orderNo) {
            bindData(it)
        }
    }

    fun bindData(callOrder: CallOrder) {
        binding.apply {
            tvPickCode.text =
                context.getString(R.string.call_pick_code, callOrder.pickupCode)
            tvOrderNo.text = "订单编号：${callOrder.orderNo}"
            tvOrderTime.text =
                "下单时间：${callOrder.orderCreateTime.transTimePattern(newPattern = "yyyy.MM.dd HH:mm:ss")}"
            tvBusiness.text = callOrder.businessName
            // Each goods item becomes its own block: the item itself, then each set meal followed
            // by that meal's fixings, then the item's own fixings. For example, goods A with set
            // meal S (fixings f1, f2) and a fixing g gives A(index 1, level 1), S(2), f1(3),
            // f2(3), g(2). Only top-level goods get a 1-based index, and the entity objects are
            // changed in place.
            val data = callOrder.goodsList.mapIndexed { index: Int, goods: OrderGoods ->
                val value = mutableListOf<OrderGoods>()
                goods.index = index + 1
                goods.listLevel = 1
                value.add(goods)
                goods.setMealDetailList?.also {
                    if (it.isNotEmpty()) {
                        it.forEach { setMeal ->
                            setMeal.listLevel = 2
                            value.add(setMeal)
                            setMeal.fixingsList?.also {
                                if (it.isNotEmpty()) {
                                    value.addAll(it.map { fixing ->
                                        fixing.listLevel = 3
                                        fixing
                                    })
                                }
                            }
                        }
                    }
                }
                goods.fixingsList?.also {
                    if (it.isNotEmpty()) {
                        value.addAll(it.map { fixing ->
                            fixing.listLevel = 2
                            fixing
                        })
                    }
                }
                value
            }.flatten()
            goodsAdapter.updateGoods(data)
        }
    }

    /**
     * Clears the text and goods so a reopened dialog doesn't show the previous order while the new
     * detail is loading.
     */
    override fun dismiss() {
        super.dismiss()
        binding.apply {
            tvPickCode.text = ""
            tvOrderNo.text = ""
            tvOrderTime.text = ""
            tvBusiness.text = ""
            goodsAdapter.updateGoods(listOf())
        }
    }
}
