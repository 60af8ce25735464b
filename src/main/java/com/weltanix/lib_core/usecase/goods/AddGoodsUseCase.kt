/*
 * For a gift line, rebuilds its give-goods coupon and keeps the order's give-goods subject total
 * in step with it; non-gift lines, and orders without that subject, pass through unchanged.
 */
package com.weltanix.lib_core.usecase.goods

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.subject.createGoodsCoupon
import javax.inject.Inject

/**
 * 可能会默认优惠
 */
class AddGoodsUseCase@Inject constructor(server: CoreServer) : CoreUseCase<AddGoodsParams, String>(server){
    override suspend fun run(params: AddGoodsParams): Either<Failure, String> {
        val goods = params.goods
        val qty = params.qty
        if(goods.isGift == 1){
            //赠品逻辑
            params.order.subjectList.find { it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode }?.let { giveSubject ->
                goods.goodsCouponList.find { it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode }?.let {coupon ->
                    giveSubject.payAmount -= coupon.discountAmount
                    // The old coupon's discount is taken off the subject first, so adding the same
                    // line again replaces its amount instead of stacking it.
                    goods.goodsCouponList.remove(coupon)
                    // Assembly parts lose their own give-goods coupons here, but no new coupon is
                    // added to them below.
                    if(goods.isAssembleGoods){
                        goods.goodsAssemblyList.forEach { assembleItem ->
                            assembleItem.goodsCouponList.find { it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode }?.also {
                                assembleItem.goodsCouponList.remove(it)
                            }
                        }
                    }
                }
                // For example, a sales price of 2.50 and a quantity of 4 pass 10.00 to the coupon
                // builder.
                val price = goods.salesPrice.multiply(qty)
                val coupon = giveSubject.createGoodsCoupon(price, qty, goods.skuId, goods.goodsName)
                goods.goodsCouponList.add(coupon)
                giveSubject.payAmount += coupon.discountAmount
            }
        }
        return Either.Right("")
    }

}
