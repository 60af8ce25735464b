/*
 * Reserves sold-out stock for an order. Each order line is flattened together with its assembly
 * items and side dishes. Only entries with isGuqing 1 are kept, and they are merged per skuId into
 * SoldOutOccupyDetail records. The records are posted with the order number, the login user name
 * and the store's group, org and work date. When nothing qualifies, a BusinessFailure with code
 * "001" is returned and no remote call is made. A null response list becomes an empty list.
 */
package com.weltanix.lib_core.usecase.goods

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.SoldOutOccupyDetail
import com.weltanix.lib_data.remote.entity.SoldOutOccupyItem
import com.weltanix.lib_data.remote.entity.SoldOutOccupyReq
import javax.inject.Inject

/**
 * 占用禁售接口
 *
 */
class SoldOutOccupyUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<OrderModel, @JvmSuppressWildcards List<SoldOutOccupyItem>?>(server,null) {
    override suspend fun run(params: OrderModel): Either<Failure, List<SoldOutOccupyItem>?> {
        // Collects one level of nesting: the line itself, each assembly item followed by that
        // item's side dishes, and then the line's own side dishes.
        val totalList = params.goodsList.map { goods ->
            val goodsList = mutableListOf<OrderGoodsModel>()
            goodsList.add(goods)
            // Assembly items and side dishes are added as separate entries, so their quantities
            // count toward their own skuIds.
            if (goods.goodsAssemblyList.isNotEmpty()) {  //组合加作法，配菜，作法
                goods.goodsAssemblyList.forEach { assembly ->
                    goodsList.add(assembly)
                    if (assembly.sideDishSelectList.isNotEmpty()) {
                        goodsList.addAll(assembly.sideDishSelectList)
                    }
                }
            }
            if (goods.sideDishSelectList.isNotEmpty()) {
                goodsList.addAll(goods.sideDishSelectList)
            }
            goodsList
        }.flatten().filter { it.isGuqing == 1 }
            .groupBy { it.skuId }
            .map {
                // Only lines with isGuqing == 1 are kept, grouped by skuId. occupyNum is the sum over
                // the group, and forceSoldOut comes from the group's first line. For example,
                // sku X on two lines with qty 1 and 2 gives one detail with occupyNum 3.
                SoldOutOccupyDetail(
                    forceSoldOut = it.value[0].isForceSoldOut,
                    skuId = it.value[0].skuId,
                    occupyNum = it.value.map { good -> good.goodsQty }
                        .fold(0.toBigDecimal()) { sum, element ->
                            sum.add(element)
                        }
                )
            }
        // An empty list here also covers orders with no goods at all.
        if (totalList.isEmpty()) {
            return Either.Left(Failure.BusinessFailure("所有商品未启用沽清", "001"))
        } else {
            // The order number is sent as businessNo, so the reservation is tied to this order.
            return server.remoteCenterDataStore.shopCenterAuthService.soldOutOccupy(
                SoldOutOccupyReq(
                    businessNo = params.orderNo,
                    createBy = server.basicData.user().loginUserName,
                    groupId = server.basicData.store().groupId,
                    mealDate = server.basicData.store().realWorkDate(),
                    orgId = server.basicData.store().orgId,
                    soldOutOccupyDetailDtoList = totalList
                )
            ).call().map { it.list ?: listOf() }
        }
    }
}
