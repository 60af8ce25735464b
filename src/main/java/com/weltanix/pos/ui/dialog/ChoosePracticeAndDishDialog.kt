/*
 * Lets the cashier choose practice options and side dishes for one order item, then writes the
 * choices and the new prices back onto that item. showDialog must come first: it shows the dialog,
 * marks the catalog models with the item's saved choices, fills both backing lists and snapshots
 * what is selected. Adapter callbacks refresh the snapshots as the user changes choices. On
 * confirm the code checks minimum counts, reprices the item and any set that holds it, builds a
 * copy carrying the side-dish rows and runs a stock check through the shared OrderViewModel. Only
 * after that check does addGoods copy the result onto the item; closing clears every list.
 */
package com.weltanix.pos.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.clicksFlow
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.PracticeModel
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.PracticeGroupAdapter
import com.weltanix.pos.adapter.SideDishGroupAdapter
import com.weltanix.pos.base.BaseDialog
import com.weltanix.pos.databinding.DialogChoosePracticeDishBinding
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal

class ChoosePracticeAndDishDialog(context: Activity) : BaseDialog(context) {
    /**
     * Scoped to the host activity, so the order it holds is the same one the rest of that activity
     * works on.
     */
    private val orderViewModel = ViewModelProvider(
        context.asActivity(),
        ViewModelProvider.NewInstanceFactory()
    )[OrderViewModel::class.java]

    private val binding = DialogChoosePracticeDishBinding.inflate(LayoutInflater.from(context))


    //菜品全部列表
    private val dishGroupData = ArrayList<SideDishGroupModel>()

    //菜品选择列表
    private val chooseDishList = ArrayList<OrderGoodsModel>()

    //口味全部列表
    private val practiceGroupData = ArrayList<PracticeGroupModel>()

    //口味选择列表
    private val choosePracticeList = ArrayList<PracticeModel>()

    /**
     * Built in initView, which runs from onCreate; showDialog calls show first, so both adapters
     * exist before it uses them.
     */
    private lateinit var sideDishGroupAdapter: SideDishGroupAdapter
    private lateinit var practiceGroupAdapter: PracticeGroupAdapter


    /**
     * Set by showDialog; confirmChoose and addGoods read it and block, so neither may run before
     * showDialog.
     */
    private lateinit var currentGoods: OrderGoodsModel

    private lateinit var block: (OrderGoodsModel) -> Unit

    //true添加商品，false编辑商品
    private var isAdd = true


