/*
 * Builds the goods models from the database combination entities, passing the fields by position
 * in constructor order.
 */
package com.weltanix.lib_core.model.goods

import com.weltanix.lib_data.db.basic_entity.GoodsCombination
import com.weltanix.lib_data.db.basic_entity.GoodsCombinationGroup

/**
 * @description: 商品组合对象转化
 */

fun GoodsCombinationGroup.asModel(): GoodsCombinationGroupModel {
    // The selection lists keep their empty defaults, so a mapped group starts with nothing chosen
    // or disabled.
    return GoodsCombinationGroupModel(
        combinationId,
        combinationName,
        skuId,
        comType,
        minChoice,
        maxChoice,
        isRepeat,
        remark,
        sortIndex
    )
}


fun GoodsCombination.asModel(): GoodsCombinationModel {
    return GoodsCombinationModel(
        combinationId,
        skuId,
        subSkuId,
        convertRatio.toBigDecimal(),
        sonPrice.toBigDecimal(),
        plusSalePrice.toBigDecimal(),
        remark,
        sortIndex,
        subGoodsName,
        subSaleUnit
    )
}
