/*
 * Writes, wipes and reads rows of tbl_mds_meal_time_slot, each a MealTimeSlot with an id, slot id,
 * name, start, end and an int enable flag. insertSlots and deleteALl each run inside one
 * transaction on __db. getAllSlot returns only rows whose isEnable is nonzero. Unlike the other
 * insert methods, insertSlots returns nothing, so callers cannot learn the rowids assigned to new
 * slots.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.MealTimeSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MealTimeSlotDao_Impl implements MealTimeSlotDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT and binds a MealTimeSlot into it for each element of a list.
  private final EntityInsertionAdapter<MealTimeSlot> __insertionAdapterOfMealTimeSlot;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALl;

  public MealTimeSlotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMealTimeSlot = new EntityInsertionAdapter<MealTimeSlot>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite picks the rowid. OR REPLACE lets a
        // re-sent slot with the same key overwrite the stored one.
        return "INSERT OR REPLACE INTO `tbl_mds_meal_time_slot` (`id`,`mealTimeSlotId`,`timeSlotName`,`timeSlotStart`,`timeSlotEnd`,`isEnable`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MealTimeSlot value) {
        stmt.bindLong(1, value.getId());
        if (value.getMealTimeSlotId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMealTimeSlotId());
        }
        if (value.getTimeSlotName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeSlotName());
        }
        // timeSlotStart and timeSlotEnd are longs and isEnable is an int, so none of them can be
        // null, and each is bound with bindLong.
        stmt.bindLong(4, value.getTimeSlotStart());
        stmt.bindLong(5, value.getTimeSlotEnd());
        stmt.bindLong(6, value.isEnable());
      }
    };
    this.__preparedStmtOfDeleteALl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_mds_meal_time_slot";
        return _query;
      }
    };
  }

  @Override
  public void insertSlots(final List<MealTimeSlot> slots) {
    __db.assertNotSuspendingTransaction();
    // All slots are committed together, or none if any insert throws before
    // setTransactionSuccessful.
    __db.beginTransaction();
    try {
      // insert discards the rowids, unlike insertAndReturnIdsList. An empty list writes nothing
      // and still commits.
      __insertionAdapterOfMealTimeSlot.insert(slots);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteALl() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally after endTransaction, so the shared
    // statement is always returned.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALl.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteALl.release(_stmt);
    }
  }

  @Override
  public List<MealTimeSlot> getAllSlot() {
    // The filter isEnable!=0 keeps any nonzero flag, so both 1 and -1 count as enabled. It drops
    // 0, and by SQL comparison rules it also drops NULL.
    final String _sql = "select `tbl_mds_meal_time_slot`.`id` AS `id`, `tbl_mds_meal_time_slot`.`mealTimeSlotId` AS `mealTimeSlotId`, `tbl_mds_meal_time_slot`.`timeSlotName` AS `timeSlotName`, `tbl_mds_meal_time_slot`.`timeSlotStart` AS `timeSlotStart`, `tbl_mds_meal_time_slot`.`timeSlotEnd` AS `timeSlotEnd`, `tbl_mds_meal_time_slot`.`isEnable` AS `isEnable` from tbl_mds_meal_time_slot where isEnable!=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty result, or a table with every slot disabled, yields an empty list rather than
      // null.
      final List<MealTimeSlot> _result = new ArrayList<MealTimeSlot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MealTimeSlot _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpMealTimeSlotId;
        if (_cursor.isNull(1)) {
          _tmpMealTimeSlotId = null;
        } else {
          _tmpMealTimeSlotId = _cursor.getString(1);
        }
        final String _tmpTimeSlotName;
        if (_cursor.isNull(2)) {
          _tmpTimeSlotName = null;
        } else {
          _tmpTimeSlotName = _cursor.getString(2);
        }
        final long _tmpTimeSlotStart;
        // Start and end are read back as stored longs, without any unit conversion.
        _tmpTimeSlotStart = _cursor.getLong(3);
        final long _tmpTimeSlotEnd;
        _tmpTimeSlotEnd = _cursor.getLong(4);
        final int _tmpIsEnable;
        _tmpIsEnable = _cursor.getInt(5);
        // The arguments follow the SELECT column order id, mealTimeSlotId, timeSlotName, start,
        // end, isEnable.
        _item = new MealTimeSlot(_tmpId,_tmpMealTimeSlotId,_tmpTimeSlotName,_tmpTimeSlotStart,_tmpTimeSlotEnd,_tmpIsEnable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool even if building a slot throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
