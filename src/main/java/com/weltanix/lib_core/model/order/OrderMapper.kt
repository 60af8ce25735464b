/*
 * Converts orders between the in-memory OrderModel, which holds BigDecimal amounts and enum status
 * values, the stored Order entity, which holds Double amounts and raw status values, and the
 * request bodies sent for order upload, promotion calculation and coupon checks. Order.asModel and
 * OrderModel.asEntity move an order between storage and the model, and either form can produce an
 * UploadOrderReq. Time fields in both upload mappers are run through transToStringTime and then
 * String.toLong, so that call must return digits only, or toLong throws NumberFormatException.
 */
package com.weltanix.lib_core.model.order

import com.weltanix.lib_base.extension.transToStringTime
import com.weltanix.lib_base.extension.transToTimeHHmm
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.OrderStatus
import com.weltanix.lib_core.enums.UploadStatus
import com.weltanix.lib_data.db.local_eneity.Order
import com.weltanix.lib_data.remote.entity.CouponCheckReq
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import com.weltanix.lib_data.remote.entity.MemberCardInfo
import com.weltanix.lib_data.remote.entity.PromotionOrder
import com.weltanix.lib_data.remote.entity.UploadOrderReq

import java.math.BigDecimal
import java.util.Date

internal fun OrderModel.asUploadReq(): UploadOrderReq {
    return UploadOrderReq(
        groupId = this.groupId,
        groupName = this.groupName,
        orgId = this.orgId,
        orgName = this.orgName,
        brandId = this.brandId,
        brandName = this.brandName,
        userId = this.userId,
        userName = this.userName,
        orderNo = this.orderNo,
        goodsTotalQty = this.goodsTotalQty.toDouble(),
        goodsTotalPackage = this.goodsTotalPackage,
        orderTotalAmount = this.orderTotalAmount.toDouble(),
        actualPayAmount = this.actualPayAmount.toDouble(),
        changeAmount = this.changeAmount.toDouble(),
        overAmount = this.overAmount.toDouble(),
        orderDiscountAmount = this.orderDiscountAmount.toDouble(),
        payDiscountAmount = this.payDiscountAmount.toDouble(),
        actualReceiptAmount = this.actualReceiptAmount.toDouble(),
        pointAmount = this.pointAmount.toDouble(),
        orderType = this.orderType,
        orderTags = this.orderTags,
        orderSource = this.orderSource,
        businessType = this.businessType,
        platformType = this.platformType,
        orderRemark = this.orderRemark,
        groupRemark = this.groupRemark,
        operatorId = this.operatorId,
        operatorName = this.operatorName,
        orderCreateBy = this.orderCreateBy,
        orderCreateTime = this.orderCreateTime.transToStringTime().toLong(),
        checkoutBy = this.checkoutBy,
        checkoutTime = this.checkoutTime.transToStringTime().toLong(),
        chooseStartTime = this.chooseStartTime.transToStringTime().toLong(),
        chooseEndTime = this.chooseEndTime.transToStringTime().toLong(),
        clientType = this.clientType,
        deviceName = this.deviceName,
        clientIp = this.clientIp,
        workDate = this.workdate,
        pickupCode = this.pickupCode,
        serialNo = this.deliveryNumber,
        tableBrand = this.tableBrand,
        dinnersNumber = this.dinnersNumber,
        orderMobile = this.orderMobile,
        memberName = this.memberName,
        cardLevelName = this.cardLevelName,
        cardNo = this.cardNo ?: "",
        cardId = this.cardId,
        customerId = this.customerId,
        callNumberSwitch = this.callNumberSwitch,
        shiftStatus = this.shiftStatus
    )

}

/**
 * Arguments are positional, so their order must match the LastOrderModel constructor.
 * goodsTotalPackage is passed as its string form. Unlike the upload mappers, this uses
 * orderShouldPayAmount. cardInfo is passed through unchanged and may be null.
 */
internal fun OrderModel.asLastOrderModel(cardInfo: MemberCardInfo?): LastOrderModel {
    return LastOrderModel(
        changeAmount, goodsTotalPackage.toString(), orderShouldPayAmount,
        actualPayAmount, orderTotalAmount, orderDiscountAmount, goodsTotalQty, cardInfo
    )
}

/**
 * Store fields come from server.basicData.store() at call time rather than from the order, so
 * orgId and brandId describe the current store even if the order's own values differ. The constant
 * 1s and BigDecimal.ZERO fill positional slots of PromotionOrder, and their order must match its
 * constructor. The time argument is the clock time when this runs, formatted by transToTimeHHmm
 * and parsed with toInt. A non-numeric result would throw NumberFormatException.
 */
