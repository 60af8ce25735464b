/*
 * Stores and removes card payment records in the mds_cardPayRecord table of a Room database. The
 * constructor builds one insert adapter and two reusable delete statements, all tied to the
 * database passed in. Each public method wraps its single write in its own transaction and marks
 * it successful only after the write returns, so an exception rolls it back. Records are written
 * as upserts. Deletes clear the whole table, remove one order number, or remove a list of order
 * numbers.
 */
package com.weltanix.lib_data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltanix.lib_data.db.local_eneity.OrderMemberPayRecord;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderMemberPayRecordDao_Impl implements OrderMemberPayRecordDao {

    // Database that every statement and transaction here runs against; the adapter and statements
    // built in the constructor share it.
    private final RoomDatabase db;

    // Upsert adapter for a single record; its SQL and bind order are fixed in the constructor.
    private final EntityInsertionAdapter<OrderMemberPayRecord> insertionAdapterOfOrderMemberPayRecord;

    // Pooled compiled statement; each caller acquires it and must release it after use so it can
    // be handed out again.
    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteOrderMemberPayRecordsStatement;

    public OrderMemberPayRecordDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfOrderMemberPayRecord = new EntityInsertionAdapter<OrderMemberPayRecord>(_db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a record whose key already exists overwrite that row instead of
                // failing. nullif(?, 0) sends an id of 0 as NULL, so a record with id 0 is not
                // stored under key 0; any other id is written as given.
                return "INSERT OR REPLACE INTO `mds_cardPayRecord` (`id`,`groupId`,`groupName`,`shopId`,`shopName`,`orderNo`,`cardLevelName`,`memberMobile`,`memberName`,`crmChannelId`,`cardId`,`cardNo`,`cardTypeId`,`cardTypeName`,`transId`,`transAmount`,`transAfterGiveBalance`,`transAfterMoneyBalance`,`transPoint`,`transAfterPoint`,`transPointAmount`,`transMoneyAmount`,`transGiveAmount`,`returnPointAmount`,`uploadState`,`uploadTime`,`action`,`actionBy`,`actionTime`,`createTime`,`createBy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrderMemberPayRecord value) {
                // Placeholder numbers must follow the INSERT column list, from 1 for id to 31 for
                // createBy. Nullable strings go through bindNull when absent, and primitive fields
                // are bound directly.
                stmt.bindLong(1, value.getId());
                if (value.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupId());
                }
                if (value.getGroupName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGroupName());
                }
                if (value.getShopId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getShopId());
                }
                if (value.getShopName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getShopName());
                }
                if (value.getOrderNo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOrderNo());
                }
                if (value.getCardLevelName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCardLevelName());
                }
                if (value.getMemberMobile() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMemberMobile());
                }
                if (value.getMemberName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMemberName());
                }
                stmt.bindLong(10, value.getCrmChannelId());
                if (value.getCardId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCardId());
                }
                if (value.getCardNo() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCardNo());
                }
                if (value.getCardTypeId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCardTypeId());
                }
                if (value.getCardTypeName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCardTypeName());
                }
                if (value.getTransId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTransId());
                }
                // Placeholders 16 to 24 hold the amount, balance and point values, all bound as
                // doubles.
                stmt.bindDouble(16, value.getTransAmount());
                stmt.bindDouble(17, value.getTransAfterGiveBalance());
                stmt.bindDouble(18, value.getTransAfterMoneyBalance());
                stmt.bindDouble(19, value.getTransPoint());
                stmt.bindDouble(20, value.getTransAfterPoint());
                stmt.bindDouble(21, value.getTransPointAmount());
                stmt.bindDouble(22, value.getTransMoneyAmount());
                stmt.bindDouble(23, value.getTransGiveAmount());
                stmt.bindDouble(24, value.getReturnPointAmount());
                // Placeholders 25 to 30 are numeric and bound as longs, except 28, which is a
                // nullable string.
                stmt.bindLong(25, value.getUploadState());
                stmt.bindLong(26, value.getUploadTime());
                stmt.bindLong(27, value.getAction());
                if (value.getActionBy() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getActionBy());
                }
                stmt.bindLong(29, value.getActionTime());
                stmt.bindLong(30, value.getCreateTime());
                if (value.getCreateBy() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getCreateBy());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                String _query = "delete from mds_cardPayRecord";
                return _query;
            }
        };
        this.deleteOrderMemberPayRecordsStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                String _query = "delete from mds_cardPayRecord where orderNo =?";
                return _query;
            }
        };
    }

    @Override
    public long insertOrderMemberPayRecord(final OrderMemberPayRecord record) {
        // This is a blocking call, so it is refused when made inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the row id that the insert produced for this record.
            long _result = insertionAdapterOfOrderMemberPayRecord.insertAndReturnId(record);
            // This must run before endTransaction, or ending the transaction rolls the insert
            // back.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so the shared
        // statement goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // The count of removed rows is dropped, so callers cannot tell how many rows were
            // cleared.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public int deleteOrderMemberPayRecords(final String orderNo) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteOrderMemberPayRecordsStatement.acquire();
        int _argIndex = 1;
        // A null order number binds NULL. Because `orderNo = NULL` is never true in SQL, no rows
        // are deleted and the method returns 0.
        if (orderNo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, orderNo);
        }
        db.beginTransaction();
        try {
            // Number of rows removed; for example, 2 when two records carry this order number.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            deleteOrderMemberPayRecordsStatement.release(_stmt);
        }
    }

    @Override
    public int deleteOrderMemberPayRecords(final List<String> orderNo) {
        db.assertNotSuspendingTransaction();
        // The length of the IN list depends on the input, so the SQL is built on each call instead
        // of coming from a shared statement.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from mds_cardPayRecord where orderNo in (");
        final int _inputSize = orderNo.size();
        // Adds one placeholder per element, so three order numbers give `in (?,?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the elements in list order starting at index 1. A null element binds NULL and
        // matches no row, and a duplicate matches the same rows again.
        for (String _item : orderNo) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        db.beginTransaction();
        try {
            // Total number of rows deleted across all the listed order numbers.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    // The statements in this class need no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
