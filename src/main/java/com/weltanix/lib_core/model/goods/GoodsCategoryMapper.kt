/*
 * Maps a GoodsCategory database entity to a GoodsCategoryModel, passing twelve fields by position,
 * so their order must match the constructor's.
 */
package com.weltanix.lib_core.model.goods

import com.weltanix.lib_data.db.basic_entity.GoodsCategory

fun GoodsCategory.asModel(): GoodsCategoryModel = GoodsCategoryModel(
    categoryId,
    categoryName,
    categoryCode,
    parentId,
    parentCode,
    parentName,
    grandParentId,
    grandParentCode,
    grandParentName,
    categoryLevel,
    categoryMnemonicCode,
    remark,
    costDepartmentId = costDepartmentId,
    costDepartmentName = costDepartmentName,
)
