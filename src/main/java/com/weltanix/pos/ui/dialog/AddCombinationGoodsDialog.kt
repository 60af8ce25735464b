/*
 * Shows a non-cancelable dialog where the combo's member goods are picked from their groups, each
 * member's practices and side dishes are chosen, and the finished combo is added to the order
 * through the activity-scoped OrderViewModel. showDialog must run first: it stores the parent
 * OrderGoodsModel, resets each member's practice and side-dish choices, caches them by skuId, and
 * publishes the groups to goodCombinationGroupListData, whose observer feeds the group adapter.
 * Adapter callbacks refresh the chosen-count hint, the surcharge and the detail panel for
 * currentGoods. confirm builds and validates the assembly, checks stock and calls addGoods, and
 * dismissDialog clears all cached state so the instance can be shown again.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.buildSpannableString
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_core.model.goods.GoodsCombinationGroupModel
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.ChooseCombinationGroupAdapter
import com.weltanix.pos.adapter.PracticeGroupAdapter
import com.weltanix.pos.adapter.SideDishGroupAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogAddCombinationGoodsBinding
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.view.GridItemDecoration
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

/**
 * description 添加套餐
 */
class AddCombinationGoodsDialog(private val context: Activity) :
    BaseDialog(context) {
    /**
     * Obtained from the hosting activity's ViewModelStore, so it is the same OrderViewModel
     * instance that anything else gets from that activity with this call.
     */
    private val orderViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(
            OrderViewModel::class.java
        )
    /**
     * Inflated at construction, so the views exist before onCreate attaches them with
     * setContentView.
     */
    private val binding = DialogAddCombinationGoodsBinding.inflate(LayoutInflater.from(context))
    /**
     * Assigned only in showDialog; confirm, checkPractice, checkDish and addGoods throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var orderGoodsModel: OrderGoodsModel
    /**
     * Replaced wholesale in showDialog; confirm, checkCombinationRule and updateChoseTotal read
     * the selections back from the member models inside these groups.
     */
    private val goodCombinationGroupListData =
        MutableLiveData<MutableList<GoodsCombinationGroupModel>>(mutableListOf())
    private lateinit var practiceGroupAdapter: PracticeGroupAdapter
    private lateinit var sideDishGroupAdapter: SideDishGroupAdapter
    /**
     * Sums of the group limits; while maxChoice is 0 (before showDialog, after dismissDialog, or
     * when a comType 3 group exists) updateChoseTotal shows no count hint.
     */
    private var minChoice = 0
    private var maxChoice = 0

    //当前详情关联商品
    private var currentGoods: OrderGoodsModel? = null
    /**
     * Keyed by member skuId, with an entry only for members that have at least one practice group;
     * the same list objects are handed to practiceGroupAdapter, and confirm reads selectNum and
     * choseCount back from them.
     */
    private val practicesGroup: MutableMap<String, List<PracticeGroupModel>> = mutableMapOf()
    /**
     * Same keying as practicesGroup; confirm treats a son with goodsPackage other than 0 as a
     * selected side dish.
     */
    private val sideDishGroup: MutableMap<String, List<SideDishGroupModel>> = mutableMapOf()
    /**
     * Per-combo surcharge from the chosen members, recomputed on each count change and added to
     * salesPrice only in addGoods.
     */
    private var totalAddPrice = BigDecimal.ZERO

    /**
     * Created on first use, the first time a validation or stock warning has to be shown.
     */
    private val commonHintDialog by lazy { CommonHintDialog(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Outside touches and back presses cannot close the dialog, so it only closes through
        // dismissDialog, which also resets the cached state.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.apply {
            // Lets the data binding observe LiveData for as long as the dialog's lifecycle is
            // active.
            lifecycleOwner = this@AddCombinationGoodsDialog
            tvCancel.clicksFlow(lifecycleScope) {
                dismissDialog()
            }
            ivClose.clicksFlow(lifecycleScope) {
                dismissDialog()
            }
            tvConfirm.clicksFlow(lifecycleScope) {
                confirm()
            }
            // The first matching branch wins. Example: A is the current goods and B is tapped with
            // tag other than 3: if B's quantity is 0, only B's choices are reset and the panel
            // stays on A; otherwise the panel switches to B. If A itself drops to 0, the third
            // branch empties the panel.
            val chooseCombinationGroupAdapter =
                ChooseCombinationGroupAdapter(block = { tag, goods ->
                    if (tag != 3) {
                        updateChoseTotal()
                    }
                    when {
                        //切换到数量为0的商品（类型3除外），只清空其子选项
                        tag != 3 && goods.skuId != currentGoods?.skuId && goods.goodsQty == BigDecimal.ZERO -> {
                            clearPracticeAndDish(goods.skuId)
                        }

                        goods.skuId != currentGoods?.skuId -> {
                            tvDetailName.text =
                                context.getString(
                                    R.string.goods_name_with_unit,
                                    goods.goodsName,
                                    goods.saleUnit
                                )
                            updatePracticeAndDish(goods)
                            currentGoods = goods

                        }

                        //子选项传入Zero数量，刷新空页面
                        goods.goodsQty == BigDecimal.ZERO -> {
                            clearPracticeAndDish(goods.skuId)
                            // Hides the empty hint and blanks the panel; with currentGoods null,
                            // the tab listener below does nothing until another member is chosen.
                            groupEmpty.gone()
                            if (rbPractice.isChecked) {
                                tvPracticeEmpty.text =
                                    context.getString(R.string.hint_goods_practice_empty)
                            } else {
                                tvPracticeEmpty.text =
                                    context.getString(R.string.hint_goods_feed_empty)
                            }
                            tvDetailName.text = ""
                            currentGoods = null
                            practiceGroupAdapter.list = emptyList()
                            sideDishGroupAdapter.list = emptyList()
                        }
                    }
                })
            recyclerCombinationGroup.apply {
                adapter = chooseCombinationGroupAdapter
                addItemDecoration(
                    GridItemDecoration.Builder(context)
                        .horSize(24)
                        .build()
                )
            }
            //初始化口味做法和加料
            practiceGroupAdapter = PracticeGroupAdapter(rows = 2, block = {

            })
            sideDishGroupAdapter = SideDishGroupAdapter(rows = 2, block = {

            })
            // Fires when showDialog sets the value, pushing the prepared groups into the adapter.
            goodCombinationGroupListData.observe(this@AddCombinationGoodsDialog) {
                chooseCombinationGroupAdapter.updateData(it)
            }
            //口味做法和加料选项切换
            rgExtra.setOnCheckedChangeListener { _, checkedId ->
                currentGoods?.let {
                    if (checkedId == R.id.rb_practice) {
                        updatePractice(it)
                    } else {
                        updateDish(it)
                    }
                }
            }
        }
    }

    /**
     * Prefers the practice tab; the side-dish tab is chosen only when the member has side dishes
     * and no practices. Setting isChecked can also fire rgExtra's listener, which renders the same
     * tab again.
     */
    private fun updatePracticeAndDish(goods: OrderGoodsModel) {
        if (practicesGroup[goods.skuId].isNullOrEmpty() && sideDishGroup[goods.skuId].isNullOrEmpty()) {
            binding.rbPractice.isChecked = true
            updatePractice(goods)
        } else {
            if (practicesGroup[goods.skuId].isNullOrEmpty().not()) {
                binding.rbPractice.isChecked = true
                updatePractice(goods)
            } else {
                binding.rbDish.isChecked = true
                updateDish(goods)
            }
        }
    }

    /**
     * Practices and side dishes share recyclerPractice; each update swaps its adapter, and when
     * the list is empty it shows groupEmpty with the matching hint text.
     */
    private fun updatePractice(goods: OrderGoodsModel) {
        if (practicesGroup[goods.skuId].isNullOrEmpty()) {
            binding.groupEmpty.visible()
            binding.tvPracticeEmpty.text = context.getString(R.string.hint_goods_practice_empty)
            binding.recyclerPractice.gone()
        } else {
            binding.recyclerPractice.visible()
            binding.groupEmpty.gone()
            binding.recyclerPractice.adapter = practiceGroupAdapter
            practiceGroupAdapter.list = practicesGroup[goods.skuId] ?: emptyList()
        }
    }

    private fun updateDish(goods: OrderGoodsModel) {
        if (sideDishGroup[goods.skuId].isNullOrEmpty()) {
            binding.groupEmpty.visible()
            binding.tvPracticeEmpty.text = context.getString(R.string.hint_goods_feed_empty)
            binding.recyclerPractice.gone()
        } else {
            binding.groupEmpty.gone()
            binding.recyclerPractice.visible()
            binding.recyclerPractice.adapter = sideDishGroupAdapter
            sideDishGroupAdapter.list = sideDishGroup[goods.skuId] ?: emptyList()
        }
    }

    /**
     * Resets one member's selections in place; a null or uncached skuId matches no entry, and the
     * safe calls make it a no-op.
     */
    private fun clearPracticeAndDish(skuId: String?) {
        practicesGroup[skuId]?.flatMap { it.practiceModelList }?.forEach {
            it.selectNum = 0
        }
        sideDishGroup[skuId]?.flatMap { it.sons }?.forEach {
            it.goodsPackage = 0
            it.goodsQty = BigDecimal.ZERO
        }
    }

    /**
     *  更新已选的总套餐数，未选够，多选的提醒
     */
    private fun updateChoseTotal() {
        // Example: groups with min/max 2/2 and 1/2 give minChoice 3 and maxChoice 4; with 2 chosen
        // the hint reads 套餐需包含3~4份商品，已选2份，还差1份, and with 4 chosen it ends 已选4份已选满.
        val suitGroup = goodCombinationGroupListData.value ?: return
        if (maxChoice != 0) {
            val choseCount = suitGroup.sumOf { it.chooseCount() }
            if (choseCount == minChoice) {
                binding.tvChooseWarning.text = ""
            }
            binding.tvChooseWarning.buildSpannableString {
                addText("套餐需包含")
                if (minChoice != maxChoice) {
                    addText("$minChoice~$maxChoice") {
                        setColor(Color.parseColor("#FA7E00"))
                        setStyle()
                    }
                } else {
                    addText(minChoice.toString()) {
                        setColor(Color.parseColor("#FA7E00"))
                        setStyle()
                    }
                }
                addText("份商品，已选")
                addText(choseCount.toString()) {
                    setColor(Color.parseColor("#FA7E00"))
                    setStyle()
                }
                addText("份")
                if (choseCount < minChoice) {
                    addText("，")
                }
                if (choseCount < minChoice) {
                    addText("还差${minChoice - choseCount}份") {
                        setColor(Color.parseColor("#FA0000"))
                        setStyle()
                    }
                }
                if (choseCount == maxChoice) {
                    addText("已选满") {
                        setColor(Color.parseColor("#0E69FF"))
                        setStyle()
                    }
                }
            }
        }
        // Rebuilt from zero on every call as the sum of goodsQty × convertRatio × plusSalePrice
        // over all members. Example: qty 2, ratio 1, plusSalePrice 3 gives 6. Members at quantity
        // 0 add nothing.
        totalAddPrice = BigDecimal.ZERO
        suitGroup.forEach {
            it.orderGoodsModelList.forEach { select ->
                totalAddPrice =
                    totalAddPrice.add(
                        select.goodsQty.multiply(select.convertRatio)
                            .multiply(select.plusSalePrice)
                    )
            }
        }
        // A total of zero or less clears the label, so no surcharge text is shown.
        if (totalAddPrice > BigDecimal.ZERO) {
            binding.tvAddPrice.buildSpannableString {
                addText("+ ¥") {
                    setScale(0.8f)
                }
                addText(totalAddPrice.transform())
            }
        } else {
            binding.tvAddPrice.text = ""
        }
    }

    /**
     *  判断是否符合套餐分组规则
     */
    private fun checkCombinationRule(): Boolean {
        // With no value it returns false; with an empty list all returns true, so the result then
        // rests on each group's accordRule.
        val suitGoodList = goodCombinationGroupListData.value ?: return false
        return suitGoodList.all {
            it.accordRule()
        }
    }

    /**
     * 校验口味做法
     */
    private fun checkPractice(): Boolean {
        // For each assembly member that has practice groups, it collects the items with selectNum
        // other than 0 and sums their addPriceTotal. The member's salesPrice becomes
        // originSalesPrice plus that sum. An item shows only its name when addPriceType is 1 or
        // its price is zero; otherwise its formatted price is appended. Members with any group
        // below its minChoice are listed in the warning.
        val practiceWarning = StringBuilder()
        orderGoodsModel.goodsAssemblyList.forEach { parent ->
            val practiceGroup = practicesGroup[parent.skuId] ?: return@forEach
            parent.practiceSelectList =
                practiceGroup.map { children -> children.practiceModelList }
                    .flatten().filter { it.selectNum != 0 }.map { it }.toMutableList()
            val addPriceTotal = parent.practiceSelectList.map { it.addPriceTotal }
                .fold(BigDecimal.ZERO) { acc, it -> acc.add(it) }
            val practiceDescribe =
                parent.practiceSelectList.joinToString(",") { practiceModel ->
                    if (1 == practiceModel.addPriceType || practiceModel.addPriceTotal.compareTo(BigDecimal.ZERO) == 0) {
                        practiceModel.practiceItemName
                    } else {
                        "${practiceModel.practiceItemName} ${practiceModel.addPriceTotal.transformPrice()}"
                    }
                }
            parent.salesPrice = parent.originSalesPrice.add(addPriceTotal)
            parent.practice = practiceDescribe
            //选项价格
            parent.practiceAmount = addPriceTotal
            //判断选择项数量
            if (practiceGroup.any { it.choseCount < it.minChoice }) {
                practiceWarning.append("${parent.goodsName}/${parent.saleUnit}")
                practiceWarning.append("\n")
            }
        }
        // The combo's practice amount is the sum of member practiceAmount × member goodsQty.
        // Example: 2 per unit × qty 3 adds 6 to the combo's salesPrice.
        val allPracticeAmount = orderGoodsModel.goodsAssemblyList.map {
            it.practiceAmount.multiply(it.goodsQty)
        }.fold(BigDecimal.ZERO) { acc, one -> acc.add(one) }
        orderGoodsModel.practiceAmount = allPracticeAmount
        orderGoodsModel.salesPrice = orderGoodsModel.originSalesPrice.add(allPracticeAmount)
        if (practiceWarning.isNotEmpty()) {
            commonHintDialog.showDialog(
                title = "以下商品存在未选择的【口味做法】",
                message = practiceWarning.toString()
            )
            return false
        }
        return true
    }

    /**
     * 校验加料
     */
    private fun checkDish(): Boolean {
        // Only validates: it lists each member whose side-dish groups include one below its
        // minChoice and changes no prices or quantities.
        val feedWarning = StringBuilder()
        orderGoodsModel.goodsAssemblyList.forEach { parent ->
            val sideGroup = sideDishGroup[parent.skuId] ?: return@forEach
            if (sideGroup.any { child -> child.choseCount < child.minChoice }) {
                feedWarning.append("${parent.goodsName}/${parent.saleUnit}")
                feedWarning.append("\n")
            }
        }
        if (feedWarning.isNotEmpty()) {
            commonHintDialog.showDialog(
                title = "以下商品存在未选择的【加料】",
                message = feedWarning.toString()
            )
            return false
        }
        return true
    }

    /**
     *  确认选择组合商品
     */
    private fun confirm() {
        //清空原组合商品
        orderGoodsModel.goodsAssemblyList.clear()
        val suitGroup = goodCombinationGroupListData.value
        // Only members with positive quantity are copied into the assembly, as level-2 rows that
        // require full practice and side-dish data.
        suitGroup?.forEach { group ->
            group.orderGoodsModelList.filter { it.goodsQty > BigDecimal.ZERO }.forEach {
                val orderGoods = it.copyGoods()
                //这里只有子组合商品，给与级别2
                orderGoods.listLevel = 2
                orderGoods.needSideDishFull = true
                orderGoods.needPracticeFull = true
                //去除多单位子商品销售单位数量
                orderGoods.goodsQty = it.goodsQty.multiply(it.convertRatio)
                // Example: a member at qty 2 with convertRatio 0.5 in a combo of qty 3 gives 1 per
                // combo, stored as convertRatio, then goodsQty 3 and goodsPackage 3.
                // BigDecimal.toInt drops any fraction, so 1.5 becomes 1.
                orderGoods.convertRatio = orderGoods.goodsQty
                orderGoods.goodsQty = orderGoodsModel.goodsQty.multiply(orderGoods.convertRatio)
                orderGoods.goodsPackage = orderGoods.goodsQty.toInt()
                orderGoodsModel.goodsAssemblyList.add(orderGoods)
            }
        }
        if (suitGroup != null) {
            // Joined as skuId*goodsQty entries separated by semicolons, using the combo-scaled
            // quantities.
            orderGoodsModel.goodsAssemblyStr =
                TextUtils.join(";", orderGoodsModel.goodsAssemblyList.map {
                    it.skuId + "*" + it.goodsQty
                })
        }
        // The checks run in this order, and the first failure shows its toast or hint dialog and
        // stops the confirm.
        if (orderGoodsModel.goodsAssemblyList.isEmpty()) {
            ToastUtil.warningToast("套餐明细不可为空")
            return
        }
        if (!checkCombinationRule()) {
            ToastUtil.warningToast("存在必选的套餐分组")
            return
        }
        if (!checkPractice()) {
            return
        }
        if (!checkDish()) {
            return
        }
        // Runs only after all checks pass. It sets the practice fields again the same way
        // checkPractice does and builds the member's side-dish rows.
        orderGoodsModel.goodsAssemblyList.forEach { parent ->
            val practiceGroup = practicesGroup[parent.skuId]
            if (practiceGroup != null) {
                parent.practiceSelectList =
                    practiceGroup.map { children -> children.practiceModelList }
                        .flatten().filter { it.selectNum != 0 }.map { it }.toMutableList()
                val addPriceTotal = parent.practiceSelectList.map { it.addPriceTotal }
                    .fold(BigDecimal.ZERO) { acc, it -> acc.add(it) }
                val practiceDescribe =
                    parent.practiceSelectList.joinToString(",") { practiceModel ->
                        if (1 == practiceModel.addPriceType || practiceModel.addPriceTotal.compareTo(BigDecimal.ZERO) == 0) {
                            practiceModel.practiceItemName
                        } else {
                            "${practiceModel.practiceItemName} ${practiceModel.addPriceTotal.transformPrice()}"
                        }
                    }
                parent.salesPrice = parent.originSalesPrice.add(addPriceTotal)
                parent.practice = practiceDescribe
                parent.practiceAmount = addPriceTotal
            }
            val sideGroup = sideDishGroup[parent.skuId]
            if (sideGroup != null) {
                // A fresh random id per member; each of its side-dish rows copies it into
                // fixingsRelationId and the member skuId into relationSkuId.
                parent.detailId = MathUtil.getRandomPayID()
                //选中加料
                parent.sideDishSelectList =
                    sideGroup.map { children ->
                        children.sons.filter { it.goodsPackage != 0 }.map { it.copyGoods() }.map { selData ->
                            selData.needSideDishFull = true
                            selData.needPracticeFull = true
                            selData.listLevel = 3
                            // A side dish's per-member quantity becomes its convertRatio and is
                            // scaled by the member's already combo-scaled goodsQty. Example: 1 per
                            // member with member qty 3 gives goodsQty 3.
                            selData.convertRatio =
                                selData.goodsQty
                            selData.relationSkuId = parent.skuId
                            selData.fixingsRelationId = parent.detailId
                            selData.goodsQty = parent.goodsQty.multiply(selData.convertRatio)
                            selData.goodsPackage = selData.goodsQty.toInt()
                            selData
                        }
                    }.flatten().toMutableList()
                parent.sideDishStr =
                    parent.sideDishSelectList.joinToString(";") { selData -> "${selData.skuId}*${selData.goodsQty}" }
            }
        }
        // Repeated here because the loop above rewrote each member's practiceAmount.
        val allPracticeAmount = orderGoodsModel.goodsAssemblyList.map {
            it.practiceAmount.multiply(it.goodsQty)
        }.fold(BigDecimal.ZERO) { acc, one -> acc.add(one) }
        orderGoodsModel.practiceAmount = allPracticeAmount
        orderGoodsModel.salesPrice = orderGoodsModel.originSalesPrice.add(allPracticeAmount)
        // Checks stock for this combo only. Sold-out goods block the add; goods that need a tip
        // are added only when the hint is confirmed; otherwise addGoods runs at once.
        orderViewModel.checkOrderStock(
            isCheckWhole = false,
            goods = listOf(orderGoodsModel),
            onSuccess = { resp ->
                when {
                    resp.soldOutGoods.isNotEmpty() -> {
                        commonHintDialog.showDialog(
                            title = resp.soldOutGoodsTitle,
                            message = resp.soldOutGoodsStr
                        )
                    }

                    resp.needTipsGoods.isNotEmpty() -> {
                        commonHintDialog.showDialog(
                            title = resp.needTipTitle,
                            message = resp.needTipsStr,
                            onConfirm = {
                                addGoods()
                            })
                    }

                    else -> {
                        addGoods()
                    }
                }
            })


    }

    /**
     * The surcharge is added on top of salesPrice, which already holds the practice amounts.
     * Example: originSalesPrice 30, practices 6 and surcharge 5 give 41. After adding the goods,
     * the dialog resets itself through dismissDialog.
     */
    internal fun addGoods() {
        orderGoodsModel.assembleAddPrice = totalAddPrice
        orderGoodsModel.salesPrice = totalAddPrice.add(orderGoodsModel.salesPrice)
        orderViewModel.addGoods(orderGoodsModel)
        dismissDialog()
    }

    fun showDialog(
        orderGoodsModel: OrderGoodsModel,
        goodCombinationList: List<GoodsCombinationGroupModel>
    ) {
        // Called first because the first show runs onCreate, which sets up the adapters and the
        // observer before any data is assigned.
        super.show()
        this.orderGoodsModel = orderGoodsModel
        goodCombinationList.forEach { suitGroup ->
            suitGroup.orderGoodsModelList.forEach {
                // Members whose stockShow() is 2 start at quantity 0.
                if (2 == it.stockShow()) {
                    //设置数量为0
                    it.goodsQty = BigDecimal.ZERO
                }
                //设置口味做法
                orderViewModel.getGoodsPractice(it.goodsId).also { practiceGroupList ->
                    if (practiceGroupList.isNotEmpty()) {
                        // Each practice item is cancelled, then items with isDefault 1 are chosen
                        // once, so each showing starts from the defaults.
                        practiceGroupList.forEach { practiceGroup ->
                            practiceGroup.practiceModelList.forEach { practiceItemModel ->
                                practiceItemModel.cancel()
                                if (1 == practiceItemModel.isDefault) {
                                    practiceItemModel.selectNum =0
                                    practiceItemModel.choose(1)
                                }
                            }
                        }
                        // One entry per skuId, so a later member with the same skuId replaces the
                        // earlier cached list.
                        practicesGroup[it.skuId] = practiceGroupList
                        it.needPracticeOrFeed = true
                    }
                }
                //设置加料
                orderViewModel.getSideDish(it.goodsId).also { refDishCategoryList ->
                    if (refDishCategoryList.isNotEmpty()) {
                        // Side dishes always start unselected, with package count and quantity at
                        // zero.
                        refDishCategoryList.forEach { sideDishGroup ->
                            sideDishGroup.sons.forEach { dishItemModel ->
                                dishItemModel.goodsPackage = 0
                                dishItemModel.goodsQty = BigDecimal.ZERO
                            }
                        }
                        sideDishGroup[it.skuId] = refDishCategoryList
                        it.needPracticeOrFeed = true
                    }
                }
            }
        }
        //存在类型3的分组时不统计可选份数
        if (goodCombinationList.any { it.comType == 3 }) {
            // This path leaves minChoice and maxChoice at 0, so updateChoseTotal still computes
            // the surcharge but skips the count hint.
            goodCombinationGroupListData.value = goodCombinationList.toMutableList()
            binding.tvGoodsName.text = orderGoodsModel.goodsName
            return
        }
        // Example: group limits of 2/2 and 1/2 give minChoice 3 and maxChoice 4 for the whole
        // combo.
        maxChoice = goodCombinationList.sumOf { it.maxChoice }
        minChoice = goodCombinationList.sumOf { it.minChoice }
        goodCombinationGroupListData.value = goodCombinationList.toMutableList()
        binding.apply {
            tvGoodsName.text = orderGoodsModel.goodsName
        }
    }

    /**
     * Resets everything showDialog and the callbacks set, so the same instance can be shown again.
     * The adapters are created in initView, so calling this before the first show throws
     * UninitializedPropertyAccessException.
     */
    fun dismissDialog() {
        super.dismiss()
        binding.tvChooseWarning.text = ""
        binding.tvAddPrice.text = ""
        minChoice = 0
        maxChoice = 0
        binding.groupEmpty.gone()
        binding.tvDetailName.text = ""
        currentGoods = null
        practiceGroupAdapter.list = emptyList()
        sideDishGroupAdapter.list = emptyList()
        totalAddPrice = BigDecimal.ZERO
        practicesGroup.clear()
        sideDishGroup.clear()
    }

}
