/*
 * Pre-verifies a third-party coupon with the server, then checks a successful answer against the
 * current order in verifyCoupon. The checks cover the pay subject, the goods the coupon can cover
 * and how many uses are allowed. The response object is updated in place and returned as Right,
 * and each failed local check gives a BusinessFailure with code "001".
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Either.Left
import com.weltanix.lib_base.util.Either.Right
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class ThirdCouponPreVerifyUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<CouponPreVerifyParams, CouponPreVerifyResp>(server) {

    override suspend fun run(params: CouponPreVerifyParams): Either<Failure, CouponPreVerifyResp> {
        // Set on params before buildOnlineParams so that the value goes into the request.
        params.isPreVerification = 0
        val verifyRes = server.remoteCenterDataStore.shopCenterAuthService.thirdCouponPreVerify(params.buildOnlineParams(server)).call()
        //失败时返回原结果，成功时继续按订单商品校验
        var result: Either<Failure, CouponPreVerifyResp> = verifyRes
        // A Left from the server is returned unchanged; only a Right goes on to the order checks.
        verifyRes.fold({
            result = verifyRes
            it
        }, {
            result = verifyCoupon(params, it)
            result
        })
        return result
    }

    private fun verifyCoupon(params: CouponPreVerifyParams, preResp: CouponPreVerifyResp): Either<Failure, CouponPreVerifyResp> {
        // A null paySubjectCode skips this check; a code that is not in the local subjects list
        // fails.
        if (preResp.paySubjectCode !=null && server.basicData.subjects.find { it.paySubjectCode == preResp.paySubjectCode } == null) {
            return Left(Failure.BusinessFailure("券支付科目不存在", "001"))
        }

        // Type "2" coupons match every real goods line that still owes money. Other coupons match
        // only unpaid lines whose skuCode equals thirdProductId and that have no thirdCoupon yet.
        val matchedGoods = if ("2" == preResp.voucherType) {
            params.order.realGoodsList.filter { goodsItem ->
                goodsItem.goodsUnPaidPayAmount > BigDecimal.ZERO
            }
        } else {
            params.order.goodsList.filter { goodsItem ->
                preResp.thirdProductId.isNotEmpty() && goodsItem.skuCode == preResp.thirdProductId &&
                        //商品没有核销信息
                        goodsItem.goodsUnPaidPayAmount > BigDecimal.ZERO && goodsItem.thirdCoupon == null
            }
        }


        val retResp = if (matchedGoods.isEmpty())
            Left(Failure.BusinessFailure("未匹配商品", "001"))
        else {
            //计算匹配商品未付总金额
            var totalPayAmount = matchedGoods.map { it.goodsUnPaidPayAmount }.fold(BigDecimal.ZERO) { a: BigDecimal, b: BigDecimal ->
                a + b
            }

            //开始计算最大能使用卷的次数
            var maxQuantity: Int
            if ("2" == preResp.voucherType) {
                //代金卷
                maxQuantity = if (totalPayAmount <= preResp.voucherValue) {
                    1
                } else {
                    // Example: 250.00 unpaid with a voucherValue of 100.00 divides to 2.50, which
                    // rounds half up to 3 uses.
                    totalPayAmount.divide(preResp.voucherValue, RoundingMode.HALF_EVEN).setScale(0, RoundingMode.HALF_UP).toInt()
                }
            } else {
                //服务卷
                preResp.voucherValue = matchedGoods[0].originSalesPrice
                maxQuantity = matchedGoods.map { it.goodsPackage }.fold(0) { a: Int, b: Int ->
                    a + b
                }

            }
            // The cap never exceeds the coupon's remainQuantity.
            preResp.maxQuantity = minOf(maxQuantity, preResp.remainQuantity)
            if ("2" == preResp.voucherType && preResp.maxQuantityUsed > 0) {
                //检查 【实际代金抵扣次数】
                val matchedGifts = params.order.subjectList.filter {
                    it.promotionId == preResp.voucherGiftId && it.promotionId.isNotEmpty()
                }.sumOf { it.giftItemCount }
                // Example: a maxQuantityUsed of 3 with matching gift subjects already holding 2
                // leaves at most 1 more use.
                preResp.maxQuantity = minOf(preResp.maxQuantity, preResp.maxQuantityUsed - matchedGifts)
            }

            // A cap of zero or below fails only for type "2" coupons with a positive
            // maxQuantityUsed; otherwise the mutated preResp is returned.
            if (preResp.maxQuantity <= 0 && "2" == preResp.voucherType && preResp.maxQuantityUsed > 0) {
                Left(Failure.BusinessFailure("该券单次最多核销${preResp.maxQuantityUsed}张", "001"))
            } else if ("2" != preResp.voucherType && totalPayAmount == BigDecimal.ZERO) {
                Left(Failure.BusinessFailure("匹配商品未付金额为0，无需核销", "001"))
            } else {
                Right(preResp)
            }
        }
        return retResp
    }
}
