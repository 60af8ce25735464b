/*
 * Strips the given goods ids from an order's goods list in place. A top-level item whose goodsId
 * matches is removed whole. Otherwise, an assembly-master item loses every matching child in
 * goodsAssemblyList. An empty id list removes nothing, and the result is always Right("success").
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.GoodsType

import javax.inject.Inject

class DeleteUnmarketableGoodsUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<DeleteGoodsParams, String>(server) {
    override suspend fun run(params: DeleteGoodsParams): Either<Failure, String> {
        // Iterating a toList() copy lets remove run without a ConcurrentModificationException.
        // continue@outer skips the child scan for a parent already removed.
        outer@ for (goods in params.orderModel.goodsList.toList()) {
            if (params.goodsIds.isNotEmpty()) {
                for (id in params.goodsIds) {
                    if (id == goods.goodsId) {
                        params.orderModel.goodsList.remove(goods)
                        continue@outer
                    }
                }
            }
            if (goods.goodsType == GoodsType.ASSEMBLE_MASTER.value) {
                for (item in goods.goodsAssemblyList.toList()) {
                    if (params.goodsIds.isNotEmpty()) {
                        for (id in params.goodsIds) {
                            if (id == item.goodsId) {
                                goods.goodsAssemblyList.remove(item)
                                break
                            }
                        }
                    }
                }
            }
        }
        return Either.Right("success")
    }
}
