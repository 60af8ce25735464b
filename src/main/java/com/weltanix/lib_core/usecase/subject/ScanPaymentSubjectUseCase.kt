/*
 * Records a successful scan payment response as a payment line on the order, then spreads it over
 * the order's goods. It changes the passed OrderModel's subjectList in place and returns the
 * response's payWay, so callers see the result through their own order object.
 */
package com.weltanix.lib_core.usecase.subject

import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.model.subject.SubjectModel
import com.weltanix.lib_core.model.subject.asOrderSubject
import com.weltanix.lib_core.util.AverageUtil
import java.math.BigDecimal
import javax.inject.Inject

class ScanPaymentSubjectUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<ScanPaymentSubjectParam, String>(server) {
    override suspend fun run(params: ScanPaymentSubjectParam): Either<Failure, String> {
        // transSn acts as the duplicate check. If any existing line already has it, nothing is
        // added and a message is returned instead of payWay.
        if (params.orderModel.subjectList.any { it.payOrderNo == params.scanPaymentResp.transSn }) {
            return Either.Right<String>("支付明细已存在")
        }
        val subjectCodes = server.basicData.subjects
        val payWay = params.scanPaymentResp.payWay
        val subjectCode = subjectCodes.firstOrNull { params.subject.subjectCode == it.paySubjectCode }
        // A configured subject with a matching paySubjectCode is preferred. Otherwise a fallback
        // is built in the scan card pay group.
        val orderSubjectModel = (subjectCode ?: SubjectModel(paySubjectCode = params.subject.subjectCode, paySubjectName = params.subject.subjectName, paySubjectGroupCode = SubjectGroupType.scanCardPay.groupCode, paySubjectGroupName = SubjectGroupType.scanCardPay.groupName, sortIndex = 1, isActive = 1, showInPos = 1)).asOrderSubject()
        // The line is added before its fields are set. The same object is changed below, so the
        // list entry ends up filled.
        params.orderModel.subjectList.add(orderSubjectModel)
        val subjectModel = orderSubjectModel
        subjectModel.workdate = server.basicData.store().realWorkDate()
        subjectModel.payOrderNo = params.scanPaymentResp.transSn
        subjectModel.orderPayKey = params.scanPaymentResp.transSn
        subjectModel.paySuccessChannelTransNo =
            params.scanPaymentResp.tradeNo ?: params.scanPaymentResp.transSn
        subjectModel.payBusinessNo = params.clientSn
        subjectModel.payAmount = BigDecimal(params.scanPaymentResp.totalAmount)
        // Missing subsidies default to zero. Only commercialSubsidy becomes the discount:
        // payAmount 50, commercialSubsidy 5 and platformSubsidy 3 give a discount of 5 and an
        // actual receipt of 45.
        subjectModel.commercialSubsidy = params.scanPaymentResp.commercialSubsidy ?: BigDecimal.ZERO
        subjectModel.platformSubsidy = params.scanPaymentResp.platFormSubsidy ?: BigDecimal.ZERO
        //优惠金额
        subjectModel.payDiscountAmount = subjectModel.commercialSubsidy
        //实收金额
        subjectModel.actualReceiptAmount =
            subjectModel.payAmount.subtract(subjectModel.payDiscountAmount)
        subjectModel.type = 1
        subjectModel.payStatus = 2
        subjectModel.payMedia = 1
        //分摊到商品
        AverageUtil.averageSubject(server, params.orderModel, subjectModel, params.orderModel.realGoodsList)

        return Either.Right(payWay)
    }
}
