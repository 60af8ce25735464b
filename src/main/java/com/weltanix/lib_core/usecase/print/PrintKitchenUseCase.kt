package com.weltanix.lib_core.usecase.print

import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.print.PrintGoods
import com.weltanix.lib_data.remote.entity.PrintControl

/**
 * 合并相同商品，并统计数量
 */
fun mergeDish(
    goods: PrintGoods,
    showPack: Boolean = true
) {
    goods.tagList?.apply {
        // distinctBy keeps the first item per skuId, and those same objects receive the totals, so
        // they are changed in place.
        val dishes = asSequence().distinctBy { it.skuId }.toList()
        dishes.forEach { dish ->
            if (showPack) {
                dish.packageMark = goods.packageMark
            }
            val dishList = this.filter { it.skuId == dish.skuId }
            dish.goodsPackage = dishList.sumOf { it.goodsPackage }
            // For example, two entries of one sku with goodsQty 1 and 2 become one entry with 3.
            dish.goodsQty = dishList.sumOf { it.goodsQty }
        }
        goods.tagList = dishes
    }
}

fun filterPrintGoods(server: CoreServer, params: PrintControl): List<String> {
    return server.basicData.getGoods().filter {
        // isPrinter 2 matches by category, any other value by goods id; a null id list matches
        // nothing.
        if (2 == it.isPrinter()) {
            params.categoryIdList?.contains(it.categoryId) == true
        } else {
            params.goodsIdList?.contains(it.goodsId) == true
        }
    }.map { it.goodsId }.ifEmpty { emptyList() }
}
