/*
 * Builds the ordered payment method list for the POS from subjects with showInPos == 1. The member
 * gift card subject is placed first, then each group in PaymentUtil.DEFAULT_PAY_TYPE_LIST adds
 * subjects in list order. How many subjects a group adds depends on its branch. The result is
 * always Right and may be empty.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.util.PaymentUtil
import javax.inject.Inject

class GetSubjectUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<Any?, List<SubjectModel>>(server) {
    override suspend fun run(params: Any?): Either<Failure, List<SubjectModel>> {
        val orderSubjects = mutableListOf<SubjectModel>()
        val subjects = server.basicData.subjects.filter { it.showInPos == 1 }.toMutableList()

        // Only the first gift card match is used; the membershipCard branch below excludes its
        // code so it does not appear twice.
        subjects.find {
            it.paySubjectCode == SubjectType.MEMBER_GIFT_CARD.subjectCode
        }?.run {
            orderSubjects.add(this)
        }
        //这里收款方式优先级
        for (subjectGroupType in PaymentUtil.DEFAULT_PAY_TYPE_LIST) {
            when (subjectGroupType.groupCode) {
                SubjectGroupType.otherway.groupCode -> {
                    // otherway is the only group that adds every matching subject, not just the
                    // first.
                    subjects.filter { it.paySubjectGroupCode == subjectGroupType.groupCode }
                        .let(orderSubjects::addAll)
                }

                SubjectGroupType.membershipCard.groupCode -> {
                    // Takes the first membershipCard subject that is not the gift card already
                    // placed at the front.
                    subjects.find {
                        it.paySubjectGroupCode == subjectGroupType.groupCode && it.paySubjectCode != SubjectType.MEMBER_GIFT_CARD.subjectCode
                    }?.let(orderSubjects::add)
                }

                SubjectGroupType.cScanBPay.groupCode -> {
                    //复制一份扫码支付方式
                    subjects.find { it.paySubjectGroupCode == SubjectGroupType.scanCardPay.groupCode }
                        ?.let {
                            // The JSON round-trip gives a separate object, so changing its id and
                            // group below leaves the scanCardPay subject in basicData unchanged;
                            // no entry is added when there is no scanCardPay subject.
                            val subjectCopy: SubjectModel = JsonUtil.gson.fromJson(
                                it.toJson(),
                                SubjectModel::class.java
                            )
                            subjectCopy.id = "6608166081"
                            subjectCopy.paySubjectGroupCode = SubjectGroupType.cScanBPay.groupCode
                            subjectCopy.paySubjectGroupName = SubjectGroupType.cScanBPay.groupName
                            orderSubjects.add(subjectCopy)
                        }
                }

                else -> {
                    // Any other group adds its first matching subject, if there is one.
                    subjects.find {
                        it.paySubjectGroupCode == subjectGroupType.groupCode
                    }?.let(orderSubjects::add)
                }
            }
        }

        return Either.Right(orderSubjects)
    }


}
