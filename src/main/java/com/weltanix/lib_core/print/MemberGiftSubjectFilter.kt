package com.weltanix.lib_core.print

import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.OrderSubjectModel

/** 筛选支付科目为会员赠送的记录 */
internal val MemberGiftSubjectFilter: (OrderSubjectModel) -> Boolean = { it.paySubjectCode == SubjectType.MEMBERGIFT.subjectCode }
