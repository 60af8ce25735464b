/*
 * Pairs a printer paper size with the ASCII characters one line holds, offering two shared presets
 * and lookups that choose one from a template type string or a PageSize.
 */
package com.weltanix.lib_core.print

import com.weltanix.lib_printer.printer.enums.PageSize

/**
 * 页面尺寸规格：纸张尺寸与每行可容纳的 ASCII 字符数
 *  - 80mm：48 字符 / 行
 *  - 58mm：32 字符 / 行
 */
data class PageSpec(
    val pageSize: PageSize,
    val lineCapacity: Int,
) {
    companion object {
        @JvmStatic
        val PAGE_80 = PageSpec(PageSize.SIZE_80, lineCapacity = 48)

        @JvmStatic
        val PAGE_58 = PageSpec(PageSize.SIZE_58, lineCapacity = 32)

        @JvmStatic
        fun forPageSize(templateType: String): PageSpec {
            // Only the exact string "80" selects the 80mm preset; any other value, such as "80mm",
            // gives the 58mm one.
            return if (templateType == "80") PAGE_80 else PAGE_58
        }

        @JvmStatic
        fun forPageSize(pageSize: PageSize): PageSpec {
            return if (pageSize == PageSize.SIZE_80) PAGE_80 else PAGE_58
        }
    }
}
