/*
 * Checks items against the locally cached goods data for stock shortfalls and, when the whole
 * order is checked, for items with incomplete side dish or practice choices. run merges the items
 * being added with the order's existing items, including assembly members and side dishes, into
 * one list grouped by skuId. Each group is matched to server.basicData.goods, and its lines get
 * that entry's stock flags. A group whose summed quantity exceeds usableNum goes to a blocking
 * list or a warning list, depending on isForceSoldOut. Every path returns Either.Right with a
 * CheckStockResp of lists and newline-joined display strings.
 */
package com.weltanix.lib_core.usecase.goods

import android.text.TextUtils
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import com.weltanix.lib_core.model.order.OrderModel
import java.math.BigDecimal
import javax.inject.Inject

class CheckSoldOutUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<CheckSoldOutUseCase.CheckParams, CheckSoldOutUseCase.CheckStockResp>(server) {

    override suspend fun run(params: CheckParams): Either<Failure, CheckStockResp> {
        // goods ends up holding the order's lines plus the items being added; groupGoods holds
        // only the items being added, and the add-button branch uses it to decide what gets
        // reported.
        val goods = ArrayList<OrderGoodsModel>()
        val groupGoods = ArrayList<OrderGoodsModel>()
        params.goodsList?.forEach {
            groupGoods.add(it)
            if (it.goodsAssemblyList.isNotEmpty()) {
                it.goodsAssemblyList.forEach { main ->
                    groupGoods.add(main)
                    if (main.sideDishSelectList.isNotEmpty()) {
                        //配菜
                        groupGoods.addAll(main.sideDishSelectList)
                    }
                }
            }
            if (it.sideDishSelectList.isNotEmpty()) {
                groupGoods.addAll(it.sideDishSelectList)
            }
        }
        //计算订单已订商品
        goods.addAll(params.order.goodsList.map {
            val result = ArrayList<OrderGoodsModel>()
            // The order line whose sequenceId equals originGoods' contributes nothing, not even
            // its assembly members or side dishes, so only the incoming items count for it.
            if (it.sequenceId == params.originGoods?.sequenceId) {
                return@map result
            }
            result.add(it)
            if (it.goodsAssemblyList.isNotEmpty()) {
                it.goodsAssemblyList.forEach { main ->
                    if (main.sequenceId != params.originGoods?.sequenceId) {
                        result.add(main)
                        if (main.sideDishSelectList.isNotEmpty()) {
                            //配菜
                            result.addAll(main.sideDishSelectList)
                        }
                    }
                }
            }
            if (it.sideDishSelectList.isNotEmpty()) {
                result.addAll(it.sideDishSelectList)
            }
            result
        }.flatten())
        goods.addAll(groupGoods)
        // Grouping by skuId pools every line with that sku, whether main dish, assembly member or
        // side dish. For example, lines of one sku with goodsQty 2 and 3 make goodsNum 5.
        val mainSkuIdMap = goods.groupBy {
            it.skuId
        }
        val needTipsGoods = arrayListOf<GoodsModel>()//数量不足不限制购买
        val soldOutGoods = arrayListOf<GoodsModel>()//数量不足限制购买

        val notInSaleTimeGoods = arrayListOf<GoodsModel>()//不在销售日
        mainSkuIdMap.forEach { map ->
            val localGoods = server.basicData.goods.find {
                it.skuId == map.value[0].skuId
            }
            localGoods?.apply {
                //销售时段判断
                if (!(params.order.hasPaying()) && params.isCheckWhole) {
                    if (map.value.any { skuIt -> skuIt.goodsType != GoodsType.SIDE_DISH.value }) {
                        if (!isInSaleTime || !isInSaleDay) {
                            //只做判断，不加入不在销售时段列表
                        }
                    }
                }
                //需要检查的商品
                if (isGuqing == 0) {
                    // An isGuqing value of 0 means stock is not limited for this sku, so each
                    // line's stock flags are cleared and no shortfall check runs.
                    map.value.forEach { model1 ->
                        model1.isGuqing = 0
                        model1.isForceSoldOut = 0
                        model1.usableStockNum = BigDecimal.ZERO
                    }
                    //不固定数量
                    return@apply
                }
                // Each line in the group gets the cached entry's stock values, so callers can read
                // them from the order lines directly.
                map.value.forEach { model2 ->
                    model2.isGuqing = 1
                    model2.isForceSoldOut = isForceSoldOut
                    model2.usableStockNum = usableNum
                }
                //已点数量合计
                val goodsNum = map.value.map { model ->
                    model.goodsQty
                }.fold(BigDecimal.ZERO) { acc, bigDecimal ->
                    acc.add(bigDecimal)
                }
                // The comparison is strict. With usableNum 5 and goodsNum 5 the sku passes, while
                // goodsNum 6 makes it short.
                if (usableNum < goodsNum) {
                    //库存不足
                    if (params.isCheckWhole) {
                        //全部判断
                        if (isForceSoldOut == 1) {
                            //限制购买的商品，即使库存为0也不可当场购买
                            soldOutGoods.add(this)
                        } else {
                            //允许超卖的商品
                            needTipsGoods.add(this)
                        }
                    } else {
                        //点加号只判断要加的商品
                        if (groupGoods.isEmpty()) {
                            // This return ends only the current sku group; the loop continues with
                            // the next skuId.
                            return@forEach
                        }
                        // In add mode a short sku is reported only if one of the incoming items
                        // carries it. A shortage caused only by existing order lines stays silent.
                        for (model1 in groupGoods) {
                            if (model1.skuId == this.skuId) {
                                if (isForceSoldOut == 1) {
                                    soldOutGoods.add(this)
                                } else {
                                    needTipsGoods.add(this)
                                }
                                break
                            }
                        }
                    }
                }
            }
        }
        if (params.isCheckWhole) {
            //不在销售时段的商品
            if (notInSaleTimeGoods.isNotEmpty()) {
                return Either.Right(
                    CheckStockResp(
                        notInSaleTimeGoods = notInSaleTimeGoods,
                        notInSaleTimeStr = TextUtils.join("\n", notInSaleTimeGoods.map {
                            "【" + it.goodsName + "】"
                        })
                    )
                )
            }
            //如果是全部判断，商品列表判断
            val str = goods.filter {
                // A line is listed when either needSideDishFull or needPracticeFull is false. Each
                // such line adds one text line, so a name can repeat.
                !(it.needSideDishFull && it.needPracticeFull)
            }.joinToString("",transform = {
                 "${it.goodsName}需设置口味做法和加料\n"
            })
            if (str.isNotEmpty()) {
                // This result replaces the stock results. Its soldOutGoods holds at most the first
                // cached goods entry, not the incomplete items; their names appear only in
                // soldOutGoodsStr.
                return Either.Right(
                    CheckStockResp(
                        soldOutGoods = server.basicData.goods.take(1).toMutableList(),
                        soldOutGoodsTitle ="以下商品口味做法加料未选",
                        soldOutGoodsStr = str
                    )
                )
            }
        }
        // Empty lists here yield empty strings, because joining an empty list produces "".
        return Either.Right(
            CheckStockResp(
                needTipsGoods = needTipsGoods,
                needTipsStr = TextUtils.join("\n", needTipsGoods.map {
                    "${it.goodsName}/${it.saleUnit}"
                }),
                soldOutGoods = soldOutGoods,
                soldOutGoodsStr = TextUtils.join("\n", soldOutGoods.map {
                    "${it.goodsName}/${it.saleUnit}"
                }),
                notInSaleTimeGoods = notInSaleTimeGoods,
                notInSaleTimeStr = TextUtils.join("\n", notInSaleTimeGoods.map {
                    "【" + it.goodsName + "】"
                })
            )
        )
    }

