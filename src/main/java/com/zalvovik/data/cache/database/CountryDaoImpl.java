/*
 * Stores and reads country rows in the countries table of a Room database. The constructor
 * prepares one insert adapter and one shared delete statement, and later calls reuse both. Each
 * write runs inside a transaction on the given database. replaceAll runs the parent's
 * implementation inside one such transaction. The name search is wrapped in a Single and runs its
 * query only when that Single is subscribed.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalvovik.data.cache.entity.CountryEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CountryDaoImpl extends CountryDao {
  /**
   * Database that every statement below runs against; it is set once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once for this database and reused for every insert call; it binds one CountryEntity
   * per row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCountryEntity;

  /**
   * Shared statement that empties the whole table; each use must acquire it and release it again
   * so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts with an existing one on a unique constraint
        // overwrite it instead of failing, so the later values win.
        return "INSERT OR REPLACE INTO `countries`(`id`,`name`,`fips`,`phoneCode`,`phoneRegex`,`zipRegex`,`zipTemplate`,`flag`,`addressFormType`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryEntity value) {
        // Placeholders are 1-based and follow the column list in the query above. Each nullable
        // string is bound as SQL NULL, because Android's bindString rejects null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFips() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFips());
        }
        if (value.getPhoneCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneCode());
        }
        if (value.getPhoneRegex() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneRegex());
        }
        if (value.getZipRegex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZipRegex());
        }
        if (value.getZipTemplate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZipTemplate());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFlag());
        }
        // addressFormType is a primitive int, so it needs no null check and is always bound as an
        // integer.
        stmt.bindLong(9, value.getAddressFormType());
        if (value.getLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLanguage());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM countries";
        return _query;
      }
    };
  }

  @Override
  public void insertCountries(List<CountryEntity> countryEntityList) {
    // One transaction covers the whole list. If any row fails, endTransaction runs without
    // setTransactionSuccessful and every row from this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryEntity.insert(countryEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<CountryEntity> countries) {
    __db.beginTransaction();
    try {
      // The parent logic runs inside this transaction, so its steps commit together or not at all.
      super.replaceAll(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, even on failure,
    // so the next call can acquire it again.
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
  public Single<List<CountryEntity>> loadListByRegion(final String name) {
    // The argument is wrapped in % on both sides, which gives a substring match on name. With name
    // "an", rows named France and Japan both match and come back sorted by name. A null name makes
    // the pattern NULL, so no row matches.
    final String _sql = "select * from countries where name like '%'||?||'%' order by name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The argument is bound now, but the query runs each time the Single is subscribed, on the
    // subscriber's thread.
    return Single.fromCallable(new Callable<List<CountryEntity>>() {
      @Override
      public List<CountryEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
          // fails if a column is missing from the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFips = _cursor.getColumnIndexOrThrow("fips");
          final int _cursorIndexOfPhoneCode = _cursor.getColumnIndexOrThrow("phoneCode");
          final int _cursorIndexOfPhoneRegex = _cursor.getColumnIndexOrThrow("phoneRegex");
          final int _cursorIndexOfZipRegex = _cursor.getColumnIndexOrThrow("zipRegex");
          final int _cursorIndexOfZipTemplate = _cursor.getColumnIndexOrThrow("zipTemplate");
          final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
          final int _cursorIndexOfAddressFormType = _cursor.getColumnIndexOrThrow("addressFormType");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
          // The list is presized to the row count. No matching rows gives an empty list, never
          // null, so the Single always succeeds with a value.
          final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CountryEntity _item;
            _item = new CountryEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpFips;
            _tmpFips = _cursor.getString(_cursorIndexOfFips);
            _item.setFips(_tmpFips);
            final String _tmpPhoneCode;
            _tmpPhoneCode = _cursor.getString(_cursorIndexOfPhoneCode);
            _item.setPhoneCode(_tmpPhoneCode);
            final String _tmpPhoneRegex;
            _tmpPhoneRegex = _cursor.getString(_cursorIndexOfPhoneRegex);
            _item.setPhoneRegex(_tmpPhoneRegex);
            final String _tmpZipRegex;
            _tmpZipRegex = _cursor.getString(_cursorIndexOfZipRegex);
            _item.setZipRegex(_tmpZipRegex);
            final String _tmpZipTemplate;
            _tmpZipTemplate = _cursor.getString(_cursorIndexOfZipTemplate);
            _item.setZipTemplate(_tmpZipTemplate);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            _item.setFlag(_tmpFlag);
            final int _tmpAddressFormType;
            // getInt returns 0 when addressFormType is NULL, since the entity field is a
            // primitive.
            _tmpAddressFormType = _cursor.getInt(_cursorIndexOfAddressFormType);
            _item.setAddressFormType(_tmpAddressFormType);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmpLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when this callable is garbage collected,
        // because the Single may be subscribed again and reuse the same bound query.
        _statement.release();
      }
    });
  }
}