    /**
     * Lazy, so it is only built when a validation or stock hint must be shown.
     */
    private val commonHintDialog by lazy {
        CommonHintDialog(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Back and outside touches cannot close the dialog, so every close goes through
        // dismissDialog, which also clears the state.
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding.lifecycleOwner = this

        // The click flows run in the dialog's lifecycleScope, so they stop with the dialog's
        // lifecycle.
        binding.ivClose.clicksFlow(lifecycleScope) {
            dismissDialog()
        }
        binding.tvCancel.clicksFlow(lifecycleScope) {
            dismissDialog()
        }
        //确定
        binding.tvConfirm.clicksFlow(lifecycleScope) {
            confirmChoose()
        }


        // Fires when a practice choice changes and rebuilds choosePracticeList from the models'
        // select flags.
        practiceGroupAdapter = PracticeGroupAdapter {
            choosePractice()
        }


        sideDishGroupAdapter = SideDishGroupAdapter {
            chooseDish()
        }

        // One recycler serves both tabs; any checked id other than rb_practice shows side dishes.
        binding.rgGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_practice) {
                updatePractice()
            } else {
                updateDish()
            }
        }
    }

    /**
     * 初始化更新practice和dish数据适配器
     */
    private fun updatePracticeAndDish() {
        //如果口味和菜品都为空，默认选中口味
        if (practiceGroupData.isEmpty() && dishGroupData.isEmpty()) {
            // Shows the empty image under the practice tab; the explicit update also covers the
            // case where the button was already checked and the group listener does not fire.
            binding.rbPractice.isChecked = true
            updatePractice()
            return
        }
        //如果口味不为空，默认选中口味
        if (practiceGroupData.isNotEmpty()) {
            binding.rbPractice.isChecked = true
            updatePractice()
            return
        }
        //如果口味为空，选中菜品
        binding.rbDish.isChecked = true
        updateDish()
    }

    /**
     * 更新practice数据适配器
     */
    private fun updatePractice() {
        if (practiceGroupData.isEmpty()) {
            binding.ivEmpty.visible()
            binding.recyclerGroup.gone()
        } else {
            binding.recyclerGroup.visible()
            binding.ivEmpty.gone()
            // The adapter is swapped on each tab change because both tabs share this one recycler.
            binding.recyclerGroup.adapter = practiceGroupAdapter
            practiceGroupAdapter.list = practiceGroupData
        }
    }

    /**
     * 更新dish数据适配器
     */
    private fun updateDish() {
        if (dishGroupData.isEmpty()) {
            binding.ivEmpty.visible()
            binding.recyclerGroup.gone()
        } else {
            binding.ivEmpty.gone()
            binding.recyclerGroup.visible()
            binding.recyclerGroup.adapter = sideDishGroupAdapter
            sideDishGroupAdapter.list = dishGroupData
        }
    }

    /**
     * 操作完成 确定提交数据
     */
    private fun confirmChoose() {
        //校验口味和加料
        if (!checkPractice()) {
            return
        }
        if (!checkDish()) {
            return
        }
        // Same list object as the snapshot, not a copy; addAll below copies its elements into the
        // item's own list.
        val chosePractice = choosePracticeList

        currentGoods.apply {
            practiceSelectList.clear()
            practiceSelectList.addAll(chosePractice)
        }

        //计算口味价格
        val praPrice = chosePractice.map { it.addPriceTotal }.fold(BigDecimal.ZERO) { acc, price -> acc + price }
        //选中的口味
        val chosePracticeName = chosePractice.joinToString(",") {
            // Options with addPriceType 1 or a zero total show only their name; the others add
            // their formatted price.
            if (1 != it.addPriceType
                && it.addPriceTotal != BigDecimal.ZERO) {
                "${it.practiceItemName} ${(it.addPriceTotal).transformPrice()}"
            } else {
                it.practiceItemName
            }
        }

        //计算口味加价后本身商品售价
        currentGoods.salesPrice =
            currentGoods.originSalesPrice + praPrice + currentGoods.modifyPrice

        //如果是套餐明细，设置口味加价
        if(currentGoods.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
            val assembleGoods = findAssembleGood(currentGoods)
            assembleGoods?.let {
                PosLogger.log("order", "套餐明细：选择了口味做法，找到套餐主品${it.toJson()}")
                // The set adds this detail's practice amount, scaled by its ratio (3.50 × 2 = 7.00),
                // to the other details' amounts.
                it.practiceAmount = praPrice * currentGoods.convertRatio + it.goodsAssemblyList
                    .filter { detail -> detail != currentGoods }
                    .fold(BigDecimal.ZERO) { acc, detail -> acc + detail.practiceAmount * detail.convertRatio }
                // The set's price is rebuilt from its own parts. Because this item's
                // practiceAmount is only updated below, the filter above leaves it out and uses
                // the new praPrice instead.
                it.salesPrice = it.originSalesPrice + it.assembleAddPrice + it.practiceAmount + it.modifyPrice
            }
        }

        currentGoods.practice = chosePracticeName
        currentGoods.practiceAmount = praPrice

        //重用商品 加料明细
        val copyGoods = currentGoods.copyGoods()

        //选中的加料
        val choseDish = chooseDishList.map { it.copyGoods() }
        choseDish.apply {
            // Each confirm gives the copy a new random detailId, and every side dish links to it
            // through fixingsRelationId.
            copyGoods.detailId = MathUtil.getRandomPayID()
            forEach {
                it.apply {
                    //关联的子商品orderId = 父商品detailId
                    fixingsRelationId = copyGoods.detailId
                    relationSkuId = copyGoods.skuId
                    //关系数量和比例
                    convertRatio = it.goodsQty
                    //子商品的数量需要根据父商品数量重新计算
                    if(copyGoods.isWeight == 1){
                        //数量
                        goodsQty = it.goodsQty
                    }else{
                        //数量
                        goodsQty = copyGoods.goodsQty * it.convertRatio
                    }
                    //加料数量
                    goodsPackage = it.goodsQty.toInt()
                    //设置层级
                    if (GoodsType.ASSEMBLE_DETAIL.value == copyGoods.goodsType){
                        // A side dish of a set detail sits one level deeper than one of an
                        // ordinary item.
                        listLevel = 3
                    }else{
                        listLevel = 2
                    }
                }
            }
        }.also {
            copyGoods.sideDishSelectList.apply {
                clear()
                addAll(it)
            }
        }
        // Builds one skuId*goodsQty entry per side dish, joined by semicolons; with no side dishes
        // it is an empty string.
        copyGoods.sideDishStr = choseDish.joinToString(";") {
            //skuId*数量
            "${it.skuId}*${it.goodsQty}"
        }
        // Sold-out goods only show a hint and the dialog stays open. Goods that need a tip are
        // added only after the user confirms the hint. Otherwise the copy is added at once.
        orderViewModel.checkOrderStock(false, listOf(copyGoods)) { checkStockModel ->
            if (checkStockModel.soldOutGoods.isNotEmpty()) {
                commonHintDialog.showDialog(
                    title = checkStockModel.soldOutGoodsTitle,
                    message = checkStockModel.soldOutGoodsStr
                )
            } else if (checkStockModel.needTipsGoods.isNotEmpty()) {
                commonHintDialog.showDialog(0, checkStockModel.needTipTitle, checkStockModel.needTipsStr) {
                    addGoods(copyGoods)
                }
            } else {
                addGoods(copyGoods)
            }
        }

    }


    //选择完加价加量页面后，可能商品的售价需要调整，所以这里清除优惠
    fun addGoods(goods: OrderGoodsModel) {
        // Runs inside clearDiscount's callback, so discounts are cleared before the item changes.
        // In edit mode block is skipped and the item already in the order is changed in place.
        orderViewModel.clearDiscount(currentGoods) {
            currentGoods.detailId = goods.detailId

            currentGoods.sideDishSelectList.apply {
                clear()
                addAll(goods.sideDishSelectList)
            }
            currentGoods.sideDishStr = goods.sideDishStr
            if (isAdd) {
                block(currentGoods)
            }
            orderViewModel.updateOrder()
            dismissDialog()
        }
    }

    /** 验证口味数据 */
    private fun checkPractice(): Boolean {
        // Groups with choseCount below minChoice are listed; for example min 2 with 1 chosen shows
        // 已选1个,还需选1个.
        if (practiceGroupData.isEmpty()) return true
        val noEnoughPractice = practiceGroupData.filter {
            it.choseCount < it.minChoice
        }
        if (noEnoughPractice.isNotEmpty()) {
            val stringBuilder =
                noEnoughPractice.joinToString(separator = ("\n")) {
                    "${it.practiceName}:已选${it.choseCount}个,还需选${it.minChoice - it.choseCount}个"
                }
            commonHintDialog.showDialog(title = "【口味做法】选择不全", message = stringBuilder)
            return false
        }
        return true
    }


    /**
     * Returns the first set in the current order whose detail list holds an equal item; if none is
     * found, null means the set price is not changed.
     */
    private fun findAssembleGood(selectGoods: OrderGoodsModel): OrderGoodsModel? {
        val orderList = orderViewModel.currentOrder.goodsList
        for (order in orderList) {
            if (order.isAssembleGoods) { //是否套餐
                if (order.goodsAssemblyList.find { selectGoods == it } != null) {
                    return order
                }
            }
        }
        return null
    }

    /**
     * 验证可加料数量是否时选够
     */
    private fun checkDish(): Boolean {
        // Same rule as checkPractice, applied to side-dish groups and named by tagName.
        if (dishGroupData.isEmpty()) return true
        val noEnoughList = dishGroupData.filter {
            it.choseCount < it.minChoice
        }
        if (noEnoughList.isNotEmpty()) {
            val stringBuilder = noEnoughList.joinToString(separator = ("\n")) {
                "${it.tagName}:已选${it.choseCount}个,还需选${it.minChoice - it.choseCount}个"
            }
            commonHintDialog.showDialog(title = "【加料】选择不全", message = stringBuilder)
            return false
        }
        return true
    }

    /**
     * 选中加料
     */
    private fun chooseDish() {
        // A side dish counts as chosen when goodsPackage is above zero; the snapshot keeps group
        // order.
        dishGroupData.map { group ->
            group.sons.filter {
                it.goodsPackage > 0
            }.map {
                it
            }
        }.flatten().apply {
            chooseDishList.clear()
            chooseDishList.addAll(this)
        }
    }


    /**
     * 配置选中口味
     */
    private fun choosePractice() {
        // An option counts as chosen when its select flag is set; options from all groups are
        // joined in group order.
        practiceGroupData.map { group ->
            group.practiceModelList.filter {
                it.select
            }.map {
                it
            }
        }.flatten().apply {
            choosePracticeList.clear()
            choosePracticeList.addAll(this)
        }
    }


    /** 切换商品 重新刷新数据 */
    fun showDialog(
        selectGood: OrderGoodsModel,
        dishGroup: List<SideDishGroupModel>,
        practiceGroup: List<PracticeGroupModel>,
        isAdd: Boolean = true,
        block: (OrderGoodsModel) -> Unit,
    ) {
        // show comes first so that onCreate has bound the view and built the adapters before the
        // code below uses them.
        super.show()
        this.isAdd = isAdd
        this.currentGoods = selectGood
        // Matches on tagId and skuId and restores the per-parent amount from convertRatio, not the
        // scaled goodsQty; a ratio of 2 shows as 2 even when there are 3 parents.
        selectGood.apply {
            sideDishSelectList.forEach { good ->
                dishGroup.forEach { item ->
                    item.sons.forEach {
                        if ((good.tagId == it.tagId) &&
                            it.skuId == good.skuId
                        ) {
                            it.goodsPackage = good.convertRatio.toInt()
                            it.goodsQty = good.convertRatio
                        }
                    }
                }
            }
        }
        dishGroupData.clear()
        dishGroupData.addAll(dishGroup)

        practiceGroup.forEach { group ->
            group.practiceModelList.forEach {
                if (selectGood.practiceSelectList.isNotEmpty()) {
                    // A copy, as the goods may hold this very model, whose count cancel clears.
                    val item = selectGood.practiceSelectList.find { item ->
                        item.practiceId == it.practiceId && item.practiceItemName == it.practiceItemName
                    }?.copy()
                    // Runs only when the item has saved options: each model is reset, then chosen
                    // again with the saved selectNum if it matches by id and name.
                    it.cancel()
                    item?.apply {
                        it.choose(selectNum)
                    }
                }
            }
        }

        practiceGroupData.clear()
        practiceGroupData.addAll(practiceGroup)

        // block is stored before the snapshots are built, so confirming without any change keeps
        // the item's current choices.
        this.block = block
        updatePracticeAndDish()

        //请求初始化后 更新选中的数据
        chooseDish()
        choosePractice()
    }


    /** 释放资源*/
    private fun dismissDialog() {
        // Only these lists and adapters are emptied; the group models the caller passed in keep
        // their selection state.
        super.dismiss()
        practiceGroupData.clear()
        dishGroupData.clear()
        chooseDishList.clear()
        choosePracticeList.clear()
        practiceGroupAdapter.list = emptyList()
        sideDishGroupAdapter.list = emptyList()
    }

}
