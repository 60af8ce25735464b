/*
 * Converts goods coupon lines between the stored entity, which keeps quantity and discount as
 * Double, and the model, which keeps them as BigDecimal. It also builds the upload request from
 * either form. The entity-to-model step carries fewer fields than the model-to-entity step. Both
 * upload builders send the same fields and turn promotionType into a string.
 */
package com.weltanix.lib_core.model.order

import com.weltanix.lib_data.db.local_eneity.OrderGoodsCoupon
import com.weltanix.lib_data.remote.entity.UploadOrderGoodsCouponReq

import java.math.BigDecimal

/**
 * Going through toString keeps the Double's shortest decimal form, so 0.1 becomes BigDecimal 0.1
 * rather than the long binary expansion BigDecimal(0.1) would give. id, the join and score flags,
 * payDiscountAmount and actualReceiptAmount are not read here.
 */
fun OrderGoodsCoupon.asModel() = OrderGoodsCouponModel(
    detailId = detailId,
    payId = payId,
    orderNo = orderNo,
    goodsId = goodsId,
    goodsName = goodsName,
    goodsQty = BigDecimal(goodsQty.toString()),
    discountAmount = BigDecimal(discountAmount.toString()),
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    promotionType = promotionType,
    promotionId = promotionId,
    promotionName = promotionName,
    workdate = workdate,
    promotionRemark = promotionRemark
)

fun OrderGoodsCouponModel.asEntity() = OrderGoodsCoupon(
    id = id,
    detailId = detailId,
    payId = payId,
    orderNo = orderNo,
    goodsId = goodsId,
    goodsName = goodsName,
    goodsQty = goodsQty.toDouble(),
    discountAmount = discountAmount.toDouble(),
    paySubjectCode = paySubjectCode,
    paySubjectName = paySubjectName,
    promotionType = promotionType,
    promotionId = promotionId,
    promotionName = promotionName,
    workdate = workdate,
    isJoinReceived = isJoinReceived,
    isIncludeScore = isIncludeScore,
    payDiscountAmount = payDiscountAmount.toDouble(),
    actualReceiptAmount = actualReceiptAmount.toDouble(),
    promotionRemark = promotionRemark,

    )

/**
 * 实体类转上传请求实体
 */
fun OrderGoodsCoupon.asUploadOrderGoodsCouponReq() =
    UploadOrderGoodsCouponReq(
        detailId = detailId, payId = payId, orderNo = orderNo, goodsId = goodsId, goodsName = goodsName, goodsQty = goodsQty,
        discountAmount = discountAmount, paySubjectCode = paySubjectCode, paySubjectName = paySubjectName,
        promotionType = promotionType.toString(), promotionId = promotionId, promotionName = promotionName,
        workdate = workdate, promotionRemark = promotionRemark
    )

/**
 * model对象转上传请求实体
 */
fun OrderGoodsCouponModel.asUploadOrderGoodsCouponReq() =
    UploadOrderGoodsCouponReq(
        detailId = detailId, payId = payId, orderNo = orderNo, goodsId = goodsId, goodsName = goodsName, goodsQty = goodsQty.toDouble(),
        discountAmount = discountAmount.toDouble(), paySubjectCode = paySubjectCode, paySubjectName = paySubjectName,
        promotionType = promotionType.toString(), promotionId = promotionId, promotionName = promotionName,
        workdate = workdate, promotionRemark = promotionRemark
    )
