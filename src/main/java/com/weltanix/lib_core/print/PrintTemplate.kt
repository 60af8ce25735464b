/*
 * Describes one print template read through Gson: its size, dimensions, cells and setting columns.
 */
package com.weltanix.lib_core.print

import com.google.gson.annotations.JsonAdapter
import com.weltanix.lib_base.util.StringTypeAdapter

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class PrintTemplate(
    val templatetype: String = "", //打印机码
    val receiptCode: String? = "", // 模板码
    @JsonAdapter(StringTypeAdapter::class)
    val size: String = "", // 打印模板大小 "38*30"
    val width: Int = 0,
    val height: Int = 0, // 模版单位
    val cellsList: List<TemplateCell> = listOf(),
    val setting: List<TemplateColumn> = listOf()
)
