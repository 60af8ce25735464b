/*
 * Keeps the point-of-sale order being built and paid at the till in LiveData, and sends cart
 * edits, discounts, promotions and payments through the injected use cases and PayRepository. The
 * currentOrder getter creates the order on demand and stores it in currentOrderData; the goods
 * list, totals and table label are derived from that LiveData, so code that changes the order in
 * place calls updateOrder or updateShopPrice to make them recompute. executePromotionData holds
 * the promotion and payment entries already applied, and each payment or cancellation passes it to
 * the repository. The repository callbacks return new entries to addPromotion. When a callback
 * reports the order finished, onCreateOrder stores a last-order snapshot, resets the order,
 * promotions, selection and member card, and returns the screen to the SHOP state.
 */
package com.weltanix.pos.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.weltanix.lib_alipay.AlipayManager
import com.weltanix.lib_alipay.usecase.AlipayCashPaymentUseCase
import com.weltanix.lib_alipay.usecase.AlipayMemberPaymentUseCase
import com.weltanix.lib_base.extension.transformZeros
import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.extension.combineLiveData
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_base.util.SingleLiveEvent
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.enums.PromotionType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.goods.GoodsCombinationGroupModel
import com.weltanix.lib_core.model.goods.PracticeGroupModel
import com.weltanix.lib_core.model.goods.SideDishGroupModel
import com.weltanix.lib_core.model.order.LastOrderModel
import com.weltanix.lib_core.model.order.OrderGoodsCouponModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.asLastOrderModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.usecase.baseinfo.QueryBusinessDictUseCase
import com.weltanix.lib_core.usecase.goods.AddGoodsParams
import com.weltanix.lib_core.usecase.goods.AddGoodsUseCase
import com.weltanix.lib_core.usecase.goods.CheckSoldOutUseCase
import com.weltanix.lib_core.usecase.goods.VerifyCombinationUseCase
import com.weltanix.lib_core.usecase.order.DeleteGoodsParams
import com.weltanix.lib_core.usecase.order.DeleteOrderUseCase
import com.weltanix.lib_core.usecase.order.DeleteUnmarketableGoodsUseCase
import com.weltanix.lib_core.usecase.order.HotfixOrderParams
import com.weltanix.lib_core.usecase.order.HotfixOrderUseCase
import com.weltanix.lib_core.usecase.order.QueryLastOrderUseCase
import com.weltanix.lib_core.usecase.order.QueryOnAccountOrderUseCase
import com.weltanix.lib_core.usecase.order.UploadOrderUseCase
import com.weltanix.lib_core.usecase.promotion.ExecutePromotionParams
import com.weltanix.lib_core.usecase.promotion.ExecutePromotionUseCase
import com.weltanix.lib_core.usecase.subject.AddGoodsByThirdCouponUseCase
import com.weltanix.lib_core.usecase.subject.CancelScanPaymentUseCase
import com.weltanix.lib_core.usecase.subject.CouponPreVerifyParams
import com.weltanix.lib_core.usecase.subject.CouponVerifyParams
import com.weltanix.lib_core.usecase.subject.CouponVerifySubjectParams
import com.weltanix.lib_core.usecase.subject.DeleteGoodCouponParams
import com.weltanix.lib_core.usecase.subject.DeleteGoodsCouponUseCase
import com.weltanix.lib_core.usecase.subject.GeneratePromotionSubjectParams
import com.weltanix.lib_core.usecase.subject.GeneratePromotionSubjectUseCase
import com.weltanix.lib_core.usecase.subject.MoneyWipeZeroParams
import com.weltanix.lib_core.usecase.subject.MoneyWipeZeroUseCase
import com.weltanix.lib_core.util.OrderGoodsUtil
import com.weltanix.lib_data.config.HostConfig
import com.weltanix.lib_data.remote.entity.BusinessDictItem
import com.weltanix.lib_data.remote.entity.CancelScanPaymentReq
import com.weltanix.lib_data.remote.entity.CertificateItem
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.remote.entity.CouponVerifyResp
import com.weltanix.lib_data.remote.entity.ExecutePromotion
import com.weltanix.lib_data.remote.entity.GiftCardItem
import com.weltanix.lib_data.remote.entity.GiftCardPayResp
import com.weltanix.lib_data.remote.entity.MemberCardConsumeResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.PromotionResp
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import com.weltanix.pos.base.BaseViewModel
import com.weltanix.pos.enums.ShopState
import com.weltanix.pos.repo.BaseRepository
import com.weltanix.pos.repo.PayRepository
import com.weltanix.pos.util.AppUtil
import com.weltanix.pos.util.MMKVUtil
import com.weltanix.pos.util.ToastUtil
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * repository is a plain constructor parameter passed on to BaseViewModel, while every other
 * dependency is kept as a public property.
 */
