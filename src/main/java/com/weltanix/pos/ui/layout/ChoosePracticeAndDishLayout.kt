/*
 * Drives the panel where a cashier picks the spec, practices and side dishes of the selected order
 * line, and writes those picks back into that line. updateChooseGoodPracticeAndDish loads the
 * choice lists and orderGoodsModel for a line. It hides the panel when there is nothing to choose,
 * and otherwise restores earlier picks and hands the lists to the adapter. The adapter's before
 * callbacks gate a change with order-lock, gift and stock checks, and its block callbacks run the
 * update methods. Each update method clears discounts through OrderViewModel before changing the
 * line and reporting through refreshBlock. initViewStub must run first, and a line passing the
 * filters must be loaded before any update, since viewStubProxy and orderGoodsModel are lateinit.
 */
package com.weltanix.pos.ui.layout

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.ViewModelProvider
import com.weltanix.lib_base.extension.asActivity
import com.weltanix.lib_base.extension.gone
import com.weltanix.lib_base.extension.setVisible
import com.weltanix.lib_base.extension.transformPrice
import com.weltanix.lib_base.extension.visible
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.lib_core.util.OrderGoodsUtil
import com.weltanix.pos.R
import com.weltanix.pos.adapter.ChoosePracticeAndDishAdapter
import com.weltanix.pos.databinding.LayoutChoosePracticeAndDishBinding
import com.weltanix.pos.ui.dialog.CommonHintDialog
import com.weltanix.pos.util.ToastUtil
import com.weltanix.pos.viewmodel.OrderViewModel
import java.math.BigDecimal
import android.text.TextUtils

class ChoosePracticeAndDishLayout(context: Activity) {

    /**
     * Set only by initViewStub; updateChooseGoodPracticeAndDish shows or hides the panel through
     * it even for null lines, so calling that first throws UninitializedPropertyAccessException.
     */
    private lateinit var viewStubProxy: ViewStubProxy

    /**
     * Stays null until the stub inflates; all view work goes through binding?., so before
     * inflation tab setup and adapter attachment are skipped.
     */
    private var binding: LayoutChoosePracticeAndDishBinding? = null

    /**
     * Obtained from the Activity's ViewModelProvider, so this is the same instance other
     * Activity-scoped callers get, and currentOrder is shared with them.
     */
    private val orderViewModel: OrderViewModel =
        ViewModelProvider(context.asActivity(), ViewModelProvider.NewInstanceFactory()).get(
            OrderViewModel::class.java
        )

    /**
     * Choice lists for the current line, rebuilt on every updateChooseGoodPracticeAndDish; their
     * emptiness decides which tabs show and which scroll position each tab maps to.
     */
    internal var goodSideDishData: List<SideDishGroupModel> = listOf()

    internal var goodPracticeData: List<PracticeGroupModel> = listOf()

    /**
     * Empty for set-menu details and for lines carrying a thirdCoupon, which hides the spec tab.
     */
    private var goodMultipleSpecData: List<GoodsModel> = listOf()

    /**
     * The line being edited; the update methods mutate its selection lists and prices in place.
     */
    internal lateinit var orderGoodsModel: OrderGoodsModel

    /**
     * The before callbacks receive the adapter's updateGoods continuation and run it only when the
     * gates pass; the block callbacks write the result back. specBlock uses refresh = true,
     * skipping the zero-quantity stock check of the refresh = false path.
     */
    private val choosePracticeAndDishAdapter: ChoosePracticeAndDishAdapter by lazy {
        ChoosePracticeAndDishAdapter(beforeSideDishUpdate = { sideDish, updateGoods ->
            beforeUpdateSideDish(sideDish) {
                updateGoods()
            }
        }, specBlock = {
            updateOrderGoodsSpec(it.asOrderGoods())
        }, beforePracticeUpdate = {
            beforeUpdate()
        }, practiceBlock = {
            updateOrderGoodsPractice(true)
        }, beforeSpecUpdate = { goodsModel, updateGoods ->
            beforeUpdateSpec(goodsModel) {
                updateGoods()
            }
        }, sideDishBlock = {
            updateOrderGoodsSideDish()
        })
    }

