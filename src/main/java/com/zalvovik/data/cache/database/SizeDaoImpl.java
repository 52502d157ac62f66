/*
 * Reads size-chart rows from the SQLite `sizes` table through a Room database and hands them to
 * callers as RxJava Singles. Each finder binds its arguments into a pooled RoomSQLiteQuery at
 * once, but the SQL runs only when the returned Single is subscribed. The Callable then opens a
 * cursor, maps each row into a SizeEntity by column name, and closes the cursor. findOffer yields
 * exactly one entity or fails, while findOffersByIds yields a list that may be empty. The
 * constructor also builds an insertion adapter that writes SizeEntity rows with
 * replace-on-conflict semantics.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.room.EmptyResultSetException;
import android.database.Cursor;

import com.zalvovik.data.cache.entity.SizeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements OfferDao's two lookups against the `sizes` table, matching rows on target and
 * size_code. The column names read in the finders must match the table's definition.
 */
public class SizeDaoImpl extends OfferDao {
  /**
   * The Room database that the finders and the insertion adapter all run through.
   */
  private final  android.arch.persistence.room.RoomDatabase __db;

  /**
   * Compiled INSERT OR REPLACE statement for SizeEntity, built once in the constructor and
   * reusable for every write.
   */
  private final  android.arch.persistence.room.EntityInsertionAdapter<SizeEntity> __insertionAdapterOfSizeEntity;

