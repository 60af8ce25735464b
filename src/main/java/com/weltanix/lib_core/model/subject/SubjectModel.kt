/*
 * Holds one subject record as a mutable data class with no logic; every property has a default, so
 * it can be built with no arguments and filled in later.
 */
package com.weltanix.lib_core.model.subject

import java.math.BigDecimal

/**
 * Equality and hashCode cover every property, and all are var, so changing one after using an
 * instance as a hash key makes it unfindable.
 */
data class SubjectModel(
    var id: String = "",
    var paySubjectGroupKey: String = "",
    var paySubjectGroupName: String = "",
    var paySubjectGroupCode: String = "",
    var paySubjectCode: String = "",
    var paySubjectName: String = "",
    var subjectRate: BigDecimal = BigDecimal.ZERO,
    var isGlobal: Int = 0,
    var isActive: Int = 0,
    var isJoinReceived: Int = 0,
    var isIncludeScore: Int = 0,
    var isCrmActive: Int = 0,
    var isBilling: Int = 0,
    var sortIndex: Int = 0,
    var isPhysicalEvidence: Int = 0,
    var showInPos: Int = 0,
    var discountType: Int = 0,
    var discountAmount: BigDecimal = BigDecimal.ZERO,
    var discountRate: String = "",
    var effectiveStartTime: String = "",
    var effectiveEndTime: String = "",
    var faceValue: BigDecimal = BigDecimal.ZERO,
    var receivedAmount: BigDecimal = BigDecimal.ZERO,
    var useCount: Int = 0,
)
