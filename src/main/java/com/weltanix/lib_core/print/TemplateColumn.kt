/*
 * Groups template cells under one setting column, identified by id and category.
 */
package com.weltanix.lib_core.print

data class TemplateColumn(
    val children: List<TemplateCell>,
    val category: String = "",
    val id: String
)
