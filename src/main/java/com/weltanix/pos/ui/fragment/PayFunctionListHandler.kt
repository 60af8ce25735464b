/*
 * Submits a non-null pay-function list to the bottom pay adapter.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_data.remote.entity.FunctionItem
import com.weltanix.pos.adapter.BottomPayAdapter

class PayFunctionListHandler(private val payAdapter: BottomPayAdapter) :
    (List<FunctionItem>?) -> Unit {
    override fun invoke(data: List<FunctionItem>?) {
        // A null list leaves the adapter's current items in place.
        data?.let {
            payAdapter.submitList(it)
        }
    }
}
