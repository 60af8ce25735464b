/*
 * Stores and reads store rows in table tbl_mds_store through Room. The constructor builds two
 * reusable statement holders over the shared database: an insertion adapter that maps each Store
 * getter to one parameter, and a statement that deletes every row. insert and deleteAll each run
 * their write inside their own transaction, which commits only when the statement finishes without
 * throwing. getStore runs a pooled query on groupId and turns the first matching row back into a
 * Store, or returns null when nothing matches.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.Store;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDao_Impl implements StoreDao {
  // Database every method runs against; it supplies transactions, statement compilation and
  // queries.
  private final RoomDatabase __db;

  // Holds the insert SQL and the field-to-parameter mapping; insert reuses it for every call
  // instead of building SQL again.
  private final EntityInsertionAdapter<Store> __insertionAdapterOfStore;

  // Compiled once and lent out through acquire/release, so repeated deleteAll calls share one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStore = new EntityInsertionAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE swaps out any existing row that conflicts on a key rather than
        // failing. nullif(?, 0) turns a groupId of 0 into NULL before it is written, so groupId 0
        // is stored as NULL and groupId 7 is stored as 7. The column list fixes the parameter
        // order that bind must follow.
        return "INSERT OR REPLACE INTO `tbl_mds_store` (`groupId`,`groupName`,`orgId`,`orgCode`,`orgName`,`brandId`,`brandName`,`deviceCode`,`linkTel`,`address`,`orgPath`,`registrationCode`,`orgAlias`,`deviceId`,`takeOutState`,`workDate`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Store value) {
        // Parameter indexes are 1-based and follow the column list. groupId is a primitive and
        // needs no null check.
        stmt.bindLong(1, value.getGroupId());
        // Each nullable String field follows the same pattern: null is written as SQL NULL through
        // bindNull, because bindString must not be given null.
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrgId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrgCode());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrgName());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBrandName());
        }
        if (value.getDeviceCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceCode());
        }
        if (value.getLinkTel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLinkTel());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getOrgPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrgPath());
        }
        if (value.getRegistrationCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRegistrationCode());
        }
        if (value.getOrgAlias() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrgAlias());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceId());
        }
        // takeOutState is a primitive int and is widened to long for bindLong.
        stmt.bindLong(15, value.getTakeOutState());
        if (value.getWorkDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWorkDate());
        }
        // isActive() returns a number and not a boolean, so the flag is stored as an integer.
        stmt.bindLong(17, value.isActive());
      }
    };
    // The statement has no WHERE clause and clears the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_mds_store";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Store store) {
    // Fails fast when called from inside a suspending (coroutine) transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; an exception skips it, and
    // endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStore.insert(store);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Store getStore(final long groupID) {
    // limit 1 caps the result at one row, so at most one Store is built.
    final String _sql = "select * from tbl_mds_store where groupId = ?  limit 1";
    // Takes a pooled query with room for one argument; it must be released (see finally), or it is
    // never returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupID);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because select * does not fix their order; a missing column
      // throws here, before any row is read.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfDeviceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCode");
      final int _cursorIndexOfLinkTel = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTel");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfOrgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "orgPath");
      final int _cursorIndexOfRegistrationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationCode");
      final int _cursorIndexOfOrgAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "orgAlias");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfTakeOutState = CursorUtil.getColumnIndexOrThrow(_cursor, "takeOutState");
      final int _cursorIndexOfWorkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "workDate");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final Store _result;
      // When moveToFirst fails because no row has this groupId, the method returns null and not an
      // empty Store.
      if(_cursor.moveToFirst()) {
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpDeviceCode;
        if (_cursor.isNull(_cursorIndexOfDeviceCode)) {
          _tmpDeviceCode = null;
        } else {
          _tmpDeviceCode = _cursor.getString(_cursorIndexOfDeviceCode);
        }
        final String _tmpLinkTel;
        if (_cursor.isNull(_cursorIndexOfLinkTel)) {
          _tmpLinkTel = null;
        } else {
          _tmpLinkTel = _cursor.getString(_cursorIndexOfLinkTel);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpOrgPath;
        if (_cursor.isNull(_cursorIndexOfOrgPath)) {
          _tmpOrgPath = null;
        } else {
          _tmpOrgPath = _cursor.getString(_cursorIndexOfOrgPath);
        }
        final String _tmpRegistrationCode;
        if (_cursor.isNull(_cursorIndexOfRegistrationCode)) {
          _tmpRegistrationCode = null;
        } else {
          _tmpRegistrationCode = _cursor.getString(_cursorIndexOfRegistrationCode);
        }
        final String _tmpOrgAlias;
        if (_cursor.isNull(_cursorIndexOfOrgAlias)) {
          _tmpOrgAlias = null;
        } else {
          _tmpOrgAlias = _cursor.getString(_cursorIndexOfOrgAlias);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final int _tmpTakeOutState;
        _tmpTakeOutState = _cursor.getInt(_cursorIndexOfTakeOutState);
        final String _tmpWorkDate;
        if (_cursor.isNull(_cursorIndexOfWorkDate)) {
          _tmpWorkDate = null;
        } else {
          _tmpWorkDate = _cursor.getString(_cursorIndexOfWorkDate);
        }
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        // The arguments must follow the Store constructor's parameter order; a swap between two
        // String arguments would still compile.
        _result = new Store(_tmpGroupId,_tmpGroupName,_tmpOrgId,_tmpOrgCode,_tmpOrgName,_tmpBrandId,_tmpBrandName,_tmpDeviceCode,_tmpLinkTel,_tmpAddress,_tmpOrgPath,_tmpRegistrationCode,_tmpOrgAlias,_tmpDeviceId,_tmpTakeOutState,_tmpWorkDate,_tmpIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success, on the null result and on exceptions, so the cursor is always closed and
      // the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: the Store columns are read and written directly, with no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