  public SizeDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    // Upserts a SizeEntity into `sizes`. The 15 bind positions below follow the column list
    // returned by createQuery(), so any column that is added, removed or moved must be changed in both
    // places.
    this.__insertionAdapterOfSizeEntity = new android.arch.persistence.room.EntityInsertionAdapter<SizeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 does not match
        // and replace a row whose id is 0. For example, id 0 binds NULL and id 7 binds 7, which
        // under OR REPLACE overwrites an existing row 7.
        return "INSERT OR REPLACE INTO `sizes`(`id`,`target`,`size_code`,`chest_cm`,`chest_inch`,`waist_cm`,`waist_inch`,`neck_cm`,`neck_inch`,`sleeve_cm`,`sleeve_inch`,`hip_cm`,`hip_inch`,`foot_cm`,`foot_inch`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, SizeEntity value) {
        // The id is a primitive long, so it is always bound as a number; the nullif in the SQL is
        // the only step that turns a zero id into NULL.
        stmt.bindLong(1, value.getId());
        // Each text column follows the same pattern: a null getter value binds SQL NULL rather
        // than passing null to bindString.
        if (value.getTarget() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTarget());
        }
        if (value.getSizeCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSizeCode());
        }
        if (value.getChestCm() == null) {
          stmt.bindNull(4);
        } else {
          // Measurements are bound as text, so whatever string the entity holds, for example "96"
          // or "37.5", is passed through without any numeric parsing here.
          stmt.bindString(4, value.getChestCm());
        }
        if (value.getChestInch() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChestInch());
        }
        if (value.getWaistCm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWaistCm());
        }
        if (value.getWaistInch() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWaistInch());
        }
        if (value.getNeckCm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNeckCm());
        }
        if (value.getNeckInch() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNeckInch());
        }
        if (value.getSleeveCm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSleeveCm());
        }
        if (value.getSleeveInch() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSleeveInch());
        }
        if (value.getHipCm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHipCm());
        }
        if (value.getHipInch() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHipInch());
        }
        if (value.getFootCm() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFootCm());
        }
        if (value.getFootInch() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFootInch());
        }
      }
    };
  }

  @Override
  public io.reactivex.Single<SizeEntity> findOffer(final String target, final String sizeCode) {
    // Both placeholders are bound before the Single is built. The arguments are therefore fixed at
    // call time, even though the query itself runs later on subscription.
    final  android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("select * from sizes where target = ? and size_code = ?", 2);
    int _argIndex = 1;
    // A null target binds NULL, and `target = NULL` is never true in SQL. A null argument
    // therefore matches no rows, and the Single fails with EmptyResultSetException.
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    _argIndex = 2;
    if (sizeCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sizeCode);
    }
    // fromCallable defers the database read until subscription. Each new subscription runs the
    // same bound statement again.
    return io.reactivex.Single.fromCallable(new Callable<SizeEntity>() {
      @Override
      public SizeEntity call() throws Exception {
        // The cursor is opened on whichever thread subscribes, and no transaction wraps this read.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if the result lacks a column, and the Single reports that
          // as an error.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTarget = _cursor.getColumnIndexOrThrow("target");
          final int _cursorIndexOfSizeCode = _cursor.getColumnIndexOrThrow("size_code");
          final int _cursorIndexOfChestCm = _cursor.getColumnIndexOrThrow("chest_cm");
          final int _cursorIndexOfChestInch = _cursor.getColumnIndexOrThrow("chest_inch");
          final int _cursorIndexOfWaistCm = _cursor.getColumnIndexOrThrow("waist_cm");
          final int _cursorIndexOfWaistInch = _cursor.getColumnIndexOrThrow("waist_inch");
          final int _cursorIndexOfNeckCm = _cursor.getColumnIndexOrThrow("neck_cm");
          final int _cursorIndexOfNeckInch = _cursor.getColumnIndexOrThrow("neck_inch");
          final int _cursorIndexOfSleeveCm = _cursor.getColumnIndexOrThrow("sleeve_cm");
          final int _cursorIndexOfSleeveInch = _cursor.getColumnIndexOrThrow("sleeve_inch");
          final int _cursorIndexOfHipCm = _cursor.getColumnIndexOrThrow("hip_cm");
          final int _cursorIndexOfHipInch = _cursor.getColumnIndexOrThrow("hip_inch");
          final int _cursorIndexOfFootCm = _cursor.getColumnIndexOrThrow("foot_cm");
          final int _cursorIndexOfFootInch = _cursor.getColumnIndexOrThrow("foot_inch");
          final SizeEntity _result;
          // Only the first row is read, so extra rows sharing the same target and size_code are
          // ignored. With no order by in the SQL, which row comes first depends on SQLite's scan
          // order.
          if(_cursor.moveToFirst()) {
            final long _tmpSizeId;
            _tmpSizeId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTarget;
            // getString returns null for a SQL NULL, so absent measurements reach SizeEntity as
            // null strings.
            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            final String _tmpSizeCode;
            _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            final String _tmpChestCm;
            _tmpChestCm = _cursor.getString(_cursorIndexOfChestCm);
            final String _tmpChestInch;
            _tmpChestInch = _cursor.getString(_cursorIndexOfChestInch);
            final String _tmpWaistCm;
            _tmpWaistCm = _cursor.getString(_cursorIndexOfWaistCm);
            final String _tmpWaistInch;
            _tmpWaistInch = _cursor.getString(_cursorIndexOfWaistInch);
            final String _tmpNeckCm;
            _tmpNeckCm = _cursor.getString(_cursorIndexOfNeckCm);
            final String _tmpNeckInch;
            _tmpNeckInch = _cursor.getString(_cursorIndexOfNeckInch);
            final String _tmpSleeveCm;
            _tmpSleeveCm = _cursor.getString(_cursorIndexOfSleeveCm);
            final String _tmpSleeveInch;
            _tmpSleeveInch = _cursor.getString(_cursorIndexOfSleeveInch);
            final String _tmpHipCm;
            _tmpHipCm = _cursor.getString(_cursorIndexOfHipCm);
            final String _tmpHipInch;
            _tmpHipInch = _cursor.getString(_cursorIndexOfHipInch);
            final String _tmpFootCm;
            _tmpFootCm = _cursor.getString(_cursorIndexOfFootCm);
            final String _tmpFootInch;
            _tmpFootInch = _cursor.getString(_cursorIndexOfFootInch);
            // Arguments are passed in the table's column order, and the SizeEntity constructor
            // must take them in this same order.
            _result = new SizeEntity(_tmpSizeId,_tmpTarget,_tmpSizeCode,_tmpChestCm,_tmpChestInch,_tmpWaistCm,_tmpWaistInch,_tmpNeckCm,_tmpNeckInch,_tmpSleeveCm,_tmpSleeveInch,_tmpHipCm,_tmpHipInch,_tmpFootCm,_tmpFootInch);
          } else {
            _result = null;
          }
          // An empty result becomes EmptyResultSetException rather than a null value, because a
          // Single cannot emit null. The message carries the SQL text to show which lookup failed.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it runs whether the
          // mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled RoomSQLiteQuery to Room's pool once the garbage collector reclaims
        // this Callable. Until then the bound statement stays available to every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Single<List<SizeEntity>> findOffersByIds(final String target,
      final List<String> sizeCodes) {
    // The IN list length is only known at call time, so the SQL is assembled here: one placeholder
    // for target, then one per size code. For example, 3 codes give `... target = ? and size_code
    // in (?,?,?)` and an _argCount of 4.
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("select * from sizes where target = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and size_code in (");
    // A null sizeCodes throws NullPointerException here, before any Single exists. An empty list
    // appends no placeholders at all.
    final int _inputSize = sizeCodes.size();
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    // acquire hands out a pooled query that has room for exactly _argCount bindings.
    final  android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (target == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, target);
    }
    _argIndex = 2;
    // Codes are bound in list order starting at index 2. A null entry binds NULL, which IN never
    // matches, and a duplicate code repeats a placeholder without duplicating result rows.
    for (String _item : sizeCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return io.reactivex.Single.fromCallable(new Callable<List<SizeEntity>>() {
      @Override
      public List<SizeEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTarget = _cursor.getColumnIndexOrThrow("target");
          final int _cursorIndexOfSizeCode = _cursor.getColumnIndexOrThrow("size_code");
          final int _cursorIndexOfChestCm = _cursor.getColumnIndexOrThrow("chest_cm");
          final int _cursorIndexOfChestInch = _cursor.getColumnIndexOrThrow("chest_inch");
          final int _cursorIndexOfWaistCm = _cursor.getColumnIndexOrThrow("waist_cm");
          final int _cursorIndexOfWaistInch = _cursor.getColumnIndexOrThrow("waist_inch");
          final int _cursorIndexOfNeckCm = _cursor.getColumnIndexOrThrow("neck_cm");
          final int _cursorIndexOfNeckInch = _cursor.getColumnIndexOrThrow("neck_inch");
          final int _cursorIndexOfSleeveCm = _cursor.getColumnIndexOrThrow("sleeve_cm");
          final int _cursorIndexOfSleeveInch = _cursor.getColumnIndexOrThrow("sleeve_inch");
          final int _cursorIndexOfHipCm = _cursor.getColumnIndexOrThrow("hip_cm");
          final int _cursorIndexOfHipInch = _cursor.getColumnIndexOrThrow("hip_inch");
          final int _cursorIndexOfFootCm = _cursor.getColumnIndexOrThrow("foot_cm");
          final int _cursorIndexOfFootInch = _cursor.getColumnIndexOrThrow("foot_inch");
          // getCount presizes the list. Rows come back in SQLite's order, not in the order of
          // sizeCodes, and a code with no row is simply absent. An empty result is an empty list,
          // not an error.
          final List<SizeEntity> _result = new ArrayList<SizeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SizeEntity _item_1;
            final long _tmpSizeId;
            _tmpSizeId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTarget;
            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            final String _tmpSizeCode;
            _tmpSizeCode = _cursor.getString(_cursorIndexOfSizeCode);
            final String _tmpChestCm;
            _tmpChestCm = _cursor.getString(_cursorIndexOfChestCm);
            final String _tmpChestInch;
            _tmpChestInch = _cursor.getString(_cursorIndexOfChestInch);
            final String _tmpWaistCm;
            _tmpWaistCm = _cursor.getString(_cursorIndexOfWaistCm);
            final String _tmpWaistInch;
            _tmpWaistInch = _cursor.getString(_cursorIndexOfWaistInch);
            final String _tmpNeckCm;
            _tmpNeckCm = _cursor.getString(_cursorIndexOfNeckCm);
            final String _tmpNeckInch;
            _tmpNeckInch = _cursor.getString(_cursorIndexOfNeckInch);
            final String _tmpSleeveCm;
            _tmpSleeveCm = _cursor.getString(_cursorIndexOfSleeveCm);
            final String _tmpSleeveInch;
            _tmpSleeveInch = _cursor.getString(_cursorIndexOfSleeveInch);
            final String _tmpHipCm;
            _tmpHipCm = _cursor.getString(_cursorIndexOfHipCm);
            final String _tmpHipInch;
            _tmpHipInch = _cursor.getString(_cursorIndexOfHipInch);
            final String _tmpFootCm;
            _tmpFootCm = _cursor.getString(_cursorIndexOfFootCm);
            final String _tmpFootInch;
            _tmpFootInch = _cursor.getString(_cursorIndexOfFootInch);
            // A new SizeEntity is built for every row, with constructor arguments in the same
            // order as in findOffer.
            _item_1 = new SizeEntity(_tmpSizeId,_tmpTarget,_tmpSizeCode,_tmpChestCm,_tmpChestInch,_tmpWaistCm,_tmpWaistInch,_tmpNeckCm,_tmpNeckInch,_tmpSleeveCm,_tmpSleeveInch,_tmpHipCm,_tmpHipInch,_tmpFootCm,_tmpFootInch);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a row mapping
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same pooled-query release as in findOffer, tied to the garbage collection of this
        // Callable.
        _statement.release();
      }
    });
  }
}
