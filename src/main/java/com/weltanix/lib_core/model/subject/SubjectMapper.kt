/*
 * Turns a stored Subject row into a SubjectModel, that model into an OrderSubjectModel for one
 * order, and that order subject into an OrderGoodsCouponModel for one goods line. Each
 * asOrderSubject call takes a new payId from MathUtil.getRandomPayID(). The coupon copies payId,
 * orderNo, the promotion fields and isJoinReceived from the order subject as they stand at the
 * time of the call.
 */
package com.weltanix.lib_core.model.subject

import com.weltanix.lib_core.model.order.OrderGoodsCouponModel
import com.weltanix.lib_core.model.order.OrderSubjectModel
import com.weltanix.lib_core.util.MathUtil
import com.weltanix.lib_data.db.basic_entity.Subject

import java.math.BigDecimal

/**
 * Rates and amounts go through toString() before BigDecimal(String), so the decimal keeps the
 * printed digits; a Double 0.1 becomes 0.1 rather than its long binary expansion. A null faceValue
 * or receivedAmount becomes BigDecimal.ZERO, while subjectRate and discountAmount are not
 * null-checked here. discountRate is passed on unconverted.
 */
fun Subject.asModel(): SubjectModel = SubjectModel(
    id = id,
    paySubjectGroupKey = paySubjectGroupKey,
    paySubjectGroupName = paySubjectGroupName,
    paySubjectGroupCode = paySubjectGroupCode,
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    subjectRate = BigDecimal(subjectRate.toString()),
    isGlobal = isGlobal,
    isActive = isActive,
    isJoinReceived = isJoinReceived,
    isIncludeScore = isIncludeScore,
    isCrmActive = isCrmActive,
    isBilling = isBilling,
    sortIndex = sortIndex,
    isPhysicalEvidence = isPhysicalEvidence,
    showInPos = showInPos,
    discountType = discountType,
    discountAmount = BigDecimal(discountAmount.toString()),
    discountRate = discountRate,
    effectiveStartTime = effectiveStartTime,
    effectiveEndTime = effectiveEndTime,
    faceValue = if (faceValue != null) BigDecimal(faceValue.toString()) else BigDecimal.ZERO,
    receivedAmount = if (receivedAmount != null) BigDecimal(receivedAmount.toString()) else BigDecimal.ZERO
)

/**
 * 将支付科目模板转换为订单科目对象
 */
fun SubjectModel.asOrderSubject(): OrderSubjectModel = OrderSubjectModel(
    id = id,
    payId = MathUtil.getRandomPayID(),
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    paySubjectGroupCode = paySubjectGroupCode,
    paySubjectGroupName = paySubjectGroupName,
    isIncludeScore = isIncludeScore,
    isBilling = isBilling,
    isJoinReceived = isJoinReceived,
    paySubjectRate = subjectRate,
    isPhysicalEvidence = isPhysicalEvidence,
    discountType = discountType,
    discountAmount = discountAmount,
    discountRate = discountRate
)

/**
 * 创建商品券组件
 */
fun OrderSubjectModel.createGoodsCoupon(amount: BigDecimal,
                                        num: BigDecimal,
                                        goodsID: String,
                                        goodsName: String
): OrderGoodsCouponModel = OrderGoodsCouponModel(
    payId = payId,
    orderNo = orderNo,
    goodsId = goodsID,
    goodsName = goodsName,
    goodsQty = num,
    discountAmount = amount,
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    promotionType = promotionType,
    promotionId = promotionId,
    promotionName = promotionName,
    isJoinReceived = isJoinReceived
)
