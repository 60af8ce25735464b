/*
 * Removes one order by number from five local tables in turn: the order, its goods, subjects,
 * goods coupons and member pay records.
 */
package com.weltanix.lib_core.usecase.order

import com.weltanix.lib_core.CoreServer

//delete order from local db
fun deleteByOrderNo(server: CoreServer, orderNo: String) {
    with(server.localDataStore) {
        orderDao.deleteOrder(orderNo)
        orderGoodsDao.deleteOrderGoods(orderNo)
        orderSubjectDao.deleteOrderSubject(orderNo)
        orderGoodsCouponDao.deleteGoodsCoupon(orderNo)
        orderMemberPayRecordDao.deleteOrderMemberPayRecords(orderNo)
    }
}
