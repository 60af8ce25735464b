/*
 * Sorts subjects by the saved subject order before submitting them to the adapter, and an empty
 * list is submitted as it is.
 */
package com.weltanix.pos.ui.fragment

import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.pos.adapter.SubjectListAdapter

class SubjectListSorter(private val subjectListAdapter: SubjectListAdapter) :
    (List<SubjectModel>) -> Unit {
    override fun invoke(data: List<SubjectModel>) {
        if (data.isNotEmpty()) {
            val new = data.sortedWith(SubjectOrderComparator<SubjectModel>())
            subjectListAdapter.submitList(new)
        } else {
            subjectListAdapter.submitList(data)
        }
        // A full data-set refresh follows every submission, whether sorted or empty.
        subjectListAdapter.notifyDataSetChanged()
    }
}
