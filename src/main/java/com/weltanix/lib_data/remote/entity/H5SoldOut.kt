/*
 * Models a category tree in which each node nests further nodes of the same type.
 */
package com.weltanix.lib_data.remote.entity

/**
 * A null subCategoryList marks a node with no children, and the generated equals compares whole
 * subtrees recursively.
 */
data class H5SoldOut(
    val categoryId: String,
    val categoryName: String,
    val subCategoryList: List<H5SoldOut>? = null  //子类
)
