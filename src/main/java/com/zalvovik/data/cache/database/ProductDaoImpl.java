package com.zalvovik.data.cache.database;

import android.arch.persistence.room.b_2;
import android.arch.persistence.room.e;
import android.arch.persistence.room.j;

import com.zalvovik.data.cache.database.converter.DateTimeConverter;
import com.zalvovik.data.cache.entity.ProductEntity;

import java.util.List;

/**
 * Writes ProductEntity rows into `products`. With OR REPLACE, a row that conflicts with an
 * existing one replaces it instead of failing.
 */
public class ProductDaoImpl extends ReviewDao {
  private final e database;

  private final b_2<ProductEntity> insertionAdapter;

  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  private final j deleteAdapter;

  public ProductDaoImpl(e database) {
    this.database = database;
    this.insertionAdapter = new b_2<ProductEntity>(database) {
      @Override
      public String a() {
        return "INSERT OR REPLACE INTO `products`(`id`,`description`,`name`,`priceWithDiscount`,`shippingPriceWithDiscount`,`currencyKey`,`insertedInCacheAt`,`imageUrl`,`isFull`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(android.arch.persistence.a.f stmt, ProductEntity value) {
        if (value.getProductId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getProductId());
        }
        if (value.getDescription() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getPriceWithDiscount() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getPriceWithDiscount());
        }
        if (value.getShippingPriceWithDiscount() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getShippingPriceWithDiscount());
        }
        if (value.getCurrencyKey() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getCurrencyKey());
        }
        final Long _tmp;
        // The time goes through the converter; a null result takes the same branch as the other
        // null fields.
        _tmp = dateTimeConverter.fromDateTime(value.getInsertedInCacheAt());
        if (_tmp == null) {
          stmt.a(7);
        } else {
          stmt.a(7, _tmp);
        }
        if (value.getImageUrl() == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.getImageUrl());
        }
        final int _tmpFullValue;
        // isFull is always stored as 1 or 0, never null.
        _tmpFullValue = value.getFull() ? 1 : 0;
        stmt.a(9, _tmpFullValue);
      }
    };
    this.deleteAdapter = new j(database) {
      @Override
      public String a() {
        final String _query = "delete from products";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProductEntity productEntity) {
    // g() sits in finally so it runs even if the insert throws; h() is reached only after the
    // insert returns.
    database.f();
    try {
      insertionAdapter.a(productEntity);
      database.h();
    } finally {
      database.g();
    }
  }

  @Override
  public void insertAll(final List<ProductEntity> products) {
    // A failing element throws before h(), so h() is skipped for the whole list, not just the bad
    // row.
    database.f();
    try {
      insertionAdapter.a(products);
      database.h();
    } finally {
      database.g();
    }
  }
}
