/*
 * Merges duplicate order lines in place and totals the quantity of one product across a list.
 * mergeOrderGoodsShopList keeps only plain candidates, and lets each candidate not yet absorbed
 * collect the others equal to it through mergeOrderGoods. It adds their quantities into itself,
 * then removes them from the caller's list by identity. findElement tracks absorbed lines by
 * reference, not by equality.
 */
package com.weltanix.lib_core.util

import com.weltanix.lib_core.enums.GoodsType
import com.weltanix.lib_core.model.order.OrderGoodsModel
import java.math.BigDecimal

/*
    商品订单模型相关计算工具类
    作用:重复计算可以在这里统一处理.
*/
object OrderGoodsUtil {

    /**
     * 合并重复商品
     * @param goodsList MutableList<OrderGoodsModel>
     * @param selectGoodsModel OrderGoodsModel 不参与合并的商品
     * @param onResult Function0<Unit>?  合并成功回调,用于刷新列表
     */
    fun mergeOrderGoodsShopList(
        goodsList: MutableList<OrderGoodsModel>, selectGoodsModel: OrderGoodsModel?,
        onResult: (() -> Unit)? = null
    ) {
        // The excluded selection is compared by reference, so an equal but distinct line can still
        // merge. The remaining filters drop weighted, gift, couponed, side-dish and practice
        // lines.
        val groupByData = goodsList.filter { it !== selectGoodsModel }.filter {
            (it.goodsType == GoodsType.NORMAL.value)
                    && (it.isWeight == 0) && (it.isGift == 0)
                    && (it.goodsCouponList.isEmpty())
                    && (it.sideDishStr.isEmpty())
                    && (it.practice.isEmpty())
        }
        //判断列表是否可以合并
        if (groupByData.size <= 1) {
            return
        }

        //代表已经删除的商品
        val deletedList = mutableListOf<OrderGoodsModel>()
        // The first line of each equal group absorbs the later ones, and those are then skipped
        // through deletedList.
        groupByData.forEach { goodsModel ->
            if (!findElement(deletedList, goodsModel)) {
                val sameData = mergeOrderGoods(goodsModel, groupByData)
                if (sameData.isNotEmpty()) {
                    deletedList.addAll(sameData)
                    // Example: equal lines with qty 1, 2 and 3 leave the first line at 6.
                    goodsModel.goodsQty = goodsModel.goodsQty.add(sameData.map { it.goodsQty }
                        .fold(BigDecimal.ZERO, BigDecimal::add))
                    // goodsPackage takes the integer part of the merged quantity.
                    goodsModel.goodsPackage = goodsModel.goodsQty.toInt()
                }
            }
        }
        //如果合并成功,把之前的数据删除
        if (deletedList.isNotEmpty()) {
            deletedList.map {
                // Identity removal keeps the surviving line even though it equals the removed
                // ones.
                goodsList.removeIf { item -> item === it }
            }
            onResult?.invoke()
        }

    }

    /**
     * 判断商品是否在集合中
     * @param list MutableList<OrderGoodsModel>
     * @param goodsModel OrderGoodsModel
     * @return Boolean
     */
    private fun findElement(
        list: MutableList<OrderGoodsModel>,
        goodsModel: OrderGoodsModel
    ): Boolean {
        for (item in list) {
            if (item === goodsModel) {
                return true
            }
        }
        return false

    }

    /**
     * 找出相同商品
     * @param mergeGood OrderGoodsModel 主要商品
     * @param mergeList List<OrderGoodsModel> 商品列表
     * @return MutableList<OrderGoodsModel> 与主要商品相同的其它商品
     */
    private fun mergeOrderGoods(
        mergeGood: OrderGoodsModel,
        mergeList: List<OrderGoodsModel>
    ): MutableList<OrderGoodsModel> {
        // Sameness is decided by OrderGoodsModel's == (equals); mergeGood itself is skipped by
        // reference.
        return mergeList.filter { it !== mergeGood }.filter { it == mergeGood }.toMutableList()

    }

    /**
     * 统计同一商品在列表中的数量并加上新增数量
     * @param orderGoodsModel OrderGoodsModel
     * @param goodsList List<OrderGoodsModel>
     * @param addQty BigDecimal 新增数量
     * @return BigDecimal
     */
    fun findMaxSaleQty(
        orderGoodsModel: OrderGoodsModel,
        goodsList: List<OrderGoodsModel>,
        addQty: BigDecimal
    ): BigDecimal {
        // Every line with the same goodsId counts, including orderGoodsModel if it is in the list;
        // lines of 2 and 3 plus addQty 1 give 6.
        return goodsList.filter { it.goodsId == orderGoodsModel.goodsId }.map { it.goodsQty }
            .fold(addQty, BigDecimal::add)
    }
}