    /**
     * Shared gate: a locked order (whole-order discount or payment in progress) or a gifted line
     * shows a hint dialog and returns false, otherwise true. beforePracticeUpdate hands this value
     * straight back to the adapter.
     */
    internal fun beforeUpdate(): Boolean {
        return when {
            orderViewModel.currentOrder.orderLock -> {
                commonHintDialog.showDialog(title = "提示", message = "订单已执行整单优惠或支付中,不可操作")
                return false
            }
            orderGoodsModel.isGift == 1 -> {
                commonHintDialog.showDialog(title = "提示", message = "商品已赠送,不可操作")
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Stock-checks the candidate spec on a throwaway line sharing only goodsId, so orderGoodsModel
     * is untouched until onContinue runs. Sold-out stops with a dialog; a tip-only result
     * continues only when the dialog is confirmed; otherwise it continues at once.
     */
    internal fun beforeUpdateSpec(specDish: GoodsModel, onContinue: () -> Unit) {
        if (!beforeUpdate()) return
        val orderGoods = OrderGoodsModel(goodsId = orderGoodsModel.goodsId)
        orderGoods.updateSku(specDish.asOrderGoods())
        orderViewModel.checkOrderStock(false, listOf(orderGoods)) {
            if (it.soldOutGoods.isNotEmpty()) {
                commonHintDialog.showDialog(message = it.soldOutGoodsStr, title = it.soldOutGoodsTitle)
            } else if (it.needTipsGoods.isNotEmpty()) {
                commonHintDialog.showDialog(0, it.needTipTitle, it.needTipsStr, onConfirm = { onContinue() })
            } else {
                onContinue.invoke()
            }
        }
    }

    /**
     * One lazily built dialog reused for every hint this panel shows.
     */
    private val commonHintDialog: CommonHintDialog by lazy {
        CommonHintDialog(context)
    }

    /**
     * Gate before a side dish count changes: beforeUpdate, then a refusal for fractional
     * quantities, then a stock check with the same sold-out, tip and continue branches as
     * beforeUpdateSpec.
     */
    internal fun beforeUpdateSideDish(sideDish: OrderGoodsModel, onContinue: () -> Unit) {
        if (!beforeUpdate()) return
        if (orderGoodsModel.isCanDecimal == 1) {
            // stripTrailingZeros keeps whole values non-fractional: 2.00 becomes 2 with scale 0
            // and passes, 10 becomes 1E+1 with scale -1 and passes, 1.50 becomes 1.5 with scale 1
            // and is refused.
            if (orderGoodsModel.goodsQty.stripTrailingZeros().scale() > 0) {
                ToastUtil.warningToast("商品数量包含小数,不能加料")
                return
            }
        }
        // detailId ties side dishes to the main line through fixingsRelationId, so a zero id gets
        // a random one before any copy uses it.
        if (orderGoodsModel.detailId == 0L) {
            orderGoodsModel.detailId = MathUtil.getRandomPayID()
        }
        // Works on a copy so the adapter's item is not altered by the check. convertRatio is read
        // after goodsQty is set to one, so the ratio is 1 and the checked quantity equals the main
        // line's: main qty 3 checks 3 of the side dish.
        sideDish.copyGoods().run {
            goodsQty = BigDecimal.ONE
            fixingsRelationId = orderGoodsModel.detailId
            convertRatio = goodsQty
            goodsQty = orderGoodsModel.goodsQty.multiply(convertRatio)
            goodsPackage = goodsQty.toInt()
            // Side dishes of a set-menu detail sit one level deeper (3) than those of a normal
            // line (2).
            listLevel = if (GoodsType.ASSEMBLE_DETAIL.value == orderGoodsModel.goodsType) {
                3
            } else 2
            listOf(this)
        }.let {
            orderViewModel.checkOrderStock(false, it) {
                if (it.soldOutGoods.isNotEmpty()) {
                    commonHintDialog.showDialog(message = it.soldOutGoodsStr, title = it.soldOutGoodsTitle)
                } else if (it.needTipsGoods.isNotEmpty()) {
                    commonHintDialog.showDialog(0, it.needTipTitle, it.needTipsStr, onConfirm = {
                        onContinue.invoke()
                    })
                } else {
                    onContinue.invoke()
                }
            }
        }
    }

    /**
     * Must be called before the stub inflates: binding and the tab listener are set only from the
     * inflate listener.
     */
    fun initViewStub(viewStubProxy: ViewStubProxy) {
        this.viewStubProxy = viewStubProxy
        viewStubProxy.setOnInflateListener { _, view ->
            binding = DataBindingUtil.getBinding(view)
            initView()
        }
    }

    /**
     * Each tab scrolls the list to its section; sections come in spec, practice, side dish order
     * and empty ones take no slot.
     */
    private fun initView() {
        binding?.let { chooseBinding ->
            chooseBinding.rgGroup.setOnCheckedChangeListener { _, checkId ->
                when (checkId) {
                    R.id.rb_sku -> {
                        chooseBinding.recyclerGroup.scrollToPosition(0)
                    }
                    R.id.rb_practice -> {
                        chooseBinding.recyclerGroup.scrollToPosition(if (goodMultipleSpecData.isNotEmpty()) {
                            1
                        } else 0)
                    }
                    R.id.rb_dish -> {
                        // The side dish index counts the non-empty sections before it: practices
                        // without specs gives 1, both gives 2, neither gives 0.
                        val position = if (goodMultipleSpecData.isNotEmpty() || goodPracticeData.isNotEmpty()) {
                            if (goodMultipleSpecData.isNotEmpty() && goodPracticeData.isNotEmpty()) {
                                2
                            } else 1
                        } else 0
                        chooseBinding.recyclerGroup.scrollToPosition(position)
                    }
                }
            }
        }
    }

    /**
     * Tells the host the line changed; the argument is true for side dish changes and the cart
     * merge, false for spec and practice changes.
     */
    internal var refreshBlock: ((side: Boolean) -> Unit)? = null

    /**
     * Entry point for a newly selected line. isAdd picks how practices are restored in
     * setChooseDefaultData. block becomes refreshBlock only after the cart merge below, so that
     * merge still calls the callback kept from the previous call.
     */
    fun updateChooseGoodPracticeAndDish(goods: OrderGoodsModel?, isAdd: Boolean = true, block: ((side: Boolean) -> Unit)? = null) {
        if (orderViewModel.coreServer.checkBusinessParams(OrgBusinessParamsType.MULTIPLE_SPEC_GOODS_IN_CART_DISPLAY_TOGETHER)) {
            OrderGoodsUtil.mergeOrderGoodsShopList(orderViewModel.currentOrder.goodsList, goods) { refreshBlock?.invoke(true) }
        }
        // 配菜和促销商品不展示做法和加料
        if (goods == null || goods.goodsType == GoodsType.SIDE_DISH.value || goods.promotionGoodType != 0) {
            // Side dishes, promotion lines and null clear the adapter and hide the panel, while
            // orderGoodsModel and refreshBlock keep their previous values.
            viewStubProxy.setVisible(false)
            choosePracticeAndDishAdapter.submitData(listOf(), listOf(), listOf())
            return
        }
        this.refreshBlock = block
        orderGoodsModel = goods
        // 套餐明细和券商品不支持切换规格
        goodMultipleSpecData = if (goods.goodsType == GoodsType.ASSEMBLE_DETAIL.value) {
            listOf()
        } else {
            goods.skuGoodsList.takeIf {
                goods.thirdCoupon == null
            } ?: listOf()
        }
        goodSideDishData = orderViewModel.getSideDish(goods.goodsId)
        goodPracticeData = orderViewModel.getGoodsPractice(goods.goodsId)
        // With nothing to choose, the line is flagged complete for practices and side dishes
        // before the panel hides.
        if (goodPracticeData.isEmpty() && goodSideDishData.isEmpty() && goodMultipleSpecData.isEmpty()) {
            viewStubProxy.setVisible(false)
            orderGoodsModel.needPracticeFull = true
            orderGoodsModel.needSideDishFull = true
            choosePracticeAndDishAdapter.submitData(listOf(), listOf(), listOf())
            return
        }
        // Order matters: setChooseDefaultData restores picks into the group models before
        // checkDish and checkPractice receive them, and tab defaults are set before the adapter
        // gets the data.
        viewStubProxy.setVisible(true)
        setChooseDefaultData(isAdd)

        goods.checkDish(goodSideDishData)
        goods.checkPractice(goodPracticeData)
        setDefaultOrderGoodsSpec()
        setDefaultOrderGoodsPractice()
        setDefaultOrderGoodsDish()
        // Attaching the adapter needs the inflated binding; without it only the line and the group
        // models are updated.
        binding?.let {
            it.recyclerGroup.adapter = choosePracticeAndDishAdapter
            choosePracticeAndDishAdapter.submitData(goodMultipleSpecData, goodPracticeData, goodSideDishData)
        }
    }

    /**
     * Restores the line's previous picks into the shared group models the adapter displays.
     */
    private fun setChooseDefaultData(isAdd: Boolean) {
        if (orderGoodsModel.sideDishSelectList.isEmpty()) {
            // 清除所有配菜
            goodSideDishData.forEach { goodSideDish ->
                goodSideDish.sons.forEach { sideDish ->
                    sideDish.goodsPackage = 0
                    sideDish.goodsQty = BigDecimal.ZERO
                }
            }
        }

        // A son whose skuId is selected takes that selection's convertRatio as its count, with
        // goodsPackage truncated (1.5 gives package 1, qty 1.5); any son not in the selection list
        // is zeroed.
        orderGoodsModel.sideDishSelectList.forEach { selectSideDish ->
            // 匹配默认选择配菜
            goodSideDishData.forEach { goodSideDish ->
                goodSideDish.sons.forEach { sideDish ->
                    if (sideDish.skuId == selectSideDish.skuId) {
                        sideDish.goodsPackage = selectSideDish.convertRatio.toInt()
                        sideDish.goodsQty = selectSideDish.convertRatio
                    } else if (orderGoodsModel.sideDishSelectList.none { it.skuId == sideDish.skuId }) {
                        sideDish.goodsPackage = 0
                        sideDish.goodsQty = BigDecimal.ZERO
                    }
                }
            }
        }

        // isAdd cancels everything when nothing was picked, reapplies saved picks with their
        // selectNum, then forces default items on and rebuilds the list with refresh = true.
        // Otherwise saved picks are matched by practiceId and item name, and the list is rebuilt
        // with refresh = false.
        if (isAdd) {
            if (orderGoodsModel.practiceSelectList.isEmpty()) {
                // 清除所有做法
                goodPracticeData.forEach { goodsPractice ->
                    goodsPractice.practiceModelList.forEach {
                        it.cancel()
                    }
                }
            }
            // 匹配默认选择做法
            orderGoodsModel.run {
                practiceSelectList.forEach { selectPractice ->
                    goodPracticeData.forEach { goodsPractice ->
                        goodsPractice.practiceModelList.forEach {
                            if (selectPractice.practiceItemId == it.practiceItemId) {
                                it.selectNum = selectPractice.selectNum
                                it.choose(it.selectNum)
                            }
                        }
                    }
                }

                // Defaults run after the saved picks, so a default item ends up chosen even if the
                // saved selection lacked it.
                goodPracticeData.forEach { goodsPractice ->
                    goodsPractice.practiceModelList.forEach {
                        if (1 == it.isDefault) {
                            it.selectNum = 0
                            it.choose(1)
                        }
                    }
                }
            }
            updateOrderGoodsPractice(true)
        } else {
            // 匹配默认选择做法
            orderGoodsModel.run {
                goodPracticeData.forEach { goodsPractice ->
                    goodsPractice.practiceModelList.forEach {
                        practiceSelectList.firstOrNull { selected ->
                            selected.practiceId == it.practiceId && selected.practiceItemName == it.practiceItemName
                        }?.let { findModel ->
                            it.selectNum = findModel.selectNum
                            it.choose(0)
                        }
                    }
                }
            }
            updateOrderGoodsPractice(false)
        }
        // 多规格商品
        goodMultipleSpecData.forEach {
            if (it.skuId == orderGoodsModel.skuId) {
                choosePracticeAndDishAdapter.setSelectSKu(orderGoodsModel.skuId)
                updateOrderGoodsSpec(it.asOrderGoods(), false)
            }
        }

    }

    /**
     * Tab defaults: empty sections hide their radio button, and the first non-empty one in spec,
     * practice, side dish order is checked.
     */
    private fun setDefaultOrderGoodsSpec() {
        if (goodMultipleSpecData.isEmpty()) {
            binding?.let { it.rbSku.gone() }
        } else {
            binding?.let {
                it.rbSku.visible()
                it.rbSku.isChecked = true
            }
        }
    }

    private fun setDefaultOrderGoodsPractice() {
        if (goodPracticeData.isEmpty()) {
            binding?.let { it.rbPractice.gone() }
        } else {
            binding?.let {
                it.rbPractice.visible()
            }
            if (goodMultipleSpecData.isEmpty()) binding?.rbPractice?.isChecked = true
        }
    }

    private fun setDefaultOrderGoodsDish() {
        if (goodSideDishData.isEmpty()) {
            binding?.let { it.rbDish.gone() }
        } else {
            binding?.let { it.rbDish.visible() }
            if (goodMultipleSpecData.isEmpty() && goodPracticeData.isEmpty())
                binding?.rbDish?.isChecked = true
        }
    }

    /**
     * refresh = false stock-checks the spec on a throwaway line with quantity zero and applies it
     * unless sold out (for tips, only after confirmation); refresh = true applies it directly.
     */
    private fun updateOrderGoodsSpec(orderGoodSpecModel: OrderGoodsModel, refresh: Boolean = true) {
        if (!refresh) {
            val orderGoods = OrderGoodsModel(goodsId = orderGoodsModel.goodsId)
            orderGoods.updateSku(orderGoodSpecModel)
            orderGoods.goodsQty = BigDecimal.ZERO
            orderViewModel.checkOrderStock(false, listOf(orderGoods)) {
                if (it.soldOutGoods.isNotEmpty()) {
                    commonHintDialog.showDialog(message = it.soldOutGoodsStr, title = it.soldOutGoodsTitle)
                } else if (it.needTipsGoods.isNotEmpty()) {
                    commonHintDialog.showDialog(0, it.needTipTitle, it.needTipsStr, onConfirm = {
                        updateChooseOrderGoodsSpec(orderGoodsModel, orderGoodSpecModel)
                    })
                } else {
                    updateChooseOrderGoodsSpec(orderGoodsModel, orderGoodSpecModel)
                }
            }
        } else {
            updateChooseOrderGoodsSpec(orderGoodsModel, orderGoodSpecModel)
        }
    }

    /**
     * The parameter shadows the field, so the passed line is the one rewritten; the SKU is
     * replaced inside the clearDiscount callback, then the host is told with false.
     */
    internal fun updateChooseOrderGoodsSpec(orderGoodsModel: OrderGoodsModel, goodsSpecModel: OrderGoodsModel) {
        orderViewModel.clearDiscount(orderGoodsModel) {
            orderGoodsModel.run {
                updateSku(goodsSpecModel)
            }
            refreshBlock?.invoke(false)
        }
    }

    // refresh 为 false 时先按已选做法同步选中状态
    fun updateOrderGoodsPractice(refresh: Boolean = false) {
        // 选定单品所有做法
        val list = goodPracticeData.map { practiceGroupModel ->
            practiceGroupModel.practiceModelList.map { practiceModel ->
                if (!refresh) {
                    // With refresh false, practiceSelectList wins: a listed but unselected model
                    // is chosen with count 1 and an unlisted selected model is cancelled, each
                    // change resubmitting the adapter data.
                    orderGoodsModel.practiceSelectList.firstOrNull {
                        it.practiceId == practiceModel.practiceId
                                && it.practiceItemId == practiceModel.practiceItemId
                                && it.practiceItemName == practiceModel.practiceItemName
                    }?.also {
                        // 会覆盖之前选择的做法
                        if (!practiceModel.select) {
                            practiceModel.selectNum = 0
                            practiceModel.choose(1)
                            choosePracticeAndDishAdapter.submitData(goodMultipleSpecData, goodPracticeData, goodSideDishData)
                        }
                    }
                    if (null == orderGoodsModel.practiceSelectList.firstOrNull {
                            it.practiceId == practiceModel.practiceId
                                    && it.practiceItemId == practiceModel.practiceItemId
                                    && it.practiceItemName == practiceModel.practiceItemName
                        } && practiceModel.select) {
                        practiceModel.cancel()
                        choosePracticeAndDishAdapter.submitData(goodMultipleSpecData, goodPracticeData, goodSideDishData)
                    }
                }
                // 先清除之前选择的
                orderGoodsModel.practiceSelectList.removeIf {
                    it.practiceId == practiceModel.practiceId
                            && it.practiceItemId == practiceModel.practiceItemId
                            && it.practiceItemName == practiceModel.practiceItemName
                }
                // Entries matching a model of this goods are removed and the selected models
                // themselves are re-added, so entries matching no model here survive and stay
                // ahead of them.
                practiceModel
            }
        }.flatten().filter { it.select }

        orderGoodsModel.practiceSelectList.addAll(list)
        updatePractice(refresh)
    }

    /**
     * Sums the selected practices' addPriceTotal and builds the display text, where an item shows
     * its price only when addPriceType is not 1 and the amount is non-zero.
     */
    private fun updatePractice(refresh: Boolean) {
        orderViewModel.clearDiscount(orderGoodsModel, refresh) {
            val addPrice = orderGoodsModel.practiceSelectList.fold(BigDecimal.ZERO) { sum, practiceModel ->
                sum.add(practiceModel.addPriceTotal)
            }
            val practiceText = orderGoodsModel.practiceSelectList.joinToString(",") {
                if (1 != it.addPriceType && it.addPriceTotal.compareTo(BigDecimal.ZERO) != 0) {
                    "${it.practiceItemName} ${it.addPriceTotal.transformPrice()}"
                } else {
                    it.practiceItemName
                }
            }
            // Example: originSalesPrice 20, practices adding 2 and 1, modifyPrice 0 gives
            // salesPrice 23.
            orderGoodsModel.salesPrice = orderGoodsModel.originSalesPrice.add(addPrice).add(orderGoodsModel.modifyPrice)
            // 是预置套餐
            findAssembleGood(orderGoodsModel)?.let {
                PosLogger.log("order", "套餐明细：选择了口味做法，找到套餐主品" + it.toJson())
                orderViewModel.clearDiscount(it, refresh) {
                    // Other details, excluded by equality, contribute practiceAmount times
                    // convertRatio; this detail contributes the new addPrice times its ratio.
                    // Example: addPrice 2 at ratio 2 plus one detail of 1 at ratio 1 gives
                    // practiceAmount 5.
                    val assembleAddPrice = it.goodsAssemblyList.filter { it != orderGoodsModel }
                        .fold(BigDecimal.ZERO) { sum, item -> sum.add(item.practiceAmount.multiply(item.convertRatio)) }
                    it.practiceAmount = addPrice.multiply(orderGoodsModel.convertRatio).add(assembleAddPrice)
                    it.salesPrice = it.originSalesPrice.add(it.assembleAddPrice).add(it.practiceAmount).add(it.modifyPrice)
                    // 更新套餐明细
                    orderGoodsModel.practice = practiceText
                    orderGoodsModel.practiceAmount = addPrice
                    orderGoodsModel.checkPractice(goodPracticeData)
                    refreshBlock?.invoke(false)
                }
            } ?: run {
                // 更新普通商品
                orderGoodsModel.practice = practiceText
                orderGoodsModel.practiceAmount = addPrice
                orderGoodsModel.checkPractice(goodPracticeData)
                refreshBlock?.invoke(false)
            }
        }

    }

    /**
     * Turns the side dish counts in the group models into order lines tied to the main line; only
     * sons with goodsPackage above zero are taken.
     */
    internal fun updateOrderGoodsSideDish() {
        val orderSideDish = goodSideDishData.flatMap {
            it.sons.filter { side -> side.goodsPackage > 0 }
        }
        if (orderGoodsModel.detailId == 0L) {
            orderGoodsModel.detailId = MathUtil.getRandomPayID()
        }

        orderSideDish.map {
            it.copyGoods().apply {
                fixingsRelationId = orderGoodsModel.detailId
                // The chosen count becomes convertRatio; non-weighed lines scale it by the main
                // quantity, so count 2 with main qty 3 gives goodsQty 6 and goodsPackage 6, while
                // a weighed line keeps 2.
                convertRatio = goodsQty
                goodsQty = if (orderGoodsModel.isWeight == 1) goodsQty else orderGoodsModel.goodsQty.multiply(convertRatio)
                goodsPackage = goodsQty.toInt()

                // Side dish lines are flagged complete, as lines without choices are in
                // updateChooseGoodPracticeAndDish.
                needPracticeFull = true
                needSideDishFull = true

                listLevel = if (GoodsType.ASSEMBLE_DETAIL.value == orderGoodsModel.goodsType) {
                    3
                } else 2
            }
        }.let {
            updateOrderGoodsSide(it)
        }
    }

    /**
     * Manual price changes carry over from the previous pick with the same skuId, then the
     * selection is replaced whole, so deselected side dishes drop out.
     */
    private fun updateOrderGoodsSide(sideDishList: List<OrderGoodsModel>) {
        orderViewModel.clearDiscount(orderGoodsModel) {
            sideDishList.forEach { side ->
                orderGoodsModel.sideDishSelectList.find {
                    it.skuId == side.skuId
                }?.let {
                    side.isModifyPrice = it.isModifyPrice
                    side.modifyPriceBy = it.modifyPriceBy
                    side.modifyPriceReason = it.modifyPriceReason
                    side.modifyPriceTime = it.modifyPriceTime
                    side.modifyPrice = it.modifyPrice
                }
            }

            orderGoodsModel.sideDishSelectList.clear()
            orderGoodsModel.sideDishSelectList.addAll(sideDishList)
            // 同步配菜数据
            orderGoodsModel.sideDishStr = TextUtils.join(";", orderGoodsModel.sideDishSelectList.map {
                it.skuId + "*" + it.goodsQty
            })
            orderGoodsModel.checkDish(goodSideDishData)
            refreshBlock?.invoke(true)
        }
    }

    // 在当前订单中查找包含该明细的套餐主品
    private fun findAssembleGood(selectGoods: OrderGoodsModel): OrderGoodsModel? {
        // Compares by equality against each set's detail list and returns the first set found, or
        // null for a normal line.
        return orderViewModel.currentOrder.goodsList.firstOrNull { goods ->
            goods.isAssembleGoods && goods.goodsAssemblyList.any { it == selectGoods }
        }
    }

}
