package com.weltanix.lib_data.db.basic_entity

/**
 * ShopPracticeGroup's fields plus goodsId, tying the group to a goods.
 */
data class PracticeGroup(
    var id: Long, //id
    var goodsId: String, //商品id
    var practiceId: String, //加料组id
    var practiceName: String, //加料组名称
    var limitNumType: Int, //限制数量类型
    var limitNum: Int, //限制数量
    var limitNumStart: Int, //限制范围开始
    var limitNumEnd: Int, //限制范围结束
    var isRepeat: Int,//是否多选
    var sortIndex: Int //排序
)
