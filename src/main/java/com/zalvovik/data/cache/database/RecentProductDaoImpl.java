/*
 * Keeps recently viewed product ids, each with the time it was cached, and reads the matching
 * products back. insert() and insertAll() write recentProducts rows through the insertion adapter,
 * and deleteAll() empties that table with a reusable statement. observeAll() joins recentProducts
 * to products to rebuild ProductEntity objects. Only ids are stored here, so reads depend on rows
 * already in products, such as those written by ProductDaoImpl.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalvovik.data.cache.database.converter.DateTimeConverter;
import com.zalvovik.data.cache.entity.ProductEntity;
import com.zalvovik.data.cache.entity.RecentEntity;

import io.reactivex.Maybe;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RecentProductDaoImpl extends NotificationDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<RecentEntity> insertionAdapter;

  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  private final SharedSQLiteStatement deleteAdapter;

  public RecentProductDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RecentEntity>(database) {
      @Override
      public String createQuery() {
        // A row that conflicts with an existing one replaces it instead of being rejected.
        return "INSERT OR REPLACE INTO `recentProducts`(`productId`,`insertedInCacheAt`) VALUES (?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RecentEntity value) {
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        final Long _tmp;
        // The DateTime goes through the same converter that observeAll() uses to read it back, and
        // a null result is bound as NULL.
        _tmp = dateTimeConverter.fromDateTime(value.getInsertedInCacheAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from recentProducts";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RecentEntity recentEntity) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(recentEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<RecentEntity> products) {
    database.beginTransaction();
    try {
      // The whole list goes in as one transaction, so its rows are committed together or not at
      // all. An empty list commits nothing.
      insertionAdapter.insert(products);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the try and handed back to deleteAdapter in finally, after
    // endTransaction(), so it is returned even when the delete throws.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public Maybe<List<ProductEntity>> observeAll() {
    // Only products rows are returned, so a recent id with no matching products row is dropped by
    // the inner join. Rows come newest insertedInCacheAt first, capped at 50.
    final String _sql = "select products.* from recentProducts inner join products on recentProducts.productId = products.id order by recentProducts.insertedInCacheAt desc LIMIT 50";
    // Takes zero bind arguments, since the SQL has no placeholders. The query is acquired once
    // here, not per subscription, and the same object is run each time the Maybe is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription and runs it again on each one. The callable
    // always returns a list, so no rows arrive as an empty list, not as an empty Maybe.
    return Maybe.fromCallable(new Callable<List<ProductEntity>>() {
      @Override
      public List<ProductEntity> call() throws Exception {
        // The cursor is closed in finally even when reading a row
        // throws.
        final Cursor _cursor = database.query(_statement);
        try {
          // Column indices are looked up by name once per query. getColumnIndexOrThrow throws
          // before any row is read if the result lacks one of these columns.
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPriceWithDiscount = _cursor.getColumnIndexOrThrow("priceWithDiscount");
          final int _cursorIndexOfShippingPriceWithDiscount = _cursor.getColumnIndexOrThrow("shippingPriceWithDiscount");
          final int _cursorIndexOfCurrencyKey = _cursor.getColumnIndexOrThrow("currencyKey");
          final int _cursorIndexOfInsertedInCacheAt = _cursor.getColumnIndexOrThrow("insertedInCacheAt");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfFull = _cursor.getColumnIndexOrThrow("isFull");
          // getCount() presizes the list to the number of rows in the result.
          final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductEntity _item;
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Integer _tmpPriceWithDiscount;
            // getInt returns 0 for a NULL value, so isNull is checked first to keep a missing
            // price as null instead of 0.
            if (_cursor.isNull(_cursorIndexOfPriceWithDiscount)) {
              _tmpPriceWithDiscount = null;
            } else {
              _tmpPriceWithDiscount = _cursor.getInt(_cursorIndexOfPriceWithDiscount);
            }
            final Integer _tmpShippingPriceWithDiscount;
            if (_cursor.isNull(_cursorIndexOfShippingPriceWithDiscount)) {
              _tmpShippingPriceWithDiscount = null;
            } else {
              _tmpShippingPriceWithDiscount = _cursor.getInt(_cursorIndexOfShippingPriceWithDiscount);
            }
            final String _tmpCurrencyKey;
            _tmpCurrencyKey = _cursor.getString(_cursorIndexOfCurrencyKey);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfInsertedInCacheAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfInsertedInCacheAt);
            }
            final org.joda.time.DateTime _tmpInsertedInCacheAt;
            // A NULL timestamp reaches the converter as a null Long.
            _tmpInsertedInCacheAt = dateTimeConverter.toDateTime(_tmp);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final boolean _tmpFull;
            final int _tmpFullValue;
            _tmpFullValue = _cursor.getInt(_cursorIndexOfFull);
            // Any nonzero value reads as true, matching the 1 or 0 written by ProductDaoImpl.
            _tmpFull = _tmpFullValue != 0;
            _item = new ProductEntity(_tmpProductId,_tmpDescription,_tmpName,_tmpPriceWithDiscount,_tmpShippingPriceWithDiscount,_tmpCurrencyKey,_tmpInsertedInCacheAt,_tmpImageUrl,_tmpFull);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is finalized by the garbage
        // collector, so it remains usable for every subscription until then.
        _statement.release();
      }
    });
  }
}
