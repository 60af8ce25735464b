/*
 * Keeps the state of a quick-pay checkout: one current order in LiveData, from which the goods
 * list, payable amount and weighed item are derived, plus the executed and optional promotions and
 * the selected member card. Goods edits, scale readings and payments change the order in place and
 * then call updateOrder, which sets the same value again so every derived LiveData recomputes.
 * Payment results come back as an ExecutePromotion and a finish flag. paymentSuccess appends that
 * record and, when the flag is set, onCreateOrder archives a settled order and clears cards and
 * promotion caches, so the next currentOrder access creates a new order. Methods that assign
 * LiveData through .value expect the main thread.
 */
package com.weltanix.pos.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltanix.lib_base.extension.combineLiveData
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.SingleLiveEvent
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.lib_core.model.order.LastOrderModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.order.asLastOrderModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase
import com.weltanix.lib_core.usecase.goods.GetGroupMealGoodsListUseCase
import com.weltanix.lib_core.usecase.order.DeleteOrderUseCase
import com.weltanix.lib_core.usecase.order.QueryLastOrderUseCase
import com.weltanix.lib_core.usecase.promotion.ExecutePromotionParams
import com.weltanix.lib_core.usecase.promotion.ExecutePromotionUseCase
import com.weltanix.lib_core.usecase.subject.GeneratePromotionSubjectParams
import com.weltanix.lib_core.usecase.subject.GeneratePromotionSubjectUseCase
import com.weltanix.lib_core.usecase.subject.GetSelfConsumeSubjectUseCase
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.PromotionResp
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.repo.BaseRepository
import com.weltanix.pos.repo.PayRepository
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuickPayViewModel @Inject constructor(
    val ctx: Application,
    val deleteOrderUseCase: DeleteOrderUseCase,
    val queryLastOrderUseCase: QueryLastOrderUseCase,
    val executePromotionUseCase: ExecutePromotionUseCase,
    val generatePromotionSubjectUseCase: GeneratePromotionSubjectUseCase,
    val checkSoldOutUseCase: CheckSoldOutUseCase,
    val coreServer: CoreServer,
    val getSubjectUseCase: GetSelfConsumeSubjectUseCase,
    val getGroupMealGoodsListUseCase: GetGroupMealGoodsListUseCase,
    repository: BaseRepository,
    val payRepository: PayRepository
) : BaseViewModel(repository) {

    /**
     * Holds the one order being worked on. It is null between orders, and currentOrder fills it on
     * demand.
     */
    val currentOrderData = MutableLiveData<OrderModel>()
    val shopGoodsListData: LiveData<List<OrderGoodsModel>> =
        combineLiveData(currentOrderData) { it?.goodsList ?: emptyList() }
    val orderShouldPayAmount: LiveData<BigDecimal> =
        combineLiveData(currentOrderData) { it?.orderShouldPayAmount ?: BigDecimal.ZERO }
    /**
     * Falls back to the placeholder fixWeightGood, with quantity zero and an empty name, when
     * there is no order, the order has no goods, or no goods line has isWeight == 1.
     */
    val fixWeightGoodModel: LiveData<OrderGoodsModel> =
        combineLiveData(currentOrderData) {
            if (it == null || it.goodsList.isEmpty()) return@combineLiveData fixWeightGood
            it.goodsList.find { goods -> goods.isWeight == 1 } ?: fixWeightGood
        }
    val lastOrder = MutableLiveData<LastOrderModel>()
    /**
     * Promotion and payment records already applied to the order. Every payment call sends this
     * list to PayRepository.
     */
    val executePromotionData = MutableLiveData<MutableList<ExecutePromotion>>(ArrayList())

    //可选活动
    val optionExecutePromotionData = MutableLiveData<MutableList<ExecutePromotion>>(ArrayList())
    val optionExecutePromotionDialogEvent = SingleLiveEvent<List<ExecutePromotion>>()
    /**
     * A plain list with no observers. It is passed to the promotion use case and to
     * cancelAllPayment, and it is emptied only by clearPromotionCache.
     */
    val executeHistoryPromotion = mutableListOf<ExecutePromotion>()
    val memberCardInfo = MutableLiveData<MemberCardInfo?>()

    val subjectListData = MutableLiveData<List<SubjectModel>>(emptyList())
    val goodListLiveData = MutableLiveData<List<GoodsModel>>(emptyList())

    fun initData() {
        fetchSubjectList()
        fetchGroupMealGoodList()
    }

    /**
     * Creates and stores an order lazily, so reading this property can itself change
     * currentOrderData and notify observers.
     */
    val currentOrder: OrderModel
        get() {
            var order = currentOrderData.value
            if (order == null) {
                order = OrderModel.create(coreServer)
                currentOrderData.value = order
            }
            return order
        }

    /**
     * A settled order is recorded as the last order before it is dropped. After the value is set
     * to null, the next currentOrder call creates a fresh order.
     */
    internal fun onCreateOrder() {
        // Reading currentOrder here creates an empty order if none exists. That order is then
        // dropped by the null assignment below.
        with(currentOrder) {
            if (orderStatus == OrderStatus.SETTLED) {
                updateLastOrder(this)
            }
        }
        currentOrderData.value = null
        payRepository.memberCardList = null
        payRepository.memberCardInfo = null
        clearPromotionCache()
        updateSelectMemberCardInfo(null)
        // Resets the scale value and unlocks the next order after a delay.
        onCreateFinish()
    }

    private fun clearPromotionCache() {
        optionExecutePromotionData.value = ArrayList()
        optionExecutePromotionDialogEvent.value = ArrayList()
        executePromotionData.value = ArrayList()
        executeHistoryPromotion.clear()
    }

    internal fun addPromotion(executePromotionList: List<ExecutePromotion>) {
        // New records are appended to the existing list object, not to a copy, so anyone holding
        // the list sees them.
        val executePromotions = executePromotionData.value
        if (executePromotionList.isNotEmpty()) {
            executePromotions?.addAll(executePromotionList)
        }
        // The value is assigned even when the input is empty. This republishes the list, and
        // callers use that to refresh observers.
        executePromotionData.value = executePromotions ?: ArrayList()
        updateOrder()
    }

    fun updateOrder(refreshOrder: Boolean = true) {
        if (refreshOrder) {
            // Sets the unchanged order again so shopGoodsListData, orderShouldPayAmount and
            // fixWeightGoodModel re-run their mappings. Passing false does nothing.
            currentOrderData.value = currentOrderData.value
        }
    }

    fun cashPayment(
        payAmount: BigDecimal, changeAmount: BigDecimal, onSuccess: (Boolean) -> Unit
    ) {
        payRepository.cashPayment(payAmount,
            changeAmount,
            currentOrder,
            executePromotionData.value ?: ArrayList()
        ) { promotion, finish ->
            paymentSuccess(promotion, finish)
            // paymentSuccess runs first, so when finish is true the order has already been
            // replaced before the caller's callback sees it.
            onSuccess.invoke(finish)
        }
    }

    /**
     * Shared by the cash, supplement and member-card payment paths to record one payment and close
     * the order once it is fully paid.
     */
    internal fun paymentSuccess(promotion: ExecutePromotion, finish: Boolean) {
        addPromotion(listOf(promotion))
        if (finish) {
            onCreateOrder()
        }
    }

    fun scanPaymentSuccess(
        clientSn: String, payResult: ScanPaymentResp, onSuccess: () -> Unit
    ) {
        payRepository.scanPaymentSuccess(clientSn,
            payResult,
            currentOrder,
            executePromotionData.value ?: ArrayList(),
            ScanPaymentSuccessHandler({
                // On this path the order is only refreshed. No promotion is added here and the
                // order is not closed.
                updateOrder()
                onSuccess.invoke()
            }, this)
        )
    }

    fun supplementPayment(
        paySubjectCode: SubjectModel,
        amount: BigDecimal,
        transSn: String? = null,
        clientSn: String? = null,
        onSuccess: (Boolean) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Failures are passed to onFailure as plain strings. Nothing is recorded in that case.
        payRepository.supplementPayment(paySubjectCode,
            amount,
            currentOrder,
            transSn,
            clientSn,
            executePromotionData.value ?: ArrayList(),
            { promotion, finish ->
                paymentSuccess(promotion, finish)
                onSuccess.invoke(finish)
            },
            { error ->
                onFailure.invoke(error)
            })
    }

    fun memberCardConsumeSuccess(
        memberCardConsumeResp: MemberCardConsumeResp,
        memberCardInfo: MemberCardInfo,
        onSuccess: (Boolean) -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // Same flow as cashPayment, but failures arrive as a Failure object instead of a string.
        payRepository.memberConsumeSuccess(memberCardConsumeResp,
            currentOrder,
            memberCardInfo,
            executePromotionData.value ?: ArrayList(),
            { promotion, finish ->
                paymentSuccess(promotion, finish)
                onSuccess.invoke(finish)
            },
            { failure ->
                onFailure.invoke(failure)
            })
    }

    fun cancelAllPayment(isBackShop: Boolean = true, onSuccess: (() -> Unit)? = null) {
        // Shortcut: if nothing has been paid or applied and the user is going back to the shop,
        // there is nothing to reverse. The callback runs and the order is unlocked without a
        // repository call.
        if (executePromotionData.value.isNullOrEmpty() && isBackShop) {
            onSuccess?.invoke()
            currentOrder.orderLock = false
            return
        }
        showLoading.value = "撤销中..."
        payRepository.cancelAllPayment(currentOrder,
            executePromotionData.value ?: ArrayList(),
            executeHistoryPromotion,
            {
                showLoading.value = ""
                // An empty list leaves the record contents as they are here. It only republishes
                // the list and refreshes the order.
                addPromotion(emptyList())
                onSuccess?.invoke()
                currentOrder.orderLock = false
            },
            { failure ->
                showLoading.value = ""
                // On failure the order stays locked and onSuccess is not called. Only the error
                // message is shown.
                failure.message?.let { ToastUtil.errorToast(it) }
            })
    }

    fun executePromotion(
        onFailure: ((String) -> Unit)? = null,
        onSuccess: ((List<ExecutePromotion>, List<ExecutePromotion>, List<ExecutePromotion>) -> Unit)? = null
    ) {
        // Re-entry guard. The flag set below is cleared in this method only on its two failure
        // paths.
        if (currentOrder.promotionExecuting) {
            PosLogger.log("shop", "quick:订单${currentOrder.orderNo} 正在执行营销中...")
            onFailure?.invoke("正在执行营销中...")
            return
        }
        currentOrder.promotionExecuting = true
        // A true result is treated as the order already having a partial payment, and promotions
        // are refused.
        if (currentOrder.canExecutePromotion()) {
            PosLogger.log("shop", "订单${currentOrder.orderNo} 已经发生了部分支付，不执行营销活动")
            onFailure?.invoke("已部分支付，不执行促销活动")
            currentOrder.promotionExecuting = false
            return
        }

        //初次执行营销活动：备份老商品列表
        currentOrder.oldGoodsList.apply {
            // Copies the goods list only the first time, while the backup is empty. Later runs
            // keep the pre-promotion list.
            if (isEmpty() && currentOrder.goodsList.isNotEmpty()) {
                addAll(currentOrder.goodsList)
            }
        }
        // Cancels any earlier run of the use case before starting a new one, so only the latest
        // result is handled.
        executePromotionUseCase.cancel()
        showLoading.value = "执行促销中..."
        executePromotionUseCase(
            ExecutePromotionParams(
                currentOrder, executeHistoryPromotion, memberCardInfo.value
            ), scope
        ) { it ->
            showLoading.value = ""
            it.fold({ failure ->
                currentOrder.promotionExecuting = false
                onFailure?.invoke(failure.message ?: "执行营销活动失败") ?: Unit
            }) { promotionResp ->
                generatePromotionSubject(promotionResp, onSuccess, onFailure)
            }
        }
    }

    internal fun generatePromotionSubject(
        promotionResp: PromotionResp,
        onSuccess: ((List<ExecutePromotion>, List<ExecutePromotion>, List<ExecutePromotion>) -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null
    ) {
        // Turns the promotion response into payment subjects. The fold hands both outcomes to
        // handler objects that receive this view model and the caller's callbacks.
        generatePromotionSubjectUseCase(
            GeneratePromotionSubjectParams(
                currentOrder, promotionResp, memberCardInfo.value
            ), scope
        ) {
            it.fold(GeneratePromotionFailureHandler(this, onFailure), GeneratePromotionSuccessHandler(this, onSuccess))
        }
    }

    /**
     * The default status is read when the call starts, so omitting it saves the order under its
     * current status.
     */
    fun saveOrder(
        status: OrderStatus = currentOrder.orderStatus,
        onSuccess: ((String) -> Unit)? = null
    ) {
        currentOrder.orderStatus = status
        payRepository.saveOrder(currentOrder,
            status,
            false,
            { orderNo ->
                onSuccess?.invoke(orderNo)
            },
            { error ->
                ToastUtil.errorToast("订单暂存错误：$error")
                // On error the callback still runs, but with an empty order number, so callers
                // must treat "" as failure.
                onSuccess?.invoke("")
            })
    }

    fun queryLastOrder() {
        queryLastOrderUseCase(1, scope) {
            // Failures are ignored, and lastOrder keeps its previous value.
            it.fold({}) { order -> updateLastOrder(order) }
        }
    }

    internal fun updateLastOrder(order: OrderModel) {
        // Uses postValue, so it is safe to call off the main thread. The card stored at the time
        // of the call goes into the summary.
        lastOrder.postValue(order.asLastOrderModel(memberCardInfo.value))
    }

    fun deleteOrder(onSuccess: (() -> Unit)? = null) {
        deleteOrderUseCase(currentOrder, scope) {
            // On failure the callback is never invoked.
            it.fold({}) { onSuccess?.invoke() ?: Unit }
        }
    }

    fun hasGoods(): Boolean {
        return currentOrder.goodsList.isNotEmpty()
    }

    fun updateSelectMemberCardInfo(cardInfo: MemberCardInfo?) {
        memberCardInfo.value = cardInfo
        // Keeps the repository's copy of the card in step with the observable one. Payment and
        // promotion calls read whichever copy they use.
        payRepository.memberCardInfo = cardInfo
    }

    //清除营销活动
    internal fun clearExecutePromotion() {
        // filter makes a new list before clear(), so the kept payment-type records survive. They
        // are appended back into the same emptied list. For example, records [pay, discount, pay]
        // become [pay, pay].
        executePromotionData.value?.run {
            val payExecutePromotion =
                filter { it.promotionType == PromotionType.TYPE_PROMOTION_PAY.value }
            clear()
            addPromotion(payExecutePromotion)
        }
    }

    //结算方法
    fun isSettle(): Boolean {
        // Returns true once settlement is done or has just been started. The payments below finish
        // asynchronously, after this returns.
        if (currentOrder.orderStatus == OrderStatus.SETTLED) {
            return true
        }
        return if (currentOrder.isSettledFinish && hasGoods()) {
            if (currentOrder.subjectList.isEmpty()) {
                // An order that settled with no payment subjects is closed by a zero cash payment,
                // which goes through paymentSuccess.
                cashPayment(
                    BigDecimal.ZERO, BigDecimal.ZERO
                ) {}
            } else {
                // With subjects present, the repository finishes the order and the view model then
                // starts a new order.
                payRepository.finishOrder(
                    currentOrder, executePromotionData.value ?: ArrayList()
                ) {
                    onCreateOrder()
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * 校验时是否超卖
     * @param goods 可选参数，为空时检查订单内所有商品，不为空时只检查指定的商品
     */
    fun checkOrderStock(
        isCheckWhole: Boolean = false,
        goods: List<OrderGoodsModel>? = null,
        onSuccess: (CheckSoldOutUseCase.CheckStockResp) -> Unit
    ) {
        // When goods is null, the use case is given the whole order to check. A failed check never
        // calls onSuccess.
        checkSoldOutUseCase(CheckSoldOutUseCase.CheckParams(isCheckWhole, currentOrder, goods), scope) {
            it.fold({}) { resp ->
                onSuccess.invoke(resp)
            }
        }
    }

    /* 获取收款方式*/
    private fun fetchSubjectList() {
        // On failure the subject list keeps its previous value, which starts as empty.
        getSubjectUseCase("", scope) { it ->
            it.fold({}) { list -> subjectListData.value = list }
        }
    }

    //获取组合餐的商品
    private fun fetchGroupMealGoodList() {
        getGroupMealGoodsListUseCase("", scope) { it ->
            it.fold({}) { list -> goodListLiveData.value = list }
        }
    }

    /**
     * Clearing scaleWightValue makes the next scale reading count as new, even if it equals the
     * last one. The 2-second wait keeps scale updates from adding goods to the new order straight
     * after a checkout.
     */
    internal fun onCreateFinish() {
        scaleWightValue = ""
        scope.launch {
            delay(2000)
            withContext(Dispatchers.Main) {
                // Runs on the main thread because the currentOrder getter may set LiveData when it
                // creates the order.
                currentOrder.orderLock = false
            }
        }
    }

    var scaleWightValue = ""
    fun updateWeightScale(scaleWeight: String) {
        // Readings are dropped while the order is locked, and repeated identical readings are
        // ignored. scaleWeight must parse as a BigDecimal.
        if (currentOrder.orderLock) {
            return
        }
        if (scaleWightValue == scaleWeight) return
        // The reading is remembered only after it has been applied, so a reading that throws
        // during parsing is not stored.
        onAutoAddWeightShop(BigDecimal(scaleWeight))
        scaleWightValue = scaleWeight
    }

    private fun onAutoAddWeightShop(weight: BigDecimal) {
        // 如果购物车中存在称重商品，则更新数量
        val weightGoods = currentOrder.goodsList.firstOrNull { it.isWeight == 1 }
        weightGoods?.let { existingWeightGoods ->
            existingWeightGoods.goodsQty =
                BigDecimal((weight.toDouble() / existingWeightGoods.weighUnitPer).toString())
            // A zero reading, such as an empty scale, removes the weighed line from the cart.
            if (existingWeightGoods.goodsQty.compareTo(BigDecimal.ZERO) == 0) {
                currentOrder.goodsList.remove(existingWeightGoods)
                updateOrder()
                return
            }
        } ?: run {
            // 如果购物车中不存在称重商品，则从目录中查找并添加
            val weightGoodsFromCategories = goodListLiveData.value?.firstOrNull { it.isWeight == 1 }

            weightGoodsFromCategories?.let { goodsModel ->
                val orderGoodsModel = goodsModel.asOrderGoods().apply {
                    goodsQty = BigDecimal((weight.toDouble() / weighUnitPer).toString())
                }
                if (orderGoodsModel.goodsQty.compareTo(BigDecimal.ZERO) == 0) {
                    currentOrder.goodsList.remove(orderGoodsModel)
                    updateOrder()
                    return
                }
                // Inserted at index 0 so the weighed line is first, which is the line
                // fixWeightGoodModel finds.
                currentOrder.goodsList.add(0, orderGoodsModel)
            }
        }
        updateOrder()
    }

    var fixWeightGood = OrderGoodsModel(goodsQty = BigDecimal.ZERO, goodsName = "")

    /**
     * 添加商品到订单购物车中
     * @param goodModel 商品模型
     * @param addType 操作类型 0=添加，1=减少
     * @param addBlock 添加或减少商品后的回调
     */
    fun addGoodModelToShop(
        goodModel: GoodsModel, addType: Int, addBlock: (() -> Unit)? = null
    ) {
        val currentOrder = currentOrder
        val orderGoodsModel = goodModel.asOrderGoods()
        if (addType == 0) {
            // Matching relies on OrderGoodsModel equality between the cart line and a fresh
            // conversion of goodModel.
            val existingGood = currentOrder.goodsList.find { it == orderGoodsModel }
            if (existingGood != null) {
                //如果订单里面有当前商品，把数量+1，并刷新UI

                val currentQty = existingGood.goodsQty
                val newQty = currentQty.add(BigDecimal.ONE)
                modifyGoodsQty(false, existingGood, newQty)
                goodModel.chooseCount = existingGood.goodsQty
                addBlock?.invoke()
            } else {
                //如果订单里面没有当前商品，把商品添加到订单，刷新UI
                modifyGoodsQty(
                    true, orderGoodsModel, orderGoodsModel.minSaleQty
                )
                goodModel.chooseCount = orderGoodsModel.goodsQty
                addBlock?.invoke()
            }
        } else {
            val existingGood = currentOrder.goodsList.find { it == orderGoodsModel }

            // 如果订单里面有当前商品，将数量减1并刷新UI
            existingGood?.let { good ->
                if (good.goodsQty.subtract(good.minSaleQty) <= BigDecimal.ZERO) {
                    goodModel.chooseCount = BigDecimal.ZERO
                } else {
                    goodModel.chooseCount = good.goodsQty.subtract(BigDecimal.ONE)
                }
                modifyGoodsQty(false, good, goodModel.chooseCount)
                addBlock?.invoke()
            }
        }
    }

    /**
     * 修改订单中商品数量
     * @param isAdd 是否为添加商品
     * @param orderGoodsModel 要修改的商品
     * @param goodsQty 商品的新数量
     */
    private fun modifyGoodsQty(
        isAdd: Boolean, orderGoodsModel: OrderGoodsModel, goodsQty: BigDecimal
    ) {
        // goodsPackage is the quantity rounded half-up to a whole number. For example, 2.5 becomes
        // 3 and 1.4 becomes 1.
        orderGoodsModel.goodsQty = goodsQty
        orderGoodsModel.goodsPackage =
            orderGoodsModel.goodsQty.setScale(0, RoundingMode.HALF_UP).toInt()
        val newList = currentOrder.goodsList
        // The add path appends the line without a quantity check. Only updates remove lines whose
        // quantity is zero or less.
        if (isAdd) {
            newList.add(orderGoodsModel)
            // Assigns the same list back to the order before refreshing observers.
            currentOrder.goodsList = newList
            updateOrder()
            return
        }
        if (orderGoodsModel.goodsQty.compareTo(BigDecimal.ZERO) <= 0) {
            newList.remove(orderGoodsModel)
        }
        currentOrder.goodsList = newList
        updateOrder()
    }

}
