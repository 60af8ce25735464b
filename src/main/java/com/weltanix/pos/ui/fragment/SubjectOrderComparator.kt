/*
 * Compares subjects by the position of their id in the saved subjectOrders list.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.pos.util.MMKVUtil

class SubjectOrderComparator<T> : Comparator<SubjectModel> {

    override fun compare(a: SubjectModel, b: SubjectModel): Int {
        // An id missing from the list maps to Int.MAX_VALUE, so it sorts after listed ones; for
        // example, indices 2 and -1 compare as 2 against MAX_VALUE.
        val c1 = MMKVUtil.subjectOrders.indexOf(a.id).let { if (it == -1) Int.MAX_VALUE else it }
        val c2 = MMKVUtil.subjectOrders.indexOf(b.id).let { if (it == -1) Int.MAX_VALUE else it }
        return compareValues(c1, c2)
    }
}
