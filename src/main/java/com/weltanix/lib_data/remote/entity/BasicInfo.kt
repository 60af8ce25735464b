/*
 * Holds text fields plus five nullable Int print flags, so readers must handle a missing flag as
 * well as a set one.
 */
package com.weltanix.lib_data.remote.entity

data class BasicInfo(
    val businessTypes: String?,
    val current: String,
    val dateTitle: String,
    val orgName: String?,
    val timePeriod: String?,
    val userName: String,
    val isTimePeriodPrint: Int?,
    val isGoodsSalePrint: Int?,
    val isGoodsCategoryPrint: Int?,
    val isMemberTradePrint: Int?,
    val isDailyPrint: Int?
)
