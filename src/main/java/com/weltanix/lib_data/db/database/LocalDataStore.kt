/*
 * Declares a data-store contract that hands out one DAO per entity group and adds a clear
 * operation. Its 19 DAO properties match, one for one, the 19 abstract DAO getters of PosDatabase,
 * but as read-only properties. Callers that depend on this interface reach goods, orders,
 * payments, coupons, stores, users and menu options without touching the Room database type.
 */
package com.weltanix.lib_data.db.database

import com.weltanix.lib_data.db.dao.GoodsCategoryDao
import com.weltanix.lib_data.db.dao.GoodsCombinationDao
import com.weltanix.lib_data.db.dao.GoodsCombinationGroupDao
import com.weltanix.lib_data.db.dao.GoodsDao
import com.weltanix.lib_data.db.dao.MealTimeSlotDao
import com.weltanix.lib_data.db.dao.OrderDao
import com.weltanix.lib_data.db.dao.OrderGoodsCouponDao
import com.weltanix.lib_data.db.dao.OrderGoodsDao
import com.weltanix.lib_data.db.dao.OrderMemberPayRecordDao
import com.weltanix.lib_data.db.dao.OrderSubjectDao
import com.weltanix.lib_data.db.dao.PracticeDao
import com.weltanix.lib_data.db.dao.PracticeGroupDao
import com.weltanix.lib_data.db.dao.ShopPracticeDao
import com.weltanix.lib_data.db.dao.ShopPracticeGroupDao
import com.weltanix.lib_data.db.dao.SideDishDao
import com.weltanix.lib_data.db.dao.SideDishGroupDao
import com.weltanix.lib_data.db.dao.StoreDao
import com.weltanix.lib_data.db.dao.SubjectDao
import com.weltanix.lib_data.db.dao.UserDao

interface LocalDataStore {
    /**
     * The contract says nothing about which tables are emptied or whether the DAOs stay usable
     * afterwards, so each implementation must define that itself.
     */
    fun clear()

    val goodsDao: GoodsDao

    val orderDao: OrderDao

    val goodsCategoryDao: GoodsCategoryDao

    val practiceDao: PracticeDao

    val practiceGroupDao: PracticeGroupDao

    val sideDishDao: SideDishDao

    val sideDishGroupDao: SideDishGroupDao

    val storeDao: StoreDao

    val orderGoodsDao: OrderGoodsDao

    val orderSubjectDao: OrderSubjectDao

    val userDao: UserDao

    val orderMemberPayRecordDao: OrderMemberPayRecordDao

    val orderGoodsCouponDao: OrderGoodsCouponDao

    val subjectDao: SubjectDao

    val mealTimeSlotDao: MealTimeSlotDao

    val goodsCombinationDao: GoodsCombinationDao

    val shopPracticeDao: ShopPracticeDao

    val shopPracticeGroupDao: ShopPracticeGroupDao

    val goodsCombinationGroupDao: GoodsCombinationGroupDao
}
