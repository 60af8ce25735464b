package com.weltanix.pos.repo

import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_data.remote.entity.FunctionItem

// True when no subject belongs to the pay group of the button, so the button can be dropped.
class PayFunctionWithoutSubject(private val repository: SyncBasicDataRepository) : (FunctionItem) -> Boolean {
    override fun invoke(item: FunctionItem): Boolean {
        val type: SubjectGroupType? = AllFunction.functionMap[item.btnKey]
        // A btnKey absent from functionMap gives a null type and an empty code.
        val groupCode = type?.groupCode ?: ""
        val subject =
            repository.coreServer.basicData.subjects.firstOrNull { subject -> subject.paySubjectGroupCode == groupCode }
        // Kept only when some subject has the same pay group code.
        return subject == null
    }
}
