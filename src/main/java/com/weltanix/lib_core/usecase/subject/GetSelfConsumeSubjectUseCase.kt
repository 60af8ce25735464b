/*
 * Builds the self-service payment method list from POS-visible subjects (showInPos == 1), ordered
 * by PaymentUtil.SELF_CONSUME_PAY_TYPE_LIST, with at most one subject per listed group; params is
 * ignored and the result is always Right, possibly empty.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.util.PaymentUtil
import javax.inject.Inject

class  GetSelfConsumeSubjectUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<Any?, List<SubjectModel>>(server) {

    override suspend fun run(params: Any?): Either<Failure, List<SubjectModel>> {
         val orderSubjects = mutableListOf<SubjectModel>()
        val subjects = server.basicData.subjects.filter { it.showInPos == 1 }.toMutableList()
        // 这里收款方式优先级
        for (subjectGroupType in PaymentUtil.SELF_CONSUME_PAY_TYPE_LIST) {
            // The first matching subject per group is taken; a group with no visible subject is
            // skipped.
            subjects.find { it.paySubjectGroupCode == subjectGroupType.groupCode }?.let{orderSubjects.add(it)}
        }
        return Either.Right(orderSubjects)
    }
}
