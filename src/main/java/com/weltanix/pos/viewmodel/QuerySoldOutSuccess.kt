/*
 * Invokes the optional onSuccess if present and returns the sold-out item list as received,
 * without inspecting it.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_data.remote.entity.GoodsSoldOutItem

class QuerySoldOutSuccess(val onSuccess: (() -> Unit)?) :
    (List<GoodsSoldOutItem>) -> List<GoodsSoldOutItem> {

    override fun invoke(items: List<GoodsSoldOutItem>): List<GoodsSoldOutItem> {
        onSuccess?.invoke()
        return items

    }
}
