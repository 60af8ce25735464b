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

/**
 * Implements LocalDataStore by handing out the DAOs of one PosDatabase, so every getter here reads
 * and writes the same database.
 */
class NormalLocalDataStore(context: Context) :
    LocalDataStore {

    /**
     * Fetched once at construction; each getter below asks this instance for its DAO on every call
     * rather than caching it.
     */
    private var posDatabase: PosDatabase = PosDatabase.getInstance(context)

    override fun getGoodsCategoryDao(): GoodsCategoryDao {
        return posDatabase.goodsCategoryDao()
    }

    override fun getGoodsDao(): GoodsDao {
        return posDatabase.goodsDao()
    }

    override fun getGoodsCombinationDao(): GoodsCombinationDao {
        return posDatabase.goodsCombinationDao()
    }

    override fun getGoodsCombinationGroupDao(): GoodsCombinationGroupDao {
        return posDatabase.goodsCombinationGroupDao()
    }

    override fun getPracticeDao(): PracticeDao {
        return posDatabase.practiceDao()
    }

    override fun getPracticeGroupDao(): PracticeGroupDao {
        return posDatabase.practiceGroupDao()
    }

    override fun getShopPracticeDao(): ShopPracticeDao {
        return posDatabase.shopPracticeDao()
    }

    override fun getShopPracticeGroupDao(): ShopPracticeGroupDao {
        return posDatabase.shopPracticeGroupDao()
    }

    override fun getSideDishDao(): SideDishDao {
        return posDatabase.sideDishDao()
    }

    override fun getSideDishGroupDao(): SideDishGroupDao {
        return posDatabase.sideDishGroupDao()
    }

    override fun getStoreDao(): StoreDao {
        return posDatabase.storeDao()
    }

    override fun getMealTimeSlotDao(): MealTimeSlotDao {
        return posDatabase.mealTimeSlotDao()
    }

    override fun getSubjectDao(): SubjectDao {
        return posDatabase.subjectDao()
    }

    override fun getUserDao(): UserDao {
        return posDatabase.userDao()
    }

    override fun getOrderDao(): OrderDao {
        return posDatabase.orderDao()
    }

    override fun getOrderGoodsDao(): OrderGoodsDao {
        return posDatabase.orderGoodsDao()
    }

    override fun getOrderGoodsCouponDao(): OrderGoodsCouponDao {
        return posDatabase.orderGoodsCouponDao()
    }

    override fun getOrderMemberPayRecordDao(): OrderMemberPayRecordDao {
        return posDatabase.orderMemberPayRecordDao()
    }

    override fun getOrderSubjectDao(): OrderSubjectDao {
        return posDatabase.orderSubjectDao()
    }

    /**
     * Empties only the store, user and order tables (order goods, subjects, coupons, member pay
     * records). Goods, category, practice, side dish, meal time slot and subject data are kept.
     */
    override fun clear() {
        //DELETE THEM ALL
        getStoreDao().deleteAll()
        // Each deleteAll runs as its own call with no enclosing transaction here, so if one
        // throws, the tables cleared before it stay empty.
        getUserDao().deleteAll()
        getOrderDao().deleteAll()
        getOrderGoodsDao().deleteAll()
        getOrderSubjectDao().deleteAll()
        getOrderGoodsCouponDao().deleteAll()
        getOrderMemberPayRecordDao().deleteAll()
    }
}
