/*
 * Carries one member card benefit record and derives two display strings from it: a validity range
 * and a comma-joined benefit list.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_base.extension.transTimePattern

data class MemberBenefit(
    var groupId: String,
    var useSlave: String,
    val cardSchemeId: String,
    val cardSchemeName: String,
    val cardNo: String,
    val cardId: String,
    val cardStatus: String,
    val startTime: String,
    val endTime: String,
    var customerPhone: String,
    var customerName : String,
    var benefitTypeDescList: List<String>? = null,
    var benefitStallsId: String?,
    var params: String?,
) {
    /**
     * Reformats both times to yyyy-MM-dd through transTimePattern and joins them with a hyphen
     * after a fixed prefix.
     */
    val vailTime: String get() {
        return "有效期: ${startTime.transTimePattern(newPattern = "yyyy-MM-dd")}-${
            endTime.transTimePattern(newPattern = "yyyy-MM-dd")
        }"
    }

    val benefitStr: String get() {
        // A null or empty list gives an empty string, while [A, B] gives "A,B".
        val str = if (!benefitTypeDescList.isNullOrEmpty())
            benefitTypeDescList!!.joinToString(",")
        else ""
        return str
    }
}
