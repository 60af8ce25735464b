/*
 * Stores and reads User rows in the tbl_mds_user table through Room. The constructor builds one
 * reusable insert adapter and one shared delete statement over the given database. insert and
 * deleteAll each wrap their write in a begin, mark-successful, end transaction, so a thrown
 * exception rolls the write back. The two queries each acquire a pooled RoomSQLiteQuery, map at
 * most the first cursor row into a new User, and return null when no row matches, closing the
 * cursor and releasing the query in finally. Each DAO method first asserts that it is not running
 * inside a suspending transaction.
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

import com.weltanix.lib_data.db.basic_entity.User;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every statement, query and transaction below runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; createQuery supplies the SQL and
   * bind fills it from one User.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Shared statement for deleteAll; it must be acquired before use and released afterwards so that
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a key is replaced instead of causing a
        // constraint failure, so inserting the same account again overwrites the stored row.
        return "INSERT OR REPLACE INTO `tbl_mds_user` (`accountId`,`userName`,`groupLoginName`,`loginUserName`,`loginPassWord`,`singleMaxFreeAmount`,`wholeOrderMaxDiscount`,`singleItemMaxDiscount`,`loginTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholder indexes are 1-based and follow the column order in createQuery. Moving a
        // column there means changing its index here too.
        stmt.bindLong(1, value.getAccountId());
        // Each String field binds SQL NULL when it is null, so a null value never reaches
        // bindString.
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getGroupLoginName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupLoginName());
        }
        if (value.getLoginUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginUserName());
        }
        if (value.getLoginPassWord() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoginPassWord());
        }
        // The numeric fields are primitives, so they are bound directly with no null check.
        stmt.bindDouble(6, value.getSingleMaxFreeAmount());
        stmt.bindDouble(7, value.getWholeOrderMaxDiscount());
        stmt.bindDouble(8, value.getSingleItemMaxDiscount());
        stmt.bindLong(9, value.getLoginTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row, and the statement takes no
        // arguments.
        final String _query = "delete from tbl_mds_user";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User user) {
    // Rejects the call when a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      // Only this call makes endTransaction commit. If insert throws, this line is skipped and
      // endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, so the shared
    // statement is not handed to another caller while it is in use.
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
  public User queryLastLoginAccount() {
    // Ordering by loginTime descending with limit 1 keeps the row with the largest loginTime. For
    // example, rows with loginTime 100 and 250 give the 250 row. No other column breaks ties.
    final String _sql = "select `tbl_mds_user`.`accountId` AS `accountId`, `tbl_mds_user`.`userName` AS `userName`, `tbl_mds_user`.`groupLoginName` AS `groupLoginName`, `tbl_mds_user`.`loginUserName` AS `loginUserName`, `tbl_mds_user`.`loginPassWord` AS `loginPassWord`, `tbl_mds_user`.`singleMaxFreeAmount` AS `singleMaxFreeAmount`, `tbl_mds_user`.`wholeOrderMaxDiscount` AS `wholeOrderMaxDiscount`, `tbl_mds_user`.`singleItemMaxDiscount` AS `singleItemMaxDiscount`, `tbl_mds_user`.`loginTime` AS `loginTime` from tbl_mds_user order by loginTime desc limit 1";
    // The SQL has no placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These indexes are fixed because the select list names the columns explicitly in this
      // order. Reordering that list means changing these numbers.
      final int _cursorIndexOfAccountId = 0;
      final int _cursorIndexOfUserName = 1;
      final int _cursorIndexOfGroupLoginName = 2;
      final int _cursorIndexOfLoginUserName = 3;
      final int _cursorIndexOfLoginPassWord = 4;
      final int _cursorIndexOfSingleMaxFreeAmount = 5;
      final int _cursorIndexOfWholeOrderMaxDiscount = 6;
      final int _cursorIndexOfSingleItemMaxDiscount = 7;
      final int _cursorIndexOfLoginTime = 8;
      final User _result;
      // Only the first row is read, and an empty table yields null.
      if(_cursor.moveToFirst()) {
        final long _tmpAccountId;
        // The numeric columns are read without an isNull check, unlike the text columns below.
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpUserName;
        // A text column is checked with isNull first, so a NULL column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpGroupLoginName;
        if (_cursor.isNull(_cursorIndexOfGroupLoginName)) {
          _tmpGroupLoginName = null;
        } else {
          _tmpGroupLoginName = _cursor.getString(_cursorIndexOfGroupLoginName);
        }
        final String _tmpLoginUserName;
        if (_cursor.isNull(_cursorIndexOfLoginUserName)) {
          _tmpLoginUserName = null;
        } else {
          _tmpLoginUserName = _cursor.getString(_cursorIndexOfLoginUserName);
        }
        final String _tmpLoginPassWord;
        if (_cursor.isNull(_cursorIndexOfLoginPassWord)) {
          _tmpLoginPassWord = null;
        } else {
          _tmpLoginPassWord = _cursor.getString(_cursorIndexOfLoginPassWord);
        }
        final double _tmpSingleMaxFreeAmount;
        _tmpSingleMaxFreeAmount = _cursor.getDouble(_cursorIndexOfSingleMaxFreeAmount);
        final double _tmpWholeOrderMaxDiscount;
        _tmpWholeOrderMaxDiscount = _cursor.getDouble(_cursorIndexOfWholeOrderMaxDiscount);
        final double _tmpSingleItemMaxDiscount;
        _tmpSingleItemMaxDiscount = _cursor.getDouble(_cursorIndexOfSingleItemMaxDiscount);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        // All nine values are passed by position, so their order must match the User constructor.
        _result = new User(_tmpAccountId,_tmpUserName,_tmpGroupLoginName,_tmpLoginUserName,_tmpLoginPassWord,_tmpSingleMaxFreeAmount,_tmpWholeOrderMaxDiscount,_tmpSingleItemMaxDiscount,_tmpLoginTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, which closes the cursor and returns the query object to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public User queryLoginAccount(final String loginUserName) {
    // With select * the column positions are not fixed, so the indexes are looked up by name
    // below.
    final String _sql = "select * from tbl_mds_user where loginUserName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. Because loginUserName=NULL is never true in SQL, such a call
    // always returns null.
    if (loginUserName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a named column is absent from the result, for example if
      // the table and User no longer match.
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfGroupLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupLoginName");
      final int _cursorIndexOfLoginUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserName");
      final int _cursorIndexOfLoginPassWord = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPassWord");
      final int _cursorIndexOfSingleMaxFreeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "singleMaxFreeAmount");
      final int _cursorIndexOfWholeOrderMaxDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "wholeOrderMaxDiscount");
      final int _cursorIndexOfSingleItemMaxDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "singleItemMaxDiscount");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
      final User _result;
      // If several rows share this loginUserName, only the first one the cursor returns is used,
      // and no ORDER BY fixes which one that is.
      if(_cursor.moveToFirst()) {
        final long _tmpAccountId;
        _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpGroupLoginName;
        if (_cursor.isNull(_cursorIndexOfGroupLoginName)) {
          _tmpGroupLoginName = null;
        } else {
          _tmpGroupLoginName = _cursor.getString(_cursorIndexOfGroupLoginName);
        }
        final String _tmpLoginUserName;
        if (_cursor.isNull(_cursorIndexOfLoginUserName)) {
          _tmpLoginUserName = null;
        } else {
          _tmpLoginUserName = _cursor.getString(_cursorIndexOfLoginUserName);
        }
        final String _tmpLoginPassWord;
        if (_cursor.isNull(_cursorIndexOfLoginPassWord)) {
          _tmpLoginPassWord = null;
        } else {
          _tmpLoginPassWord = _cursor.getString(_cursorIndexOfLoginPassWord);
        }
        final double _tmpSingleMaxFreeAmount;
        _tmpSingleMaxFreeAmount = _cursor.getDouble(_cursorIndexOfSingleMaxFreeAmount);
        final double _tmpWholeOrderMaxDiscount;
        _tmpWholeOrderMaxDiscount = _cursor.getDouble(_cursorIndexOfWholeOrderMaxDiscount);
        final double _tmpSingleItemMaxDiscount;
        _tmpSingleItemMaxDiscount = _cursor.getDouble(_cursorIndexOfSingleItemMaxDiscount);
        final long _tmpLoginTime;
        _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        _result = new User(_tmpAccountId,_tmpUserName,_tmpGroupLoginName,_tmpLoginUserName,_tmpLoginPassWord,_tmpSingleMaxFreeAmount,_tmpWholeOrderMaxDiscount,_tmpSingleItemMaxDiscount,_tmpLoginTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this DAO needs no type converters and every User field maps directly
   * to a SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
