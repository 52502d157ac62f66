/*
 * Stores wishlist items in the SQLite `wishlist` table through Room and reads them back as RxJava
 * Singles. Writes run synchronously on the caller's thread, each inside its own database
 * transaction: insert and insertAll go through one insertion adapter, and the two deletes go
 * through reusable compiled statements. Reads bind their arguments when called and run the query
 * only on subscription, mapping each row into a WishlistEntity. Date fields pass through one
 * DateTimeConverter in both directions as nullable Long values, and booleans are stored as 1 or 0.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.room.EmptyResultSetException;
import android.database.Cursor;

import com.zalvovik.data.cache.database.converter.DateTimeConverter;
import com.zalvovik.data.cache.entity.WishlistEntity;

import org.joda.time.DateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WishlistDao on top of the shared __db. The column names written by the insertion
 * adapter are the same names the finders read back.
 */
public class WishlistDaoImpl extends WishlistDao {
  private final  android.arch.persistence.room.RoomDatabase __db;

  /**
   * Built once in the constructor and used by both insert and insertAll.
   */
  private final  android.arch.persistence.room.EntityInsertionAdapter<WishlistEntity> __insertionAdapterOfWishlistEntity;

  /**
   * Reusable compiled delete statement. acquire() hands it out and release() returns it, so each
   * use pairs the two calls around a finally block.
   */
  private final  android.arch.persistence.room.SharedSQLiteStatement __deleteByIdStatement;

  /**
   * Same acquire and release contract as __deleteByIdStatement, for an unconditional delete.
   */
  private final  android.arch.persistence.room.SharedSQLiteStatement __deleteAllStatement;

  /**
   * A single converter instance serves every read and write. It turns a DateTime into a nullable
   * Long for storage and turns that Long back into a DateTime.
   */
  private final DateTimeConverter converter = new DateTimeConverter();