class OrderViewModel @Inject constructor(
    val ctx: Application,
    val deleteGoodsCouponUseCase: DeleteGoodsCouponUseCase,
    val addGoodsUseCase: AddGoodsUseCase,
    val deleteOrderUseCase: DeleteOrderUseCase,
    val queryLastOrderUseCase: QueryLastOrderUseCase,
    val queryOnAccountOrderUseCase: QueryOnAccountOrderUseCase,
    val executePromotionUseCase: ExecutePromotionUseCase,
    val generatePromotionSubjectUseCase: GeneratePromotionSubjectUseCase,
    val queryBusinessDictUseCase: QueryBusinessDictUseCase,
    val hotfixOrderUseCase: HotfixOrderUseCase,
    val uploadOrderUseCase: UploadOrderUseCase,
    val addGoodsByThirdCouponUseCase: AddGoodsByThirdCouponUseCase,
    val cancelScanPaymentUseCase: CancelScanPaymentUseCase,
    val checkSoldOutUseCase: CheckSoldOutUseCase,
    val deleteUnmarketableGoodsUseCase: DeleteUnmarketableGoodsUseCase,
    val coreServer: CoreServer, repository: BaseRepository,
    val payRepository: PayRepository,
    val wipeZeroUseCase: MoneyWipeZeroUseCase,
    val alipayMemberPaymentUseCase: AlipayMemberPaymentUseCase,
    val verifyCombinationUseCase: VerifyCombinationUseCase,
    val alipayCashPaymentUseCase: AlipayCashPaymentUseCase
) : BaseViewModel(repository) {

    /**
     * 商店状态
     */
    val shopStateLiveData = MutableLiveData(ShopState.SHOP)

    /**
     * 当前选择的商品
     */
    val goodsSelectData = SingleLiveEvent<OrderGoodsModel>()

    /**
     * 记录上一笔订单模型
     */
    val lastOrder = MutableLiveData<LastOrderModel>()

    /**
     * 当前的订单
     */
    val currentOrderData = MutableLiveData<OrderModel>()
    /**
     * Holds the promotion from the last successful wipeZeroAmount so that cancelWipeZero can find
     * it again in executePromotionData and cancel it.
     */
    val wipeZeroPromotion = MutableLiveData<ExecutePromotion>()
    /**
     * Set to the number of orders returned by queryOnAccountOrder; it is not changed anywhere else
     * here.
     */
    val suspendOrder = MutableLiveData<Int>()
    /**
     * Set by updateShopPay from the STATEMENT_INVOICE business parameter each time the screen
     * enters payment.
     */
    val isShowPrintInvoiceOption = MutableLiveData(false)
    /**
     * The currentOrder getter resets this to false when it creates a new order and
     * STATEMENT_INVOICE is "1".
     */
    var printInvoiceCheckedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 订单中的商品
     */
    val goodsListData = combineLiveData(currentOrderData) { it?.goodsList ?: mutableListOf() }

    /**
     * 执行中的优惠活动
     */
    val executePromotionData = MutableLiveData(mutableListOf<ExecutePromotion>())
    /**
     * 待选择的优惠活动
     */
    val optionExecutePromotionData = MutableLiveData(mutableListOf<ExecutePromotion>())
    /**
     * clearPromotionCache sets this event to an empty list.
     */
    val optionExecutePromotionDialogEvent = SingleLiveEvent<List<ExecutePromotion>>()

    /**
     * 历史执行的优惠活动
     */
    val executeHistoryPromotion = mutableListOf<ExecutePromotion>()

    /**
     * 当前选中的会员卡
     */
    val memberCardInfo = MutableLiveData<MemberCardInfo>()
    /**
     * The remark becomes "" when there is no order, so observers never receive null.
     */
    val orderRemarkLiveData = combineLiveData(currentOrderData) { it?.orderRemark ?: "" }
    /**
     * Counts order lines, not units: one line with quantity 3 gives "1" here but 3 in
     * orderTotalQty.
     */
    val orderGoodListCount = combineLiveData(currentOrderData) { (it?.goodsList?.size ?: 0).toString() }

    /**
     * 总数量
     */
    val orderTotalQty = combineLiveData(currentOrderData) { order ->
        order?.goodsList?.fold(BigDecimal.ZERO) { acc, goods -> acc.add(goods.goodsQty) } ?: BigDecimal.ZERO
    }

    /**
     * 订单金额
     */
    val _orderPriceChange = MutableLiveData(true)
    /**
     * The four amount sources read mutable fields of the order, so _orderPriceChange is a second
     * trigger; updateShopPrice re-sets it so they recompute without re-posting the whole order.
     */
    val orderTotalAmount = combineLiveData(currentOrderData, _orderPriceChange) { order, _ ->
        order?.orderTotalAmount ?: BigDecimal.ZERO
    }
    val actualPayAmount = combineLiveData(currentOrderData, _orderPriceChange) { order, _ ->
        order?.actualPayAmount ?: BigDecimal.ZERO
    }
    val orderDiscountAmount = combineLiveData(currentOrderData, _orderPriceChange) { order, _ ->
        order?.orderDiscountAmount ?: BigDecimal.ZERO
    }
    val orderUnPaidPayAmount = combineLiveData(currentOrderData, _orderPriceChange) { order, _ ->
        order?.orderUnPaidPayAmount ?: BigDecimal.ZERO
    }
    val tableBrand = combineLiveData(currentOrderData) { it?.tableBrand ?: "" }
    /**
     * The emitted card value is ignored; showMemberLayout() reads memberCardInfo.value and the
     * ORDER_RECORD_TABLE_NO parameter again.
     */
    val showMemberLayout = combineLiveData(memberCardInfo) { showMemberLayout() }
    /**
     * Gives "" with no table brand, the brand alone when the diner count is 0 or the NUMBER_DINER
     * check against "0" passes, and otherwise the brand and diner count, e.g. "A12 | 4".
     */
    val tableBrandAndDinnerNumber = combineLiveData(currentOrderData) { o ->
        if (!o?.tableBrand.isNullOrEmpty()) {
            if (o?.dinnersNumber == 0 || coreServer.checkBusinessParams(OrgBusinessParamsType.NUMBER_DINER, "0")) {
                o?.tableBrand
            } else {
                "${o?.tableBrand} | ${o?.dinnersNumber}"
            }
        } else ""
    }

    /**
     * Only updateSelectMemberCardInfo(null) resets this to false in this class.
     */
    val skipScanQueryMember = MutableLiveData(false)
    /**
     * Defaults to 3; addGoods and needInputTable treat the value 4 as take-out.
     */
    val businessType = MutableLiveData(3)

    /**
     * Creates and publishes a fresh order the first time it is read after currentOrderData is
     * cleared, so callers never get null. It uses setValue, so it must be read on the main thread.
     */
    val currentOrder: OrderModel
        get() {
            var order = currentOrderData.value
            if (order == null) {
                order = OrderModel.create(coreServer)
                order.businessType = businessType.value ?: 3
                currentOrderData.value = order

                // With invoice statements enabled ("1"), a new order starts with invoice QR
                // printing off and the checkbox unchecked.
                if ("1" == coreServer.getBusinessParams(OrgBusinessParamsType.STATEMENT_INVOICE, "0")) {
                    order.includeInvoiceQRPrint = 0
                    printInvoiceCheckedLiveData.value = false
                }
            }
            return order!!
        }

    /**
     * postValue applies the new type asynchronously, so an addGoods call made right after it may
     * still read the previous type.
     */
    fun updateBusinessType(type: Int = businessType.value ?: 3) {
        businessType.postValue(type)
    }

    /**
     * 按商品的打包标记重新生成打包费
     */
    internal fun updatePackageGoods() {
        // The per-goods fee lines are rebuilt from scratch on every call, so calling this
        // repeatedly does not stack charges.
        currentOrder.goodsPackageList.clear()
        val goodsPackageList = mutableListOf<OrderGoodsModel>()
        // Per-goods fee lines are only generated when PACKING_RELATION_PACKING_CHARGE is enabled;
        // otherwise goodsPackageList stays empty.
        if (coreServer.checkBusinessParams(OrgBusinessParamsType.PACKING_RELATION_PACKING_CHARGE)) {
            currentOrder.realGoodsList.forEach { goods ->
                if (goods.packageMark != 0) {
                    // A set meal with the set-meal packing setting on is charged the sum of its
                    // details' packingCharge times convertRatio, e.g. 1 x 2 + 0.5 x 1 = 2.5; other
                    // goods use their own packingCharge.
                    val packingCharge = if (goods.isAssembleGoods && coreServer.checkBusinessParams(OrgBusinessParamsType.SET_MEAL_PACKING_CHARGE_SETTING)) {
                        goods.goodsAssemblyList.map { it.packingCharge * it.convertRatio }.fold(BigDecimal.ZERO) { acc, it ->
                            acc.add(it)
                        }
                    } else goods.packingCharge
                    // A zero or negative charge produces no fee line for that goods.
                    if (packingCharge > BigDecimal.ZERO) {
                        val packageGoods = coreServer.getSpecialGoods("DBF0001", "打包费").apply {
                            sequenceId = goods.sequenceId
                            goodsPackage = goods.goodsPackage
                            // The fee line's quantity is the integer package count of the goods,
                            // not its possibly fractional goodsQty.
                            goodsQty = BigDecimal.valueOf(goods.goodsPackage.toLong())
                            originSalesPrice = packingCharge
                            salesPrice = packingCharge
                            goodsSaleAmount
                            goodsType = GoodsType.SPECIAL_GOODS.value
                            supplyGoodsType = GoodsType.PACKAGE_FEE.value
                        }
                        goodsPackageList.add(packageGoods)
                    }
                }
            }
        }
        currentOrder.goodsPackageList.addAll(goodsPackageList)
        // Looks for the single aggregate fee line in the visible goods list by its special type
        // and code "DBF0001".
        val packageGoods =
            currentOrder.goodsList.find { GoodsType.SPECIAL_GOODS.value == it.goodsType && "DBF0001" == it.goodsCode }


        // With the feature off and nothing paid yet, an existing aggregate line is removed and the
        // method returns early after refreshing.
        if (!currentOrder.hasPaying() && !coreServer.checkBusinessParams(OrgBusinessParamsType.PACKING_RELATION_PACKING_CHARGE) && packageGoods != null) {
            currentOrder.goodsList.remove(packageGoods)
            updateOrder()
            return
        }

        // When fee lines exist, the aggregate line's price is the sum of their goodsSaleAmount; an
        // existing line is repriced, otherwise a new one is created with quantity 1.
        if (goodsPackageList.isNotEmpty()) {
            if (packageGoods == null) {
                coreServer.getSpecialGoods("DBF0001", "打包费").apply {
                    goodsPackage = 1
                    goodsType = GoodsType.SPECIAL_GOODS.value
                    goodsQty = BigDecimal.ONE
                    supplyGoodsType = GoodsType.PACKAGE_FEE.value
                    needPracticeFull = true
                    needSideDishFull = true
                    salesPrice = currentOrder.goodsPackageList.map { it.goodsSaleAmount }.fold(BigDecimal.ZERO) { acc, it -> acc.add(it) }
                    originSalesPrice = salesPrice
                    // Inserting at index size puts the fee line last, and addShopCar inserts goods
                    // at index 0, so it stays after the goods.
                    currentOrder.goodsList.add(currentOrder.goodsList.size, this)
                }
            } else {
                packageGoods.salesPrice = currentOrder.goodsPackageList.map { it.goodsSaleAmount }.fold(BigDecimal.ZERO) { acc, it -> acc.add(it) }
                packageGoods.originSalesPrice = packageGoods.salesPrice
            }

            // Only an aggregate line that already existed before this call, found as packageGoods
            // above, gets coupons merged onto it.
            if (currentOrder.goodsPackageList.isNotEmpty() && packageGoods != null) {
                val discountList = mutableListOf<OrderGoodsCouponModel>()
                // Coupons from all fee lines are grouped by payId, and each group becomes one
                // coupon. Example: payId P with discountAmount 0.5 on one line and 1 on another
                // gives one coupon of 1.5.
                currentOrder.goodsPackageList.map { it.goodsCouponList }.flatten().groupBy { it.payId }.forEach { (_, u) ->
                    discountList.add(JsonUtil.gson.fromJson(u[0].toJson(), OrderGoodsCouponModel::class.java).apply {
                        goodsQty = packageGoods.goodsQty
                        discountAmount = u.map { it.discountAmount }.fold(BigDecimal.ZERO) { acc, it -> acc.add(it) }
                        payDiscountAmount = u.map { it.payDiscountAmount }.fold(BigDecimal.ZERO) { acc, it -> acc.add(it) }
                        actualReceiptAmount = u.map { it.actualReceiptAmount }.fold(BigDecimal.ZERO) { acc, it -> acc.add(it) }
                    })
                }
                packageGoods.relationGoodsDetailId = null
                packageGoods.goodsCouponList = discountList
            }
        } else {
            // Without any fee lines the aggregate line is taken out of the goods list.
            currentOrder.goodsList.remove(packageGoods)
        }
        updateOrder()
    }

    /**
     * The selected line as held by goodsSelectData; it is null when nothing is selected.
     */
    val currentGoods: OrderGoodsModel?
        get() = goodsSelectData.value

    fun updateShopPay() {
        // The state is only set when it differs, so observers are not notified again while already
        // in PAY.
        if (ShopState.PAY != shopStateLiveData.value) {
            shopStateLiveData.value = ShopState.PAY
        }
        isShowPrintInvoiceOption.value = coreServer.checkBusinessParams(OrgBusinessParamsType.STATEMENT_INVOICE, "1")
    }

    /**
     * executeType 1 makes the next executePromotion clear executeHistoryPromotion; cancelPayment
     * sets 2 so the history is kept.
     */
    fun updateContinueAddGood() {
        currentOrder.executeType = 1
        shopStateLiveData.value = ShopState.SHOP
    }

    fun wipeZeroAmount(type: String, onResult: (Boolean) -> Unit) {
        // Without an order nothing happens and onResult is not called. On success the promotion
        // amount is stored on the order, remembered for cancelWipeZero, and appended through
        // addPromotion, which refreshes the order.
        currentOrderData.value?.let { order ->
            wipeZeroUseCase(MoneyWipeZeroParams(order, type), scope, { either ->
                either.fold({ onResult(false) }, { promotion ->
                    order.wipeZeroAmount = promotion.promotionAmount
                    wipeZeroPromotion.value = promotion
                    addPromotion(listOf(promotion))
                    onResult(true)
                })
            })
        }
    }

    fun cancelWipeZero() {
        // The wiped amount is zeroed at once, before the cancellation in cancelPayment, which may
        // still refuse with a toast.
        currentOrderData.value?.wipeZeroAmount = BigDecimal.ZERO
        wipeZeroPromotion.value?.let {
            executePromotionData.value?.remove(it)
            cancelPayment(it)
        }
    }

    fun addGoods(orderGoodsModel: OrderGoodsModel, qty: BigDecimal = orderGoodsModel.minSaleQty, addBlock: ((OrderGoodsModel) -> Unit)? = null) {
        val currentOrder = currentOrder
        // Checks run in order: locked order, set meal without details, then the maximum quantity
        // across existing lines plus qty; each failure shows a warning and adds nothing.
        if (currentOrder.orderLock) {
            ToastUtil.warningToast("该订单待支付,不允许加菜", ctx)
            return
        }
        if (orderGoodsModel.goodsType == GoodsType.ASSEMBLE_MASTER.value && orderGoodsModel.goodsAssemblyList.isEmpty()) {
            ToastUtil.warningToast("套餐明细为空，不允许添加", ctx)
            return
        }
        // OrderGoodsUtil.findMaxSaleQty receives the current lines and the new qty, so the limit
        // covers what is already in the cart.
        if (OrderGoodsUtil.findMaxSaleQty(orderGoodsModel, currentOrder.goodsList, qty) > orderGoodsModel.maxSaleQty) {
            ToastUtil.warningToast("最大数量为${orderGoodsModel.maxSaleQty.transformZeros()}份", ctx)
            return
        }
        // 外带模式下商品默认打包
        if (businessType.value == 4) {
            orderGoodsModel.packageMark = 1
            if (orderGoodsModel.goodsType == GoodsType.ASSEMBLE_MASTER.value) {
                orderGoodsModel.goodsAssemblyList.forEach { it.packageMark = 1 }
            }
        }
        // An equal line without SKU sub-goods is merged by raising its quantity, e.g. existing 2
        // plus 1 becomes modifyGoodsQty(false, existing, 3); otherwise the goods are added as a
        // new line.
        val existGoods = currentOrder.goodsList.find { it == orderGoodsModel }
        if (existGoods != null && existGoods.skuGoodsList.isEmpty()) {
            modifyGoodsQty(false, existGoods, existGoods.goodsQty.add(qty), addBlock)
        } else {
            modifyGoodsQty(true, orderGoodsModel, qty, addBlock)
        }
    }

    /**
     * goodsQty is the amount to add when isAdd is true and the new absolute quantity otherwise.
     * Gift lines skip clearDiscount; other lines have their coupons removed before the quantity
     * changes.
     */
    fun modifyGoodsQty(isAdd: Boolean, orderGoodsModel: OrderGoodsModel, goodsQty: BigDecimal, addBlock: ((OrderGoodsModel) -> Unit)? = null) {
        if (isAdd) {
            dealGoodsQty(true, orderGoodsModel, goodsQty, goodsQty, addBlock)
            return
        }
        // 已打印的商品加量时拆出新的一行
        if (orderGoodsModel.isPrinted == 1 && orderGoodsModel.goodsQty < goodsQty) {
            // Example: a printed line of 2 set to 5 leaves the printed line at 2 and adds an
            // unprinted copy with quantity 3.
            val addQty = goodsQty.subtract(orderGoodsModel.goodsQty)
            val newGoods = orderGoodsModel.copyGoods().apply {
                isPrinted = 0
                this.goodsQty = addQty
            }
            dealGoodsQty(true, newGoods, addQty, addQty, addBlock)
            return
        }
        if (orderGoodsModel.isGift == 1) {
            dealGoodsQty(false, orderGoodsModel, goodsQty, goodsQty, addBlock)
            return
        }
        clearDiscount(orderGoodsModel, onSuccess = {
            dealGoodsQty(false, orderGoodsModel, goodsQty, goodsQty, addBlock)
        })
    }

    /**
     * The use case checks the change against the current order first. Failures only show their
     * message, and addShopCar runs from the asynchronous success callback.
     */
    private fun dealGoodsQty(isAdd: Boolean, orderGoodsModel: OrderGoodsModel, goodsQty: BigDecimal, goodsPackage: BigDecimal, addBlock: ((OrderGoodsModel) -> Unit)? = null) {
        addGoodsUseCase(AddGoodsParams(currentOrder, orderGoodsModel, goodsQty), scope, { either ->
            either.fold({ failure ->
                failure.message?.let { ToastUtil.warningToast(it) } ?: Unit
            }, {
                addShopCar(isAdd, orderGoodsModel, goodsQty, addBlock)
            })
        })
    }

    /**
     * Applies an accepted change to the cart. New lines go to the top and become selected, then
     * addBlock runs, the package fees are rebuilt and the action is logged.
     */
    internal fun addShopCar(isAdd: Boolean, orderGoodsModel: OrderGoodsModel, goodsQty: BigDecimal, addBlock: ((OrderGoodsModel) -> Unit)? = null) {
        val goodsList = currentOrder.goodsList
        if (isAdd) {
            goodsList.add(0, orderGoodsModel)
            currentOrder.goodsList = goodsList
            updateSelectGoods(orderGoodsModel)
            addBlock?.invoke(orderGoodsModel)
            currentOrder.businessType = businessType.value ?: 3
            updatePackageGoods()
            PosLogger.log("shop", "加入购物车" + orderGoodsModel.goodsName + "," + orderGoodsModel.saleUnit + "," + orderGoodsModel.skuCode)
            return
        }
        // Identity is tried before equality so that, when equal lines exist (such as a printed
        // line and its split copy), the exact instance passed in is changed.
        val goods = goodsList.find { it === orderGoodsModel } ?: goodsList.find { it == orderGoodsModel }
        if (goods == null) {
            goodsList.add(0, orderGoodsModel)
            currentOrder.goodsList = goodsList
            updateSelectGoods(orderGoodsModel)
            addBlock?.invoke(orderGoodsModel)
            updatePackageGoods()
            PosLogger.log("shop", "没有找到商品，加入购物车" + orderGoodsModel.goodsName + "," + orderGoodsModel.saleUnit + "," + orderGoodsModel.skuCode)
            return
        }
        goods.goodsQty = goodsQty
        // Non-weighed goods get a package count of the quantity rounded half up (2.5 gives 3);
        // weighed goods keep their count.
        goods.goodsPackage = if (goods.isWeight == 1) goods.goodsPackage else goodsQty.setScale(0, RoundingMode.HALF_UP).toInt()
        if (goods.isAssembleGoods) {
            goods.goodsAssemblyList.forEach { detail ->
                detail.goodsQty = goods.goodsQty.multiply(detail.convertRatio)
                detail.goodsPackage = detail.goodsQty.toInt()
                if (detail.sideDishSelectList.isNotEmpty()) {
                    detail.sideDishSelectList.forEach { sideDish ->
                        sideDish.goodsQty = detail.goodsQty.multiply(sideDish.convertRatio)
                        sideDish.goodsPackage = sideDish.goodsQty.toInt()
                    }
                }
            }
        }
        if (goods.sideDishSelectList.isNotEmpty()) {
            goods.sideDishSelectList.forEach { sideDish ->
                sideDish.goodsQty = goods.goodsQty.multiply(sideDish.convertRatio)
                sideDish.goodsPackage = sideDish.goodsQty.toInt()
            }
        }
        // A quantity of zero or less removes the line. deleteGoods works on the line held in
        // goodsSelectData.
        if (goods.goodsQty <= BigDecimal.ZERO) {
            PosLogger.log("shop", "从购物车中删除商品" + goods.goodsName + "," + goods.saleUnit + "," + goods.skuCode)
            deleteGoods()
            return
        }
        currentOrder.goodsList = goodsList
        addBlock?.invoke(goods)
        updateSelectGoods(goods)
        updatePackageGoods()
        PosLogger.log("shop", "购物车中修改商品" + goods.goodsName + "," + goods.saleUnit + "," + goods.skuCode)
    }

    /**
     * 完成
     */
    internal fun onCreateOrder() {
        // The snapshot is taken before clear() and before the member card is reset, so it still
        // has the settled order and its card.
        if (currentOrder.orderStatus == OrderStatus.SETTLED) {
            lastOrder.value = currentOrder.asLastOrderModel(memberCardInfo.value)
        }

        currentOrder.clear()
        // Setting null makes the next currentOrder read create a fresh order.
        currentOrderData.value = null
        clearPromotionCache()
        goodsSelectData.value = null
        payRepository.memberCardList = null
        payRepository.memberCardInfo = null
        updateSelectMemberCardInfo(null)
        // Also resets executeType to 1 and the screen state to SHOP.
        updateContinueAddGood()
    }

    /**
     * Empties the applied, optional and history promotion lists so that the next order starts
     * without them.
     */
    fun clearPromotionCache() {
        optionExecutePromotionData.value = mutableListOf()
        optionExecutePromotionDialogEvent.value = mutableListOf()
        executePromotionData.value = mutableListOf()
        executeHistoryPromotion.clear()
    }

    internal fun addPromotion(realExecutePromotion: List<ExecutePromotion>, updateOrder: Boolean = true, targetGoods: OrderGoodsModel? = currentGoods) {
        // New entries are appended to the existing list in place and the list is set again so
        // observers fire. If the LiveData held null, the entries are dropped and an empty list is
        // set.
        val executePromotion = executePromotionData.value
        if (realExecutePromotion.isNotEmpty() && executePromotion != null) {
            executePromotion.addAll(realExecutePromotion)
        }
        executePromotionData.value = executePromotion ?: mutableListOf()
        // Re-selecting targetGoods, which defaults to the current selection, makes the
        // selected-line views refresh with the new promotions.
        updateSelectGoods(targetGoods)
        updateOrder(updateOrder)
    }

    fun updateOrder(refreshOrder: Boolean = true) {
        // Re-setting the same order notifies observers after its fields were changed in place,
        // which recomputes every source derived from currentOrderData.
        if (refreshOrder) currentOrderData.apply { value = value }
    }

    fun updateShopPrice() {
        _orderPriceChange.value = _orderPriceChange.value
    }

    fun updateSelectGoods(orderGoodsModel: OrderGoodsModel?) {
        goodsSelectData.value = orderGoodsModel
    }

    /**
     * 删除商品
     */
    fun deleteGoods() {
        // Does nothing without a selected line. Coupons are cleared first, and the line is then
        // located by identity and then by equality.
        val currentGoods = goodsSelectData.value ?: return
        clearDiscount(currentGoods, onSuccess = {
            val currentOrder = currentOrder
            var currentIndex = currentOrder.goodsList.indexOfFirst { it === currentGoods }
            if (currentIndex < 0) {
                currentIndex = currentOrder.goodsList.indexOf(currentGoods)
            }
            if (currentIndex < 0) return@clearDiscount

            currentOrder.goodsList.removeAt(currentIndex)
            if (currentIndex > currentOrder.goodsList.lastIndex) currentIndex -= 1

            updatePackageGoods()

            if (currentOrder.goodsList.isNotEmpty() && currentIndex >= 0) {
                updateSelectGoods(currentOrder.goodsList[currentIndex])
            } else {
                updateSelectGoods(null)
            }

            if (currentOrder.goodsList.isEmpty()) deleteOrder(currentOrder, { currentOrder.clear() })
        })

    }

    /**
     * 现金支付
     */
    fun cashPayment(payAmount: BigDecimal, changeAmount: BigDecimal, onSuccess: (Boolean) -> Unit) {
        // The repository reports the promotion and whether the order is finished; paymentSuccess
        // runs before onSuccess, so a finished order is already reset when the caller is told.
        payRepository.cashPayment(payAmount, changeAmount, currentOrder, executePromotionData.value ?: mutableListOf(),
            { promotion, finish ->
                paymentSuccess(promotion, finish)
                onSuccess(finish)
            })
    }

    /**
     * 代金券支付
     */
    fun voucherPayment(subjects: List<SubjectModel>, onSuccess: (Boolean) -> Unit) {
        // Works like cashPayment, with the chosen voucher subjects.
        payRepository.voucherPayment(subjects, currentOrder, executePromotionData.value ?: mutableListOf(),
            { promotions, finish ->
                paymentSuccess(promotions, finish)
                onSuccess(finish)
            })
    }

    /**
     * Appends the payment's promotions and refreshes the order; when the payment finished the
     * order, it also starts the next one.
     */
    internal fun paymentSuccess(executePromotions: List<ExecutePromotion>, onPaySuccess: Boolean) {
        addPromotion(executePromotions)
        if (onPaySuccess) onCreateOrder()
    }

    internal fun paymentSuccess(executePromotion: ExecutePromotion, onPaySuccess: Boolean) {
        paymentSuccess(listOf(executePromotion), onPaySuccess)
    }

    /**
     * 扫码支付成功
     */
    fun scanPaymentSuccess(clientSn: String, payResult: ScanPaymentResp, onSuccess: () -> Unit) {
        // Scan success refreshes the order and, once it is settled, starts the next one. No
        // promotion is appended here.
        payRepository.scanPaymentSuccess(clientSn, payResult, currentOrder,
            executePromotionData.value ?: mutableListOf(), OrderViewModelScanPaymentSuccess({
                // updateOrder runs before onSuccess, so observers already see the updated order
                // when the caller continues.
                updateOrder()
                onSuccess()
            }, this))
    }

    /**
     * transSn and clientSn are optional and only passed through to the repository; a failure
     * passes only its message to onFailure.
     */
    fun supplementPayment(paySubjectCode: SubjectModel, amount: BigDecimal, transSn: String? = null, clientSn: String? = null, onSuccess: (Boolean) -> Unit, onFailure: (String?) -> Unit) {
        payRepository.supplementPayment(paySubjectCode, amount, currentOrder, transSn, clientSn,
            executePromotionData.value ?: mutableListOf(), { promotion, finish ->
                paymentSuccess(promotion, finish)
                onSuccess(finish)
            }, { onFailure(it) })
    }

    /**
     * The memberCardInfo parameter hides the LiveData property of the same name, so the card
     * passed in is the one used for the payment.
     */
    fun memberCardConsumeSuccess(memberCardConsumeResp: MemberCardConsumeResp, memberCardInfo: MemberCardInfo, onSuccess: (Boolean) -> Unit, onFailure: (Failure) -> Unit) {
        payRepository.memberConsumeSuccess(memberCardConsumeResp, currentOrder, memberCardInfo, executePromotionData.value ?: mutableListOf(),
            { promotion, finish ->
                paymentSuccess(promotion, finish)
                onSuccess(finish)
            }, { onFailure(it) })
    }

    /**
     * 整单取消
     */
    fun cancelAll() {
        // The order is deleted and reset only after every applied payment has been cancelled; with
        // nothing applied, cancelAllPayment calls onSuccess at once.
        cancelAllPayment(onSuccess = {
            deleteOrder(currentOrder, { onCreateOrder() })
        })
    }

    /**
     * 取消单品支付
     */
    fun cancelPayment(cancelExecutePromotion: ExecutePromotion, onResult: (() -> Unit)? = null) {
        // Entries with the ORDERDISCOUNT, GIVEGOODS or ORDERGOOD codes cannot be cancelled once
        // the order has a payment in progress.
        if (SubjectType.ORDERDISCOUNT.subjectCode == cancelExecutePromotion.promotionCode && currentOrder.hasPaying()) {
            ToastUtil.errorToast("不可撤销")
            return
        }
        if (SubjectType.GIVEGOODS.subjectCode == cancelExecutePromotion.promotionCode && currentOrder.hasPaying()) {
            ToastUtil.errorToast("不可撤销")
            return
        }

        if (SubjectType.ORDERGOOD.subjectCode == cancelExecutePromotion.promotionCode && currentOrder.hasPaying()) {
            ToastUtil.errorToast("不可撤销")
            return
        }
        // The loading text is cleared in both the success and the failure callback.
        showLoading.value = "撤销中..."

        payRepository.cancelPayment(currentOrder, cancelExecutePromotion, executePromotionData.value ?: mutableListOf(), executeHistoryPromotion, {
            showLoading.value = ""
            val currentGoods = currentGoods
            // Cancelling a gift while a side dish is selected also clears the selection.
            if (SubjectType.GIVEGOODS.subjectCode == cancelExecutePromotion.promotionCode && currentGoods != null && GoodsType.SIDE_DISH.value == currentGoods.goodsType) {
                addPromotion(mutableListOf(), targetGoods = null)
            } else addPromotion(mutableListOf())

            // Cancelling anything other than a pay-type entry re-runs the promotions with
            // executeType 2, which keeps executeHistoryPromotion.
            if (PromotionType.TYPE_PROMOTION_PAY.value != cancelExecutePromotion.promotionType) {
                currentOrder.executeType = 2
                executePromotion()
            }

            onResult?.invoke()
        }, {
            showLoading.value = ""
        })

    }

    /**
     * 取消全部支付
     */
    fun cancelAllPayment(isBackShop: Boolean = true, onSuccess: (() -> Unit)? = null) {
        val executePromotions = executePromotionData.value
        // With nothing applied and isBackShop set, no repository call is made: onSuccess runs, the
        // order is unlocked, oldGoodsList is cleared and the screen returns to SHOP.
        if ((executePromotions == null || executePromotions.isEmpty()) && isBackShop) {
            onSuccess?.invoke()
            currentOrder.orderLock = false
            currentOrder.oldGoodsList.clear()
            updateContinueAddGood()
            return
        }
        showLoading.value = "撤销中..."

        payRepository.cancelAllPayment(currentOrder, executePromotionData.value ?: mutableListOf(), executeHistoryPromotion, {
            showLoading.value = ""
            val currentGoods = currentGoods
            if (currentGoods != null && GoodsType.SIDE_DISH.value == currentGoods.goodsType) {
                addPromotion(mutableListOf(), targetGoods = null)
            } else addPromotion(mutableListOf())
            onSuccess?.invoke()
            currentOrder.orderLock = false

            // isBackShop returns to shopping and rebuilds package fees; otherwise promotions are
            // re-run on the unlocked order.
            if (isBackShop) {
                updateContinueAddGood()
                updatePackageGoods()
            } else {
                executePromotion()
            }

        }, {
            showLoading.value = ""
            it.message?.let { ToastUtil.errorToast(it) }
        })
    }

    /**
     * 商品级折扣
     */
    fun setGoodsDiscount(discountNum: BigDecimal, discountAmt: BigDecimal, discountReason: String, discountType: Int) {
        // Does nothing without a selected line; discountNum and the discount type are stored on
        // the goods only after the repository succeeds.
        val currentGoods = currentGoods
        if (currentGoods != null) payRepository.setGoodsDiscount(currentOrder, currentGoods, discountAmt,
            discountReason, { promotions ->
                currentGoods.goodsDiscountType = discountType
                currentGoods.discountNum = discountNum
                addPromotion(listOf(promotions))
            })
    }


    /**
     * 整单折扣
     */
    fun setOrderDiscount(discountNum: BigDecimal, discountAmt: BigDecimal, discountReason: String, discountType: Int) {
        // The order is captured in a local so that the callback writes to the order that was
        // current when the discount was requested.
        val currentOrder = currentOrder
        payRepository.setOrderDiscount(currentOrder, discountAmt, discountReason, { promotions ->
            currentOrder.discountNum = discountNum
            currentOrder.orderDiscountType = discountType
            addPromotion(listOf(promotions))
        })
    }

    fun executePromotion(onFailure: ((String) -> Unit)? = null, onSuccess: ((List<ExecutePromotion>, List<ExecutePromotion>, List<ExecutePromotion>) -> Unit)? = null) {
        // promotionExecuting blocks overlapping runs. Every early exit and the failure path reset
        // it, while the success path hands over to generatePromotionSubject without resetting it
        // here.
        if (currentOrder.promotionExecuting) {
            PosLogger.log("shop", "订单" + currentOrder.orderNo + " 正在执行营销中...")
            onFailure?.invoke("正在执行营销中...")
            return
        }

        currentOrder.promotionExecuting = true
        // Promotions only run when at least one line was not added through a third-party coupon.
        val hasGoods = currentOrder.goodsList.any { it.thirdCoupon == null }
        if (!hasGoods) {
            PosLogger.log("shop", "订单" + currentOrder.orderNo + " 商品都是兑换商品，不执行促销活动")
            onFailure?.invoke("已部分支付，不执行促销活动")
            currentOrder.promotionExecuting = false
            return
        }

//      整单或者单品优惠
        if (currentOrder.hasManualPromotion()) {
            PosLogger.log("shop", "订单" + currentOrder.orderNo + " 已经发生了单品优惠或者整单优惠，不执行促销活动")
            onFailure?.invoke("已执行优惠活动，不执行促销活动")
            currentOrder.promotionExecuting = false
            return
        }

        // The run stops when canExecutePromotion() returns true.
        if (currentOrder.canExecutePromotion()) {
            PosLogger.log("shop", "订单" + currentOrder.orderNo + " 已经发生了部分支付，不执行营销活动")
            onFailure?.invoke("已部分支付，不执行促销活动")
            currentOrder.promotionExecuting = false
            return
        }

        if (1 == currentOrder.executeType) executeHistoryPromotion.clear()

        // oldGoodsList takes a snapshot of the lines only while it is empty; the shortcut in
        // cancelAllPayment clears it.
        if (currentOrder.oldGoodsList.isEmpty() && currentOrder.goodsList.isNotEmpty()) {
            currentOrder.oldGoodsList.addAll(currentOrder.goodsList)
        }

        // Any call still in flight is cancelled first, so only the latest result is applied.
        executePromotionUseCase.cancel()
        showLoading.value = "执行促销中..."
        executePromotionUseCase(ExecutePromotionParams(currentOrder, executeHistoryPromotion, memberCardInfo.value), scope, { either ->
            showLoading.value = ""
            either.fold({ failure ->
                currentOrder.promotionExecuting = false
                onFailure?.invoke(failure.message ?: "") ?: Unit
            }, { promotionResp ->
                generatePromotionSubject(promotionResp, onSuccess, onFailure)
            })
        })
    }

    internal fun generatePromotionSubject(promotionResp: PromotionResp, onSuccess: ((List<ExecutePromotion>, List<ExecutePromotion>, List<ExecutePromotion>) -> Unit)? = null, onFailure: ((String) -> Unit)? = null) {
        // Turns the promotion response into payment entries; the result is handled by
        // GeneratePromotionSubjectFailure or GeneratePromotionSubjectSuccess, built with this view
        // model and the callbacks.
        generatePromotionSubjectUseCase(GeneratePromotionSubjectParams(currentOrder, promotionResp, memberCardInfo.value), scope, { either ->
            either.fold(GeneratePromotionSubjectFailure(this, onFailure), GeneratePromotionSubjectSuccess(this, onSuccess))
        })
    }

    fun saveOrder(status: OrderStatus = currentOrder.orderStatus, onSuccess: ((String) -> Unit)? = null) {
        // The status is written to the order before saving. On failure onSuccess is still called,
        // with the failure message.
        currentOrder.orderStatus = status
        payRepository.saveOrder(currentOrder, status, false, {
            OrderViewModelSaveOrderSuccess(onSuccess, status, this).invoke(it)
            // A settled save resets to a new order after the success handler has run.
            if (status == OrderStatus.SETTLED) onCreateOrder()
        }, {
            onSuccess?.invoke(it.message ?: "")
        })
    }

    fun getLastOrder(onSuccess: (OrderModel) -> Unit) {
        // Queries with argument 0 and ignores failures.
        queryLastOrderUseCase(0, scope, { either -> either.fold({}, { onSuccess(it) }) })
    }

    fun queryOnAccountOrder(onSuccess: ((List<OrderModel>) -> Unit)? = null) {
        // Failures are ignored, so suspendOrder keeps its previous count when the query fails.
        queryOnAccountOrderUseCase("", scope, { either ->
            either.fold({}, { orders ->
                suspendOrder.value = orders.size
                onSuccess?.invoke(orders) ?: Unit
            })
        })
    }

    fun setOrder(orderModel: OrderModel) {
        // A loaded order is reopened as unsettled, and its payment subjects are rebuilt as applied
        // entries; a promotionType of 0 is treated as a pay-type entry.
        orderModel.orderStatus = OrderStatus.UNSETTLED
        val executePromotion = orderModel.subjectList.map {
            ExecutePromotion(it.orderPayKey, it.paySubjectName, it.paySubjectCode, if (it.promotionType == 0) PromotionType.TYPE_PROMOTION_PAY.value else it.promotionType,
                it.payAmount, it.paySubjectGroupCode, it.payId)
        }.toMutableList()

        executePromotionData.value = executePromotion

        // The order must have at least one line; goodsList[0] throws on an empty list.
        updateSelectGoods(orderModel.goodsList[0])
        currentOrderData.value = orderModel
    }

    fun deleteOrder(orderModel: OrderModel, onSuccess: (() -> Unit)? = null) {
        // onSuccess is called whatever the use case returns.
        deleteOrderUseCase(orderModel, scope, { onSuccess?.invoke() })
    }

    fun hasGoods(): Boolean = currentOrder.goodsList.isNotEmpty()

    /**
     * Keeps PayRepository's card in step with the LiveData.
     */
    fun updateSelectMemberCardInfo(cardInfo: MemberCardInfo?) {
        memberCardInfo.value = cardInfo
        payRepository.memberCardInfo = cardInfo
        if (cardInfo == null) skipScanQueryMember.value = false
    }

    /**
     * 只保留支付类的优惠，其余清空
     */
    internal fun clearExecutePromotion(updateGoods: Boolean = false) {
        // The pay-type entries are filtered out before clear(), because clear() empties the same
        // list. They are then re-added through addPromotion.
        executePromotionData.value?.let {
            val payPromotions = it.filter { it.promotionType == PromotionType.TYPE_PROMOTION_PAY.value }
            it.clear()
            // updateGoods is passed as addPromotion's updateOrder flag, so by default the order is
            // not re-posted.
            addPromotion(payPromotions, updateGoods)
        }
    }

    /**
     * Goods without an entry get an empty list.
     */
    fun getGoodsPractice(goodsId: String): List<PracticeGroupModel> = coreServer.basicData.practiceGroupMap[goodsId] ?: emptyList()

    fun getSideDish(goodsId: String): List<SideDishGroupModel> = coreServer.basicData.sideDishGroupMap[goodsId] ?: emptyList()

    fun choseGoodsCombination(goods: OrderGoodsModel, onFailure: (String, String) -> Unit, onSuccess: (Boolean, OrderGoodsModel, List<GoodsCombinationGroupModel>) -> Unit) {
        verifyCombinationUseCase(goods, scope, { either ->
            either.fold({ onFailure(it.message ?: "", "") }, { result ->
                onSuccess(result.isAutoAdd, result.goods, result.group)
            })
        })
    }

    fun giveGoods(goods: OrderGoodsModel, qty: Int, reason: String, block: () -> Unit) {
        // Coupons are cleared before gifting. Both repository callbacks call block, and only the
        // second one adds a promotion, targeted at the gifted goods.
        clearDiscount(goods, onSuccess = {
            payRepository.giveGoods(currentOrder, goods, qty, reason, { block() }, { promotion ->
                addPromotion(listOf(promotion), targetGoods = goods)
                block()
            })
        })

    }

    fun cancelGive() {
        // Needs a selected line; currentGoods!! throws without one.
        payRepository.cancelGive(currentOrder, listOf(currentGoods!!), { totalPrice ->
            val executeList = executePromotionData.value ?: mutableListOf()
            val promotion = executeList.find { it.promotionCode == SubjectType.GIVEGOODS.subjectCode }
            if (promotion != null) {
                // The gift entry shrinks by the cancelled total and is removed once it reaches
                // zero or less: 10 minus 4 keeps 6, 10 minus 10 removes it.
                promotion.promotionAmount = promotion.promotionAmount.subtract(totalPrice)

                if (BigDecimal.ZERO >= promotion.promotionAmount) {
                    executeList.remove(promotion)
                }
                executePromotionData.value = executeList
            }

            updateSelectGoods(null)
            updatePackageGoods()
        })

    }

    /**
     * The order, promotion history and member card are sent together with the coupon code and the
     * device MAC address.
     */
    fun thirdCouponPreVerify(voucherCode: String, onSuccess: (CouponPreVerifyResp) -> Unit, onFailure: (Failure) -> Unit) {
        payRepository.thirdCouponPreVerify(ExecutePromotionParams(currentOrder, executeHistoryPromotion, memberCardInfo.value),
            CouponPreVerifyParams(currentOrder, voucherCode, AppUtil.getMac(coreServer.coreContext)), onSuccess, onFailure)
    }

    fun thirdCouponVerify(params: CouponVerifyParams, onSuccess: (CouponVerifyResp) -> Unit, onFailure: () -> Unit) {
        payRepository.thirdCouponVerify(params, onSuccess, onFailure)
    }

    fun generateThirdCouponSubject(params: CouponVerifySubjectParams, onSuccess: ((Boolean) -> Unit)? = null) {
        payRepository.generateThirdCouponSubject(params, executePromotionData.value ?: mutableListOf(),
            { promotion, finish ->
                addPromotion(promotion)
                onSuccess?.invoke(finish)
                // Unlike cashPayment, onSuccess is called before the order is reset.
                if (finish) onCreateOrder()
            })
    }

    fun queryConsumeCouponResult(list: List<CertificateItem>, onSuccess: (CouponVerifyResp) -> Unit, onFailure: () -> Unit) {
        payRepository.queryThirdCouponVerifyResult(list, onSuccess, onFailure)
    }

    fun addGoodsByThirdCoupon(voucherCode: String, onSuccess: (Pair<OrderGoodsModel, CouponPreVerifyResp>) -> Unit, onFailure: (String) -> Unit) {
        // On success the caller receives the created goods together with the pre-verification
        // response.
        addGoodsByThirdCouponUseCase(CouponPreVerifyParams(currentOrder, voucherCode, AppUtil.getMac(coreServer.coreContext)),
            scope, { either ->
                either.fold({ onFailure(it.message ?: "") }, { onSuccess(it) })
            })
    }

    fun backPlatThirdCoupon(certificateNo: String, onSuccess: () -> Unit) {
        payRepository.backPlatThirdCoupon(certificateNo, onSuccess)
    }

    fun queryBusinessDict(dictType: String, onSuccess: (List<BusinessDictItem>?) -> Unit) {
        // Results are handed to a QueryBusinessDictResultHandler built with onSuccess.
        queryBusinessDictUseCase(dictType, scope, QueryBusinessDictResultHandler(onSuccess))
    }

    fun hotfixOrder(params: HotfixOrderParams, onSuccess: () -> Unit) {
        // Failures are ignored; onSuccess runs only on success.
        hotfixOrderUseCase(params, scope, { either -> either.fold({}, { onSuccess() }) })
    }

    fun hotfixOrder(params: OrderModel, onSuccess: () -> Unit) {
        // This overload uploads the whole order through uploadOrderUseCase, and failures are
        // ignored.
        uploadOrderUseCase(params, scope, { either -> either.fold({}, { onSuccess() }) })
    }

    fun clearDiscount(goods: OrderGoodsModel, isClear: Boolean = true, onSuccess: () -> Unit) {
        // Set-meal detail lines, or isClear set to false, skip the coupon deletion. Otherwise
        // onSuccess runs after the use case whatever its result.
        if (isClear && goods.goodsType != GoodsType.ASSEMBLE_DETAIL.value) {
            deleteGoodsCouponUseCase(
                DeleteGoodCouponParams(currentOrder, goods, executePromotionData.value ?: mutableListOf()),
                scope, { onSuccess() })
        } else onSuccess()
    }

    fun isSettle(): Boolean {
        if (currentOrder.orderStatus == OrderStatus.SETTLED) return true
        // A finished order with goods is completed here: with no subjects through a zero cash
        // payment, otherwise through finishOrder and then onCreateOrder. true is returned without
        // waiting for either.
        if (currentOrder.isSettledFinish && hasGoods()) {
            if (currentOrder.subjectList.isEmpty()) {
                cashPayment(BigDecimal.ZERO, BigDecimal.ZERO, {})
            } else {
                PosLogger.log("orderPay", "保存订单 isSettle ${currentOrder.orderNo}")
                payRepository.finishOrder(currentOrder, executePromotionData.value ?: mutableListOf(), { onCreateOrder() })
            }

            return true
        }
        return false
    }

    fun checkFreeAmount(): Boolean {
        // A limit of zero or less blocks discounts with a warning.
        if (coreServer.basicData.user().singleMaxFreeAmount <= BigDecimal.ZERO) {
            ToastUtil.warningToast("该店员单笔最大免除额度为【${coreServer.basicData.user().singleMaxFreeAmount.transformZeros()}】，不可打折，请先修改店员的单笔最大免除额度")
            return false
        }
        return true
    }

    fun canGoodsDiscount(): Boolean {
        // compareTo ignores scale, so "-1.00" and "100.0" also match; -1 and 100 both block goods
        // discounts with a warning.
        if (coreServer.basicData.user().singleItemMaxDiscount.compareTo(BigDecimal("-1")) == 0) {
            ToastUtil.warningToast("该店员未设置单品最大使用折扣，不可打折，请先设置店员的单品最大使用折扣")
            return false
        }

        if (coreServer.basicData.user().singleItemMaxDiscount.compareTo(BigDecimal("100")) == 0) {
            ToastUtil.warningToast("该店员单品最大使用折扣为【100】，不可打折，请先修改店员的单品最大使用折扣")
            return false
        }

        return true
    }

    fun canOrderDiscount(): Boolean {
        // Same rule as canGoodsDiscount, applied to the whole-order limit.
        if (coreServer.basicData.user().wholeOrderMaxDiscount.compareTo(BigDecimal("-1")) == 0) {
            ToastUtil.warningToast("该店员未设置单笔最大使用折扣，不可打折，请先设置店员的单笔最大使用折扣")
            return false
        } else if (coreServer.basicData.user().wholeOrderMaxDiscount.compareTo(BigDecimal("100")) == 0) {
            ToastUtil.warningToast("该店员单笔最大使用折扣为【100】，不可打折，请先修改店员的单笔最大使用折扣")
            return false
        }

        return true
    }

    fun getFreeAmount(): BigDecimal {
        // Remaining allowance is the user's limit minus the ORDERGOOD payments already on the
        // order, e.g. 50 - (10 + 5) = 35; the result can be negative.
        val discountAmount = currentOrder.subjectList.filter { it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode }.map { it.payAmount }.fold(BigDecimal.ZERO) { acc, next -> acc.add(next) }
        return coreServer.basicData.user().singleMaxFreeAmount.subtract(discountAmount)
    }

    fun checkSubject(paySubjectCode: String? = null, paySubjectGroupCode: String? = null): Boolean {
        // A subject code takes precedence; with both arguments null, it looks for a subject whose
        // group code is null.
        return if (paySubjectCode != null) coreServer.basicData.subjects.any { it.paySubjectCode == paySubjectCode }
        else coreServer.basicData.subjects.any { it.paySubjectGroupCode == paySubjectGroupCode }
    }

    fun showPickLayout(): Boolean = "0" != coreServer.getBusinessParams(OrgBusinessParamsType.ORDER_RECORD_TABLE_NO, "0")

    /**
     * The table-number parameter is read here without a default.
     */
    fun showMemberLayout(): Boolean = memberCardInfo.value != null || "0" == coreServer.getBusinessParams(OrgBusinessParamsType.ORDER_RECORD_TABLE_NO)

    fun showTakeoutLayout(): Boolean {
        return "0" != coreServer.getBusinessParams(OrgBusinessParamsType.DISPLAY_DINEIN_AND_TAKEOUT, "0")
    }

    /**
     * 取消支付
     */
    fun cancelScanPay(clientSn: String) {
        // Result polling is cancelled before the cancel request is sent; the cancel result is not
        // handled.
        payRepository.scanPaymentQueryUseCase.cancel()
        cancelScanPaymentUseCase(
            CancelScanPaymentReq(coreServer.basicData.store().groupId, coreServer.basicData.store().orgId, currentOrder.orderNo, coreServer.basicData.user().userName, clientSn),
            scope)
    }

    fun checkOrderStock(
        isCheckWhole: Boolean = false,
        goods: List<OrderGoodsModel>? = null,
        originGoods: OrderGoodsModel? = null,
        onSuccess: (CheckSoldOutUseCase.CheckStockResp) -> Unit
    ) {
        // Failures are ignored, so onSuccess is only called with a stock result.
        checkSoldOutUseCase(CheckSoldOutUseCase.CheckParams(isCheckWhole, currentOrder, goods, originGoods), scope, { either ->
            either.fold({}, { onSuccess(it) })
        })
    }

    fun deleteUnmarketableGoods(goodsIds: List<String>) {
        // The order is refreshed only when the deletion succeeds.
        deleteUnmarketableGoodsUseCase(DeleteGoodsParams(currentOrder, goodsIds), scope, { either ->
            either.fold({}, { updateOrder() })
        })
    }

    /**
     * Dining number is asked only when NUMBER_DINER is "1" and table numbers are not turned off.
     */
    fun needChooseDiningNumber(): Boolean = coreServer.checkBusinessParams(OrgBusinessParamsType.NUMBER_DINER, "1")
        && !coreServer.checkBusinessParams(OrgBusinessParamsType.ORDER_RECORD_TABLE_NO, "0")

    /**
     * 按客流统计配置的商品计算就餐人数
     */
    fun calculateDiningNumber(): Int {
        val countList = coreServer.basicData.orgBusinessParamsList.find { OrgBusinessParamsType.COUNT_PASSENGER_FLOW.value == it.paramCode }
        // With passenger-flow counting off or not configured, the count is 1.
        if (countList == null || "0" == countList.paramValue) return 1

        if (countList.extJson.isEmpty()) {
            // When no goods are configured, the COUNT_PASSENGER_FLOW_UNDERTAKE parameter decides
            // between 1 (when it is "0") and 0.
            return if ("0" == coreServer.getBusinessParams(OrgBusinessParamsType.COUNT_PASSENGER_FLOW_UNDERTAKE, "0")) 1 else 0
        }

        // extJson is read as a list of maps whose "goodsId" values are the goods that count
        // diners.
        val newLists: MutableList<Map<String, String>> = JsonUtil.gson.fromJson(countList.extJson, MutableList::class.java) as MutableList<Map<String, String>>

        val goodsIdList = newLists.map { it["goodsId"] }.toList()
        var dinerCount = BigDecimal.ZERO
        currentOrder.goodsList.forEach {
            when (it.goodsType) {
                GoodsType.ASSEMBLE_MASTER.value -> {
                    if (goodsIdList.contains(it.goodsId)) {
                        // A listed set meal counts its listed details' quantities, or its own
                        // quantity when those sum to zero.
                        dinerCount = dinerCount.add(it.goodsAssemblyList.filter { goodsIdList.contains(it.goodsId) }.fold(BigDecimal.valueOf(0L)) { acc, item -> acc.add(item.goodsQty) }.takeIf { it > BigDecimal.ZERO } ?: it.goodsQty)
                    } else {
                        // An unlisted set meal counts its listed details; the break stops after
                        // the first match because the sum already covers every listed detail.
                        for (assembleModel in it.goodsAssemblyList) {
                            if (goodsIdList.contains(assembleModel.goodsId)) {
                                dinerCount =
                                        dinerCount.add(it.goodsAssemblyList.filter { goodsIdList.contains(it.goodsId) }.fold(BigDecimal.valueOf(0L)) { acc, item -> acc.add(item.goodsQty) })
                                break
                            }
                        }
                    }
                }
                else -> {
                    if (goodsIdList.contains(it.goodsId)) dinerCount = dinerCount.add(it.goodsQty)
                }
            }
        }

        // Example with goods A listed: A x2 plus an unlisted set meal holding A x1 gives 3. Zero
        // falls back to the same parameter rule as above, and 0.5 returns 1.
        if (dinerCount <= BigDecimal.ZERO) {
            return if ("0" == coreServer.getBusinessParams(OrgBusinessParamsType.COUNT_PASSENGER_FLOW_UNDERTAKE, "0")) 1 else 0
        }

        if (dinerCount >= BigDecimal.ONE) {
            // toInt truncates, so 2.5 diners gives 2.
            return dinerCount.toInt()
        }

        return 1
    }

    fun needInputTable(): Boolean {
        // A table number is not asked for once the order has one, when table numbers are off, or
        // for take-out when take-out prompting is off.
        if (currentOrder.tableBrand.isNotEmpty()) return false
        if (coreServer.checkBusinessParams(OrgBusinessParamsType.ORDER_RECORD_TABLE_NO, "0")) return false
        if (4 == currentOrder.businessType && coreServer.checkBusinessParams(OrgBusinessParamsType.TAKEAWAY_PROMPT_INPUT_TABLE_NO, "0")) return false
        return true
    }

    fun checkTableNo(tableNo: String): Boolean {
        // Compared case-insensitively, so "a1" matches "A1".
        return MMKVUtil.reservedTableNoList.any { it.tableNo.equals(tableNo, true) }
    }

    fun updateCard() {
        val originMemberCardInfo = memberCardInfo.value ?: return
        if (originMemberCardInfo.cardNo == null) return
        // Needs a selected card with a card number. The card is fetched again by cardId and the
        // entry with the same cardNo is posted; that can post null if none matches, and failures
        // are ignored.
        payRepository.queryMemberCardInfo(originMemberCardInfo.cardId, false, null, null, null, null, { resp ->
            if (resp.list.isNotEmpty()) {
                memberCardInfo.postValue(resp.list.find { it.cardNo == originMemberCardInfo.cardNo })
            }
        }, {})
    }

    fun packGoods() {
        currentGoods?.let {
            // Toggles the packing mark of the selected line and rebuilds the package fees.
            it.packageMark = if (it.packageMark == 1) 0 else 1
            updatePackageGoods()
        }

    }

    fun startAlipayService(scanPayment: (String) -> Unit) {
        // Runs only when the payment service is initialized and installed. Without a member
        // template it starts a cash payment for the unpaid amount and sends the returned bar code
        // to scanPayment.
        if (AlipayManager.initialized && AlipayManager.checkAlipayServiceInstalled(coreServer.coreContext)) {
            if (TextUtils.isEmpty(MMKVUtil.memberTemplateInfo.templateId)) {
                PosLogger.log("orderPay", "无法获取模版信息 ${MMKVUtil.memberTemplateInfo}")
                alipayCashPaymentUseCase(AlipayCashPaymentUseCase.Params(HostConfig.ALIPAY_APP_ID, currentOrder.orderUnPaidPayAmount.transform(), currentOrder.orderNo, true, { barCode -> scanPayment(barCode) }), scope, {})
                return
            }
            alipayMemberPaymentUseCase(
                AlipayMemberPaymentUseCase.Params(
                    HostConfig.ALIPAY_APP_ID,
                    MMKVUtil.memberTemplateInfo.appId,
                    MMKVUtil.memberTemplateInfo.templateId,
                    MMKVUtil.memberTemplateInfo.providerId,
                    MMKVUtil.memberTemplateInfo.cardSchemeId, true,
                    { memberInfo ->
                        PosLogger.log("orderPay", "调用碰一碰服务成功 $memberInfo")
                        try {
                            // With no user id, open id or bar code in the reply, the card code is
                            // used for scanPayment if present.
                            if (TextUtils.isEmpty(memberInfo.alipayUid) && TextUtils.isEmpty(memberInfo.openId) && TextUtils.isEmpty(memberInfo.barCode)) {
                                if (!TextUtils.isEmpty(memberInfo.cardCode)) {
                                    memberInfo.cardCode?.let { scanPayment(it) }
                                }
                            } else {
                                // With openResult 1 and a bar code the member card is looked up: a
                                // found card is selected instead of paying, and no card or a
                                // failed lookup falls back to scanPayment with the bar code.
                                if (memberInfo.openResult == 1 && !memberInfo.barCode.isNullOrEmpty()) {
                                    payRepository.queryMemberCardInfo("", false, null,
                                        memberInfo.openId ?: memberInfo.alipayUid,
                                        MMKVUtil.memberTemplateInfo.appId,
                                        listOf(MMKVUtil.memberTemplateInfo.cardSchemeId),
                                        { resp ->
                                            if (resp.list.isNotEmpty()) {
                                                updateSelectMemberCardInfo(resp.list[0])
                                            } else {
                                                scanPayment(memberInfo.barCode!!)
                                            }
                                        },
                                        { scanPayment(memberInfo.barCode!!) })
                                } else if (!memberInfo.barCode.isNullOrEmpty()) {
                                    PosLogger.log("orderPay", "碰一碰查询会员失败，$memberInfo, 执行扫码支付")
                                    scanPayment(memberInfo.barCode!!)
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception in this handling is logged and falls back to the bar
                            // code when there is one.
                            PosLogger.log("orderPay", "碰一碰查询会员异常，$e")
                            if (!memberInfo.barCode.isNullOrEmpty()) {
                                scanPayment(memberInfo.barCode!!)
                            }
                        }
                    }), scope, {})
        }
    }

    fun cancelAlipay() {
        if (AlipayManager.initialized && AlipayManager.checkAlipayServiceInstalled(coreServer.coreContext)) {
            PosLogger.log("orderPay", "取消碰一碰支付")
            // Sends the same member or cash request with its flag set to false, choosing by
            // whether a template id exists; the cash request uses amount "0".
            if (!TextUtils.isEmpty(MMKVUtil.memberTemplateInfo.templateId)) {
                alipayMemberPaymentUseCase(AlipayMemberPaymentUseCase.Params(
                    HostConfig.ALIPAY_APP_ID,
                    MMKVUtil.memberTemplateInfo.appId,
                    MMKVUtil.memberTemplateInfo.templateId,
                    MMKVUtil.memberTemplateInfo.providerId,
                    MMKVUtil.memberTemplateInfo.cardSchemeId, false, {}),
                    scope, {})
            } else {
                alipayCashPaymentUseCase(
                    AlipayCashPaymentUseCase.Params(
                        HostConfig.ALIPAY_APP_ID,
                        "0",
                        currentOrder.orderNo,
                        false,
                        {}
                    ), scope)
            }
        }
    }

    fun printOrderDetail() {
        // Prints the details of the order currently on screen.
        payRepository.printOrderDetail(currentOrder)
    }

    fun giftCardPaySuccess(
        resp: GiftCardPayResp,
        giftCard: GiftCardItem,
        onSuccess: () -> Unit,
        onFailure: (Failure) -> Unit
    ) {
        // onSuccess is called before a finished order is reset; failures go straight to onFailure.
        payRepository.giftCardPaySuccess(resp, giftCard, currentOrder, executePromotionData.value ?: mutableListOf(),
            { promotion, finish ->
                addPromotion(listOf(promotion))
                onSuccess()
                if (finish) onCreateOrder()
            }, { onFailure(it) })
    }

}
