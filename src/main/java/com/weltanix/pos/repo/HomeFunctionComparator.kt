package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.FunctionItem

class HomeFunctionComparator : Comparator<FunctionItem> {

    /**
     * Ascending by sortIndex; used to order the home button list.
     */
    override fun compare(p0: FunctionItem, p1: FunctionItem): Int = compareValues(p0.sortIndex, p1.sortIndex)

}
