/*
 * Room database holding 19 entities: goods, orders, order lines, payments, coupons, users, stores
 * and menu options. It is stored in one file and versioned by DBVersion. Room generates each
 * abstract DAO getter. The CustomTypeConvert converters let entity fields of type List<SaleTime>
 * or List<String> be stored as text. The companion keeps a single lazily built instance per
 * process. When the schema version changes and Room has no migration for that change, the
 * destructive fallback drops every table and recreates it. Any local orders that were not yet
 * synced are lost in that case.
 */
package com.weltanix.lib_data.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.weltanix.lib_data.db.basic_entity.*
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
import com.weltanix.lib_data.db.local_eneity.*

@Database(
    entities = [
        Goods::class,
        Order::class,
        OrderGoods::class,
        User::class,
        GoodsCategory::class,
        Practice::class,
        PracticeGroup::class,
        SideDish::class,
        SideDishGroup::class,
        Store::class,
        OrderSubject::class,
        OrderMemberPayRecord::class,
        OrderGoodsCoupon::class,
        Subject::class,
        MealTimeSlot::class,
        GoodsCombination::class,
        ShopPractice::class,
        ShopPracticeGroup::class,
        GoodsCombinationGroup::class
    ],
    version = DBVersion.DB_VERSION, exportSchema = false
)
/**
 * Registering the converters at database level makes them available to every entity and DAO listed
 * here.
 */
@TypeConverters(CustomTypeConvert::class,)
abstract class PosDatabase : RoomDatabase() {

    abstract fun goodsDao(): GoodsDao

    abstract fun orderDao(): OrderDao

    abstract fun goodsCategoryDao(): GoodsCategoryDao

    abstract fun practiceDao(): PracticeDao

    abstract fun practiceGroupDao(): PracticeGroupDao

    abstract fun sideDishDao(): SideDishDao

    abstract fun sideDishGroupDao(): SideDishGroupDao

    abstract fun storeDao(): StoreDao

    abstract fun orderGoodsDao(): OrderGoodsDao

    abstract fun orderSubjectDao(): OrderSubjectDao

    abstract fun userDao(): UserDao

    abstract fun orderMemberPayRecordDao(): OrderMemberPayRecordDao

    abstract fun orderGoodsCouponDao(): OrderGoodsCouponDao

    abstract fun subjectDao(): SubjectDao

    abstract fun mealTimeSlotDao(): MealTimeSlotDao

    abstract fun goodsCombinationDao(): GoodsCombinationDao

    abstract fun shopPracticeDao(): ShopPracticeDao

    abstract fun shopPracticeGroupDao(): ShopPracticeGroupDao

    abstract fun goodsCombinationGroupDao(): GoodsCombinationGroupDao


    companion object {

        /**
         * All reads and writes go through the synchronized getInstance, so only one thread can
         * build the database at a time.
         */
        private var instance: PosDatabase? = null
        /**
         * This is the file name on the device, and changing it opens a new, empty database instead
         * of the existing one.
         */
        private const val DB_NAME = "pos.db"

        /**
         * The first call builds the database and later calls return that same object, whatever
         * context they pass.
         */
        @Synchronized
        fun getInstance(context: Context): PosDatabase {
            return if (instance == null) {
                instance = buildDataBase(context)
                instance!!
            } else {
                instance!!
            }
        }

        private fun buildDataBase(context: Context): PosDatabase {
            // Using the application context keeps the singleton from holding on to an Activity for
            // the life of the process.
            return Room.databaseBuilder(context.applicationContext, PosDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }

}
