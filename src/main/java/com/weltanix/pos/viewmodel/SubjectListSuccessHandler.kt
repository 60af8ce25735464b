/*
 * Stores a loaded subject list on a view model's subjectListData and returns the same list to the
 * caller.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_core.model.subject.SubjectModel

internal class SubjectListSuccessHandler(
    private val model: NormalMainViewModel
) : (List<SubjectModel>) -> Any {
    override fun invoke(subjectList: List<SubjectModel>): Any {
        model.subjectListData.value = subjectList
        return subjectList
    }
}

/**
 * Unlike the handler above, this stores a reversed copy but returns the original order; for
 * example, [A, B, C] is stored as [C, B, A] while [A, B, C] is returned.
 */
class QuickPaySubjectListSuccessHandler(private val viewModel: QuickPayViewModel) :
    Function1<List<SubjectModel>, List<SubjectModel>> {
    override fun invoke(subjectList: List<SubjectModel>): List<SubjectModel> {
        viewModel.subjectListData.value = subjectList.reversed()
        return subjectList
    }
}
