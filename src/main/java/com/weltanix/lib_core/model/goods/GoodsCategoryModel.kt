/*
 * Holds one goods category as a mutable record: its id, name and code, the same three for its
 * parent and grandparent, its level, mnemonic code, income and cost subjects, and its nested child
 * categories and goods, so instances form a tree.
 */
package com.weltanix.lib_core.model.goods

/**
 * Every property has a default, so a no-argument instance is possible; ids default to empty except
 * costDepartmentId, which defaults to "0".
 */
data class GoodsCategoryModel(
    /**
     * 分类id
     */
    var categoryId: String = "",
    /**
     * 分类名称
     */
    var categoryName: String = "",
    /**
     * 分类编码
     */
    var categoryCode: String = "",
    /**
     * 父分类id
     */
    var parentId: String = "",
    /**
     * 父分类编码
     */
    var parentCode: String = "",
    /**
     * 父分类名称
     */
    var parentName: String = "",
    /**
     * 祖父分类id
     */
    var grandParentId: String = "",
    /**
     * 祖父分类编码
     */
    var grandParentCode: String = "",
    /**
     * 祖父分类名称
     */
    var grandParentName: String = "",
    /**
     * 分类级别
     */
    var categoryLevel: Int = 0,
    /**
     * 助记码
     */
    var categoryMnemonicCode: String = "",
    var remark: String = "",
    /**
     *收入科目id
     */
    var incomeSubjectId: String = "",
    /**
     *收入科目
     */
    var incomeSubjectName: String = "",
    /**
     *成本科目id
     */
    var costDepartmentId: String = "0",
    /**
     *成本科目
     */
    var costDepartmentName: String = "",
    /**
     * 子类list
     */
    var childList: List<GoodsCategoryModel> = emptyList(),
    /**
     * 商品List
     */
    var goodsList:List<GoodsModel> = emptyList()
)
