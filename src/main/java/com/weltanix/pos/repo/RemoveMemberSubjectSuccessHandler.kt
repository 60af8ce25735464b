/*
 * Undoes a member payment on the order once the removal succeeds: subjects keyed to the member
 * promotion are cleared and dropped, the promotion leaves the history list, then the caller is
 * told.
 */
package com.weltanix.pos.repo

import com.weltanix.lib_base.base.BaseResp
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.model.order.OrderModel
import com.weltanix.lib_data.remote.entity.ExecutePromotion

/** 处理退会员支付科目成功 */
class RemoveMemberSubjectSuccessHandler(
    private val currentOrder: OrderModel,
    private val executeHistoryList: MutableList<ExecutePromotion>,
    private val memberPromotion: ExecutePromotion,
    private val cancelMemberSuccess: () -> Unit,
    private val repository: PayRepository
) : (BaseResp) -> Unit {
    /**
     * The response body is never read; reaching this handler is itself the success signal.
     */
    override fun invoke(resp: BaseResp) {
        // Removing through the iterator keeps the walk valid, and every matching subject is
        // removed, not only the first.
        val iterator = currentOrder.subjectList.iterator()
        while (iterator.hasNext()) {
            val subjectInfo = iterator.next()
            if (memberPromotion.promotionId == subjectInfo.orderPayKey) {
                repository.clearCouponBySubject(currentOrder, subjectInfo)
                PosLogger.log(
                    "orderPay",
                    "撤销当前会员支付科目${subjectInfo.toJson()}"
                )
                iterator.remove()
            }
        }
        if (executeHistoryList.contains(memberPromotion)) {
            executeHistoryList.remove(memberPromotion)
        }
        cancelMemberSuccess()
    }
}
