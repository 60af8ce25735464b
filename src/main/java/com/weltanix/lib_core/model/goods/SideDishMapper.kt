/*
 * Converts a stored side-dish group into a model whose sons list starts empty.
 */
package com.weltanix.lib_core.model.goods

import com.weltanix.lib_data.db.basic_entity.SideDishGroup

fun SideDishGroup.asModel(): SideDishGroupModel {
    return SideDishGroupModel(goodsId, tagId, tagName, limitNumType, limitNum, limitNumStart, limitNumEnd, isRepeat)
}
