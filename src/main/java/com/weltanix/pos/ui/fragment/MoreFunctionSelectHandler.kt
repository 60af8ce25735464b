/*
 * Hands each selected FunctionItem unchanged to the fragment's dealFunction.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_data.remote.entity.FunctionItem

class MoreFunctionSelectHandler(private val fragment: NormalPosFragment) : (FunctionItem) -> Unit {
    override fun invoke(functionItem: FunctionItem) {
        fragment.dealFunction(functionItem)
    }
}