internal fun OrderModel.asPromotionReq(server: CoreServer, allGoodsList: List<OrderGoodsModel>): PromotionOrder {
    // The goods filter keeps only lines without a thirdCoupon. For example, three lines where one
    // has a thirdCoupon produce two promotion goods. An empty list produces an empty goods list.
    return PromotionOrder(
        server.basicData.store().orgId,
        server.basicData.store().orgPath,
        1,
        server.basicData.store().orgName,
        server.basicData.store().brandId,
        this.orderTotalAmount,
        this.goodsTotalQty,
        server.basicData.store().realWorkDate(),
        this.orderNo,
        this.businessType,
        1,
        Date().time.transToTimeHHmm().toInt(),
        1,
        BigDecimal.ZERO,
        // goods redeemed by a third-party coupon are left out of the promotion calculation
        allGoodsList.filterNot { it.thirdCoupon != null }.map { it.asPromotionGoods() },
    )
}

/**
 * Same field mapping as the model version, except that amounts and quantity are already Double and
 * pass through unchanged. cardNo is copied as it is, without an empty-string default. serialNo
 * again takes deliveryNumber.
 */
internal fun Order.asUploadReq(): UploadOrderReq {
    return UploadOrderReq(
        groupId = this.groupId,
        groupName = this.groupName,
        orgId = this.orgId,
        orgName = this.orgName,
        brandId = this.brandId,
        brandName = this.brandName,
        userId = this.userId,
        userName = this.userName,
        orderNo = this.orderNo,
        goodsTotalQty = this.goodsTotalQty,
        goodsTotalPackage = this.goodsTotalPackage,
        orderTotalAmount = this.orderTotalAmount,
        actualPayAmount = this.actualPayAmount,
        changeAmount = this.changeAmount,
        overAmount = this.overAmount,
        orderDiscountAmount = this.orderDiscountAmount,
        payDiscountAmount = this.payDiscountAmount,
        actualReceiptAmount = this.actualReceiptAmount,
        pointAmount = this.pointAmount,
        orderType = this.orderType,
        orderTags = this.orderTags,
        orderSource = this.orderSource,
        businessType = this.businessType,
        platformType = this.platformType,
        orderRemark = this.orderRemark,
        groupRemark = this.groupRemark,
        operatorId = this.operatorId,
        operatorName = this.operatorName,
        orderCreateBy = this.orderCreateBy,
        orderCreateTime = this.orderCreateTime.transToStringTime().toLong(),
        checkoutBy = this.checkoutBy,
        checkoutTime = this.checkoutTime.transToStringTime().toLong(),
        chooseStartTime = this.chooseStartTime.transToStringTime().toLong(),
        chooseEndTime = this.chooseEndTime.transToStringTime().toLong(),
        clientType = this.clientType,
        deviceName = this.deviceName,
        clientIp = this.clientIp,
        workDate = this.workdate,
        pickupCode = this.pickupCode,
        serialNo = this.deliveryNumber,
        tableBrand = this.tableBrand,
        dinnersNumber = this.dinnersNumber,
        orderMobile = this.orderMobile,
        memberName = this.memberName,
        cardLevelName = this.cardLevelName,
        cardNo = this.cardNo,
        cardId = this.cardId,
        customerId = this.customerId,
        callNumberSwitch = this.callNumberSwitch,
        shiftStatus = this.shiftStatus
    )

}

/**
 * Unknown or unmatched stored values fall back to OrderStatus.UNSETTLED and UploadStatus.NOTUPLOAD
 * instead of failing. Only changeAmount, pointAmount and wipeZeroAmount are converted back to
 * BigDecimal. The goods list, totals, quantities and actual/pay amounts are not passed, so the
 * returned model does not carry the stored values for them. Unlike the other mappers, this one is
 * public.
 */
