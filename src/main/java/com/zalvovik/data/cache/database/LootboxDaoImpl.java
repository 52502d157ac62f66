/*
 * Keeps lootbox rows, identified by a place id and a place type, in a Room database and reads them
 * back. Bulk insert, clearing the table and deleting one place each run in their own transaction;
 * the two delete statements are compiled once and shared between calls. loadPage returns a
 * one-shot Maybe with every matching row. observePage returns a Flowable that re-runs the same
 * query whenever the lootbox table changes and emits only the first matching row. Both read paths
 * bind their arguments at call time and query only on subscription.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalvovik.data.cache.entity.LootboxEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LootboxDaoImpl extends ProductDao {
  /**
   * Database that all statements and queries below run against; it is set once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter compiled once and reused for every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLootboxEntity;

  /**
   * Shared statement that empties the whole lootbox table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement with two placeholders, place id then place type. Its arguments are rebound on
   * every use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlace;

  public LootboxDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLootboxEntity = new EntityInsertionAdapter<LootboxEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any existing row that conflicts on a unique constraint
        // instead of failing.
        return "INSERT OR REPLACE INTO `lootbox`(`value`,`placeType`,`placeId`,`placePosition`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LootboxEntity value) {
        // value and placeType are primitives and are bound directly. placePosition is a nullable
        // Integer, so it is bound as NULL rather than 0 when absent.
        stmt.bindLong(1, value.getValue());
        stmt.bindLong(2, value.getPlaceType());
        if (value.getPlaceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlaceId());
        }
        if (value.getPlacePosition() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPlacePosition());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from lootbox";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPlace = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from lootbox where placeId = ? and placeType = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<LootboxEntity> lootboxEntityList) {
    // All rows of the list commit together. If one insert throws, the transaction ends unmarked
    // and the whole batch is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLootboxEntity.insert(lootboxEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is released in finally so it goes back for reuse even when the delete fails.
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
  public void deletePage(final String place, final int placeType) {
    // The shared statement may have been used before, so both arguments are rebound here before it
    // executes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlace.acquire();
    __db.beginTransaction();
    try {
      int _argIndex__place_1 = 1;
      // A null place binds NULL, and placeId = NULL is never true in SQL, so nothing is deleted.
      if (place == null) {
        _stmt.bindNull(_argIndex__place_1);
      } else {
        _stmt.bindString(_argIndex__place_1, place);
      }
      int _argIndex__placeType_1 = 2;
      _stmt.bindLong(_argIndex__placeType_1, placeType);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPlace.release(_stmt);
    }
  }

  @Override
  public Maybe<List<LootboxEntity>> loadPage(final String place, final int placeType) {
    final String _sql = "select * from lootbox where placeId = ? and placeType = ?";
    // The 2 passed to acquire is the placeholder count and must match the number of ? marks in the
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (place == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, place);
    }
    int _argIndex__placeType = 2;
    _statement.bindLong(_argIndex__placeType, placeType);
    // The callable returns a list that may be empty but is never null, so this Maybe always
    // succeeds with a value and never completes empty.
    return Maybe.fromCallable(new Callable<List<LootboxEntity>>() {
      @Override
      public List<LootboxEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final int _cursorIndexOfPlaceType = _cursor.getColumnIndexOrThrow("placeType");
          final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
          final int _cursorIndexOfPlacePosition = _cursor.getColumnIndexOrThrow("placePosition");
          final List<LootboxEntity> _result = new ArrayList<LootboxEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LootboxEntity _item;
            _item = new LootboxEntity();
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
            final int _tmpPlaceType;
            _tmpPlaceType = _cursor.getInt(_cursorIndexOfPlaceType);
            _item.setPlaceType(_tmpPlaceType);
            final String _tmpPlaceId;
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            _item.setPlaceId(_tmpPlaceId);
            final Integer _tmpPlacePosition;
            // Checking isNull first keeps a stored NULL as null; getInt alone would turn it into
            // 0.
            if (_cursor.isNull(_cursorIndexOfPlacePosition)) {
              _tmpPlacePosition = null;
            } else {
              _tmpPlacePosition = _cursor.getInt(_cursorIndexOfPlacePosition);
            }
            _item.setPlacePosition(_tmpPlacePosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<LootboxEntity> observePage(final String place, final int placeType) {
    final String _sql = "select * from lootbox where placeId = ? and placeType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (place == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, place);
    }
    int _argIndex__placeType = 2;
    _statement.bindLong(_argIndex__placeType, placeType);
    // RxRoom watches the lootbox table and runs the callable again after each change, emitting a
    // fresh result for every change.
    return RxRoom.createFlowable(__db, new String[] {"lootbox"}, new Callable<LootboxEntity>() {
      // the query is reused on every emission, so it is released only when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public LootboxEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          final int _cursorIndexOfPlaceType = _cursor.getColumnIndexOrThrow("placeType");
          final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
          final int _cursorIndexOfPlacePosition = _cursor.getColumnIndexOrThrow("placePosition");
          final LootboxEntity _result;
          // Only the first row is read, even if several rows match. With no match the result is
          // null, and RxRoom emits nothing on that pass.
          if(_cursor.moveToFirst()) {
            _result = new LootboxEntity();
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _result.setValue(_tmpValue);
            final int _tmpPlaceType;
            _tmpPlaceType = _cursor.getInt(_cursorIndexOfPlaceType);
            _result.setPlaceType(_tmpPlaceType);
            final String _tmpPlaceId;
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            _result.setPlaceId(_tmpPlaceId);
            final Integer _tmpPlacePosition;
            if (_cursor.isNull(_cursorIndexOfPlacePosition)) {
              _tmpPlacePosition = null;
            } else {
              _tmpPlacePosition = _cursor.getInt(_cursorIndexOfPlacePosition);
            }
            _result.setPlacePosition(_tmpPlacePosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, while the query itself stays bound for the next
          // change.
          _cursor.close();
        }
      }
    });
  }
}
