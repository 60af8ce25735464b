package com.weltanix.lib_core.print.tag

/**
 * 行内单元格
 *
 * @property text 文本
 * @property weight 权重
 * @property align 对齐方向
 */
data class Column(
    val text: String,
    val weight: Int = 1,
    val align: Int = 0
)
