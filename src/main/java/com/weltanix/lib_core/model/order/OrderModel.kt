/*
 * Holds a point-of-sale order as a mutable data class and works out its money totals on demand
 * from its goods and payment-subject lists. Goods totals come from realGoodsList, which expands
 * each line into itself plus its side dishes. Paid, discount and overpaid amounts are summed from
 * subjectList, split by isJoinReceived and subject code. The unpaid and should-pay amounts combine
 * those sums with the third-party coupon deduction, and isSettledFinish tests the unpaid result.
 * Nothing is cached, so every getter reflects the lists as they are when read; create fills store,
 * user, device and time fields for a new order, and clear empties the lists in place.
 */
package com.weltanix.lib_core.model.order

import com.weltanix.lib_base.util.IpUtil
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.PlatformType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.enums.UploadStatus
import com.weltanix.lib_data.util.ServerTimeUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Constructor properties take part in equals, hashCode, copy and toString; copy is shallow and
 * shares the same list instances, so changing goodsList or subjectList on a copy also changes the
 * original.
 */
data class OrderModel(
    var id: Long = 0,
    var groupId: Long = 0,
    var groupName: String = "",
    var orgId: Long = 0,
    var orgName: String = "",
    var brandId: Long = 0,
    var brandName: String = "",
    var userId: String = "",
    var userName: String = "",
    var orderNo: String = "",
    var orderPayKey: String = "",
    var changeAmount: BigDecimal = BigDecimal.ZERO,
    var pointAmount: BigDecimal = BigDecimal.ZERO,
    var orderStatus: OrderStatus = OrderStatus.UNSETTLED,
    var orderType: Int = 6,
    var orderTags: Int = 1,
    var orderSource: String = "zy",
    var businessType: Int = 3,
    var platformType: String = "",
    var orderRemark: String = "",
    var groupRemark: String = "",
    var operatorId: String = "0",
    var operatorName: String = "",
    var orderCreateBy: String = "",
    var orderCreateTime: Long = 0,
    var checkoutBy: String = "",
    var checkoutTime: Long = 0L,
    var chooseStartTime: Long = 0L,
    var chooseEndTime: Long = 0L,
    var clientType: Int = 2,
    var deviceName: String = "",
    var clientIp: String = "",
    var workdate: String = "0",
    var pickupCode: String = "",
    var deliveryNumber: String = "",
    var orderMobile: String = "",
    var memberName: String = "",
    var cardLevelName: String = "",
    var cardNo: String? = "",
    var cardId: String = "0",
    var customerId: String = "",
    var uploadState: UploadStatus = UploadStatus.NOTUPLOAD,
    var uploadTime: String = "0",
    var hangUpTime: Long = 0L,
    var tableBrand: String = "",
    var dinnersNumber: Int = 0,
    var serialNo: Int = 0,
    var orderLock: Boolean = false, //是否订单锁
    var wipeZeroAmount: BigDecimal = BigDecimal.ZERO, //抹零金额
    var callNumberSwitch: String = "0", //呼叫号商品配置，0：关闭，1：按单叫号，2：按数量叫号
    var shiftStatus: String = "1", //饮食馆交班状态，0,：交班，1：未交班，交班时不可结算
    var localType: Int = 0, //本地字段 0：未保存 1：临时保存 用来处理订单历史获取方法
    var oldGoodsList: MutableList<OrderGoodsModel> = mutableListOf(),//本地辅助字段
    var goodsList: MutableList<OrderGoodsModel> = mutableListOf(),//订单商品
    var goodsPackageList: MutableList<OrderGoodsModel> = mutableListOf(),
    var subjectList: MutableList<OrderSubjectModel> = mutableListOf(),//订单科目
    var memberList: MutableList<OrderMemberPayRecordModel> = mutableListOf(),//订单会员使用记录
    var executeType:Int=1,
    var isRepair:Boolean=false,
    var promotionExecuting:Boolean=false,
    var includeInvoiceQRPrint: Int = 1,
) {

    // These two are declared in the body, so they are left out of equals, hashCode, copy and
    // toString, and a copy starts again at 1 and zero.
    var orderDiscountType: Int = 1
    var discountNum: BigDecimal = BigDecimal.ZERO

    /**
     * @return 手工优惠总金额
     */
    var orderDiscountTotalAmt: BigDecimal = BigDecimal.ZERO
        get() {
            // A positive stored value wins; zero or a negative value falls back to the sum of
            // goodsPayAmount over orderDiscountGoods. For example, a stored 0 with discountable
            // lines paying 12.50 and 7.50 returns 20.00.
            return if (field <= BigDecimal.ZERO) {
                orderDiscountGoods.map { it.goodsPayAmount }.fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }
            } else {
                field
            }
        }

    /**
     * @return 溢收
     */
    val overAmount: BigDecimal get() {
        var overAmount: BigDecimal = BigDecimal.ZERO
        // Sums the overAmount of every subject with no filter and no rounding, so the scale
        // follows the inputs.
        subjectList.forEach {
            overAmount = overAmount.add(it.overAmount)
        }
        return overAmount
    }

    /**
     * @return 订单当前优惠总金额
     */
    val orderDiscountAmount: BigDecimal get() {
        var amount: BigDecimal = BigDecimal.ZERO
        // Only subjects with isJoinReceived == 0 count as discount, while actualPayAmount takes
        // the == 1 side, so a subject with any other value falls into neither sum.
        subjectList.filter { it.isJoinReceived == 0 }.forEach {
            amount = amount.add(it.payAmount)
        }
        return amount
    }

    /**
     * @return 获取订单总数量
     */
    val goodsTotalQty: BigDecimal get() {
        var totalQty: BigDecimal = BigDecimal.ZERO
        // Adds the raw goodsQty of top-level lines only; the side dishes included in realGoodsList
        // are not counted.
        goodsList.forEach {
            totalQty = totalQty.add(it.goodsQty)
        }
        return totalQty
    }

    /**
     * @return 获取订单总打包份数
     */
    val goodsTotalPackage: Int get() {
        var totalPackage = 0
        goodsList.forEach {
            // Divisible or weighed items count as one package whatever their quantity. For
            // example, 0.35 of a weighed item plus a line with goodsPackage 2 gives 3.
            totalPackage += if (it.isCanDecimal == 1 || it.isWeight == 1) {
                1
            } else {
                it.goodsPackage
            }
        }
        return totalPackage
    }

    /**
     * @return 订单总金额
     */
    val orderTotalAmount: BigDecimal get() {
        var totalAmount: BigDecimal = BigDecimal.ZERO
        // The sum runs over realGoodsList, so side dishes and assembly side dishes add their own
        // goodsSaleAmount; the total is then rounded half-up to two places, so 10.005 becomes
        // 10.01.
        totalAmount = realGoodsList.map { it.goodsSaleAmount }.fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }
        return totalAmount.setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * @return 获取实收金额
     */
    val actualReceiptAmount: BigDecimal get() {
        var actualReceiptAmount: BigDecimal = BigDecimal.ZERO
        subjectList.forEach {
            actualReceiptAmount =
                actualReceiptAmount.add(it.actualReceiptAmount)
        }
        return actualReceiptAmount.setScale(2,RoundingMode.HALF_UP)
    }

    /**
     * @return 获取支付金额
     */
    val actualPayAmount: BigDecimal get() {
        var actualPayAmount: BigDecimal = BigDecimal.ZERO
        subjectList.filter { it.isJoinReceived == 1 }.forEach {
            actualPayAmount = actualPayAmount.add(it.payAmount)
        }
        return actualPayAmount.setScale(2,RoundingMode.HALF_UP)
    }


    /**
     * @return 当前优惠总金额
     */
    val payDiscountAmount: BigDecimal get() {
        var curDiscountAmount: BigDecimal = BigDecimal.ZERO
        subjectList.forEach {
            curDiscountAmount = curDiscountAmount.add(it.payDiscountAmount)
        }
        return curDiscountAmount.setScale(2,RoundingMode.HALF_UP)
    }

    /**
     *
     * @return 获取未支付金额
     */
    val orderUnPaidPayAmount: BigDecimal get() {
        // Example: a total of 100.00, paid subjects of 60.00, discount subjects of 10.00 and
        // coupons of 20.00 leave 10.00. The result goes negative when payments exceed what is
        // owed, and it is not rounded again.
        return orderTotalAmount
            .subtract(actualPayAmount)
            .subtract(orderDiscountAmount)
            .subtract(getThirdCouponAmount())
    }

    /**
     * @return 订单应收金额
     */
    val orderShouldPayAmount: BigDecimal get() {
        // Same as orderUnPaidPayAmount except that paid subjects are not taken off, so the two
        // always differ by exactly actualPayAmount.
        return orderTotalAmount
            .subtract(orderDiscountAmount)
            .subtract(getThirdCouponAmount())
    }


    /**
     * 是否全额付款
     * @return 订单已结算状态
     */
    val isSettledFinish: Boolean get() {
        // Any value under 0.01 counts as fully paid, including negatives from overpayment; 0.009
        // is settled, but 0.01 is not.
        return orderUnPaidPayAmount < 0.01.toBigDecimal()
    }

    /**
     * @return 第三方券抵扣金额（不含状态为2的券）
     */
    fun getThirdCouponAmount():BigDecimal{
        // Only top-level goodsList lines are checked, and a coupon whose certificateStatus is null
        // still counts because comparing it with 2 is then unequal.
        return goodsList.filter {
            it.thirdCoupon != null && 2 != it.thirdCoupon?.certificateStatus
        }.map {
            // The deduction per line is salesPrice times the payQuantity of the coupon, for
            // example 18.00 × 2 = 36.00, regardless of the goodsQty of the line.
            it.salesPrice.multiply(it.thirdCoupon!!.payQuantity)
        }.fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }.setScale(2,RoundingMode.HALF_UP)
    }

    /**
    是否包含手工优惠（包含商品改价/商品赠送/整单优惠）
     */
    fun hasManualPromotion(): Boolean {
        // Returns false for an empty subjectList; ORDERASSEMBLY is not treated as manual here,
        // unlike in hasPaying.
        return subjectList.any {
            it.paySubjectCode == SubjectType.ORDERDISCOUNT.subjectCode
                    || it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode
                    || it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode
        }
    }

    /**
        是否已经支付
        仅包含手工优惠时，则认为是未支付
     */
    fun hasPaying(): Boolean {
        // True as soon as one subject has a code other than the three manual codes and
        // ORDERASSEMBLY; an empty list, or a list holding only those four codes, gives false.
        return subjectList.any {
            !(it.paySubjectCode == SubjectType.ORDERDISCOUNT.subjectCode
                    || it.paySubjectCode == SubjectType.ORDERGOOD.subjectCode
                    || it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode
                    || it.paySubjectCode == SubjectType.ORDERASSEMBLY.subjectCode)
        }
    }

    /**
        是否存在以下任一结算科目：
        计入实收且不是券、不是 PREFERENTIAL_PAY 的科目，或 MEMBERGIFT、MEMBERINTEGRAL 科目
     */
    fun canExecutePromotion():Boolean{
            // An empty subjectList yields false.
            return subjectList.any {
                (it.isJoinReceived == 1
                && it.paySubjectCode != SubjectType.COUPON.subjectCode
                && it.paySubjectCode != SubjectType.PREFERENTIAL_PAY.subjectCode) ||
                it.paySubjectCode == SubjectType.MEMBERGIFT.subjectCode ||
                it.paySubjectCode == SubjectType.MEMBERINTEGRAL.subjectCode

            }
    }

    /**
     *
     * @return 获取整单优惠科目的总金额
     */
    val orderDiscountTotal: BigDecimal get() {
        var curamount: BigDecimal = BigDecimal.ZERO
        // Unlike orderDiscountAmount, this filters by the ORDERDISCOUNT code alone and ignores
        // isJoinReceived.
        subjectList.filter { it.paySubjectCode == SubjectType.ORDERDISCOUNT.subjectCode }.forEach {
            curamount = curamount.add(it.payAmount)
        }
        return curamount
    }

    /**
     * @return 获取可执行整单折扣/可改价的商品
     */
    val orderDiscountGoods: List<OrderGoodsModel> get() {
        // Drops lines with isGift == 2 and lines carrying a third-party coupon, since
        // getThirdCouponAmount deducts those separately; side dishes from realGoodsList are kept
        // when they meet the same flags.
        return realGoodsList.filter { it.isDiscount == 1 && it.isGift != 2 && it.thirdCoupon == null }
    }

    /**
     * @return 获取真实的订单商品，包含商品本身、其加料及套餐子项的加料
     */
    val realGoodsList: List<OrderGoodsModel> get() {
        // For each top-level line the order is: the line, then the side dishes of each assembly
        // child, then the line's own side dishes. The assembly children themselves are not added,
        // so a set with children A and B, where A has side dish x and the set has side dish y,
        // gives [set, x, y].
        return goodsList.map {
            mutableListOf<OrderGoodsModel>().apply {
                add(it)
                if(it.goodsAssemblyList.isNotEmpty()){
                    it.goodsAssemblyList.forEach {
                        if(it.sideDishSelectList.isNotEmpty()){
                            addAll(it.sideDishSelectList)
                        }
                    }
                }

                if (it.sideDishSelectList.isNotEmpty()) {
                    addAll(it.sideDishSelectList)
                }
            }
        }.flatten()
    }

    fun getBusinessName(): String {
        // Maps businessType 1 to 6 to Chinese labels; any other value, including 0, yields an
        // empty string.
        return when (businessType) {
            1 -> "自提"
            2 -> "外卖"
            3 -> "堂食"
            4 -> "外带"
            5 -> "储值"
            6 -> "开卡"
            else -> ""
        }
    }



    companion object {
        const val TAG_DISCOUNT = 1
        const val TAG_AMOUNT = 2

        /**
         * Starts a new order for the current store and user. id stays 0, the same user name fills
         * userName, orderCreateBy, checkoutBy and operatorName, and chooseStartTime takes the
         * server-adjusted clock.
         */
        fun create(coreServer: CoreServer): OrderModel {
            val groupId = coreServer.basicData.store().groupId.toLong()
            val groupName = coreServer.basicData.store().groupName
            val orgId = coreServer.basicData.store().orgId.toLong()
            val orgName = coreServer.basicData.store().orgName
            val brandId = coreServer.basicData.store().brandId.toLong()
            val brandName = coreServer.basicData.store().brandName
            val userId = coreServer.basicData.user().accountId
            val userName = coreServer.basicData.user().userName
            val orderCreateBy = coreServer.basicData.user().userName
            val checkoutBy = coreServer.basicData.user().userName
            val operateId = coreServer.basicData.user().accountId
            val operatorName = coreServer.basicData.user().userName
            val curtime = ServerTimeUtil.getCurrentTimeMillis()
            val deviceName = coreServer.basicData.store().deviceCode
            val ipAddress = IpUtil.getLocalIpAddress(coreServer.coreContext)
            // A fresh list per call, so orders made by separate calls never share goods.
            val orderGoods = mutableListOf<OrderGoodsModel>()
            return OrderModel(
                groupId = groupId,
                groupName = groupName,
                orgId = orgId,
                orgName = orgName,
                brandId = brandId,
                brandName = brandName,
                userId = userId,
                userName = userName,
                orderType = 6,
                orderTags = 1,
                platformType = PlatformType.POS.type,
                operatorId = operateId,
                operatorName = operatorName,
                orderCreateBy = orderCreateBy,
                checkoutBy = checkoutBy,
                chooseStartTime = curtime,
                deviceName = deviceName,
                clientIp = ipAddress,
                goodsList = orderGoods
            )
        }

        /**
         * 订单外卖平台
         */
        fun getPlatformName(platformType: String): String {
            // Maps the takeout platform codes "1" to "4" to display names; any other code returns
            // an empty string.
            return when (platformType) {
                "1" -> "美团"
                "2" -> "饿了么"
                "3" -> "企迈"
                "4" -> "抖音"
                else -> ""
            }
        }
    }

    fun clear(){
        // Nested lists are cleared in place before the lines are dropped, so any other holder of
        // the same goods objects sees them emptied as well.
        goodsList.forEach {
            it.goodsAssemblyList.clear()
            it.sideDishSelectList.clear()
            it.practiceSelectList.clear()
            it.goodsCouponList.clear()
            it.skuGoodsList.clear()
        }

        // Only goodsList, subjectList and memberList are emptied; oldGoodsList, goodsPackageList
        // and all scalar fields, such as status and amounts, keep their values.
        goodsList.clear()

        subjectList.clear()

        memberList.clear()
    }
}
