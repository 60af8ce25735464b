/*
 * Cancels gift-goods discounts on selected goods: totals their gift-coupon discounts, takes that
 * sum off the order's gift subject, then clears each goods' gift state and re-merges side dishes.
 * Order and goods are changed in place; the sum is returned.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import java.math.BigDecimal
import javax.inject.Inject

/**
 * description ：取消赠送优惠
 */
class CancelGiveGoodsUseCase @Inject constructor(server: CoreServer):CoreUseCase<CancelGiveParams,BigDecimal>(server) {
    override suspend fun run(params: CancelGiveParams): Either<Failure, BigDecimal> {
        var subjectAmount = BigDecimal.ZERO
        // Only coupons under the GIVEGOODS subject code count; with none the sum stays zero.
        params.goods.map { it.goodsCouponList }.flatten().filter { it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode }.forEach {
            subjectAmount = subjectAmount.add(it.discountAmount)
        }
        if(subjectAmount.compareTo(BigDecimal.ZERO) != 0){
            val subjectModel = params.order.subjectList.firstOrNull { it.paySubjectCode == SubjectType.GIVEGOODS.subjectCode }
            subjectModel?.apply {
                payAmount = payAmount.subtract(subjectAmount)
                // A subject reduced to zero or below is removed.
                if(subjectModel.payAmount.compareTo(BigDecimal.ZERO) <=0)  params.order.subjectList.remove(subjectModel)
            }
        }
        //需要解析赠送券的商品，
        val allGoods = params.order.goodsList
            .map {
                // Flattens order goods: assembly items stand in for their parent, followed by its
                // side dishes.
                val list = mutableListOf<OrderGoodsModel>()
                if(it.goodsAssemblyList.isNotEmpty()){
                    //组装商品以组装商品为主
                    it.goodsAssemblyList.forEach { item->
                        list.add(item)
                    }
                }else{
                    list.add(it)
                }
                if(it.sideDishSelectList.isNotEmpty()){
                    list.addAll(it.sideDishSelectList)
                }
                list
            }.flatten()

        params.goods.forEach {
            it.goodsCouponList.clear()  //清空赠送券信息以便重新计算
            it.isGift = 0
            it.giveFlag = ""
            if(it.goodsType == GoodsType.SIDE_DISH.value){
                // A side dish is re-merged through the row whose detailId equals its
                // fixingsRelationId, so its now non-gift copy joins its siblings; unmatched ones
                // are skipped.
                allGoods.find { i->i.detailId == it.fixingsRelationId }?.run { assembleGoods(this)}
            }else{
                assembleGoods(it)
            }
        }
        return Either.Right(subjectAmount)
    }

    private fun assembleGoods(detail:OrderGoodsModel){
        if(detail.isAssembleGoods){
            detail.goodsAssemblyList.forEach {
                it.isGift = 0
                mergeFeed(it)
            }
        }else{
            mergeFeed(detail)
        }
    }

    private fun mergeFeed(detail:OrderGoodsModel){
        // Groups by skuId, then isGift: isGift 1 rows are kept as they are, and any other group
        // collapses into one copy.
        val feedList = detail.sideDishSelectList.groupBy { it.skuId }
        val retList = mutableListOf<OrderGoodsModel>()
        feedList.forEach{ item ->
            item.value.groupBy { i-> i.isGift }.forEach{
                if(it.value[0].isGift == 1){
                    retList.addAll(it.value)
                }else{
                    val model = it.value[0].copyGoods()
                    // E.g. rows with goodsPackage 1 and 2 become one row with goodsPackage 3 and
                    // goodsQty 3.
                    model.goodsPackage = it.value.sumBy { i->i.goodsPackage }
                    model.goodsQty = BigDecimal.valueOf(model.goodsPackage.toLong())
                    retList.add(model)
                }
            }
        }
        // Cleared and refilled so the same list object on detail holds the merged rows.
        detail.sideDishSelectList.clear()
        detail.sideDishSelectList.addAll(retList)
    }
}
