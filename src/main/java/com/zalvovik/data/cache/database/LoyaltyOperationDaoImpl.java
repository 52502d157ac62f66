/*
 * Caches loyalty operation records in the loyaltyOperations table of a Room database. It offers a
 * transactional bulk insert, a transactional clear of the whole table and a deferred read of every
 * row. The read builds each record through its four-argument constructor instead of setters. The
 * list comes back through a Maybe that queries only when subscribed.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalvovik.data.cache.entity.OperationRecord;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LoyaltyOperationDaoImpl extends BrandDao {
  /**
   * Database that the adapter, the delete statement and the read all use.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter compiled once and reused for every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOperationRecord;

  /**
   * Shared statement that clears the table; it is acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoyaltyOperationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOperationRecord = new EntityInsertionAdapter<OperationRecord>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a conflicting existing row instead of failing the batch.
        return "INSERT OR REPLACE INTO `loyaltyOperations`(`operation`,`points`,`status`,`amount`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperationRecord value) {
        if (value.getOperation() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOperation());
        }
        // Placeholders are filled by position: getCode goes to placeholder 2 (points) and getCount
        // to placeholder 4 (amount).
        stmt.bindLong(2, value.getCode());
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        stmt.bindLong(4, value.getCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from loyaltyOperations";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<OperationRecord> operationRecordList) {
    // The whole list commits as one unit, or is rolled back if any row fails.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOperationRecord.insert(operationRecordList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is released in finally so a failed delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // runs the prepared delete statement
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Maybe<List<OperationRecord>> loadAll() {
    final String _sql = "select * from loyaltyOperations";
    // The query takes no arguments, so it is acquired with zero placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<OperationRecord>>() {
      @Override
      public List<OperationRecord> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOperation = _cursor.getColumnIndexOrThrow("operation");
          final int _cursorIndexOfPoints = _cursor.getColumnIndexOrThrow("points");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          // An empty table yields an empty list, so the Maybe succeeds rather than completing
          // empty.
          final List<OperationRecord> _result = new ArrayList<OperationRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OperationRecord _item;
            final String _tmpOperation;
            _tmpOperation = _cursor.getString(_cursorIndexOfOperation);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            // All four columns are read first because the record is built in a single constructor
            // call, in the order operation, points, status, amount.
            _item = new OperationRecord(_tmpOperation,_tmpPoints,_tmpStatus,_tmpAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage collected, so a later
        // subscription can run it again.
        _statement.release();
      }
    });
  }
}
