/*
 * Response with one change flag per kind of basic data; every flag defaults to true when the
 * constructor is given no value for it.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.base.BaseResp

data class SyncBasicUpdateTimeResp(
    var catChange: Boolean = true,
    var goodsChange: Boolean = true,
    var practiceChange: Boolean = true,
    var combinationChange: Boolean = true,
    var ticketChange: Boolean = true,
    var tagChange: Boolean = true
) : BaseResp()
