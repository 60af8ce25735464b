/*
 * Keeps payment subject rows in table tbl_mds_subject through Room. The constructor prepares a
 * reusable insert-or-replace adapter and a statement that clears the table. insertSubjectList
 * writes a whole list in one transaction and returns the row ids. deleteForGoodId builds and
 * compiles a fresh IN-list delete sized to its argument on every call. getActiveSubjectList reads
 * only rows flagged active, ordered by sortIndex, and maps each one to a Subject by fixed column
 * positions.
 */
package com.weltanix.lib_data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.basic_entity.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubjectDao_Impl implements SubjectDao {
  // Database every method runs against; it supplies transactions, statement compilation and
  // queries.
  private final RoomDatabase __db;

  // Holds the insert SQL and the mapping from Subject fields to parameters; it is reused for every
  // row of every batch.
  private final EntityInsertionAdapter<Subject> __insertionAdapterOfSubject;

  // Compiled once and shared through acquire/release, so repeated deleteAll calls do not compile
  // it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubject = new EntityInsertionAdapter<Subject>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces any row that conflicts on a key. Unlike the store insert, id
        // is bound directly with no nullif, because here it is a String. There are 23 parameters,
        // in column-list order.
        return "INSERT OR REPLACE INTO `tbl_mds_subject` (`id`,`paySubjectGroupKey`,`paySubjectGroupName`,`paySubjectGroupCode`,`paySubjectCode`,`paySubjectName`,`subjectRate`,`isGlobal`,`isActive`,`isJoinReceived`,`isIncludeScore`,`isCrmActive`,`isBilling`,`sortIndex`,`isPhysicalEvidence`,`showInPos`,`discountType`,`discountAmount`,`discountRate`,`effectiveStartTime`,`effectiveEndTime`,`receivedAmount`,`faceValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subject value) {
        // Nullable String fields are written as SQL NULL through bindNull, because bindString must
        // not be given null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPaySubjectGroupKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaySubjectGroupKey());
        }
        if (value.getPaySubjectGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaySubjectGroupName());
        }
        if (value.getPaySubjectGroupCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaySubjectGroupCode());
        }
        if (value.getPaySubjectCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaySubjectCode());
        }
        if (value.getPaySubjectName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaySubjectName());
        }
        // subjectRate and discountAmount are primitive doubles. The flag and ordering fields that
        // follow are primitive numbers bound as longs.
        stmt.bindDouble(7, value.getSubjectRate());
        stmt.bindLong(8, value.isGlobal());
        stmt.bindLong(9, value.isActive());
        stmt.bindLong(10, value.isJoinReceived());
        stmt.bindLong(11, value.isIncludeScore());
        stmt.bindLong(12, value.isCrmActive());
        stmt.bindLong(13, value.isBilling());
        stmt.bindLong(14, value.getSortIndex());
        stmt.bindLong(15, value.isPhysicalEvidence());
        stmt.bindLong(16, value.getShowInPos());
        stmt.bindLong(17, value.getDiscountType());
        stmt.bindDouble(18, value.getDiscountAmount());
        // discountRate is stored as text and not as a number, unlike discountAmount.
        if (value.getDiscountRate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDiscountRate());
        }
        if (value.getEffectiveStartTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEffectiveStartTime());
        }
        if (value.getEffectiveEndTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEffectiveEndTime());
        }
        // receivedAmount and faceValue are nullable Double objects: null becomes SQL NULL, and any
        // other value is unboxed for bindDouble.
        if (value.getReceivedAmount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getReceivedAmount());
        }
        if (value.getFaceValue() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getFaceValue());
        }
      }
    };
    // The statement has no WHERE clause and removes every subject row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tbl_mds_subject";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertSubjectList(final List<Subject> subject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per Subject, in input order. Because the whole batch shares one
      // transaction, an exception on any row rolls back the rows already inserted.
      List<Long> _result = __insertionAdapterOfSubject.insertAndReturnIdsList(subject);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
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
  public List<Subject> getActiveSubjectList() {
    // The columns are listed in a fixed order, so the indexes below can be hard-coded. Only rows
    // with isActive=1 are returned, sorted by ascending sortIndex; rows with equal sortIndex come
    // back in no defined order.
    final String _sql = "select `tbl_mds_subject`.`id` AS `id`, `tbl_mds_subject`.`paySubjectGroupKey` AS `paySubjectGroupKey`, `tbl_mds_subject`.`paySubjectGroupName` AS `paySubjectGroupName`, `tbl_mds_subject`.`paySubjectGroupCode` AS `paySubjectGroupCode`, `tbl_mds_subject`.`paySubjectCode` AS `paySubjectCode`, `tbl_mds_subject`.`paySubjectName` AS `paySubjectName`, `tbl_mds_subject`.`subjectRate` AS `subjectRate`, `tbl_mds_subject`.`isGlobal` AS `isGlobal`, `tbl_mds_subject`.`isActive` AS `isActive`, `tbl_mds_subject`.`isJoinReceived` AS `isJoinReceived`, `tbl_mds_subject`.`isIncludeScore` AS `isIncludeScore`, `tbl_mds_subject`.`isCrmActive` AS `isCrmActive`, `tbl_mds_subject`.`isBilling` AS `isBilling`, `tbl_mds_subject`.`sortIndex` AS `sortIndex`, `tbl_mds_subject`.`isPhysicalEvidence` AS `isPhysicalEvidence`, `tbl_mds_subject`.`showInPos` AS `showInPos`, `tbl_mds_subject`.`discountType` AS `discountType`, `tbl_mds_subject`.`discountAmount` AS `discountAmount`, `tbl_mds_subject`.`discountRate` AS `discountRate`, `tbl_mds_subject`.`effectiveStartTime` AS `effectiveStartTime`, `tbl_mds_subject`.`effectiveEndTime` AS `effectiveEndTime`, `tbl_mds_subject`.`receivedAmount` AS `receivedAmount`, `tbl_mds_subject`.`faceValue` AS `faceValue` from tbl_mds_subject where isActive=1 order by sortIndex asc";
    // A zero-argument pooled query; it is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These positions match the select list exactly: id is 0 and faceValue is 22. Reordering the
      // select list without updating them would read the wrong columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPaySubjectGroupKey = 1;
      final int _cursorIndexOfPaySubjectGroupName = 2;
      final int _cursorIndexOfPaySubjectGroupCode = 3;
      final int _cursorIndexOfPaySubjectCode = 4;
      final int _cursorIndexOfPaySubjectName = 5;
      final int _cursorIndexOfSubjectRate = 6;
      final int _cursorIndexOfIsGlobal = 7;
      final int _cursorIndexOfIsActive = 8;
      final int _cursorIndexOfIsJoinReceived = 9;
      final int _cursorIndexOfIsIncludeScore = 10;
      final int _cursorIndexOfIsCrmActive = 11;
      final int _cursorIndexOfIsBilling = 12;
      final int _cursorIndexOfSortIndex = 13;
      final int _cursorIndexOfIsPhysicalEvidence = 14;
      final int _cursorIndexOfShowInPos = 15;
      final int _cursorIndexOfDiscountType = 16;
      final int _cursorIndexOfDiscountAmount = 17;
      final int _cursorIndexOfDiscountRate = 18;
      final int _cursorIndexOfEffectiveStartTime = 19;
      final int _cursorIndexOfEffectiveEndTime = 20;
      final int _cursorIndexOfReceivedAmount = 21;
      final int _cursorIndexOfFaceValue = 22;
      // Sized from the row count up front. If no rows match, the loop never runs and the method
      // returns an empty list, not null.
      final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once.
      while (_cursor.moveToNext()) {
        final Subject _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPaySubjectGroupKey;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupKey)) {
          _tmpPaySubjectGroupKey = null;
        } else {
          _tmpPaySubjectGroupKey = _cursor.getString(_cursorIndexOfPaySubjectGroupKey);
        }
        final String _tmpPaySubjectGroupName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupName)) {
          _tmpPaySubjectGroupName = null;
        } else {
          _tmpPaySubjectGroupName = _cursor.getString(_cursorIndexOfPaySubjectGroupName);
        }
        final String _tmpPaySubjectGroupCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectGroupCode)) {
          _tmpPaySubjectGroupCode = null;
        } else {
          _tmpPaySubjectGroupCode = _cursor.getString(_cursorIndexOfPaySubjectGroupCode);
        }
        final String _tmpPaySubjectCode;
        if (_cursor.isNull(_cursorIndexOfPaySubjectCode)) {
          _tmpPaySubjectCode = null;
        } else {
          _tmpPaySubjectCode = _cursor.getString(_cursorIndexOfPaySubjectCode);
        }
        final String _tmpPaySubjectName;
        if (_cursor.isNull(_cursorIndexOfPaySubjectName)) {
          _tmpPaySubjectName = null;
        } else {
          _tmpPaySubjectName = _cursor.getString(_cursorIndexOfPaySubjectName);
        }
        // Primitive fields are read straight from the cursor with no null check.
        final double _tmpSubjectRate;
        _tmpSubjectRate = _cursor.getDouble(_cursorIndexOfSubjectRate);
        final int _tmpIsGlobal;
        _tmpIsGlobal = _cursor.getInt(_cursorIndexOfIsGlobal);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        final int _tmpIsJoinReceived;
        _tmpIsJoinReceived = _cursor.getInt(_cursorIndexOfIsJoinReceived);
        final int _tmpIsIncludeScore;
        _tmpIsIncludeScore = _cursor.getInt(_cursorIndexOfIsIncludeScore);
        final int _tmpIsCrmActive;
        _tmpIsCrmActive = _cursor.getInt(_cursorIndexOfIsCrmActive);
        final int _tmpIsBilling;
        _tmpIsBilling = _cursor.getInt(_cursorIndexOfIsBilling);
        final int _tmpSortIndex;
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final int _tmpIsPhysicalEvidence;
        _tmpIsPhysicalEvidence = _cursor.getInt(_cursorIndexOfIsPhysicalEvidence);
        final int _tmpShowInPos;
        _tmpShowInPos = _cursor.getInt(_cursorIndexOfShowInPos);
        final int _tmpDiscountType;
        _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        final double _tmpDiscountAmount;
        _tmpDiscountAmount = _cursor.getDouble(_cursorIndexOfDiscountAmount);
        final String _tmpDiscountRate;
        if (_cursor.isNull(_cursorIndexOfDiscountRate)) {
          _tmpDiscountRate = null;
        } else {
          _tmpDiscountRate = _cursor.getString(_cursorIndexOfDiscountRate);
        }
        final String _tmpEffectiveStartTime;
        if (_cursor.isNull(_cursorIndexOfEffectiveStartTime)) {
          _tmpEffectiveStartTime = null;
        } else {
          _tmpEffectiveStartTime = _cursor.getString(_cursorIndexOfEffectiveStartTime);
        }
        final String _tmpEffectiveEndTime;
        if (_cursor.isNull(_cursorIndexOfEffectiveEndTime)) {
          _tmpEffectiveEndTime = null;
        } else {
          _tmpEffectiveEndTime = _cursor.getString(_cursorIndexOfEffectiveEndTime);
        }
        // Kept as a boxed Double so that a NULL column reaches Subject as null instead of 0.0.
        final Double _tmpReceivedAmount;
        if (_cursor.isNull(_cursorIndexOfReceivedAmount)) {
          _tmpReceivedAmount = null;
        } else {
          _tmpReceivedAmount = _cursor.getDouble(_cursorIndexOfReceivedAmount);
        }
        final Double _tmpFaceValue;
        if (_cursor.isNull(_cursorIndexOfFaceValue)) {
          _tmpFaceValue = null;
        } else {
          _tmpFaceValue = _cursor.getDouble(_cursorIndexOfFaceValue);
        }
        // The argument order must match the Subject constructor; the many adjacent int and String
        // parameters would still compile if two were swapped.
        _item = new Subject(_tmpId,_tmpPaySubjectGroupKey,_tmpPaySubjectGroupName,_tmpPaySubjectGroupCode,_tmpPaySubjectCode,_tmpPaySubjectName,_tmpSubjectRate,_tmpIsGlobal,_tmpIsActive,_tmpIsJoinReceived,_tmpIsIncludeScore,_tmpIsCrmActive,_tmpIsBilling,_tmpSortIndex,_tmpIsPhysicalEvidence,_tmpShowInPos,_tmpDiscountType,_tmpDiscountAmount,_tmpDiscountRate,_tmpEffectiveStartTime,_tmpEffectiveEndTime,_tmpReceivedAmount,_tmpFaceValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteForGoodId(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL depends on how many ids there are: appendPlaceholders adds one "?" per id, so three
    // ids give "delete from tbl_mds_subject where id in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tbl_mds_subject where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the text changes with the list size, so it cannot use a
    // shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Parameters are bound in list order starting at 1. A null entry is bound as NULL, and since
    // NULL never equals a stored id in SQL, it matches nothing.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All binding happens before the transaction begins. The transaction commits only if
    // executeUpdateDelete returns without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list: every Subject column is read and written directly, with no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
