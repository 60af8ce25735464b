/*
 * Searches the loaded goods by code, barcode or mnemonic code, or by a looser text match. It keeps
 * only goods inside their sale time and posts the list to searchGoodsLiveData. A single hit with a
 * callback is handed to that callback instead. When the merge business parameter is on, multi-spec
 * goods collapse to one entry per goodsId, with their spec list attached.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.enums.OrgBusinessParamsType
import com.weltanix.lib_core.model.goods.GoodsModel
import com.weltanix.pos.util.ToastUtil

fun NormalMainViewModel.searchGoods(params: String, isTargetSearch: Boolean, onSuccess: ((GoodsModel) -> Unit)?) {
    // An empty query posts an empty list and shows no toast.
    val searchResult = if (params.isEmpty()) {
        listOf()
    } else {
        val filteredData = coreServer.basicData.goods.filter {
            val isSellSeparately = it.sellSeparately == 1 && it.isPosShelves == "1"
            // 按商品编号、商品条码、助记码精确搜索
            return@filter if (isTargetSearch) {
                isSellSeparately && (it.goodsCode == params || it.barcodes.contains(params) || it.mnemonicCode == params)
            } else {
                // 宽泛搜素
                isSellSeparately && it.concatTmp.contains(params)
            }
        }
        //过滤非时间段内的商品
        val enableGoods = filterBySaleTime(filteredData)
        // No matches, and matches that are all outside sale time, get separate toasts; both post
        // an empty list and return.
        if (filteredData.isEmpty()) {
            ToastUtil.errorToast("没有搜索到相关商品")
            searchGoodsLiveData.postValue(filteredData)
            return
        } else if (enableGoods.isEmpty()) {
            ToastUtil.errorToast("商品不在可售时间内")
            searchGoodsLiveData.postValue(enableGoods)
            return
        } else if (enableGoods.size == 1 && onSuccess != null) {
            // 只有一个商品时直接回调，并补充其多规格商品
            val goodsModel = enableGoods[0].copy()
            coreServer.basicData.goodMultipleSpec[goodsModel.goodsId]?.let {
                goodsModel.skuGoodsList.addAll(it)
            }
            onSuccess.invoke(goodsModel)
            // 清空搜索结果
            searchGoodsLiveData.postValue(listOf())
            return
        }

        //多规格商品合并展示
        if (coreServer.checkBusinessParams(OrgBusinessParamsType.MULTIPLE_SPECGOODS_DISPLAY_TOGETHER)){
            val multipleSpecGoodsPriceDisplay = coreServer.getBusinessParams(OrgBusinessParamsType.MULTIPLE_SPECGOODS_PRICE_DISPLAY)
            return@searchGoods searchGoodsLiveData.postValue(enableGoods.distinctBy { it.goodsId }.map {
                val that = it.copy()
                if (multipleSpecGoodsPriceDisplay == "0"){
                    that.skuMiniPrice = true
                }
                //处理多规格
                coreServer.basicData.goodMultipleSpec[that.goodsId]?.let {
                    that.skuGoodsList.addAll(it)
                }
                that
            })
        }

        enableGoods
    }
    searchGoodsLiveData.postValue(searchResult)
}
