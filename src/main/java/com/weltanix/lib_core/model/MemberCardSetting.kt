/*
 * Holds the enableTruncate flag with a start and end index, defaulting to false and zero.
 */
package com.weltanix.lib_core.model

data class MemberCardSetting(
    var enableTruncate: Boolean = false,
    var startIndex: Int  = 0,
    var endIndex: Int  = 0
)
