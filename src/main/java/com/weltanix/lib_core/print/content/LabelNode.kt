/*
 * Holds two fixed lists of template element keys and answers exact-match membership checks against
 * them, one function per list.
 */
package com.weltanix.lib_core.print.content

object LabelNode {

    /**
     * 要忽略的标签元素
     */
    val ignoreElements = listOf<String>(
        "tfoodcategory",
        "tfoodcategorygroup",
        "tfooddepartment",
        "tdish",
        "tfoodcategory|body",
        "tfoodcategorygroup|body",
        "tfooddepartment|body",
        "tdish|body",
        "tfoodcategory|remark",
        "tfoodcategorygroup|remark",
        "tfooddepartment|remark",
        "tdish|remark"
    )

    /**
     * Keys are dotted code strings, and matching is case-sensitive, so a key that differs only in
     * letter case is not found.
     */
    val tagElements = listOf<String>(
        "organparams.address",
        "organparams.orgName",
        "tbill.groupRemark",
        "tbill.orderRemark",
        "tdish.goodsName",
        "tdish.detailRemark",
        "tdish.practice",
        "other.orgAddress",
        "other.orgName",
        "order.groupRemark",
        "order.orderRemark",
        "goods.goodsName",
        "goods.detailRemark",
        "goods.practice",
        "goods.feed"
    )

    /**
     * Checks only ignoreElements with exact string equality, so a key with extra spaces or a
     * missing "|body" or "|remark" suffix returns false.
     */
    fun isContains(key: String): Boolean {
        return ignoreElements.contains(key)
    }

    fun isTagContains(key: String): Boolean {
        return tagElements.contains(key)
    }
}
