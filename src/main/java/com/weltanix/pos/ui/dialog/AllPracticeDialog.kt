/*
 * Shows a modal dialog for choosing practice options for one order line and writes the result back
 * onto that line. showDialog has to come first: it opens the dialog, stores the goods and the
 * callback, loads the shop's practice groups, applies the goods' own group limits, and pre-selects
 * practices chosen earlier. Clicking a group swaps the detail grid. Clicks in the detail grid and
 * in the chosen strip go through choosePractice, which keeps choosePracticeList in step and so
 * drives the chosen strip and the empty view. Confirm checks each group's minimum, clears the
 * line's discount, sets practices and prices, calls back, updates the order and dismisses.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.adapter.AllPracticeDetailAdapter
import com.weltanix.pos.adapter.AllPracticeGroupAdapter
import com.weltanix.pos.adapter.PracticeChooseAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogAllPracticeBinding
import com.weltanix.pos.view.GridItemDecoration
import com.weltanix.pos.viewmodel.NormalMainViewModel
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

class AllPracticeDialog(context: Activity) : BaseDialog(context) {

    /**
     * Both view models come from the host activity's ViewModelStore, so this dialog works on the
     * same order state as the screen that opened it.
     */
    private val orderViewModel = ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(
        OrderViewModel::class.java)

    private val normalMainViewModel = ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(
        NormalMainViewModel::class.java)

    private val binding = DialogAllPracticeBinding.inflate(LayoutInflater.from(context))

    private lateinit var allPracticeGroupAdapter: AllPracticeGroupAdapter

    private lateinit var allPracticeDetailAdapter: AllPracticeDetailAdapter

    private lateinit var practiceChooseAdapter: PracticeChooseAdapter

    /**
     * The same list instance is mutated in place, then reassigned to itself so that observers
     * fire.
     */
    private val choosePracticeList = MutableLiveData(mutableListOf<PracticeModel>())

    /**
     * Assigned in showDialog, so confirming before showDialog has run would throw.
     */
    private lateinit var block: (OrderGoodsModel) -> Unit

    private val commonHintDialog by lazy {
        CommonHintDialog(context)
    }

    /** 当前选择的商品 **/
    private lateinit var currentGoods: OrderGoodsModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With outside taps and back disabled, the exits are the close icon and a successful
        // confirm, and both end in dismissDialog, which clears the lists.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.lifecycleOwner = this

        binding.ivClose.clicksFlow(lifecycleScope) {
            dismissDialog()
        }

        binding.tvConfirm.clicksFlow(lifecycleScope) {
            confirmChoose()
        }

        binding.recyclerGroup.apply {
            allPracticeGroupAdapter = AllPracticeGroupAdapter {
                allPracticeDetailAdapter.list = it.practiceModelList
            }
            adapter = allPracticeGroupAdapter
        }

        binding.recyclerPractice.apply {
            allPracticeDetailAdapter = AllPracticeDetailAdapter {
                choosePractice(it)
            }
            adapter = allPracticeDetailAdapter

            layoutManager = GridLayoutManager(context, 3)

            addItemDecoration(GridItemDecoration.Builder(context).horSize(16).verSize(16).build())
        }

        binding.recyclerChoosePractice.apply {
            // First callback: after a change made from the chosen strip, the detail grid is
            // redrawn so its items match the practice's select flag. Second callback: the
            // selection is recorded on the practice first, then the list is re-synced.
            practiceChooseAdapter = PracticeChooseAdapter({ practice ->
                choosePractice(practice)
                allPracticeDetailAdapter.notifyDataSetChanged()
            }, { selectIndex, practice, _ ->
                practice.addSelect(selectIndex)
                choosePractice(practice)
            })
            adapter = practiceChooseAdapter

            addItemDecoration(GridItemDecoration.Builder(context).horSize(16).build())
        }

        choosePracticeList.observe(this) {
            practiceChooseAdapter.list = it

            if (it.isEmpty()) binding.groupEmpty.visible()
            else binding.groupEmpty.gone()
        }
    }

    private fun confirmChoose() {
        // If no groups are loaded, confirm does nothing and the dialog stays open.
        if (allPracticeGroupAdapter.list.isEmpty()) return

        //验证分组必选
        val illegalList = allPracticeGroupAdapter.list.filter {
            // A group fails when its chosen count is below its minimum. For example, 1 chosen with
            // minChoice 3 adds the line "name:已选1个,还需选2个".
            it.choseCount < it.minChoice
        }
        if (illegalList.isNotEmpty()) {
            val msg = TextUtils.join("\n", illegalList.map { "${it.practiceName}:已选${it.choseCount}个,还需选${it.minChoice - it.choseCount}个" })
            commonHintDialog.showDialog(title = "以下分组选择不全", message = msg)
            return
        }

        // The goods are changed only inside clearDiscount's callback, so nothing is written and
        // the dialog stays open until that callback runs.
        orderViewModel.clearDiscount(currentGoods) {
            choosePracticeList.value?.let {

                //对 currentGoods 做做法标记
                currentGoods.apply {
                    practiceSelectList.clear()
                    practiceSelectList.addAll(it)
                    // All addPriceTotal values are summed. For example, 2.00 + 3.50 gives 5.50,
                    // and with originSalesPrice 20 and modifyPrice 0, salesPrice becomes 25.50.
                    val priceList = it.map { practice -> practice.addPriceTotal }
                    var practiceAmount = BigDecimal.ZERO
                    priceList.forEach { price ->
                        practiceAmount = practiceAmount.add(price)
                    }
                    // The price is appended to the name only when addPriceType is not 1 and the
                    // total is non-zero; otherwise just the name is used.
                    val practice = it.joinToString(",") { practice ->
                        if (1 != practice.addPriceType && practice.addPriceTotal.compareTo(BigDecimal.ZERO) != 0) ("${practice.practiceItemName} ${practice.addPriceTotal.transformPrice()}")
                        else "${practice.practiceItemName}"
                    }
                    this.salesPrice = originSalesPrice.add(practiceAmount).add(currentGoods.modifyPrice)
                    if (currentGoods.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                        //如果为组合组件，那么需要将组件上的价格信息跟主商品同步
                        findAssembleGood(currentGoods)?.apply { //找到组合主商品
                            // Inside this apply, originSalesPrice and practiceAmount belong to the
                            // parent. For example, 5.50 × convertRatio 0.5 sets the parent's
                            // practiceAmount to 2.75, and its salesPrice becomes its own
                            // originSalesPrice + assembleAddPrice + 2.75.
                            val _practiceAmount = practiceAmount.multiply(currentGoods.convertRatio)//计算组件需要的分摊金额
                            this.practiceAmount = _practiceAmount
                            this.salesPrice = originSalesPrice.add(assembleAddPrice).add(this.practiceAmount)
                        }
                    }
                    // Back on currentGoods: the joined label and the unscaled total are stored.
                    this.practice = practice
                    this.practiceAmount = practiceAmount
                }

                // The callback sees the updated goods before updateOrder recalculates the order.
                block.invoke(currentGoods)

                orderViewModel.updateOrder()

                dismissDialog()
            }
        }
    }

    /**
     * Returns the first assemble goods whose goodsAssemblyList holds an equal entry, or null.
     * Goods that are not assemble goods are skipped.
     */
    private fun findAssembleGood(selectGood: OrderGoodsModel): OrderGoodsModel? {
        for (g in orderViewModel.currentOrder.goodsList) {
            if (g.isAssembleGoods && g.goodsAssemblyList.none { it == selectGood }) continue
            else if (g.isAssembleGoods && g.goodsAssemblyList.any { it == selectGood }) return g
        }
        return null
    }

    /**
     * The practice's select flag must already be set by the adapter. When true, the practice is
     * added once, with no duplicates; when false, it is removed.
     */
    private fun choosePractice(practiceModel: PracticeModel) {
        if (practiceModel.select) {
            choosePracticeList.value?.let {
                if (!it.contains(practiceModel))
                    it.add(practiceModel)
            }
        } else {
            choosePracticeList.value?.remove(practiceModel)
        }
        choosePracticeList.value = choosePracticeList.value
    }

    fun showDialog(selectGood: OrderGoodsModel, block: (OrderGoodsModel) -> Unit) {
        // The dialog is shown before any data arrives; the lists fill only when getShopPractice
        // calls back.
        super.show()
        currentGoods = selectGood
        normalMainViewModel.getShopPractice {
            // With no groups, the grids keep whatever they hold, which is empty after a previous
            // dismissDialog.
            if (it.isEmpty()) return@getShopPractice

            val goodsPractices = orderViewModel.getGoodsPractice(selectGood.goodsId)

            //做法分组数量限制 数据回显
            it.forEach { g ->
                g.limitNumType = 0
                // limitNumType and isRepeat are reset to 0 before any override, so a group with no
                // goods-specific setting ends with both at 0. limitNum and its range are not
                // reset.
                g.isRepeat = 0

                val goodsPractice = goodsPractices.firstOrNull { p -> p.practiceId == g.practiceId }
                if (goodsPractice != null) {
                    g.limitNumType = goodsPractice.limitNumType
                    g.limitNum = goodsPractice.limitNum
                    g.limitNumStart = goodsPractice.limitNumStart
                    g.limitNumEnd = goodsPractice.limitNumEnd

                    g.isRepeat = goodsPractice.isRepeat
                    g.practiceModelList.forEach { inner -> inner.isRepeat = g.isRepeat }
                }
            }

            //已选做法回显
            if (selectGood.practiceSelectList.isNotEmpty()) {
                // Only the group with practiceId "all" is searched. A match needs both practiceId
                // and practiceItemName, and choose restores the saved selectNum. If there is no
                // such group, nothing is pre-selected.
                val all = it.firstOrNull { it.practiceId == "all" } //所有的做法
                all?.let { g ->
                    //已选择的做法
                    selectGood.practiceSelectList.forEach { p ->
                    g.practiceModelList.firstOrNull { //全部做法中找到已选择的做法
                        it.practiceId == p.practiceId && it.practiceItemName == p.practiceItemName
                    }?.let { item ->
                        choosePracticeList.value?.add(item)
                        item.choose(p.selectNum)  //标记当前做法已选
                    } }
                }
                choosePracticeList.value = choosePracticeList.value
            }
            if (it.isNotEmpty()) {
                allPracticeGroupAdapter.list = it
                // The first group's practices are shown at the start.
                allPracticeDetailAdapter.list = it[0].practiceModelList
            }
        }
        this.block = block
    }

    private fun dismissDialog() {
        super.dismiss()
        // A fresh empty list replaces the chosen list, and all three adapters are emptied, so the
        // next showDialog starts with no selection.
        choosePracticeList.value = mutableListOf()
        practiceChooseAdapter.list = mutableListOf()
        allPracticeDetailAdapter.list = mutableListOf()
        allPracticeGroupAdapter.list = mutableListOf()
    }

}
