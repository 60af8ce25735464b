package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.subject.SubjectModel

internal class SubjectListSuccessHandler(
    private val model: NormalMainViewModel
) : (List<SubjectModel>) -> Any {
    override fun invoke(it: List<SubjectModel>): Any {
        // Assigned directly, not posted; the same list is returned as the Any result.
        model.subjectListData_2.value = it
        return it
    }
}
