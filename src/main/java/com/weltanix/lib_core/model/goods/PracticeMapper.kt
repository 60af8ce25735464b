/*
 * Converts stored practice and practice-group entities into the goods models used here, one
 * asModel extension per entity type. Shop-level entities carry no dish, so their models keep or
 * get a goodsId of "0".
 */
package com.weltanix.lib_core.model.goods

import com.weltanix.lib_data.db.basic_entity.Practice
import com.weltanix.lib_data.db.basic_entity.PracticeGroup
import com.weltanix.lib_data.db.basic_entity.ShopPractice
import com.weltanix.lib_data.db.basic_entity.ShopPracticeGroup

import java.math.BigDecimal

fun Practice.asModel(): PracticeModel {
    // Building the BigDecimal from the text form of addPrice keeps its printed digits, so a value
    // shown as 0.1 stays exactly 0.1.
    return PracticeModel(goodsId, practiceItemId, practiceItemName, addPriceType, BigDecimal(addPrice.toString()), practiceId, isDefault = isDefault, isRec = isRec, sortIndex = sortIndex)
}

fun PracticeGroup.asModel(): PracticeGroupModel {
    return PracticeGroupModel(goodsId, practiceId, practiceName, limitNumType, limitNum, limitNumStart, limitNumEnd, isRepeat, sortIndex)
}

fun ShopPractice.asModel(): PracticeModel {
    // isActive is copied only from shop items, while isDefault and isRec stay 0.
    return PracticeModel(practiceItemName = practiceItemName, practiceItemId = practiceItemId, addPriceType = addPriceType, addPrice = BigDecimal(addPrice.toString()), practiceId = practiceId, isActive = isActive, sortIndex = sortIndex)
}

fun ShopPracticeGroup.asModel(): PracticeGroupModel {
    return PracticeGroupModel(goodsId = "0", practiceId = practiceId, practiceName = practiceName, limitNumType = limitNumType, limitNum = limitNum, limitNumStart = limitNumStart, limitNumEnd = limitNumEnd, isRepeat = isRepeat, sortIndex = sortIndex)
}
