/*
 * Holds string update times for categories, goods, practices, combinations, tickets and tags, each
 * defaulting to "0" when not passed.
 */
package com.weltanix.lib_data.remote.entity

data class SyncBasicUpdateTimeReq (
    var groupId:String,
    var orgId:String,
    var catUpdateTime:String = "0",
    var goodsUpdateTime:String = "0",
    var practiceUpdateTime:String = "0",
    var combinationUpdateTime:String = "0",
    var ticketUpdateTime:String = "0",
    var tagUpdateTime:String = "0"
    )
