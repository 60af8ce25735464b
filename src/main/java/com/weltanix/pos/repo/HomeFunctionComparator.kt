/*
 * Orders function items by ascending sortIndex; SyncControlTemplateSuccess uses it for type 0
 * buttons.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.FunctionItem

class HomeFunctionComparator : Comparator<FunctionItem> {

    override fun compare(first: FunctionItem, second: FunctionItem): Int = compareValues(first.sortIndex, second.sortIndex)

}
