/*
 * Writes ProductEntity rows into the products table through Room. The constructor builds an
 * insertion adapter and a shared statement that deletes every product. The adapter's bind() maps
 * entity fields onto the nine placeholders of its INSERT OR REPLACE. insert() and insertAll() run
 * that adapter inside a transaction on the same database object.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;
import com.zalvovik.data.cache.database.converter.DateTimeConverter;
import com.zalvovik.data.cache.entity.ProductEntity;

import java.util.List;

public class ProductDaoImpl extends ReviewDao {
  private final RoomDatabase database;

  /**
   * Reused for every insert. Because the query uses INSERT OR REPLACE, a row that conflicts with
   * an existing one replaces it instead of being rejected.
   */
  private final EntityInsertionAdapter<ProductEntity> insertionAdapter;

  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  /**
   * Holds the reusable "delete from products" statement, which removes every row in the table.
   */
  private final SharedSQLiteStatement deleteAdapter;

  public ProductDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ProductEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `products`(`id`,`description`,`name`,`priceWithDiscount`,`shippingPriceWithDiscount`,`currencyKey`,`insertedInCacheAt`,`imageUrl`,`isFull`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ProductEntity value) {
        // Placeholders are 1-based and follow the column list in createQuery(), so reordering one
        // means reordering the other. A null field is bound as SQL NULL instead of through a typed
        // bind.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPriceWithDiscount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPriceWithDiscount());
        }
        if (value.getShippingPriceWithDiscount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getShippingPriceWithDiscount());
        }
        if (value.getCurrencyKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrencyKey());
        }
        final Long _tmp;
        // The converter turns the DateTime into a Long, and when it returns null the column gets
        // NULL.
        _tmp = dateTimeConverter.fromDateTime(value.getInsertedInCacheAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        final int _tmpFullValue;
        // Stored as an integer: true becomes 1 and false becomes 0. RecentProductDaoImpl reads it
        // back with any nonzero value meaning true.
        _tmpFullValue = value.isFull() ? 1 : 0;
        stmt.bindLong(9, _tmpFullValue);
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from products";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProductEntity productEntity) {
    // endTransaction() sits in finally so it runs even if the insert throws;
    // setTransactionSuccessful() is reached only after the insert returns.
    database.beginTransaction();
    try {
      insertionAdapter.insert(productEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ProductEntity> products) {
    // A failing element throws before setTransactionSuccessful(), so that call is skipped for the
    // whole list, not just the bad row.
    database.beginTransaction();
    try {
      insertionAdapter.insert(products);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
