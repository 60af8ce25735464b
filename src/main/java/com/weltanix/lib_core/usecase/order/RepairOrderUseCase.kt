/*
 * Checks each order subject flagged for auto-supplement against the remote scan-payment query and
 * settles it by the returned pay status. A canceled payment only clears the flag. A paid one
 * rewrites the subject's payment fields, then either rebuilds and resaves the whole order when
 * there is a discount, or updates just the subject and its goods coupons. Both paid paths mark the
 * order repaired and upload it. The Int params value is never read, and the result is always
 * Right.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_core.enums.SubjectGroupType
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.model.order.asModel
import com.weltanix.lib_core.util.AverageUtil
import com.weltanix.lib_data.db.local_eneity.OrderSubject
import com.weltanix.lib_data.remote.entity.ScanPaymentQueryReq
import com.weltanix.lib_data.remote.entity.ScanPaymentResp
import javax.inject.Inject

class RepairOrderUseCase @Inject constructor(server: CoreServer) :
    CoreUseCase<Int, String>(server) {
    override suspend fun run(params: Int): Either<Failure, String> {
        // A null result and an empty list both end in the "无需修复" message.
        val orderList = server.localDataStore.orderSubjectDao.queryAutoSupplementOrder()
        orderList?.apply {
            if (this.isNotEmpty()) {
                // Subjects are queried one after another. A failed remote call folds into the
                // empty left branch, so that subject is left unchanged. Statuses other than the
                // two below are also left unchanged.
                this.forEach { subject ->
                    (server.remoteCenterDataStore.shopCenterAuthService.scanPaymentQuery(
                            ScanPaymentQueryReq(
                                server.basicData.store().groupId,
                                subject.orderNo,
                                subject.paySuccessChannelTransNo,
                                subject.payBusinessNo
                            )
                        )).call().fold({}, { resp ->
                        if ("PAY_CANCELED" == resp.payStatus) {
                            // For a canceled payment only the flag is cleared and saved; amounts
                            // and the order itself are not touched.
                            subject.isAutoSupplement = false
                            server.localDataStore.orderSubjectDao.updateOrderSubject(subject)
                        } else if ("PAID" == resp.payStatus) {
                            repairOrder(server, subject, resp)
                        }
                    })
                }
                // This message is returned whenever the list was non-empty, even if every query
                // failed or matched neither status.
                return Either.Right("修复成功")
            } else {
                return Either.Right("无需修复")
            }
        } ?: return Either.Right("无需修复")
    }

    private fun repairOrder(server: CoreServer, orderSubject: OrderSubject, resp: ScanPaymentResp) {
        // The subject type derived from payWay supplies the code and name written to the subject
        // and, in the no-discount path, to its goods coupons.
        val subjectType = SubjectType.scanCodeSwitch(resp.payWay)
        //设置实体
        orderSubject.apply {
            paySubjectGroupCode = SubjectGroupType.scanCardPay.groupCode
            paySubjectGroupName = SubjectGroupType.scanCardPay.groupName
            paySubjectCode = subjectType.subjectCode
            paySubjectName = subjectType.subjectName
            payAmount = resp.totalAmount.toDouble()
            commercialSubsidy = resp.commercialSubsidy?.toDouble() ?: 0.0
            platformSubsidy = resp.platFormSubsidy?.toDouble() ?: 0.0
            // Only the merchant subsidy counts as discount. For example, a total of 100, a
            // merchant subsidy of 5 and a platform subsidy of 3 give payAmount 100,
            // payDiscountAmount 5 and actualReceiptAmount 95.
            payDiscountAmount = commercialSubsidy
            actualReceiptAmount = payAmount - payDiscountAmount
            isAutoSupplement = false
        }
        //当有优惠时将订单项进行重新分摊
        if (orderSubject.payDiscountAmount != 0.0) {
            // The !! throws if no order exists for this orderNo.
            val order = this.server.localDataStore.orderDao.queryOrder(orderSubject.orderNo)!!.asModel()
            convertOrderModel(server, order, orderSubject)
            order.subjectList.find {
                it.payId == orderSubject.payId
            }?.apply {
                // The discount is re-apportioned over the order's real goods only when a subject
                // with the same payId is found.
                AverageUtil.averageSubject(server, order, this, order.realGoodsList)
            }
            // Existing rows for the order are deleted before the rebuilt order is saved, so the
            // save writes the order fresh.
            deleteByOrderNo(server, orderSubject.orderNo)
            saveOrder(server, order)
        } else {
            server.localDataStore.orderSubjectDao.updateOrderSubject(orderSubject)
            // Goods coupons of this payment are re-inserted with the new subject code and name.
            server.localDataStore.orderGoodsCouponDao.queryGoodsCouponsByPayId(orderSubject.payId)
                ?.apply {
                    this.forEach {
                        it.paySubjectCode = subjectType.subjectCode
                        it.paySubjectName = subjectType.subjectName
                    }
                }?.let {
                    server.localDataStore.orderGoodsCouponDao.insertGoodsCoupon(it)
                }
        }
        // This runs after either branch, so every paid subject flags its order as repaired before
        // the upload.
        server.localDataStore.orderDao.updateRepairFlag(orderSubject.orderNo, true)
        uploadOrder(server,orderSubject.orderNo,true)
    }
}