fun Order.asModel(): OrderModel {
    // Kotlin's Double.toBigDecimal goes through the Double's string form, so a stored 0.1 becomes
    // BigDecimal 0.1, not the long binary expansion.
    return OrderModel(
        groupId = this.groupId,
        groupName = this.groupName,
        orgId = this.orgId,
        orgName = this.orgName,
        brandId = this.brandId,
        brandName = this.brandName,
        userId = this.userId,
        userName = this.userName,
        orderNo = this.orderNo,
        changeAmount = this.changeAmount.toBigDecimal(),
        pointAmount = this.pointAmount.toBigDecimal(),
        orderStatus = OrderStatus.fromValue(this.orderStatus, OrderStatus.UNSETTLED),
        orderType = this.orderType,
        orderTags = this.orderTags,
        orderSource = this.orderSource,
        businessType = this.businessType,
        platformType = this.platformType,
        orderRemark = this.orderRemark,
        groupRemark = this.groupRemark,
        operatorId = this.operatorId,
        operatorName = this.operatorName,
        orderCreateBy = this.orderCreateBy,
        orderCreateTime = this.orderCreateTime,
        checkoutBy = this.checkoutBy,
        checkoutTime = this.checkoutTime,
        chooseStartTime = this.chooseStartTime,
        chooseEndTime = this.chooseEndTime,
        clientType = this.clientType,
        deviceName = this.deviceName,
        clientIp = this.clientIp,
        workdate = this.workdate,
        pickupCode = this.pickupCode,
        deliveryNumber = this.deliveryNumber,
        orderMobile = this.orderMobile,
        memberName = this.memberName,
        cardLevelName = this.cardLevelName,
        cardNo = this.cardNo,
        cardId = this.cardId,
        customerId = this.customerId,
        uploadState = UploadStatus.fromValue(this.uploadState, UploadStatus.NOTUPLOAD),
        uploadTime = this.uploadTime,
        hangUpTime = this.hangUpTime,
        tableBrand = this.tableBrand,
        dinnersNumber = this.dinnersNumber,
        wipeZeroAmount = this.wipeZeroAmount.toBigDecimal(),
        callNumberSwitch = this.callNumberSwitch,
        shiftStatus = this.shiftStatus,
        localType = this.localType,
        isRepair = this.isRepair
    )

}

/**
 * Exactly one is subtracted from both goodsTotalQty and goodsTotalPackage when any package-fee
 * line exists, however many such lines there are. For example, a model with goodsTotalQty 5 and
 * goodsTotalPackage 3 plus a package-fee line is stored as 4.0 and 2. asModel does not restore
 * these counts.
 */
internal fun OrderModel.asEntity(): Order {
    // the packaging fee line is not counted as goods in the stored totals
    val hasPackageFee = this.goodsList.any { it.supplyGoodsType == GoodsType.PACKAGE_FEE.value }
    // Every argument is positional, so reordering the Order constructor would silently shift
    // same-typed values into the wrong fields. Some neighbours here are in a different order than
    // in the upload mappers, such as orderSource before orderTags and cardNo before cardId. Enum
    // fields are stored through their value, which asModel reads back through fromValue. A null
    // cardNo is stored as an empty string.
    return Order(
        this.orderNo, this.groupId, this.groupName, this.orgId, this.orgName, this.brandId,
        this.brandName, if (hasPackageFee) this.goodsTotalQty.toDouble() - 1 else this.goodsTotalQty.toDouble(),
        if (hasPackageFee) this.goodsTotalPackage - 1 else this.goodsTotalPackage,
        this.orderTotalAmount.toDouble(), this.actualPayAmount.toDouble(),
        this.changeAmount.toDouble(), this.overAmount.toDouble(), this.orderDiscountAmount.toDouble(),
        this.payDiscountAmount.toDouble(), this.actualReceiptAmount.toDouble(),
        this.pointAmount.toDouble(), this.orderStatus.value, this.orderType, this.orderSource, this.orderTags,
        this.businessType,
        this.orderRemark, this.groupRemark, this.operatorId, this.operatorName, this.orderCreateBy, this.orderCreateTime,
        this.checkoutBy, this.checkoutTime, this.chooseStartTime, this.chooseEndTime, this.clientType,
        this.deviceName, this.clientIp, this.workdate, this.pickupCode, this.tableBrand, this.dinnersNumber,
        this.orderMobile, this.memberName, this.cardNo ?: "", this.cardId, this.customerId,
        this.cardLevelName, this.uploadState.value, this.uploadTime, this.hangUpTime, this.platformType,
        this.userId, this.userName, this.serialNo, this.wipeZeroAmount.toDouble(), this.callNumberSwitch, this.shiftStatus,
        this.localType, this.deliveryNumber, this.isRepair
    )
}


/**
 * Maps a pre-verified coupon onto the check request. groupId is taken from the current
 * store's groupId, not from the response.
 */
fun CouponPreVerifyResp.asCheckReq(server: CoreServer): CouponCheckReq {
    // Every field except groupId is copied one-to-one from the pre-verify response, with no
    // conversion or defaulting, so nulls in the response reach the request unchanged.
    return CouponCheckReq(
        groupId = server.basicData.store().groupId,
        channelType = this.channelType,
        certificateWayType = this.certificateWayType,
        voucherName = this.voucherName,
        voucherBeginTime = this.voucherBeginTime,
        voucherEndTime = this.voucherEndTime,
        voucherType = this.voucherType,
        voucherValue = this.voucherValue,
        voucherbuyPrice = this.voucherbuyPrice,
        promotionAmount = this.promotionAmount,
        voucherCode = this.voucherCode,
        voucherGiftId = this.voucherGiftId
    )
}
