package com.weltanix.lib_data.db.basic_entity

/**
 * Flags are Ints, not Booleans. Only receivedAmount and faceValue may be null. Equality and
 * hashCode cover every var, so changing a field changes both.
 */
data class Subject(
    var id: String,
    var paySubjectGroupKey: String, //所属收费科目组key
    var paySubjectGroupName: String, //所属收费科目组名称
    var paySubjectGroupCode: String, //所属收费科目组code
    var paySubjectCode: String, //收费科目code
    var paySubjectName: String,//科目名称
    var subjectRate: Double,
    var isGlobal: Int, //是否全局通用
    var isActive: Int, //是否启用
    var isJoinReceived: Int, //是否计收
    var isIncludeScore: Int, //是否计算积分
    var isCrmActive: Int, //是否电子会员
    var isBilling: Int,//是否开账单
    var sortIndex: Int,//科目顺序
    var isPhysicalEvidence: Int,//是否实物凭证
    var showInPos: Int,//POS端是否显示
    var discountType: Int,
    var discountAmount: Double,
    var discountRate: String,
    var effectiveStartTime: String, //生效开始时间
    var effectiveEndTime: String, // 生效结束时间
    var receivedAmount: Double?,//实收金额
    var faceValue: Double?// 面值
)
