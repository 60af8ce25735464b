/*
 * Wraps a possibly null list of SoldOutOccupyItem entries in a BaseResp response.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class SoldOutOccupyResp(
    val list: List<SoldOutOccupyItem>?
) : BaseResp()
