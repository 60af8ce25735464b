/*
 * Orders function items by ascending sortIndex; used for type 1 buttons after subjectless ones are
 * dropped.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_data.remote.entity.FunctionItem

class PayFunctionComparator : Comparator<FunctionItem> {

    override fun compare(first: FunctionItem, second: FunctionItem): Int = compareValues(first.sortIndex, second.sortIndex)

}
