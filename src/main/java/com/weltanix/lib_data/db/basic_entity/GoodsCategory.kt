package com.weltanix.lib_data.db.basic_entity

class GoodsCategory(
    var id: String,
    /**
     * 分类类型
     * 1-系统分类
     * 2-自定义分类
     */
    var categoryType: Int,//分类类型
    var categoryId: String,//分类ID
    var categoryName: String,//分类名称
    var categoryCode: String,//分类编号
    var parentId: String,//二级分类标识
    var parentCode: String,//二级分类编号
    var parentName: String,//二级分类名称
    var grandParentId: String,
    var grandParentCode: String,
    var grandParentName: String,
    /**
     * 商品分类级别    数字越大层级越低
     */
    var categoryLevel: Int,//商品分类级别0为根目录
    /**
     * 助记码
     */
    var categoryMnemonicCode: String,//助记码
    var isActive: Int,//是否启用 1-启用，0-禁用
    var remark: String,//备注
    var isShow: Int,//是否显示 0-隐藏，1-显示
    var sortIndex: Int,//排序
    var version: Int,//版本信息
    var incomeSubjectId: String,
    var incomeSubjectName: String,
    var departmentId: String,
    var departmentName: String,
    var costDepartmentId: String,
    var costDepartmentName: String
)
