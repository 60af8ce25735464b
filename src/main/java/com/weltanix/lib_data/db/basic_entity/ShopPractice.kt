package com.weltanix.lib_data.db.basic_entity

/**
 * One practice item; practiceId matches the key of its ShopPracticeGroup or PracticeGroup.
 */
data class ShopPractice(
    var id: Long, //id
    var practiceItemId: String, //加料id
    var practiceId: String, //加料组id
    var practiceItemName: String, //加料名称
    var addPriceType: Int, //加价类型
    var addPrice: Double, //加价金额
    var isDefault: Int, //是否默认选中
    var isRec: Int,//是否加入推荐
    var sortIndex: Int, //排序
    var remark: String, //备注
    var isActive: Int, //是否启用
)
