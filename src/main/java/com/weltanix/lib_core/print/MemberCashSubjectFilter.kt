package com.weltanix.lib_core.print

import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderSubjectModel

/** 筛选支付科目为会员现金的记录 */
internal val MemberCashSubjectFilter: (OrderSubjectModel) -> Boolean = { it.paySubjectCode == SubjectType.MEMBERCASH.subjectCode }
