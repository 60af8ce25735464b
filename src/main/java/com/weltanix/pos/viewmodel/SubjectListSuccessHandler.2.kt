package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.subject.SubjectModel

class SubjectListSuccessHandler(private val viewModel: QuickPayViewModel) :
    Function1<List<SubjectModel>, List<SubjectModel>> {
    override fun invoke(it: List<SubjectModel>): List<SubjectModel> {
        // The view gets the list reversed, and the caller gets the original order.
        viewModel.subjectListData_2.value = it.reversed()
        return it
    }
}
