package com.weltanix.lib_core.model.order

import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_data.db.local_eneity.OrderSubject
import com.weltanix.lib_data.remote.entity.UploadOrderSubjectReq
import java.math.BigDecimal

fun OrderSubjectModel.asEntity() = OrderSubject(
    id = id,
    orderNo = orderNo,
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    paySubjectGroupCode = paySubjectGroupCode,
    paySubjectGroupName = paySubjectGroupName,
    isIncludeScore = isIncludeScore,
    isBilling = isBilling,
    type = type,
    payStatus = payStatus,
    payMedia = payMedia,
    payId = payId,
    payAmount = payAmount.toDouble(),
    debitAmountGiftTotal = debitAmountGiftTotal.toDouble(),
    couponCodes = couponCodes,
    giftItemCount = giftItemCount,
    memberCardId = memberCardId,
    memberCardNo = memberCardNo,
    crmChannelId = crmChannelId,
    promotionType = promotionType,
    promotionId = promotionId,
    promotionName = promotionName,
    orderPayKey = orderPayKey,
    payOrderNo = payOrderNo,
    onAccountCode = onAccountCode,
    paySuccessChannelTransNo = paySuccessChannelTransNo,
    payRemark = payRemark,
    isJoinReceived = isJoinReceived,
    paySubjectRate = paySubjectRate.toDouble(),
    invoiceAmount = invoiceAmount.toDouble(),
    actualReceiptAmount = actualReceiptAmount.toDouble(),
    payDiscountAmount = payDiscountAmount.toDouble(),
    platformSubsidy = platformSubsidy.toDouble(),
    commercialSubsidy = commercialSubsidy.toDouble(),
    point = point.toDouble(),
    overAmount = overAmount.toDouble(),
    rateAmount = rateAmount.toDouble(),
    isPhysicalEvidence = isPhysicalEvidence,
    workdate = workdate,
    isAutoSupplement = isAutoSupplement,
    payBusinessNo = payBusinessNo,

    )

/**
 * Each Double becomes a BigDecimal through its toString rather than through BigDecimal(Double). A
 * stored 0.1 therefore comes back as exactly 0.1 with scale 1, not as the long binary expansion of
 * 0.1. The scale follows the Double's shortest text form, so 12.0 comes back as 12.0 with scale 1,
 * not 12.00. As a result, equals against a two-decimal value can return false while compareTo
 * still reports them as equal.
 */
fun OrderSubject.asModel() = OrderSubjectModel(
    id = id,
    payId = payId,
    orderNo = orderNo,
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    paySubjectGroupCode = paySubjectGroupCode,
    paySubjectGroupName = paySubjectGroupName,
    isIncludeScore = isIncludeScore,
    isBilling = isBilling,
    type = type,
    payStatus = payStatus,
    payMedia = payMedia,
    debitAmountGiftTotal = BigDecimal(debitAmountGiftTotal.toString()),
    couponCodes = couponCodes,
    giftItemCount = giftItemCount,
    memberCardId = memberCardId,
    memberCardNo = memberCardNo,
    crmChannelId = crmChannelId,
    promotionType = promotionType,
    promotionId = promotionId,
    promotionName = promotionName,
    orderPayKey = orderPayKey,
    payOrderNo = payOrderNo,
    payBusinessNo = payBusinessNo,
    onAccountCode = onAccountCode,
    paySuccessChannelTransNo = paySuccessChannelTransNo,
    payRemark = payRemark,
    isJoinReceived = isJoinReceived,
    paySubjectRate = BigDecimal(paySubjectRate.toString()),
    invoiceAmount = BigDecimal(invoiceAmount.toString()),
    payAmount = BigDecimal(payAmount.toString()),
    actualReceiptAmount = BigDecimal(actualReceiptAmount.toString()),
    payDiscountAmount = BigDecimal(payDiscountAmount.toString()),
    platformSubsidy = BigDecimal(platformSubsidy.toString()),
    commercialSubsidy = BigDecimal(commercialSubsidy.toString()),
    point = BigDecimal(point.toString()),
    overAmount = BigDecimal(overAmount.toString()),
    rateAmount = BigDecimal(rateAmount.toString()),
    isPhysicalEvidence = isPhysicalEvidence,
    workdate = workdate,
    isAutoSupplement = isAutoSupplement
)

