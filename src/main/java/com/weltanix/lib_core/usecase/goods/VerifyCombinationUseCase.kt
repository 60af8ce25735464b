/*
 * Checks an ordered item's cached combination configuration and, when every group is mandatory and
 * each sub-item resolves without a manual choice, fills the item's assembly list and raises its
 * price. getChooseGoodsCombination parses the configuration from server.basicData by skuId. run
 * uses that result to reject an unusable configuration, to return without auto-adding, or to
 * change the children and the passed OrderGoodsModel in place. Every successful result carries the
 * caller's own params instance and the parsed group list.
 */
package com.weltanix.lib_core.usecase.goods

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.goods.GoodsCombinationGroupModel
import com.weltanix.lib_core.model.order.OrderGoodsModel
import java.math.BigDecimal
import javax.inject.Inject

/**
 * 验证套餐子品，全是必选组，可以自动添加套餐子品进购物车
 */
class VerifyCombinationUseCase @Inject constructor(
    server: CoreServer
) : CoreUseCase<OrderGoodsModel, VerifyCombinationUseCase.VerifyCombinationResp>(server) {

    /**
     * isAutoAdd is true only when run appended the children to goods; goods is the caller's params
     * object, which may have been changed.
     */
    data class VerifyCombinationResp(var isAutoAdd: Boolean,
                                     val goods: OrderGoodsModel,
                                     val group: List<GoodsCombinationGroupModel>)

    override suspend fun run(params: OrderGoodsModel): Either<Failure, VerifyCombinationResp> {
        //是否全部判定为必选组
        val (isComCombination, combinationList) = getChooseGoodsCombination(params)
        /**
         * An empty configuration also lands here, because none() is true on an empty list, so the
         * failure carries an empty message.
         */
        if (combinationList.none { it.orderGoodsModelList.isNotEmpty() } ||
            combinationList.any { it.comType == 1 && it.disableGoods.isNotEmpty() }
        ) {
            // The message lists every group: each name is followed on the next line by its
            // disabled sub-items as "name*unit", joined by commas. Groups with no disabled items
            // add a blank line.
            val errStr = TextUtils.join("\n", combinationList.map { comItem ->
                comItem.combinationName + "\n" + TextUtils.join(",",
                    comItem.disableGoods.map {
                        it.subGoodsName + "*" + it.subSaleUnit
                    })
            })
            return Either.Left(Failure.BusinessFailure(errStr, "套餐子品未下发或未启用"))
        } else if (isComCombination && combinationList.any { it.disableGoods.isNotEmpty() }) {
            //套餐全必选，且子品存在停售的，返回错误
            val errStr = TextUtils.join("\n", combinationList.map { comItem ->
                comItem.combinationName + "\n" + TextUtils.join(",",
                    comItem.disableGoods.map {
                        it.subGoodsName + "*" + it.subSaleUnit
                    })
            })
            return Either.Left(Failure.BusinessFailure(errStr, "套餐子品未下发或未启用"))
        } else if (!isComCombination) {
            //不是全部必选组的，不自动添加
            return Either.Right(VerifyCombinationResp(false, params, combinationList))
        }

        /**
         * apply returns each group's own child list, so flatMap collects the same child objects
         * that were just configured, not new ones.
         */
        return Either.Right(combinationList
            .flatMap { comItem ->
                comItem.orderGoodsModelList.apply {
                    forEach { comSon ->
                        val practiceList =
                            server.basicData.practiceGroupMap.get(comSon.goodsId) ?: listOf()
                        val sideDishList =
                            server.basicData.sideDishGroupMap.get(comSon.goodsId) ?: listOf()

                        //配菜组先清除上次点餐缓存的记录
                        sideDishList.forEach { sideDish ->
                            sideDish.sons.forEach { sideDishSon ->
                                sideDishSon.goodsPackage = 0
                                sideDishSon.goodsQty = BigDecimal.ZERO
                            }
                        }
                        practiceList.forEach { practiceItem ->
                            practiceItem.practiceModelList.forEach {
                                it.cancel()
                            }
                        }
                        comSon.setDefaultPractice(practiceList)

                        //根据规则过滤配菜组内子口味
                        comSon.checkDish(sideDishList)
                        // needPracticeOrFeed becomes true when either the side dishes or the
                        // practices are still not fully satisfied after these checks.
                        comSon.checkPractice(practiceList)

                        //标记是否仍需手动选择
                        comSon.needPracticeOrFeed = !comSon.needSideDishFull || !comSon.needPracticeFull
                    }
                }
            }.run {
                // Auto-add needs at least one child and no child still needing a manual choice;
                // otherwise the children stay configured but are not attached.
                if (isNotEmpty() && none { it.needPracticeOrFeed }) {
                    //校验通过，就自动添加。
                    this.forEach {
                        // Quantity is first set to the per-set ratio, and package takes its
                        // truncated integer, so 1.5 gives 1.
                        it.goodsQty = it.convertRatio
                        it.goodsPackage = it.convertRatio.toInt()
                    }
                    //按子品数量累计加价
                    var addPrice = this.map {
                        // The surcharge is summed before scaling, so it is per one parent unit:
                        // ratios 2 and 1 with plusSalePrice 3 and 0 give 6.
                        it.goodsQty.multiply(it.plusSalePrice)
                    }.fold(BigDecimal.ZERO) { acc, value ->
                        acc.add(value)
                    }

                    //最后聚合构造成一整个商品
                    this.forEach {
                        // Scales each child to the parent quantity: ratio 2 with goodsQty 3 gives
                        // 6, and package is truncated the same way.
                        it.goodsQty = it.goodsQty.multiply(params.goodsQty)
                        it.goodsPackage = it.goodsQty.toInt()
                    }
                    params.goodsAssemblyList.addAll(this)
                    // salesPrice then gains the per-unit surcharge, so 20 with a surcharge of 6
                    // becomes 26.
                    params.assembleAddPrice = addPrice
                    //商品售价加上组装子品销售价
                    params.salesPrice = addPrice.add(params.salesPrice)

                    VerifyCombinationResp(true, params, combinationList)
                } else {
                    VerifyCombinationResp(false, params, combinationList)
                }
            })
    }

    /**
     * 返回缓存中当前商品的套餐配置
     */
    fun getChooseGoodsCombination(
        orderGoodsModel: OrderGoodsModel
    ): Pair<Boolean, List<GoodsCombinationGroupModel>> {
        // A skuId with no cached entry parses as an empty list.
        val combinationList: List<GoodsCombinationGroupModel> =
            (server.basicData.goodsCombinationMap[orderGoodsModel.skuId] ?: "[]").let {
                JsonUtil.gson.fromJson(it,
                    object : TypeToken<List<GoodsCombinationGroupModel>>() {}.type)
            }
        // all() is true for an empty list, so a missing configuration counts as all-mandatory.
        val combinationAllNecessary = combinationList.all {
            it.comType == 1
        }
        return Pair(combinationAllNecessary, combinationList)
    }

}
