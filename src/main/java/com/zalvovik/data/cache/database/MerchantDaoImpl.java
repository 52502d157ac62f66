/*
 * Caches single merchant rows in the merchants table of a Room database and looks one up by id.
 * insert writes one entity inside its own transaction through an adapter prepared in the
 * constructor. The lookup binds the id at call time and returns a Maybe that queries only on
 * subscription. The two nullable Boolean fields are written as 1, 0 or NULL and read back as true,
 * false or null, so all three states survive a round trip.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zalvovik.data.cache.entity.PlaceEntity;

import io.reactivex.Maybe;

import java.util.concurrent.Callable;

public class MerchantDaoImpl extends MeasurementDao {
  /**
   * Database that the adapter and the lookup query both use.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter compiled once and reused by every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPlaceEntity;

  public MerchantDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaceEntity = new EntityInsertionAdapter<PlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE with eleven placeholders. Inserting an entity that conflicts with an
        // existing row on a unique constraint overwrites that row.
        return "INSERT OR REPLACE INTO `merchants`(`rating`,`name`,`id`,`productCount`,`reviews`,`ratesCount`,`ordersCount`,`country`,`city`,`isCertifiedByFm`,`isBestSeller`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
        // rating is bound as a double here and read back with getFloat in loadByKey.
        stmt.bindDouble(1, value.getRating());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        // Placeholders 4 to 7 take four int getters in order and fill productCount, reviews,
        // ratesCount and ordersCount by position.
        stmt.bindLong(4, value.getLevel());
        stmt.bindLong(5, value.getParentId());
        stmt.bindLong(6, value.getSortOrder());
        stmt.bindLong(7, value.getDepth());
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        final Integer _tmp;
        // Three-state mapping: null stays NULL, true becomes 1 and false becomes 0. For example,
        // isDefault() returning false puts 0 in placeholder 10.
        if (value.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Integer _tmp_1;
        // Same three-state mapping for placeholder 11, taken from isPopular().
        if (value.isPopular() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPopular() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insert(PlaceEntity entity) {
    // The single insert runs in its own transaction and is rolled back if binding or executing
    // throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaceEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<PlaceEntity> loadByKey(final String placeId) {
    // A null placeId binds NULL, and id = NULL matches nothing. If several rows shared an id, only
    // the first would be used.
    final String _sql = "select * from merchants WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placeId);
    }
    // Maybe.fromCallable completes without a value when the callable returns null, so a missing
    // merchant reaches subscribers as an empty Maybe, not an error.
    return Maybe.fromCallable(new Callable<PlaceEntity>() {
      @Override
      public PlaceEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfProductCount = _cursor.getColumnIndexOrThrow("productCount");
          final int _cursorIndexOfReviews = _cursor.getColumnIndexOrThrow("reviews");
          final int _cursorIndexOfRatesCount = _cursor.getColumnIndexOrThrow("ratesCount");
          final int _cursorIndexOfOrdersCount = _cursor.getColumnIndexOrThrow("ordersCount");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfIsCertifiedByFm = _cursor.getColumnIndexOrThrow("isCertifiedByFm");
          final int _cursorIndexOfIsBestSeller = _cursor.getColumnIndexOrThrow("isBestSeller");
          final PlaceEntity _result;
          if(_cursor.moveToFirst()) {
            final float _tmpRating;
            // The value is read as a float even though it was written with bindDouble.
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpProductCount;
            _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount);
            final int _tmpReviews;
            _tmpReviews = _cursor.getInt(_cursorIndexOfReviews);
            final int _tmpRatesCount;
            _tmpRatesCount = _cursor.getInt(_cursorIndexOfRatesCount);
            final int _tmpOrdersCount;
            _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final Boolean _tmpIsCertifiedByFm;
            final Integer _tmp;
            // isNull is checked before getInt, because getInt turns NULL into 0. A stored 0
            // becomes false, any other integer becomes true (2 gives true), and NULL stays null.
            if (_cursor.isNull(_cursorIndexOfIsCertifiedByFm)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCertifiedByFm);
            }
            _tmpIsCertifiedByFm = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBestSeller;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBestSeller)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestSeller);
            }
            _tmpIsBestSeller = _tmp_1 == null ? null : _tmp_1 != 0;
            // The entity is built in one constructor call, so the argument order must match the
            // constructor's parameter order.
            _result = new PlaceEntity(_tmpRating,_tmpName,_tmpId,_tmpProductCount,_tmpReviews,_tmpRatesCount,_tmpOrdersCount,_tmpCountry,_tmpCity,_tmpIsCertifiedByFm,_tmpIsBestSeller);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is garbage collected, because
        // resubscribing runs the same bound query again.
        _statement.release();
      }
    });
  }
}
