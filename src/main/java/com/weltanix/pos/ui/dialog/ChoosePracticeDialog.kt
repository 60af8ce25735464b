/*
 * A modal dialog for choosing the practice options of one order line. It shows the running
 * surcharge and writes the chosen items, surcharge and new price back to the goods. showDialog
 * marks the goods' saved choices in the groups and pushes the groups into LiveData, which the
 * adapter observes. Each selection change calls choosePractice, which rebuilds choosePracticeList
 * and the amount label. confirmChoose checks minimum counts, then applies the changes inside the
 * block passed to clearDiscount. dismissDialog resets the shared state for the next use.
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
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.pos.adapter.PracticeGroupAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogChoosePracticeBinding
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

/**
 * The view model is scoped to this Activity, so the dialog gets the same OrderViewModel instance
 * as others using that activity as owner.
 */
class ChoosePracticeDialog(context: Activity) : BaseDialog(context) {
    private val orderViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory())[OrderViewModel::class.java]
    private val binding = DialogChoosePracticeBinding.inflate(LayoutInflater.from(context))

    //商品时下属的分组
    private val practiceGroupData = MutableLiveData<MutableList<PracticeGroupModel>>(mutableListOf())

    //选择的做法列表
    private val choosePracticeList = mutableListOf<PracticeModel>()

    //选择的什么商品，用于回显
    private lateinit var currentGoods: OrderGoodsModel

    //是否是新增。默认是新增
    private var isAdd = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Outside taps and back presses cannot close the dialog, so it only closes through
        // dismissDialog, which also resets the selection state.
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

        binding.tvConfirm.clicksFlow(lifecycleScope) { confirmChoose() }
        // The adapter calls this back on each selection change, so the amount label always matches
        // the current picks.
        val adapter = PracticeGroupAdapter() {
            choosePractice()
        }
        binding.recyclerGroup.adapter = adapter
        // Setting practiceGroupData in showDialog is what fills the list.
        practiceGroupData.observe(this) {
            adapter.list = it
        }

    }

    private val commonHintDialog by lazy { CommonHintDialog(context) }
    private fun confirmChoose() {
        // Collects every group below its minimum. For example, minChoice 2 with choseCount 1 lists
        // the group as 已选1个,还需选1个, and nothing is saved.
        practiceGroupData.value?.let { list ->
            val checkList = list.filter { practiceGroup->
                practiceGroup.choseCount < practiceGroup.minChoice
            }
            if (checkList.isNotEmpty()) {
                commonHintDialog.showDialog(
                    message = TextUtils.join("\n", checkList.map {
                        "${it.practiceName}:已选${it.choseCount}个,还需选${it.minChoice - it.choseCount}个"
                    }),
                    title = "以下分组选择不全",
                )
                return
            }

        }
        // All writes to the goods happen in this block, after the discount is cleared.
        orderViewModel.clearDiscount(currentGoods) {
            currentGoods.practiceSelectList.clear()
            currentGoods.practiceSelectList.addAll(choosePracticeList)
            // Sums the surcharges of the chosen items; an empty selection gives zero.
            val practiceAmount = choosePracticeList.map { it.addPriceTotal }.fold(BigDecimal.ZERO, BigDecimal::add)
            val practice = choosePracticeList.joinToString(",") {
                // The surcharge is compared by value, so a zero of any scale shows the name
                // without a price.
                if (1 == it.addPriceType ||
                    it.addPriceTotal.compareTo(BigDecimal.ZERO) == 0
                ) {
                    it.practiceItemName
                } else {
                    "${it.practiceItemName} ${it.addPriceTotal.transformPrice()}"
                }
            }
            //原价加上做法加价和改价
            currentGoods.salesPrice =
                currentGoods.originSalesPrice.add(practiceAmount).add(currentGoods.modifyPrice)

            //修改组合套餐的价格
            if (currentGoods.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
                // For a set-meal detail line, the parent line gets the surcharge scaled by
                // convertRatio, for example 2 × 3 = 6, and its price is rebuilt from its own
                // parts.
                val assembleGood = findAssembleGood(currentGoods)
                assembleGood?.let {
                    it.practiceAmount = practiceAmount.multiply(currentGoods.convertRatio)
                    it.salesPrice = it.originSalesPrice.add(it.assembleAddPrice)
                        .add(it.practiceAmount).add(it.modifyPrice)
                }
            }
            currentGoods.practice = practice
            currentGoods.practiceAmount = practiceAmount
            // confirm is called only for new goods. When editing, the goods object is changed in
            // place and updateOrder refreshes the order.
            if (isAdd) {
                confirm.invoke(currentGoods)
            }
            orderViewModel.updateOrder()
            dismissDialog()
        }
    }

    //通过从属商品找到 对应的组合商品
    private fun findAssembleGood(selectGood: OrderGoodsModel): OrderGoodsModel? {
        // Returns the first assembly goods whose goodsAssemblyList contains selectGood by
        // equality, or null if none does.
        return orderViewModel.currentOrder.goodsList.firstOrNull { assembleGoods ->
            assembleGoods.isAssembleGoods && assembleGoods.goodsAssemblyList.any { goods ->
                selectGood==goods
            }
        }
    }

    //选择做法。修改金额
    private fun choosePractice() {
        // Flattens the selected items of all groups. The value is set to a non-null list at
        // creation and on dismiss.
        val practiceList = practiceGroupData.value!!.map { it.practiceModelList.filter { it.select } }.flatten()
        choosePracticeList.clear()
        choosePracticeList.addAll(practiceList)
        val practiceAmount = choosePracticeList.map { it.addPriceTotal }.fold(BigDecimal.ZERO, BigDecimal::add)
        // The label shows only a positive total; zero or a negative total clears it.
        if (practiceAmount > BigDecimal.ZERO) {
            binding.tvAmount.buildSpannableString {
                addText("+ ¥") {
                    setScale(0.8f)
                }
                addText(practiceAmount.transform())
            }
        } else {
            binding.tvAmount.text = ""
        }
    }

    fun showDialog(
        selectGood: OrderGoodsModel,
        goodPracticeGroup: List<PracticeGroupModel>,
        isAdd: Boolean = true,
        confirm: (OrderGoodsModel) -> Unit
    ) {
        // show() runs first, so onCreate and the observer are set up before the groups are posted.
        super.show()
        this.isAdd = isAdd
        binding.tvPracticeTitle.text = selectGood.goodsName
        currentGoods = selectGood
        if (selectGood.practiceSelectList.isNotEmpty()) {
            // A saved choice is restored when both practiceId and practiceItemName match. This
            // changes the passed group models.
            selectGood.practiceSelectList.forEach { select ->
                goodPracticeGroup.forEach {
                    it.practiceModelList.forEach { practice ->
                        if (select.practiceId == practice.practiceId && select.practiceItemName == practice.practiceItemName) {
                            practice.choose(select.selectNum)
                        }
                    }
                }
            }
        }
        // This call still reads the old group list, so it clears choosePracticeList. The call
        // after the post computes the total from the new groups.
        choosePractice()
        this.confirm = confirm
        practiceGroupData.value = goodPracticeGroup.toMutableList()
        choosePractice()
    }

    /**
     * This must be set by showDialog before any confirm when isAdd is true.
     */
    private lateinit var confirm: (OrderGoodsModel) -> Unit

    private fun dismissDialog() {
        super.dismiss()
        // Empties the list so the next showDialog starts fresh.
        practiceGroupData.value = mutableListOf()
        choosePracticeList.clear()
        binding.tvAmount.text = ""
    }
}
