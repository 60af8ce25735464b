/*
 * Gives the data layer its DAOs by forwarding each LocalDataStore property to the PosDatabase held
 * in posDatabase. Each property is a custom getter, so every read calls the matching PosDatabase
 * method again rather than storing the result. clear() empties some tables through those same
 * getters: store, user and the five order tables. Goods, combination, practice, side dish, meal
 * time slot and subject data stay in place.
 */
package com.weltanix.lib_data.db

import android.content.Context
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
import com.weltanix.lib_data.db.database.LocalDataStore
import com.weltanix.lib_data.db.database.PosDatabase

class NormalLocalDataStore(context: Context) :
    LocalDataStore {

    /**
     * This is resolved once in the constructor. The Context is used only for this call and is not
     * kept as a field, so every getter below goes through this one database object.
     */
    private var posDatabase: PosDatabase = PosDatabase.getInstance(context)

    /**
     * Like every property below, this getter has no backing field. Whether repeated reads return
     * the same DAO object is decided by PosDatabase, not here.
     */
    override val goodsCategoryDao: GoodsCategoryDao get() {
        return posDatabase.goodsCategoryDao()
    }

    override val goodsDao: GoodsDao get() {
        return posDatabase.goodsDao()
    }

    override val goodsCombinationDao: GoodsCombinationDao get() {
        return posDatabase.goodsCombinationDao()
    }

    override val goodsCombinationGroupDao: GoodsCombinationGroupDao get() {
        return posDatabase.goodsCombinationGroupDao()
    }

    override val practiceDao: PracticeDao get() {
        return posDatabase.practiceDao()
    }

    override val practiceGroupDao: PracticeGroupDao get() {
        return posDatabase.practiceGroupDao()
    }

    override val shopPracticeDao: ShopPracticeDao get() {
        return posDatabase.shopPracticeDao()
    }

    override val shopPracticeGroupDao: ShopPracticeGroupDao get() {
        return posDatabase.shopPracticeGroupDao()
    }

    override val sideDishDao: SideDishDao get() {
        return posDatabase.sideDishDao()
    }

    override val sideDishGroupDao: SideDishGroupDao get() {
        return posDatabase.sideDishGroupDao()
    }

    override val storeDao: StoreDao get() {
        return posDatabase.storeDao()
    }

    override val mealTimeSlotDao: MealTimeSlotDao get() {
        return posDatabase.mealTimeSlotDao()
    }

    override val subjectDao: SubjectDao get() {
        return posDatabase.subjectDao()
    }

    override val userDao: UserDao get() {
        return posDatabase.userDao()
    }

    override val orderDao: OrderDao get() {
        return posDatabase.orderDao()
    }

    override val orderGoodsDao: OrderGoodsDao get() {
        return posDatabase.orderGoodsDao()
    }

    override val orderGoodsCouponDao: OrderGoodsCouponDao get() {
        return posDatabase.orderGoodsCouponDao()
    }

    override val orderMemberPayRecordDao: OrderMemberPayRecordDao get() {
        return posDatabase.orderMemberPayRecordDao()
    }

    override val orderSubjectDao: OrderSubjectDao get() {
        return posDatabase.orderSubjectDao()
    }

    override fun clear() {
        //DELETE THEM ALL
        storeDao.deleteAll()
        // Each deleteAll is a separate call, run in this order. If one throws, the tables before
        // it are already empty and the tables after it keep their rows.
        userDao.deleteAll()
        orderDao.deleteAll()
        orderGoodsDao.deleteAll()
        orderSubjectDao.deleteAll()
        orderGoodsCouponDao.deleteAll()
        orderMemberPayRecordDao.deleteAll()
    }
}
