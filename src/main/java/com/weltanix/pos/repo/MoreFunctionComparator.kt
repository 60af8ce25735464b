package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.FunctionItem

class MoreFunctionComparator : Comparator<FunctionItem> {
    /**
     * Ascending by sortIndex; used to order the more button list.
     */
    override fun compare(p0: FunctionItem, p1: FunctionItem): Int = compareValues(p0.sortIndex, p1.sortIndex)
}