  public WishlistDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    // Upserts WishlistEntity rows. The 15 bind positions must stay in step with the column list
    // returned by createQuery().
    this.__insertionAdapterOfWishlistEntity = new android.arch.persistence.room.EntityInsertionAdapter<WishlistEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an entity that conflicts with an existing row on a key or unique
        // constraint overwrites that row instead of failing. Which columns form the key is set by
        // the table definition.
        return "INSERT OR REPLACE INTO `wishlist`(`wishlistId`,`productId`,`createdAtDate`,`updatedAtDate`,`isForPoints`,`title`,`imageUrl`,`dealEndDate`,`priceEuro`,`localPrice`,`currencyKey`,`priceInPoints`,`isPriceDecreased`,`sortValue`,`bucket`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, WishlistEntity value) {
        if (value.getWishlistId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWishlistId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        final Long _tmp;
        // The converter's Long may be null for a missing date. A null binds SQL NULL; otherwise
        // the long value is stored, and the read path reverses this through toDateTime.
        _tmp = converter.fromDateTime(value.getCreatedAtDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = converter.fromDateTime(value.getUpdatedAtDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2;
        // The boolean is stored as 1 or 0, so a points item binds 1. findById and observeWishlist
        // encode their isForPoints filter the same way, so both sides must keep this encoding.
        _tmp_2 = value.isForPoints() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        final Long _tmp_3;
        _tmp_3 = converter.fromDateTime(value.getDealEndDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        // priceEuro is a primitive double and is always bound. The two boolean flags and sortValue
        // are likewise bound unconditionally, at positions 5, 13 and 14.
        stmt.bindDouble(9, value.getPriceEuro());
        // localPrice and priceInPoints are nullable. A present value is bound with bindLong, and a
        // missing one becomes NULL, which the finders read back as null.
        if (value.getLocalPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLocalPrice());
        }
        if (value.getCurrencyKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrencyKey());
        }
        if (value.getPriceInPoints() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPriceInPoints());
        }
        final int _tmp_4;
        _tmp_4 = value.isPriceDecreased() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        // sortValue is the key that observeWishlist orders by, descending.
        stmt.bindLong(14, value.getSortValue());
        if (value.getBucket() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBucket());
        }
      }
    };
    // Matches by wishlistId only. Deleting an id that is not present changes no rows and raises no
    // error.
    this.__deleteByIdStatement = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from wishlist where wishlistId = ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every wishlist row, points and non-points items alike.
        final String _query = "delete from wishlist";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WishlistEntity wishlist) {
    // beginTransaction(), setTransactionSuccessful() and endTransaction() bracket the insert.
    // setTransactionSuccessful() is reached only when the insert returns normally,
    // while endTransaction() runs on every path, including when it throws.
    __db.beginTransaction();
    try {
      // The write runs synchronously on the calling thread. If it throws, the transaction ends
      // without being marked successful, so nothing is committed and the exception reaches the
      // caller.
      __insertionAdapterOfWishlistEntity.insert(wishlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<WishlistEntity> wishlists) {
    __db.beginTransaction();
    try {
      // The whole list is written inside one beginTransaction()/endTransaction() bracket, not one bracket per item.
      __insertionAdapterOfWishlistEntity.insert(wishlists);
      // A failure on any item skips this mark, so the items already written in this call are
      // rolled back too. For example, if the third of five rows fails, none of the five remain.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String wishlistId) {
    // The statement is obtained before beginTransaction() and released only after endTransaction(), in that
    // order.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null wishlistId binds NULL, and `wishlistId = NULL` matches nothing, so no row is
      // deleted.
      if (wishlistId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, wishlistId);
      }
      // executeUpdateDelete returns the number of deleted rows, and this method does not use that
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Every acquire must be paired with a release so that the shared statement can be handed out
      // again on the next call.
      __deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Follows the same acquire, transaction and release pattern as deleteById, with nothing to
    // bind.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Single<WishlistEntity> findById(final String productId, final boolean isForPoints) {
    // The points flag is part of the match. A product stored only as a points item is therefore
    // not found when isForPoints is false, and the reverse also holds.
    final  android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("select * from wishlist where productId = ? and isForPoints = ?", 2);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    _argIndex = 2;
    // Encodes the flag as 1 or 0, the same way the insertion adapter stores isForPoints.
    final int _tmp = isForPoints ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Arguments are fixed now, but the query runs only when the Single is subscribed, and again on
    // each later subscription.
    return io.reactivex.Single.fromCallable(new Callable<WishlistEntity>() {
      @Override
      public WishlistEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are resolved by name, so the table's column order does not matter here. A
          // renamed or missing column makes getColumnIndexOrThrow fail the Single.
          final int _cursorIndexOfWishlistId = _cursor.getColumnIndexOrThrow("wishlistId");
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
          final int _cursorIndexOfCreatedAtDate = _cursor.getColumnIndexOrThrow("createdAtDate");
          final int _cursorIndexOfUpdatedAtDate = _cursor.getColumnIndexOrThrow("updatedAtDate");
          final int _cursorIndexOfIsForPoints = _cursor.getColumnIndexOrThrow("isForPoints");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfDealEndDate = _cursor.getColumnIndexOrThrow("dealEndDate");
          final int _cursorIndexOfPriceEuro = _cursor.getColumnIndexOrThrow("priceEuro");
          final int _cursorIndexOfLocalPrice = _cursor.getColumnIndexOrThrow("localPrice");
          final int _cursorIndexOfCurrencyKey = _cursor.getColumnIndexOrThrow("currencyKey");
          final int _cursorIndexOfPriceInPoints = _cursor.getColumnIndexOrThrow("priceInPoints");
          final int _cursorIndexOfIsPriceDecreased = _cursor.getColumnIndexOrThrow("isPriceDecreased");
          final int _cursorIndexOfSortValue = _cursor.getColumnIndexOrThrow("sortValue");
          final int _cursorIndexOfBucket = _cursor.getColumnIndexOrThrow("bucket");
          final WishlistEntity _result;
          // Only the first matching row is mapped. With no order by, which one is chosen among
          // several matches is left to SQLite.
          if(_cursor.moveToFirst()) {
            final String _tmpWishlistId;
            _tmpWishlistId = _cursor.getString(_cursorIndexOfWishlistId);
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final Long _tmp;
            // isNull is checked first because getLong returns a primitive and cannot report NULL.
            // The converter then receives a real null for a missing date.
            if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAtDate);
            }
            final DateTime _tmpCreatedAtDate;
            _tmpCreatedAtDate = converter.toDateTime(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAtDate);
            }
            final DateTime _tmpUpdatedAtDate;
            _tmpUpdatedAtDate = converter.toDateTime(_tmp_1);
            final boolean _tmpIsForPoints;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsForPoints);
            // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
            _tmpIsForPoints = _tmp_2 != 0;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDealEndDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDealEndDate);
            }
            final DateTime _tmpDealEndDate;
            _tmpDealEndDate = converter.toDateTime(_tmp_3);
            final double _tmpPriceEuro;
            _tmpPriceEuro = _cursor.getDouble(_cursorIndexOfPriceEuro);
            final Integer _tmpLocalPrice;
            // NULL stays null for both nullable price fields. A present value is read with getInt.
            if (_cursor.isNull(_cursorIndexOfLocalPrice)) {
              _tmpLocalPrice = null;
            } else {
              _tmpLocalPrice = _cursor.getInt(_cursorIndexOfLocalPrice);
            }
            final String _tmpCurrencyKey;
            _tmpCurrencyKey = _cursor.getString(_cursorIndexOfCurrencyKey);
            final Integer _tmpPriceInPoints;
            if (_cursor.isNull(_cursorIndexOfPriceInPoints)) {
              _tmpPriceInPoints = null;
            } else {
              _tmpPriceInPoints = _cursor.getInt(_cursorIndexOfPriceInPoints);
            }
            final boolean _tmpIsPriceDecreased;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPriceDecreased);
            _tmpIsPriceDecreased = _tmp_4 != 0;
            final long _tmpSortValue;
            _tmpSortValue = _cursor.getLong(_cursorIndexOfSortValue);
            final String _tmpBucket;
            _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
            // Constructor arguments follow the table's column order, so they must line up with the
            // WishlistEntity constructor.
            _result = new WishlistEntity(_tmpWishlistId,_tmpProductId,_tmpCreatedAtDate,_tmpUpdatedAtDate,_tmpIsForPoints,_tmpTitle,_tmpImageUrl,_tmpDealEndDate,_tmpPriceEuro,_tmpLocalPrice,_tmpCurrencyKey,_tmpPriceInPoints,_tmpIsPriceDecreased,_tmpSortValue,_tmpBucket);
          } else {
            _result = null;
          }
          // No match fails the Single with EmptyResultSetException carrying the SQL text, because
          // a Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally, whether the mapping
          // succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room's pool once the garbage collector reclaims this
        // Callable.
        _statement.release();
      }
    });
  }

  @Override
  public io.reactivex.Single<List<WishlistEntity>> observeWishlist(final int limit, final int offset,
      final boolean isForPoints) {
    // Pages through items of one kind, highest sortValue first. limit caps the page size and
    // offset skips that many rows, so limit 20 with offset 40 returns the third page of 20. In
    // SQLite a negative limit means no limit.
    final  android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("select * from wishlist where isForPoints = ? order by sortValue desc limit ? offset ?", 3);
    int _argIndex = 1;
    final int _tmp = isForPoints ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // limit and offset are bound as numbers at positions 2 and 3, after the flag at position 1.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // The Single emits one page per subscription and does not emit again when the table changes
    // later.
    return io.reactivex.Single.fromCallable(new Callable<List<WishlistEntity>>() {
      @Override
      public List<WishlistEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfWishlistId = _cursor.getColumnIndexOrThrow("wishlistId");
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
          final int _cursorIndexOfCreatedAtDate = _cursor.getColumnIndexOrThrow("createdAtDate");
          final int _cursorIndexOfUpdatedAtDate = _cursor.getColumnIndexOrThrow("updatedAtDate");
          final int _cursorIndexOfIsForPoints = _cursor.getColumnIndexOrThrow("isForPoints");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
          final int _cursorIndexOfDealEndDate = _cursor.getColumnIndexOrThrow("dealEndDate");
          final int _cursorIndexOfPriceEuro = _cursor.getColumnIndexOrThrow("priceEuro");
          final int _cursorIndexOfLocalPrice = _cursor.getColumnIndexOrThrow("localPrice");
          final int _cursorIndexOfCurrencyKey = _cursor.getColumnIndexOrThrow("currencyKey");
          final int _cursorIndexOfPriceInPoints = _cursor.getColumnIndexOrThrow("priceInPoints");
          final int _cursorIndexOfIsPriceDecreased = _cursor.getColumnIndexOrThrow("isPriceDecreased");
          final int _cursorIndexOfSortValue = _cursor.getColumnIndexOrThrow("sortValue");
          final int _cursorIndexOfBucket = _cursor.getColumnIndexOrThrow("bucket");
          // An empty page comes back as an empty list, not as an error as in findById.
          final List<WishlistEntity> _result = new ArrayList<WishlistEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WishlistEntity _item;
            final String _tmpWishlistId;
            _tmpWishlistId = _cursor.getString(_cursorIndexOfWishlistId);
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAtDate);
            }
            final DateTime _tmpCreatedAtDate;
            _tmpCreatedAtDate = converter.toDateTime(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAtDate);
            }
            final DateTime _tmpUpdatedAtDate;
            _tmpUpdatedAtDate = converter.toDateTime(_tmp_1);
            final boolean _tmpIsForPoints;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsForPoints);
            _tmpIsForPoints = _tmp_2 != 0;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDealEndDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDealEndDate);
            }
            final DateTime _tmpDealEndDate;
            _tmpDealEndDate = converter.toDateTime(_tmp_3);
            final double _tmpPriceEuro;
            _tmpPriceEuro = _cursor.getDouble(_cursorIndexOfPriceEuro);
            final Integer _tmpLocalPrice;
            if (_cursor.isNull(_cursorIndexOfLocalPrice)) {
              _tmpLocalPrice = null;
            } else {
              _tmpLocalPrice = _cursor.getInt(_cursorIndexOfLocalPrice);
            }
            final String _tmpCurrencyKey;
            _tmpCurrencyKey = _cursor.getString(_cursorIndexOfCurrencyKey);
            final Integer _tmpPriceInPoints;
            if (_cursor.isNull(_cursorIndexOfPriceInPoints)) {
              _tmpPriceInPoints = null;
            } else {
              _tmpPriceInPoints = _cursor.getInt(_cursorIndexOfPriceInPoints);
            }
            final boolean _tmpIsPriceDecreased;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPriceDecreased);
            _tmpIsPriceDecreased = _tmp_4 != 0;
            final long _tmpSortValue;
            _tmpSortValue = _cursor.getLong(_cursorIndexOfSortValue);
            final String _tmpBucket;
            _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
            // Applies the same per-row mapping as findById to every row, keeping the descending
            // sortValue order.
            _item = new WishlistEntity(_tmpWishlistId,_tmpProductId,_tmpCreatedAtDate,_tmpUpdatedAtDate,_tmpIsForPoints,_tmpTitle,_tmpImageUrl,_tmpDealEndDate,_tmpPriceEuro,_tmpLocalPrice,_tmpCurrencyKey,_tmpPriceInPoints,_tmpIsPriceDecreased,_tmpSortValue,_tmpBucket);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same pooled-query release as in findById.
        _statement.release();
      }
    });
  }
}