    /**
     * isCheckWhole selects the full-order path; false runs the add-button path, which reports only
     * the incoming skus. goodsList holds the incoming items, and originGoods names the order line
     * to leave out.
     */
    data class CheckParams(
        var isCheckWhole: Boolean = false,//是否从订单进入结算，false为加号进入购物车
        var order: OrderModel,
        var goodsList: List<OrderGoodsModel>? = null,
        var originGoods: OrderGoodsModel? = null,//切换规格时的原商品
    )

    /**
     * The titles are fixed default texts. Each stock string lists one "name/saleUnit" per line,
     * and each sale-time string lists one bracketed name per line.
     */
    data class CheckStockResp(
        //库存不足 不限制购买商品
        var needTipsGoods: List<GoodsModel> = ArrayList(),
        var needTipsStr: String = "",
        var needTipTitle: String = "以下商品库存不足，是否继续加购？",
        //库存不足 限制购买商品
        var soldOutGoods: List<GoodsModel> = ArrayList(),
        var soldOutGoodsTitle: String = "以下商品库存不足，禁止加购！",
        var soldOutGoodsStr: String = "",
        //不在销售时段库存
        var notInSaleTimeGoods: List<GoodsModel> = ArrayList(),
        var notInSaleTimeTitle: String = "以下商品不在销售时段内",
        var notInSaleTimeStr: String = ""
    )

}
