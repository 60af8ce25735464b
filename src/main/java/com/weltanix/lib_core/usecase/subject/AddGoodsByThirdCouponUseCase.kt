/*
 * Pre-verifies a third-party coupon with the shop center service, then checks the result against
 * the cached pay subjects and goods before turning the matched product into order goods. run makes
 * the remote call and hands any success to verifyCoupon. verifyCoupon checks the voucher type,
 * then the pay subject, then the goods match, then the sale day and time, and returns the first
 * business failure it finds. On success it pairs the order goods with the response.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.goods.asOrderGoods
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_data.remote.entity.CouponPreVerifyResp
import javax.inject.Inject

class AddGoodsByThirdCouponUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<CouponPreVerifyParams, Pair<OrderGoodsModel, CouponPreVerifyResp>>(server) {
    override suspend fun run(params: CouponPreVerifyParams): Either<Failure, Pair<OrderGoodsModel, CouponPreVerifyResp>> {
        // This changes the caller's params object, marking it as a pre-verification before the
        // online params are built from it.
        params.isPreVerification = 1
        val preVerifyResp =
            server.remoteCenterDataStore.shopCenterAuthService.thirdCouponPreVerify(params.buildOnlineParams(server)).call()
        // This initial failure is never returned, because fold always replaces it with either the
        // call's failure or verifyCoupon's result.
        var resp: Either<Failure, Pair<OrderGoodsModel, CouponPreVerifyResp>> =
            Either.Left(Failure.BusinessFailure("未匹配商品", "001"))
        preVerifyResp.fold({ resp = Either.Left(it) }, {
            resp = verifyCoupon(params, it)
        })
        return resp
    }

    private fun verifyCoupon(
        params: CouponPreVerifyParams,
        it: CouponPreVerifyResp
    ): Either<Failure, Pair<OrderGoodsModel, CouponPreVerifyResp>> {
        //禁止：团购核销国代金券
        if (it.voucherType == "2")
            return Either.Left(Failure.BusinessFailure("团购核销不支持核销代金券", "001"))
        //验证券的支付科目是否存在
        if (it.paySubjectCode != null) {
            val model = server.basicData.subjects.find { model ->
                model.paySubjectCode == it.paySubjectCode
            }
            if (model == null)
                return Either.Left(Failure.BusinessFailure("券支付科目不存在", "001"))
        }
        //商品校验
        val goodsModel =
            server.basicData.goods.find { model -> model.skuCode == it.thirdProductId && it.thirdProductId.isNotEmpty() }
        // An empty thirdProductId never matches, even when a cached skuCode is also empty.
        if (goodsModel == null)
            return Either.Left(Failure.BusinessFailure("未匹配商品", "001"))
        else {
            if (!goodsModel.isInSaleDay)
                return Either.Left(Failure.BusinessFailure("商品不在售卖日期内", "001"))
            if (!goodsModel.isInSaleTime)
                return Either.Left(Failure.BusinessFailure("商品不在售卖时段内", "001"))
        }
        val orderGoods = goodsModel.asOrderGoods()
        // The response gets the voucher code from params, so the pair that is returned carries it.
        it.voucherCode = params.voucherCode
        return Either.Right(Pair(orderGoods, it))
    }
}