//上传mapper

fun OrderSubject.asUploadReq() = UploadOrderSubjectReq(
    payId = payId,
    orderNo = orderNo,
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    paySubjectGroupCode = paySubjectGroupCode,
    paySubjectGroupName = paySubjectGroupName,
    isIncludeScore = isIncludeScore,
    isBilling = isBilling,
    type = type,
    payStatus = payStatus,
    payMedia = payMedia,
    payAmount = payAmount,
    debitAmountGiftTotal = debitAmountGiftTotal,
    couponCodes = couponCodes,
    giftItemCount = giftItemCount,
    memberCardId = memberCardId,
    memberCardNo = memberCardNo,
    crmChannelId = crmChannelId,
    promotionType = promotionType.toString(),
    promotionId = if (paySubjectGroupCode != SubjectGroupType.coupon.groupCode || paySubjectCode == SubjectType.COUPON.subjectCode || paySubjectCode== SubjectType.PREFERENTIAL_PAY.subjectCode) promotionId else "0",
    promotionName = promotionName,
    orderPayKey = orderPayKey,
    payOrderNo = payOrderNo,
    onAccountCode = onAccountCode,
    paySuccessChannelTransNo = paySuccessChannelTransNo,
    payRemark = payRemark,
    isJoinReceived = isJoinReceived,
    paySubjectRate = paySubjectRate,
    invoiceAmount = invoiceAmount,
    actualReceiptAmount = actualReceiptAmount,
    payDiscountAmount = payDiscountAmount,
    platformSubsidy = platformSubsidy,
    commercialSubsidy = commercialSubsidy,
    point = point,
    overAmount = overAmount,
    rateAmount = rateAmount,
    isPhysicalEvidence = isPhysicalEvidence,
    workdate = workdate,
    payBusinessNo=payBusinessNo
)

fun OrderSubjectModel.asUploadReq() = UploadOrderSubjectReq(
    payId = payId,
    orderNo = orderNo,
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    paySubjectGroupCode = paySubjectGroupCode,
    paySubjectGroupName = paySubjectGroupName,
    isIncludeScore = isIncludeScore,
    isBilling = isBilling,
    type = type,
    payStatus = payStatus,
    payMedia = payMedia,
    payAmount = payAmount.toDouble(),
    debitAmountGiftTotal = debitAmountGiftTotal.toDouble(),
    couponCodes = couponCodes,
    giftItemCount = giftItemCount,
    memberCardId = memberCardId,
    memberCardNo = memberCardNo,
    crmChannelId = crmChannelId,
    promotionType = promotionType.toString(),
    promotionId = if (paySubjectGroupCode != SubjectGroupType.coupon.groupCode|| paySubjectCode == SubjectType.COUPON.subjectCode|| paySubjectCode== SubjectType.PREFERENTIAL_PAY.subjectCode) promotionId else "0",
    promotionName = promotionName,
    orderPayKey = orderPayKey,
    payOrderNo = payOrderNo,
    onAccountCode = onAccountCode,
    paySuccessChannelTransNo = paySuccessChannelTransNo,
    payRemark = payRemark,
    isJoinReceived = isJoinReceived,
    paySubjectRate = paySubjectRate.toDouble(),
    invoiceAmount = invoiceAmount.toDouble(),
    actualReceiptAmount = actualReceiptAmount.toDouble(),
    payDiscountAmount = payDiscountAmount.toDouble(),
    platformSubsidy = platformSubsidy.toDouble(),
    commercialSubsidy = commercialSubsidy.toDouble(),
    point = point.toDouble(),
    overAmount = overAmount.toDouble(),
    rateAmount = rateAmount.toDouble(),
    isPhysicalEvidence = isPhysicalEvidence,
    workdate = workdate,
    payBusinessNo=payBusinessNo
)
