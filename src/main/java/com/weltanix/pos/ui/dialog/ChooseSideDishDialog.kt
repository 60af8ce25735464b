/*
 * A non-cancelable dialog where the user picks side dishes for one order item from grouped
 * options, then writes the picks back onto that item. showDialog seeds the groups and pre-marks
 * earlier picks, and each adapter change rebuilds chooseList. Confirming checks each group's
 * minimum, builds a copy of the item with the side dishes attached, runs a stock check, and then
 * addGoods copies the result into the original item. dismissDialog resets the groups and picks so
 * the same instance can be shown again.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.pos.adapter.SideDishGroupAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogChooseSideDishBinding
import com.weltanix.pos.viewmodel.OrderViewModel

class ChooseSideDishDialog(context: Activity) : BaseDialog(context) {
	private val orderViewModel = ViewModelProvider(
		context.asActivity(),
		ViewModelProvider.NewInstanceFactory()
	).get(OrderViewModel::class.java)
	private val binding = DialogChooseSideDishBinding.inflate(LayoutInflater.from(context))
	private val groupData = MutableLiveData(mutableListOf<SideDishGroupModel>())
	private lateinit var block: (OrderGoodsModel) -> Unit
	private val chooseList = arrayListOf<OrderGoodsModel>()
	private val commonHintDialog: CommonHintDialog by lazy {
		CommonHintDialog(context)
	}
	/**
	 * Item being edited; it is set in showDialog and mutated in place by addGoods.
	 */
	private lateinit var currentGoods:OrderGoodsModel
	private var isAdd=true

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setCanceledOnTouchOutside(false)
		setCancelable(false)
		initView()
	}

	private fun initView() {
		binding.lifecycleOwner = this
		binding.ivClose.clicksFlow(lifecycleScope) {
			dismissDialog()
		}
		binding.tvCancel.clicksFlow(lifecycleScope) {
			dismissDialog()
		}
		binding.tvConfirm.clicksFlow(lifecycleScope) {
			confirmChoose()
		}
		// Every change reported by the adapter re-derives chooseList from the full group list.
		val adapter = SideDishGroupAdapter { chooseDetail() }
		binding.recyclerGroup.adapter = adapter
		groupData.observe(this) {
			adapter.list = it
		}
	}

	private fun confirmChoose() {
		// Collects a hint for each group below its minimum, e.g. minChoice 2 with choseCount 0
		// yields a line asking for 2 more.
		val tips1 =
			groupData.value?.filter { it.choseCount < it.minChoice }
				?.map { "${it.tagName}:已选${it.choseCount}个,还需选${it.minChoice - it.choseCount}个" }
		if(!tips1.isNullOrEmpty()){
			commonHintDialog.showDialog(title = "以下分组选择不全",message= TextUtils.join("\n",tips1))
			return
		}

		// The copy keeps the original item untouched until the stock check passes and discounts
		// are cleared.
		val select = currentGoods.copyGoods()
		select.detailId = MathUtil.getRandomPayID()
		// Bind each chosen side dish to the new main goods; its own quantity becomes the per-unit ratio
		val sideDishes = chooseList.map { it.copyGoods() }
		sideDishes.forEach { item ->
			item.fixingsRelationId = select.detailId
			item.relationSkuId = select.skuId
			// Example: side dish qty 2 on a main item with qty 3 gives convertRatio 2, goodsQty 6
			// and goodsPackage 6.
			item.convertRatio = item.goodsQty
			item.goodsQty = select.goodsQty.multiply(item.convertRatio)
			item.goodsPackage = item.goodsQty.toInt()
			item.listLevel = if (GoodsType.ASSEMBLE_DETAIL.value == select.goodsType) 3 else 2
		}
		select.sideDishSelectList.clear()
		select.sideDishSelectList.addAll(sideDishes)
		select.sideDishStr =
			TextUtils.join(";", select.sideDishSelectList.map { "${it.skuId}*${it.goodsQty}" })

		orderViewModel.checkOrderStock(false, listOf(select)) {
			if (it.soldOutGoods.isNotEmpty()) {
				commonHintDialog.showDialog(
					title = it.soldOutGoodsTitle,
					message = it.soldOutGoodsStr
				)
			} else if (it.needTipsGoods.isNotEmpty()) {
				// With stock tips, the item is added only from the hint dialog's callback.
				commonHintDialog.showDialog(0, title = it.needTipTitle, message = it.needTipsStr) {
					addGoods(select)
				}
			} else {
				addGoods(select)
			}
		}
	}

	fun addGoods(goods: OrderGoodsModel) {
		// currentGoods changes only inside clearDiscount's callback; block runs just for new
		// additions, while updateOrder runs in both modes.
		orderViewModel.clearDiscount(currentGoods){
			currentGoods.detailId = goods.detailId
			currentGoods.sideDishSelectList.clear()
			currentGoods.sideDishSelectList.addAll(goods.sideDishSelectList)
			currentGoods.sideDishStr = goods.sideDishStr
			if(isAdd){			block(currentGoods) }
			//更新数据
			orderViewModel.updateOrder()
			dismissDialog()
		}
	}

	private fun chooseDetail() {
		val data = groupData.value!!
		val select: List<OrderGoodsModel> = data.flatMap { group ->
			group.sons.filter { its ->
				its.goodsPackage > 0
			}
		}
		chooseList.clear()
		chooseList.addAll(select)
	}

	fun showDialog(
		selectGood: OrderGoodsModel,
		goodPracticeGroup: List<SideDishGroupModel>,
		isAdd:Boolean=true,
		block: (OrderGoodsModel) -> Unit
	) {
		// On the first show, show() triggers onCreate, which attaches the observer; the observer
		// then receives the group list set below.
		show()
		this.isAdd = isAdd
		currentGoods = selectGood

		if(selectGood.sideDishSelectList.isNotEmpty()){
			selectGood.sideDishSelectList.forEach{ select->
				goodPracticeGroup.forEach{ group->
					group.sons.forEach{ goods->
						if(select.tagId==goods.tagId&& goods.skuId==select.skuId){
							// Restores an earlier pick by matching tagId and skuId. The stored
							// per-unit ratio becomes the option's count, and the caller's group
							// models are modified directly.
							goods.goodsPackage = select.convertRatio.toInt()
							goods.goodsQty = select.convertRatio
						}
					}
				}
			}
		}
		this.block = block
		groupData.value = goodPracticeGroup.toMutableList()
		// Seeds chooseList so that confirming without changes keeps the earlier picks.
		chooseDetail()
	}


	private fun dismissDialog() {
		dismiss()
		// Clears the groups and picks so the next showDialog starts from the new data only.
		groupData.value = mutableListOf()
		chooseList.clear()
	}
}
