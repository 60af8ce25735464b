/*
 * Apportions amounts inside combination goods for an order, changing the order's goods in place
 * through AverageUtil. Only lines of type ASSEMBLE_MASTER are processed: first the combination
 * average, then each of the line's coupons in turn. The result is always Right with an empty
 * string.
 */
package com.weltanix.lib_core.usecase.goods

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_core.util.AverageUtil
import javax.inject.Inject

/**
 * 组合商品优惠分摊
 */
class GoodsCombinationDiscountUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<OrderModel, String>(server, null) {
    override suspend fun run(params: OrderModel): Either<Failure, String> {
        params.goodsList.forEach { goods ->
            if (goods.goodsType == GoodsType.ASSEMBLE_MASTER.value) {
                // Runs before the coupon loop for the same goods line.
                AverageUtil.averageGoodsCombination(goods)
                // Called once per coupon attached to this master line.
                goods.goodsCouponList.forEach { coupon ->
                    AverageUtil.averageDiscountAssembly(goods, coupon)
                }
            }
        }
        return Either.Right("")
    }
}
