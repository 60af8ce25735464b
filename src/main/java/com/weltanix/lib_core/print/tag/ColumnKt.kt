package com.weltanix.lib_core.print.tag

import com.weltanix.lib_core.print.builder.RowBuilder

/**
 * 构造单元格内容并追加到当前行
 *
 * @param weight 当前单元格的权重
 * @param align 对齐方向
 * @param builder 单元格文本构造函数
 */
fun RowBuilder.column(weight: Int = 1, align: Int = 0, builder: () -> String) {
    // The builder runs at once, so columns keep the order of the calls.
    append(Column(builder(), weight, align))
}
