/*
 * Keeps a local table of addresses, each row holding the address fields plus two optional embedded
 * country records, and moves them between SQLite and AddressEntity objects through Room. Writes go
 * through one insertion adapter or four reusable single-statement commands, each wrapped in a
 * transaction on the shared database, and two superclass methods are run inside a transaction so
 * their steps commit together. Reads acquire a query, turn each cursor row back into an
 * AddressEntity with its country and phone country, and hand the work to RxJava as a Maybe, a
 * Single, or a Flowable that re-runs when the address table changes. One date converter handles
 * the created and updated timestamps in both directions, so what bind writes is what the readers
 * decode.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalvovik.data.cache.database.converter.DateTimeConverter;
import com.zalvovik.data.cache.entity.AddressEntity;
import com.zalvovik.data.cache.entity.CountryEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete implementation of the abstract AddressDao; each method in this class reaches SQLite
 * only through the single RoomDatabase passed to the constructor.
 */
@SuppressWarnings("unchecked")
public class AddressDaoImpl extends AddressDao {
  /**
   * Shared database handle used for transactions, for running read queries and, in the Flowable
   * methods, for table change tracking.
   */
  private final RoomDatabase database;

  /**
   * Binds an AddressEntity into the 35-placeholder INSERT OR REPLACE; used by insert and
   * insertAll.
   */
  private final EntityInsertionAdapter<AddressEntity> insertionAdapter;

  /**
   * One converter instance shared by the bind step and by the four readers, turning the entity's
   * date-time values into nullable Long column values and back.
   */
  private final DateTimeConverter dateConverter = new DateTimeConverter();

  /**
   * Reusable compiled statement that empties the table; each acquire must be matched by a release
   * so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Reusable compiled statement that sets the selected flag to 0 on all rows; it takes no
   * parameters.
   */
  private final SharedSQLiteStatement clearSelectionStatement;

  /**
   * Reusable compiled statement that sets the selected flag to 1 for one id, passed as its single
   * parameter.
   */
  private final SharedSQLiteStatement setSelectedStatement;

  /**
   * Reusable compiled statement that removes the row matching one id, passed as its single
   * parameter.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Only prepares the adapter and the four statement holders here; each supplies its SQL text
   * through createQuery when the library asks for it, so no query runs during construction.
   */
  public AddressDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AddressEntity>(database) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbering used in bind: positions 1 to 15 are
        // address columns, 16 to 25 the country columns and 26 to 35 the phone country columns. OR
        // REPLACE means that on a uniqueness conflict SQLite removes the existing row and inserts
        // this one, so saving an address again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `address`(`id`,`region`,`selected`,`city`,`zip`,`first_name`,`last_name`,`street`,`streetNo`,`apartment`,`address2`,`phone`,`email`,`created_at`,`updated_at`,`country_id`,`country_name`,`country_fips`,`country_phoneCode`,`country_phoneRegex`,`country_zipRegex`,`country_zipTemplate`,`country_flag`,`country_addressFormType`,`country_language`,`phone_country_id`,`phone_country_name`,`phone_country_fips`,`phone_country_phoneCode`,`phone_country_phoneRegex`,`phone_country_zipRegex`,`phone_country_zipTemplate`,`phone_country_flag`,`phone_country_addressFormType`,`phone_country_language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
        // Nullable text fields bind SQL NULL when absent because bindString does not take a null
        // value; the same pattern repeats for every string column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegion());
        }
        // The boolean flag is stored as the integer 1 or 0; the readers turn it back with a != 0
        // test, so any nonzero stored value reads as selected.
        stmt.bindLong(3, value.getSelected() ? 1 : 0);
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getZip() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZip());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStreet());
        }
        if (value.getStreetNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStreetNo());
        }
        if (value.getApartment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getApartment());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress2());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        // The converter turns the creation time into a nullable Long; a null result, such as for a
        // missing date, is stored as SQL NULL rather than a number.
        final Long _tmp;
        _tmp = dateConverter.fromDateTime(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        // Same conversion for the update time, written to placeholder 15, the last of the address
        // columns.
        final Long _tmp_1;
        _tmp_1 = dateConverter.fromDateTime(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        // The country is flattened into ten prefixed columns, placeholders 16 to 25, rather than
        // stored in a separate table.
        final CountryEntity _tmpCountry = value.getCountry();
        if (_tmpCountry != null) {
          if (_tmpCountry.getId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCountry.getId());
          }
          if (_tmpCountry.getName() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpCountry.getName());
          }
          if (_tmpCountry.getFips() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpCountry.getFips());
          }
          if (_tmpCountry.getPhoneCode() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpCountry.getPhoneCode());
          }
          if (_tmpCountry.getPhoneRegex() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCountry.getPhoneRegex());
          }
          if (_tmpCountry.getZipRegex() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCountry.getZipRegex());
          }
          if (_tmpCountry.getZipTemplate() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpCountry.getZipTemplate());
          }
          if (_tmpCountry.getFlag() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpCountry.getFlag());
          }
          // The form type is a primitive int, so it is bound directly with no null branch;
          // whenever a country is present this column is non-null, which the readers rely on to
          // tell a stored country from no country.
          stmt.bindLong(24, _tmpCountry.getAddressFormType());
          if (_tmpCountry.getLanguage() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpCountry.getLanguage());
          }
        } else {
          // With no country, all ten country columns are written as NULL, including the form type;
          // the readers treat exactly this all-null pattern as a missing country and set it back
          // to null.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // The phone country uses the same ten-field layout shifted by ten positions; for example
        // country_flag is bound at 23 and phone_country_flag at 23 + 10 = 33.
        final CountryEntity _tmpPhoneCountry = value.getPhoneCountry();
        if (_tmpPhoneCountry != null) {
          if (_tmpPhoneCountry.getId() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPhoneCountry.getId());
          }
          if (_tmpPhoneCountry.getName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpPhoneCountry.getName());
          }
          if (_tmpPhoneCountry.getFips() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpPhoneCountry.getFips());
          }
          if (_tmpPhoneCountry.getPhoneCode() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpPhoneCountry.getPhoneCode());
          }
          if (_tmpPhoneCountry.getPhoneRegex() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpPhoneCountry.getPhoneRegex());
          }
          if (_tmpPhoneCountry.getZipRegex() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpPhoneCountry.getZipRegex());
          }
          if (_tmpPhoneCountry.getZipTemplate() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpPhoneCountry.getZipTemplate());
          }
          if (_tmpPhoneCountry.getFlag() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpPhoneCountry.getFlag());
          }
          // As with the main country, the phone country's form type is bound unconditionally,
          // keeping at least one column non-null whenever a phone country exists.
          stmt.bindLong(34, _tmpPhoneCountry.getAddressFormType());
          if (_tmpPhoneCountry.getLanguage() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpPhoneCountry.getLanguage());
          }
        } else {
          // A missing phone country leaves placeholders 26 to 35 all NULL, which the readers
          // decode back to a null phone country.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // Deletes rows with no WHERE clause, so the whole address table is emptied.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from address";
        return _query;
      }
    };
    this.clearSelectionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so the update reaches all rows whether or not they were selected.
        final String _query = "update address set `selected` = 0 ";
        return _query;
      }
    };
    this.setSelectedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only sets the flag on the matching row; rows selected earlier keep their flag unless
        // resetSelection runs first.
        final String _query = "update address set `selected` = 1 where id =?";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Single-parameter delete; a nonexistent id matches no rows and the statement simply
        // changes nothing.
        final String _query = "delete from address WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<AddressEntity> items) {
    // The batch runs in one transaction, so if any item fails to bind or insert,
    // setTransactionSuccessful is skipped and endTransaction rolls back the items already written.
    database.beginTransaction();
    try {
      // The adapter inserts the items in list order; with OR REPLACE, a later item conflicting
      // with an earlier one in the same list overwrites it.
      insertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(AddressEntity item) {
    // A single insert still opens a transaction so the adapter's statement runs under the same
    // commit-or-rollback handling as the batch version.
    database.beginTransaction();
    try {
      insertionAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Wraps the superclass's replaceAll body so all the writes it performs commit together or are
   * rolled back together if it throws; transactions it opens through other methods here nest
   * inside this one.
   */
  @Override
  public void replaceAll(List<AddressEntity> entity) {
    database.beginTransaction();
    try {
      // Delegates the actual replace logic to AddressDao; this override only supplies the
      // transaction boundary.
      super.replaceAll(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAndReset(String id) {
    database.beginTransaction();
    try {
      super.deleteAndReset(id);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released in the finally block
    // after endTransaction, so it goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // The affected-row count returned here is not used; emptying an already empty table is not
      // an error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // Clears the selected flag on every stored address.
  @Override
  public void resetSelection() {
    // Follows the same acquire, transaction, release order as deleteAll; the finally block returns
    // the statement even if the update fails.
    final SupportSQLiteStatement _stmt = clearSelectionStatement.acquire();
    database.beginTransaction();
    try {
      // Changes zero or more rows; with an empty table the update affects nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearSelectionStatement.release(_stmt);
    }
  }

  // Marks the address with the given id as selected.
  @Override
  public void selectById(String addressId) {
    // Pairs with resetSelection: calling resetSelection first and then this method leaves only the
    // given row with selected = 1, and wrapping both in one outer transaction keeps readers from
    // seeing the in-between state.
    final SupportSQLiteStatement _stmt = setSelectedStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id is bound as SQL NULL; since id = NULL is never true in SQL, no row is updated
      // and the call quietly does nothing.
      if (addressId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, addressId);
      }
      // If no row has the id, zero rows change and no exception is raised, so callers cannot tell
      // from this method whether the address existed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      setSelectedStatement.release(_stmt);
    }
  }

  // Deletes the address with the given id.
  @Override
  public void deleteById(String addressId) {
    // Uses its own shared statement, so a delete and a selection update can each reuse their
    // compiled SQL independently.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // As in selectById, a null id binds NULL, matches nothing and deletes no row.
      if (addressId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, addressId);
      }
      // The returned row count is discarded; deleting an id that is not stored succeeds silently.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Returns a one-shot Maybe: the query runs once per subscription and does not re-run when the
   * table later changes, unlike observeList which has the same SQL.
   */
  @Override
  public Maybe<List<AddressEntity>> observeAll() {
    // Orders newest first by created_at; SQLite sorts NULL as the smallest value, so rows with no
    // creation time come last in this descending order.
    final String _sql = "select * from address order by created_at desc";
    // The query has no bound arguments, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the Maybe is subscribed to, on whatever thread the subscriber uses;
    // since the result list is never null, the Maybe emits a value even when the list is empty
    // rather than completing with nothing.
    return Maybe.fromCallable(new Callable<List<AddressEntity>>() {
      @Override
      public List<AddressEntity> call() throws Exception {
        // Each run of call() opens a fresh cursor from the same acquired query, so a
        // resubscription sees current data.
        final Cursor _cursor = database.query(_statement);
        try {
          // Column positions are looked up by name once per query rather than once per row;
          // getColumnIndexOrThrow throws if a named column is missing from the result, failing the
          // Maybe.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfStreetNo = _cursor.getColumnIndexOrThrow("streetNo");
          final int _cursorIndexOfApartment = _cursor.getColumnIndexOrThrow("apartment");
          final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("country_id");
          final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country_name");
          final int _cursorIndexOfCountryFips = _cursor.getColumnIndexOrThrow("country_fips");
          final int _cursorIndexOfCountryPhoneCode = _cursor.getColumnIndexOrThrow("country_phoneCode");
          final int _cursorIndexOfCountryPhoneRegex = _cursor.getColumnIndexOrThrow("country_phoneRegex");
          final int _cursorIndexOfCountryZipRegex = _cursor.getColumnIndexOrThrow("country_zipRegex");
          final int _cursorIndexOfCountryZipTemplate = _cursor.getColumnIndexOrThrow("country_zipTemplate");
          final int _cursorIndexOfCountryFlag = _cursor.getColumnIndexOrThrow("country_flag");
          final int _cursorIndexOfCountryAddressFormType = _cursor.getColumnIndexOrThrow("country_addressFormType");
          final int _cursorIndexOfCountryLanguage = _cursor.getColumnIndexOrThrow("country_language");
          final int _cursorIndexOfPhoneCountryId = _cursor.getColumnIndexOrThrow("phone_country_id");
          final int _cursorIndexOfPhoneCountryName = _cursor.getColumnIndexOrThrow("phone_country_name");
          final int _cursorIndexOfPhoneCountryFips = _cursor.getColumnIndexOrThrow("phone_country_fips");
          final int _cursorIndexOfPhoneCountryPhoneCode = _cursor.getColumnIndexOrThrow("phone_country_phoneCode");
          final int _cursorIndexOfPhoneCountryPhoneRegex = _cursor.getColumnIndexOrThrow("phone_country_phoneRegex");
          final int _cursorIndexOfPhoneCountryZipRegex = _cursor.getColumnIndexOrThrow("phone_country_zipRegex");
          final int _cursorIndexOfPhoneCountryZipTemplate = _cursor.getColumnIndexOrThrow("phone_country_zipTemplate");
          final int _cursorIndexOfPhoneCountryFlag = _cursor.getColumnIndexOrThrow("phone_country_flag");
          final int _cursorIndexOfPhoneCountryAddressFormType = _cursor.getColumnIndexOrThrow("phone_country_addressFormType");
          final int _cursorIndexOfPhoneCountryLanguage = _cursor.getColumnIndexOrThrow("phone_country_language");
          // The list is sized to the cursor's row count up front, so adding the rows does not grow
          // it.
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          // A new cursor starts before the first row, so the first moveToNext lands on row one and
          // the loop ends after the last row; zero rows skips the loop entirely.
          while(_cursor.moveToNext()) {
            final CountryEntity _tmpCountry;
            // A country object is built when at least one of its ten columns is non-null; only all
            // ten being NULL, which bind writes for a missing country, yields null. For example a
            // row whose only non-null country column is country_name still gets a CountryEntity,
            // with the other string fields null.
            if (! (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryName) && _cursor.isNull(_cursorIndexOfCountryFips) && _cursor.isNull(_cursorIndexOfCountryPhoneCode) && _cursor.isNull(_cursorIndexOfCountryPhoneRegex) && _cursor.isNull(_cursorIndexOfCountryZipRegex) && _cursor.isNull(_cursorIndexOfCountryZipTemplate) && _cursor.isNull(_cursorIndexOfCountryFlag) && _cursor.isNull(_cursorIndexOfCountryAddressFormType) && _cursor.isNull(_cursorIndexOfCountryLanguage))) {
              _tmpCountry = new CountryEntity();
              _tmpCountry.setId(_cursor.getString(_cursorIndexOfCountryId));
              _tmpCountry.setName(_cursor.getString(_cursorIndexOfCountryName));
              _tmpCountry.setFips(_cursor.getString(_cursorIndexOfCountryFips));
              _tmpCountry.setPhoneCode(_cursor.getString(_cursorIndexOfCountryPhoneCode));
              _tmpCountry.setPhoneRegex(_cursor.getString(_cursorIndexOfCountryPhoneRegex));
              _tmpCountry.setZipRegex(_cursor.getString(_cursorIndexOfCountryZipRegex));
              _tmpCountry.setZipTemplate(_cursor.getString(_cursorIndexOfCountryZipTemplate));
              _tmpCountry.setFlag(_cursor.getString(_cursorIndexOfCountryFlag));
              _tmpCountry.setAddressFormType(_cursor.getInt(_cursorIndexOfCountryAddressFormType));
              _tmpCountry.setLanguage(_cursor.getString(_cursorIndexOfCountryLanguage));
            }  else  {
              _tmpCountry = null;
            }
            final CountryEntity _tmpPhoneCountry;
            // Same presence test for the phone country over its ten phone_country_ columns,
            // independent of the main country, so either can be null while the other is present.
            if (! (_cursor.isNull(_cursorIndexOfPhoneCountryId) && _cursor.isNull(_cursorIndexOfPhoneCountryName) && _cursor.isNull(_cursorIndexOfPhoneCountryFips) && _cursor.isNull(_cursorIndexOfPhoneCountryPhoneCode) && _cursor.isNull(_cursorIndexOfPhoneCountryPhoneRegex) && _cursor.isNull(_cursorIndexOfPhoneCountryZipRegex) && _cursor.isNull(_cursorIndexOfPhoneCountryZipTemplate) && _cursor.isNull(_cursorIndexOfPhoneCountryFlag) && _cursor.isNull(_cursorIndexOfPhoneCountryAddressFormType) && _cursor.isNull(_cursorIndexOfPhoneCountryLanguage))) {
              _tmpPhoneCountry = new CountryEntity();
              _tmpPhoneCountry.setId(_cursor.getString(_cursorIndexOfPhoneCountryId));
              _tmpPhoneCountry.setName(_cursor.getString(_cursorIndexOfPhoneCountryName));
              _tmpPhoneCountry.setFips(_cursor.getString(_cursorIndexOfPhoneCountryFips));
              _tmpPhoneCountry.setPhoneCode(_cursor.getString(_cursorIndexOfPhoneCountryPhoneCode));
              _tmpPhoneCountry.setPhoneRegex(_cursor.getString(_cursorIndexOfPhoneCountryPhoneRegex));
              _tmpPhoneCountry.setZipRegex(_cursor.getString(_cursorIndexOfPhoneCountryZipRegex));
              _tmpPhoneCountry.setZipTemplate(_cursor.getString(_cursorIndexOfPhoneCountryZipTemplate));
              _tmpPhoneCountry.setFlag(_cursor.getString(_cursorIndexOfPhoneCountryFlag));
              _tmpPhoneCountry.setAddressFormType(_cursor.getInt(_cursorIndexOfPhoneCountryAddressFormType));
              _tmpPhoneCountry.setLanguage(_cursor.getString(_cursorIndexOfPhoneCountryLanguage));
            }  else  {
              _tmpPhoneCountry = null;
            }
            final AddressEntity _item;
            // The entity is filled through setters after creation, so every field here is set from
            // the current cursor row before it is added to the list.
            _item = new AddressEntity();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
            final boolean _tmpSelected;
            // Decodes the 0 or 1 written by bind; any nonzero integer counts as selected.
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _item.setSelected(_tmpSelected);
            _item.setCity(_cursor.getString(_cursorIndexOfCity));
            _item.setZip(_cursor.getString(_cursorIndexOfZip));
            _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _item.setStreet(_cursor.getString(_cursorIndexOfStreet));
            _item.setStreetNo(_cursor.getString(_cursorIndexOfStreetNo));
            _item.setApartment(_cursor.getString(_cursorIndexOfApartment));
            _item.setAddress2(_cursor.getString(_cursorIndexOfAddress2));
            _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Long _tmp;
            // The column is checked for NULL first because getLong cannot report a missing value;
            // a NULL becomes a null Long before the converter sees it.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // The converter receives null or the stored number and produces the entity's date-time
            // value.
            _item.setCreatedAt(dateConverter.toDateTime(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            // The update time is decoded the same way as the creation time, including the null
            // case.
            _item.setUpdatedAt(dateConverter.toDateTime(_tmp_1));
            // The country objects are attached after the scalar fields; each is either fully built
            // from this row or null.
            _item.setCountry(_tmpCountry);
            _item.setPhoneCountry(_tmpPhoneCountry);
            _result.add(_item);
          }
          // Rows appear in the list in the cursor's order, here newest creation time first.
          return _result;
        } finally {
          // Closing in finally releases the cursor even when reading a column throws, so a failed
          // mapping does not hold the query's result open.
          _cursor.close();
        }
      }

      // Returns the acquired query to RoomSQLiteQuery's pool only when this callable is
      // garbage-collected, because the same query object is reused by every call() made through
      // this Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flowable that emits the full list when subscribed and again after the address table
   * is changed through this database, such as by insert, deleteAll or selectById.
   */
  @Override
  public Flowable<List<AddressEntity>> observeList() {
    // Same ordering as observeAll: newest creation time first, with NULL creation times placed
    // last.
    final String _sql = "select * from address order by created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which table's invalidations trigger a re-query; a write to a
    // different table does not cause a new emission here.
    return RxRoom.createFlowable(database, new String[]{"address"}, new Callable<List<AddressEntity>>() {
      @Override
      public List<AddressEntity> call() throws Exception {
        // Each re-query after a table change runs this callable again with the same acquired query
        // and a new cursor.
        final Cursor _cursor = database.query(_statement);
        try {
          // Indices are resolved per run because each emission uses a new cursor.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfStreetNo = _cursor.getColumnIndexOrThrow("streetNo");
          final int _cursorIndexOfApartment = _cursor.getColumnIndexOrThrow("apartment");
          final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("country_id");
          final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country_name");
          final int _cursorIndexOfCountryFips = _cursor.getColumnIndexOrThrow("country_fips");
          final int _cursorIndexOfCountryPhoneCode = _cursor.getColumnIndexOrThrow("country_phoneCode");
          final int _cursorIndexOfCountryPhoneRegex = _cursor.getColumnIndexOrThrow("country_phoneRegex");
          final int _cursorIndexOfCountryZipRegex = _cursor.getColumnIndexOrThrow("country_zipRegex");
          final int _cursorIndexOfCountryZipTemplate = _cursor.getColumnIndexOrThrow("country_zipTemplate");
          final int _cursorIndexOfCountryFlag = _cursor.getColumnIndexOrThrow("country_flag");
          final int _cursorIndexOfCountryAddressFormType = _cursor.getColumnIndexOrThrow("country_addressFormType");
          final int _cursorIndexOfCountryLanguage = _cursor.getColumnIndexOrThrow("country_language");
          final int _cursorIndexOfPhoneCountryId = _cursor.getColumnIndexOrThrow("phone_country_id");
          final int _cursorIndexOfPhoneCountryName = _cursor.getColumnIndexOrThrow("phone_country_name");
          final int _cursorIndexOfPhoneCountryFips = _cursor.getColumnIndexOrThrow("phone_country_fips");
          final int _cursorIndexOfPhoneCountryPhoneCode = _cursor.getColumnIndexOrThrow("phone_country_phoneCode");
          final int _cursorIndexOfPhoneCountryPhoneRegex = _cursor.getColumnIndexOrThrow("phone_country_phoneRegex");
          final int _cursorIndexOfPhoneCountryZipRegex = _cursor.getColumnIndexOrThrow("phone_country_zipRegex");
          final int _cursorIndexOfPhoneCountryZipTemplate = _cursor.getColumnIndexOrThrow("phone_country_zipTemplate");
          final int _cursorIndexOfPhoneCountryFlag = _cursor.getColumnIndexOrThrow("phone_country_flag");
          final int _cursorIndexOfPhoneCountryAddressFormType = _cursor.getColumnIndexOrThrow("phone_country_addressFormType");
          final int _cursorIndexOfPhoneCountryLanguage = _cursor.getColumnIndexOrThrow("phone_country_language");
          // Pre-sized to the row count of this run's cursor; an empty table gives an empty list,
          // which is still emitted.
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          // Reads every row of the cursor in order.
          while(_cursor.moveToNext()) {
            final CountryEntity _tmpCountry;
            // Treats the country as absent only when all ten country columns are NULL, matching
            // what bind stores for a missing country.
            if (! (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryName) && _cursor.isNull(_cursorIndexOfCountryFips) && _cursor.isNull(_cursorIndexOfCountryPhoneCode) && _cursor.isNull(_cursorIndexOfCountryPhoneRegex) && _cursor.isNull(_cursorIndexOfCountryZipRegex) && _cursor.isNull(_cursorIndexOfCountryZipTemplate) && _cursor.isNull(_cursorIndexOfCountryFlag) && _cursor.isNull(_cursorIndexOfCountryAddressFormType) && _cursor.isNull(_cursorIndexOfCountryLanguage))) {
              _tmpCountry = new CountryEntity();
              _tmpCountry.setId(_cursor.getString(_cursorIndexOfCountryId));
              _tmpCountry.setName(_cursor.getString(_cursorIndexOfCountryName));
              _tmpCountry.setFips(_cursor.getString(_cursorIndexOfCountryFips));
              _tmpCountry.setPhoneCode(_cursor.getString(_cursorIndexOfCountryPhoneCode));
              _tmpCountry.setPhoneRegex(_cursor.getString(_cursorIndexOfCountryPhoneRegex));
              _tmpCountry.setZipRegex(_cursor.getString(_cursorIndexOfCountryZipRegex));
              _tmpCountry.setZipTemplate(_cursor.getString(_cursorIndexOfCountryZipTemplate));
              _tmpCountry.setFlag(_cursor.getString(_cursorIndexOfCountryFlag));
              _tmpCountry.setAddressFormType(_cursor.getInt(_cursorIndexOfCountryAddressFormType));
              _tmpCountry.setLanguage(_cursor.getString(_cursorIndexOfCountryLanguage));
            }  else  {
              _tmpCountry = null;
            }
            final CountryEntity _tmpPhoneCountry;
            // Applies the same all-NULL test to the phone country columns.
            if (! (_cursor.isNull(_cursorIndexOfPhoneCountryId) && _cursor.isNull(_cursorIndexOfPhoneCountryName) && _cursor.isNull(_cursorIndexOfPhoneCountryFips) && _cursor.isNull(_cursorIndexOfPhoneCountryPhoneCode) && _cursor.isNull(_cursorIndexOfPhoneCountryPhoneRegex) && _cursor.isNull(_cursorIndexOfPhoneCountryZipRegex) && _cursor.isNull(_cursorIndexOfPhoneCountryZipTemplate) && _cursor.isNull(_cursorIndexOfPhoneCountryFlag) && _cursor.isNull(_cursorIndexOfPhoneCountryAddressFormType) && _cursor.isNull(_cursorIndexOfPhoneCountryLanguage))) {
              _tmpPhoneCountry = new CountryEntity();
              _tmpPhoneCountry.setId(_cursor.getString(_cursorIndexOfPhoneCountryId));
              _tmpPhoneCountry.setName(_cursor.getString(_cursorIndexOfPhoneCountryName));
              _tmpPhoneCountry.setFips(_cursor.getString(_cursorIndexOfPhoneCountryFips));
              _tmpPhoneCountry.setPhoneCode(_cursor.getString(_cursorIndexOfPhoneCountryPhoneCode));
              _tmpPhoneCountry.setPhoneRegex(_cursor.getString(_cursorIndexOfPhoneCountryPhoneRegex));
              _tmpPhoneCountry.setZipRegex(_cursor.getString(_cursorIndexOfPhoneCountryZipRegex));
              _tmpPhoneCountry.setZipTemplate(_cursor.getString(_cursorIndexOfPhoneCountryZipTemplate));
              _tmpPhoneCountry.setFlag(_cursor.getString(_cursorIndexOfPhoneCountryFlag));
              _tmpPhoneCountry.setAddressFormType(_cursor.getInt(_cursorIndexOfPhoneCountryAddressFormType));
              _tmpPhoneCountry.setLanguage(_cursor.getString(_cursorIndexOfPhoneCountryLanguage));
            }  else  {
              _tmpPhoneCountry = null;
            }
            final AddressEntity _item;
            _item = new AddressEntity();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
            final boolean _tmpSelected;
            // The stored flag is decoded with != 0, matching the 1 or 0 that bind writes.
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _item.setSelected(_tmpSelected);
            _item.setCity(_cursor.getString(_cursorIndexOfCity));
            _item.setZip(_cursor.getString(_cursorIndexOfZip));
            _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _item.setStreet(_cursor.getString(_cursorIndexOfStreet));
            _item.setStreetNo(_cursor.getString(_cursorIndexOfStreetNo));
            _item.setApartment(_cursor.getString(_cursorIndexOfApartment));
            _item.setAddress2(_cursor.getString(_cursorIndexOfAddress2));
            _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Long _tmp;
            // A NULL creation time passes null to the converter instead of a number.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(dateConverter.toDateTime(_tmp));
            final Long _tmp_1;
            // Same null handling for the update time.
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(dateConverter.toDateTime(_tmp_1));
            _item.setCountry(_tmpCountry);
            _item.setPhoneCountry(_tmpPhoneCountry);
            _result.add(_item);
          }
          // Each emission is a new list built from a fresh query, so later emissions do not change
          // lists already delivered.
          return _result;
        } finally {
          // The cursor is closed after each run, including runs that fail while mapping a row.
          _cursor.close();
        }
      }

      // The shared query is returned to the pool only once this callable is collected, since every
      // re-query reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one address by id and returns it as a Single, which must end in either a value or an
   * error.
   */
  @Override
  public Single<AddressEntity> findById(String id) {
    // The id is passed as a bound parameter, not joined into the SQL string.
    final String _sql = "select * from address WHERE id=?";
    // Acquired with one argument slot for the single id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound here, when findById is called, not when the Single is subscribed; every
    // subscription to the returned Single queries the same id.
    int _argIndex = 1;
    // A null id binds SQL NULL, which id = NULL never matches, so the lookup finds no row and the
    // Single fails with EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The callable runs on subscription; its result or thrown exception becomes the Single's
    // success or error.
    return Single.fromCallable(new Callable<AddressEntity>() {
      @Override
      public AddressEntity call() throws Exception {
        // A new cursor is opened on each subscription and closed in the finally block below.
        final Cursor _cursor = database.query(_statement);
        try {
          // The column positions are looked up for the whole result, even though at most one row
          // is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfStreetNo = _cursor.getColumnIndexOrThrow("streetNo");
          final int _cursorIndexOfApartment = _cursor.getColumnIndexOrThrow("apartment");
          final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("country_id");
          final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country_name");
          final int _cursorIndexOfCountryFips = _cursor.getColumnIndexOrThrow("country_fips");
          final int _cursorIndexOfCountryPhoneCode = _cursor.getColumnIndexOrThrow("country_phoneCode");
          final int _cursorIndexOfCountryPhoneRegex = _cursor.getColumnIndexOrThrow("country_phoneRegex");
          final int _cursorIndexOfCountryZipRegex = _cursor.getColumnIndexOrThrow("country_zipRegex");
          final int _cursorIndexOfCountryZipTemplate = _cursor.getColumnIndexOrThrow("country_zipTemplate");
          final int _cursorIndexOfCountryFlag = _cursor.getColumnIndexOrThrow("country_flag");
          final int _cursorIndexOfCountryAddressFormType = _cursor.getColumnIndexOrThrow("country_addressFormType");
          final int _cursorIndexOfCountryLanguage = _cursor.getColumnIndexOrThrow("country_language");
          final int _cursorIndexOfPhoneCountryId = _cursor.getColumnIndexOrThrow("phone_country_id");
          final int _cursorIndexOfPhoneCountryName = _cursor.getColumnIndexOrThrow("phone_country_name");
          final int _cursorIndexOfPhoneCountryFips = _cursor.getColumnIndexOrThrow("phone_country_fips");
          final int _cursorIndexOfPhoneCountryPhoneCode = _cursor.getColumnIndexOrThrow("phone_country_phoneCode");
          final int _cursorIndexOfPhoneCountryPhoneRegex = _cursor.getColumnIndexOrThrow("phone_country_phoneRegex");
          final int _cursorIndexOfPhoneCountryZipRegex = _cursor.getColumnIndexOrThrow("phone_country_zipRegex");
          final int _cursorIndexOfPhoneCountryZipTemplate = _cursor.getColumnIndexOrThrow("phone_country_zipTemplate");
          final int _cursorIndexOfPhoneCountryFlag = _cursor.getColumnIndexOrThrow("phone_country_flag");
          final int _cursorIndexOfPhoneCountryAddressFormType = _cursor.getColumnIndexOrThrow("phone_country_addressFormType");
          final int _cursorIndexOfPhoneCountryLanguage = _cursor.getColumnIndexOrThrow("phone_country_language");
          final AddressEntity _result;
          // Only the first row is read; if several rows shared an id, the others would be ignored.
          if (_cursor.moveToFirst()) {
            final CountryEntity _tmpCountry;
            // Uses the same rule as the list readers: a country object exists unless all ten of
            // its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryName) && _cursor.isNull(_cursorIndexOfCountryFips) && _cursor.isNull(_cursorIndexOfCountryPhoneCode) && _cursor.isNull(_cursorIndexOfCountryPhoneRegex) && _cursor.isNull(_cursorIndexOfCountryZipRegex) && _cursor.isNull(_cursorIndexOfCountryZipTemplate) && _cursor.isNull(_cursorIndexOfCountryFlag) && _cursor.isNull(_cursorIndexOfCountryAddressFormType) && _cursor.isNull(_cursorIndexOfCountryLanguage))) {
              _tmpCountry = new CountryEntity();
              _tmpCountry.setId(_cursor.getString(_cursorIndexOfCountryId));
              _tmpCountry.setName(_cursor.getString(_cursorIndexOfCountryName));
              _tmpCountry.setFips(_cursor.getString(_cursorIndexOfCountryFips));
              _tmpCountry.setPhoneCode(_cursor.getString(_cursorIndexOfCountryPhoneCode));
              _tmpCountry.setPhoneRegex(_cursor.getString(_cursorIndexOfCountryPhoneRegex));
              _tmpCountry.setZipRegex(_cursor.getString(_cursorIndexOfCountryZipRegex));
              _tmpCountry.setZipTemplate(_cursor.getString(_cursorIndexOfCountryZipTemplate));
              _tmpCountry.setFlag(_cursor.getString(_cursorIndexOfCountryFlag));
              _tmpCountry.setAddressFormType(_cursor.getInt(_cursorIndexOfCountryAddressFormType));
              _tmpCountry.setLanguage(_cursor.getString(_cursorIndexOfCountryLanguage));
            }  else  {
              _tmpCountry = null;
            }
            final CountryEntity _tmpPhoneCountry;
            // The phone country presence test runs separately, so its result does not depend on
            // the main country.
            if (! (_cursor.isNull(_cursorIndexOfPhoneCountryId) && _cursor.isNull(_cursorIndexOfPhoneCountryName) && _cursor.isNull(_cursorIndexOfPhoneCountryFips) && _cursor.isNull(_cursorIndexOfPhoneCountryPhoneCode) && _cursor.isNull(_cursorIndexOfPhoneCountryPhoneRegex) && _cursor.isNull(_cursorIndexOfPhoneCountryZipRegex) && _cursor.isNull(_cursorIndexOfPhoneCountryZipTemplate) && _cursor.isNull(_cursorIndexOfPhoneCountryFlag) && _cursor.isNull(_cursorIndexOfPhoneCountryAddressFormType) && _cursor.isNull(_cursorIndexOfPhoneCountryLanguage))) {
              _tmpPhoneCountry = new CountryEntity();
              _tmpPhoneCountry.setId(_cursor.getString(_cursorIndexOfPhoneCountryId));
              _tmpPhoneCountry.setName(_cursor.getString(_cursorIndexOfPhoneCountryName));
              _tmpPhoneCountry.setFips(_cursor.getString(_cursorIndexOfPhoneCountryFips));
              _tmpPhoneCountry.setPhoneCode(_cursor.getString(_cursorIndexOfPhoneCountryPhoneCode));
              _tmpPhoneCountry.setPhoneRegex(_cursor.getString(_cursorIndexOfPhoneCountryPhoneRegex));
              _tmpPhoneCountry.setZipRegex(_cursor.getString(_cursorIndexOfPhoneCountryZipRegex));
              _tmpPhoneCountry.setZipTemplate(_cursor.getString(_cursorIndexOfPhoneCountryZipTemplate));
              _tmpPhoneCountry.setFlag(_cursor.getString(_cursorIndexOfPhoneCountryFlag));
              _tmpPhoneCountry.setAddressFormType(_cursor.getInt(_cursorIndexOfPhoneCountryAddressFormType));
              _tmpPhoneCountry.setLanguage(_cursor.getString(_cursorIndexOfPhoneCountryLanguage));
            }  else  {
              _tmpPhoneCountry = null;
            }
            // The result is assembled field by field from the first row, in the same order as the
            // list readers use.
            _result = new AddressEntity();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setRegion(_cursor.getString(_cursorIndexOfRegion));
            final boolean _tmpSelected;
            // Selected is read back as true for any nonzero stored integer.
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _result.setSelected(_tmpSelected);
            _result.setCity(_cursor.getString(_cursorIndexOfCity));
            _result.setZip(_cursor.getString(_cursorIndexOfZip));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _result.setStreet(_cursor.getString(_cursorIndexOfStreet));
            _result.setStreetNo(_cursor.getString(_cursorIndexOfStreetNo));
            _result.setApartment(_cursor.getString(_cursorIndexOfApartment));
            _result.setAddress2(_cursor.getString(_cursorIndexOfAddress2));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Long _tmp;
            // A NULL creation time becomes a null Long before conversion.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(dateConverter.toDateTime(_tmp));
            final Long _tmp_1;
            // A NULL update time is handled the same way.
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(dateConverter.toDateTime(_tmp_1));
            _result.setCountry(_tmpCountry);
            _result.setPhoneCountry(_tmpPhoneCountry);
          } else {
            // No matching row leaves the result null, which is turned into an error just below.
            _result = null;
          }
          // A Single cannot complete without a value, so an empty result is signalled as
          // EmptyResultSetException carrying the query text, for example when the id is not
          // stored.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor closes in finally, so the exception path above also releases it.
          _cursor.close();
        }
      }

      // Releases the query with the bound id back to the pool when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the selected address as a one-shot Maybe; it emits the row when one exists and
   * completes with no value when none is selected.
   */
  @Override
  public Maybe<AddressEntity> observeSelected() {
    // There is no ORDER BY, so if several rows are flagged selected, which one is returned depends
    // on the order SQLite produces them in.
    final String _sql = "select * from address WHERE `selected` = 1";
    // No parameters: the filter value 1 is written directly in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable treats a null return as empty, which is how an unselected table is
    // reported without an error.
    return Maybe.fromCallable(new Callable<AddressEntity>() {
      @Override
      public AddressEntity call() throws Exception {
        // Each subscription runs the query afresh; the Maybe does not re-run by itself when the
        // selection changes later.
        final Cursor _cursor = database.query(_statement);
        try {
          // Column indices are resolved once for this cursor before the single-row read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfStreetNo = _cursor.getColumnIndexOrThrow("streetNo");
          final int _cursorIndexOfApartment = _cursor.getColumnIndexOrThrow("apartment");
          final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("country_id");
          final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country_name");
          final int _cursorIndexOfCountryFips = _cursor.getColumnIndexOrThrow("country_fips");
          final int _cursorIndexOfCountryPhoneCode = _cursor.getColumnIndexOrThrow("country_phoneCode");
          final int _cursorIndexOfCountryPhoneRegex = _cursor.getColumnIndexOrThrow("country_phoneRegex");
          final int _cursorIndexOfCountryZipRegex = _cursor.getColumnIndexOrThrow("country_zipRegex");
          final int _cursorIndexOfCountryZipTemplate = _cursor.getColumnIndexOrThrow("country_zipTemplate");
          final int _cursorIndexOfCountryFlag = _cursor.getColumnIndexOrThrow("country_flag");
          final int _cursorIndexOfCountryAddressFormType = _cursor.getColumnIndexOrThrow("country_addressFormType");
          final int _cursorIndexOfCountryLanguage = _cursor.getColumnIndexOrThrow("country_language");
          final int _cursorIndexOfPhoneCountryId = _cursor.getColumnIndexOrThrow("phone_country_id");
          final int _cursorIndexOfPhoneCountryName = _cursor.getColumnIndexOrThrow("phone_country_name");
          final int _cursorIndexOfPhoneCountryFips = _cursor.getColumnIndexOrThrow("phone_country_fips");
          final int _cursorIndexOfPhoneCountryPhoneCode = _cursor.getColumnIndexOrThrow("phone_country_phoneCode");
          final int _cursorIndexOfPhoneCountryPhoneRegex = _cursor.getColumnIndexOrThrow("phone_country_phoneRegex");
          final int _cursorIndexOfPhoneCountryZipRegex = _cursor.getColumnIndexOrThrow("phone_country_zipRegex");
          final int _cursorIndexOfPhoneCountryZipTemplate = _cursor.getColumnIndexOrThrow("phone_country_zipTemplate");
          final int _cursorIndexOfPhoneCountryFlag = _cursor.getColumnIndexOrThrow("phone_country_flag");
          final int _cursorIndexOfPhoneCountryAddressFormType = _cursor.getColumnIndexOrThrow("phone_country_addressFormType");
          final int _cursorIndexOfPhoneCountryLanguage = _cursor.getColumnIndexOrThrow("phone_country_language");
          final AddressEntity _result;
          // Only the first matching row is turned into an entity; further selected rows are not
          // read.
          if(_cursor.moveToFirst()) {
            final CountryEntity _tmpCountry;
            // The country is rebuilt only when some country column is non-null, as in the other
            // readers.
            if (! (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryName) && _cursor.isNull(_cursorIndexOfCountryFips) && _cursor.isNull(_cursorIndexOfCountryPhoneCode) && _cursor.isNull(_cursorIndexOfCountryPhoneRegex) && _cursor.isNull(_cursorIndexOfCountryZipRegex) && _cursor.isNull(_cursorIndexOfCountryZipTemplate) && _cursor.isNull(_cursorIndexOfCountryFlag) && _cursor.isNull(_cursorIndexOfCountryAddressFormType) && _cursor.isNull(_cursorIndexOfCountryLanguage))) {
              _tmpCountry = new CountryEntity();
              _tmpCountry.setId(_cursor.getString(_cursorIndexOfCountryId));
              _tmpCountry.setName(_cursor.getString(_cursorIndexOfCountryName));
              _tmpCountry.setFips(_cursor.getString(_cursorIndexOfCountryFips));
              _tmpCountry.setPhoneCode(_cursor.getString(_cursorIndexOfCountryPhoneCode));
              _tmpCountry.setPhoneRegex(_cursor.getString(_cursorIndexOfCountryPhoneRegex));
              _tmpCountry.setZipRegex(_cursor.getString(_cursorIndexOfCountryZipRegex));
              _tmpCountry.setZipTemplate(_cursor.getString(_cursorIndexOfCountryZipTemplate));
              _tmpCountry.setFlag(_cursor.getString(_cursorIndexOfCountryFlag));
              _tmpCountry.setAddressFormType(_cursor.getInt(_cursorIndexOfCountryAddressFormType));
              _tmpCountry.setLanguage(_cursor.getString(_cursorIndexOfCountryLanguage));
            }  else  {
              _tmpCountry = null;
            }
            final CountryEntity _tmpPhoneCountry;
            // The phone country follows the same all-NULL rule over its own columns.
            if (! (_cursor.isNull(_cursorIndexOfPhoneCountryId) && _cursor.isNull(_cursorIndexOfPhoneCountryName) && _cursor.isNull(_cursorIndexOfPhoneCountryFips) && _cursor.isNull(_cursorIndexOfPhoneCountryPhoneCode) && _cursor.isNull(_cursorIndexOfPhoneCountryPhoneRegex) && _cursor.isNull(_cursorIndexOfPhoneCountryZipRegex) && _cursor.isNull(_cursorIndexOfPhoneCountryZipTemplate) && _cursor.isNull(_cursorIndexOfPhoneCountryFlag) && _cursor.isNull(_cursorIndexOfPhoneCountryAddressFormType) && _cursor.isNull(_cursorIndexOfPhoneCountryLanguage))) {
              _tmpPhoneCountry = new CountryEntity();
              _tmpPhoneCountry.setId(_cursor.getString(_cursorIndexOfPhoneCountryId));
              _tmpPhoneCountry.setName(_cursor.getString(_cursorIndexOfPhoneCountryName));
              _tmpPhoneCountry.setFips(_cursor.getString(_cursorIndexOfPhoneCountryFips));
              _tmpPhoneCountry.setPhoneCode(_cursor.getString(_cursorIndexOfPhoneCountryPhoneCode));
              _tmpPhoneCountry.setPhoneRegex(_cursor.getString(_cursorIndexOfPhoneCountryPhoneRegex));
              _tmpPhoneCountry.setZipRegex(_cursor.getString(_cursorIndexOfPhoneCountryZipRegex));
              _tmpPhoneCountry.setZipTemplate(_cursor.getString(_cursorIndexOfPhoneCountryZipTemplate));
              _tmpPhoneCountry.setFlag(_cursor.getString(_cursorIndexOfPhoneCountryFlag));
              _tmpPhoneCountry.setAddressFormType(_cursor.getInt(_cursorIndexOfPhoneCountryAddressFormType));
              _tmpPhoneCountry.setLanguage(_cursor.getString(_cursorIndexOfPhoneCountryLanguage));
            }  else  {
              _tmpPhoneCountry = null;
            }
            // The entity is filled from the first selected row, using the same field mapping as
            // findById.
            _result = new AddressEntity();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setRegion(_cursor.getString(_cursorIndexOfRegion));
            final boolean _tmpSelected;
            // Rows reached here matched selected = 1, so this decodes to true for them.
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _result.setSelected(_tmpSelected);
            _result.setCity(_cursor.getString(_cursorIndexOfCity));
            _result.setZip(_cursor.getString(_cursorIndexOfZip));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _result.setStreet(_cursor.getString(_cursorIndexOfStreet));
            _result.setStreetNo(_cursor.getString(_cursorIndexOfStreetNo));
            _result.setApartment(_cursor.getString(_cursorIndexOfApartment));
            _result.setAddress2(_cursor.getString(_cursorIndexOfAddress2));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Long _tmp;
            // NULL timestamps are passed to the converter as null Longs.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(dateConverter.toDateTime(_tmp));
            final Long _tmp_1;
            // Same null handling for the update time.
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(dateConverter.toDateTime(_tmp_1));
            _result.setCountry(_tmpCountry);
            _result.setPhoneCountry(_tmpPhoneCountry);
          } else {
            // With no selected row the result is null, which makes the Maybe complete empty rather
            // than fail.
            _result = null;
          }
          // Returns either the first selected entity or null.
          return _result;
        } finally {
          // Closes the cursor on both the found and the empty path.
          _cursor.close();
        }
      }

      // Returns the shared query to the pool once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flowable that emits the list of selected addresses on subscription and again after
   * each change to the address table, such as selectById or resetSelection.
   */
  @Override
  public Flowable<List<AddressEntity>> observeSelectedList() {
    // No ORDER BY, so the order of several selected rows is whatever SQLite returns.
    final String _sql = "select * from address WHERE `selected` = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the address table means any write to it causes a new query, even a write that does
    // not change which rows are selected.
    return RxRoom.createFlowable(database, new String[]{"address"}, new Callable<List<AddressEntity>>() {
      @Override
      public List<AddressEntity> call() throws Exception {
        // Each emission runs the query on a new cursor with the same acquired query.
        final Cursor _cursor = database.query(_statement);
        try {
          // The full set of column indices is looked up for each run's cursor.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfZip = _cursor.getColumnIndexOrThrow("zip");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfStreetNo = _cursor.getColumnIndexOrThrow("streetNo");
          final int _cursorIndexOfApartment = _cursor.getColumnIndexOrThrow("apartment");
          final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("country_id");
          final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("country_name");
          final int _cursorIndexOfCountryFips = _cursor.getColumnIndexOrThrow("country_fips");
          final int _cursorIndexOfCountryPhoneCode = _cursor.getColumnIndexOrThrow("country_phoneCode");
          final int _cursorIndexOfCountryPhoneRegex = _cursor.getColumnIndexOrThrow("country_phoneRegex");
          final int _cursorIndexOfCountryZipRegex = _cursor.getColumnIndexOrThrow("country_zipRegex");
          final int _cursorIndexOfCountryZipTemplate = _cursor.getColumnIndexOrThrow("country_zipTemplate");
          final int _cursorIndexOfCountryFlag = _cursor.getColumnIndexOrThrow("country_flag");
          final int _cursorIndexOfCountryAddressFormType = _cursor.getColumnIndexOrThrow("country_addressFormType");
          final int _cursorIndexOfCountryLanguage = _cursor.getColumnIndexOrThrow("country_language");
          final int _cursorIndexOfPhoneCountryId = _cursor.getColumnIndexOrThrow("phone_country_id");
          final int _cursorIndexOfPhoneCountryName = _cursor.getColumnIndexOrThrow("phone_country_name");
          final int _cursorIndexOfPhoneCountryFips = _cursor.getColumnIndexOrThrow("phone_country_fips");
          final int _cursorIndexOfPhoneCountryPhoneCode = _cursor.getColumnIndexOrThrow("phone_country_phoneCode");
          final int _cursorIndexOfPhoneCountryPhoneRegex = _cursor.getColumnIndexOrThrow("phone_country_phoneRegex");
          final int _cursorIndexOfPhoneCountryZipRegex = _cursor.getColumnIndexOrThrow("phone_country_zipRegex");
          final int _cursorIndexOfPhoneCountryZipTemplate = _cursor.getColumnIndexOrThrow("phone_country_zipTemplate");
          final int _cursorIndexOfPhoneCountryFlag = _cursor.getColumnIndexOrThrow("phone_country_flag");
          final int _cursorIndexOfPhoneCountryAddressFormType = _cursor.getColumnIndexOrThrow("phone_country_addressFormType");
          final int _cursorIndexOfPhoneCountryLanguage = _cursor.getColumnIndexOrThrow("phone_country_language");
          // Sized to the number of selected rows; with none selected an empty list is emitted
          // rather than nothing.
          final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
          // Reads all selected rows, not just the first as observeSelected does.
          while(_cursor.moveToNext()) {
            final CountryEntity _tmpCountry;
            // Applies the all-NULL rule to decide whether a country object exists for this row.
            if (! (_cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfCountryName) && _cursor.isNull(_cursorIndexOfCountryFips) && _cursor.isNull(_cursorIndexOfCountryPhoneCode) && _cursor.isNull(_cursorIndexOfCountryPhoneRegex) && _cursor.isNull(_cursorIndexOfCountryZipRegex) && _cursor.isNull(_cursorIndexOfCountryZipTemplate) && _cursor.isNull(_cursorIndexOfCountryFlag) && _cursor.isNull(_cursorIndexOfCountryAddressFormType) && _cursor.isNull(_cursorIndexOfCountryLanguage))) {
              _tmpCountry = new CountryEntity();
              _tmpCountry.setId(_cursor.getString(_cursorIndexOfCountryId));
              _tmpCountry.setName(_cursor.getString(_cursorIndexOfCountryName));
              _tmpCountry.setFips(_cursor.getString(_cursorIndexOfCountryFips));
              _tmpCountry.setPhoneCode(_cursor.getString(_cursorIndexOfCountryPhoneCode));
              _tmpCountry.setPhoneRegex(_cursor.getString(_cursorIndexOfCountryPhoneRegex));
              _tmpCountry.setZipRegex(_cursor.getString(_cursorIndexOfCountryZipRegex));
              _tmpCountry.setZipTemplate(_cursor.getString(_cursorIndexOfCountryZipTemplate));
              _tmpCountry.setFlag(_cursor.getString(_cursorIndexOfCountryFlag));
              _tmpCountry.setAddressFormType(_cursor.getInt(_cursorIndexOfCountryAddressFormType));
              _tmpCountry.setLanguage(_cursor.getString(_cursorIndexOfCountryLanguage));
            }  else  {
              _tmpCountry = null;
            }
            final CountryEntity _tmpPhoneCountry;
            // Applies the same rule to the phone country columns.
            if (! (_cursor.isNull(_cursorIndexOfPhoneCountryId) && _cursor.isNull(_cursorIndexOfPhoneCountryName) && _cursor.isNull(_cursorIndexOfPhoneCountryFips) && _cursor.isNull(_cursorIndexOfPhoneCountryPhoneCode) && _cursor.isNull(_cursorIndexOfPhoneCountryPhoneRegex) && _cursor.isNull(_cursorIndexOfPhoneCountryZipRegex) && _cursor.isNull(_cursorIndexOfPhoneCountryZipTemplate) && _cursor.isNull(_cursorIndexOfPhoneCountryFlag) && _cursor.isNull(_cursorIndexOfPhoneCountryAddressFormType) && _cursor.isNull(_cursorIndexOfPhoneCountryLanguage))) {
              _tmpPhoneCountry = new CountryEntity();
              _tmpPhoneCountry.setId(_cursor.getString(_cursorIndexOfPhoneCountryId));
              _tmpPhoneCountry.setName(_cursor.getString(_cursorIndexOfPhoneCountryName));
              _tmpPhoneCountry.setFips(_cursor.getString(_cursorIndexOfPhoneCountryFips));
              _tmpPhoneCountry.setPhoneCode(_cursor.getString(_cursorIndexOfPhoneCountryPhoneCode));
              _tmpPhoneCountry.setPhoneRegex(_cursor.getString(_cursorIndexOfPhoneCountryPhoneRegex));
              _tmpPhoneCountry.setZipRegex(_cursor.getString(_cursorIndexOfPhoneCountryZipRegex));
              _tmpPhoneCountry.setZipTemplate(_cursor.getString(_cursorIndexOfPhoneCountryZipTemplate));
              _tmpPhoneCountry.setFlag(_cursor.getString(_cursorIndexOfPhoneCountryFlag));
              _tmpPhoneCountry.setAddressFormType(_cursor.getInt(_cursorIndexOfPhoneCountryAddressFormType));
              _tmpPhoneCountry.setLanguage(_cursor.getString(_cursorIndexOfPhoneCountryLanguage));
            }  else  {
              _tmpPhoneCountry = null;
            }
            final AddressEntity _item;
            // Builds a new entity for each row so no object is shared between list entries.
            _item = new AddressEntity();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setRegion(_cursor.getString(_cursorIndexOfRegion));
            final boolean _tmpSelected;
            // The flag decodes to true for rows matched by the selected = 1 filter.
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
            _item.setSelected(_tmpSelected);
            _item.setCity(_cursor.getString(_cursorIndexOfCity));
            _item.setZip(_cursor.getString(_cursorIndexOfZip));
            _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _item.setStreet(_cursor.getString(_cursorIndexOfStreet));
            _item.setStreetNo(_cursor.getString(_cursorIndexOfStreetNo));
            _item.setApartment(_cursor.getString(_cursorIndexOfApartment));
            _item.setAddress2(_cursor.getString(_cursorIndexOfAddress2));
            _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            final Long _tmp;
            // A NULL creation time is passed on as null.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(dateConverter.toDateTime(_tmp));
            final Long _tmp_1;
            // A NULL update time is passed on as null.
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(dateConverter.toDateTime(_tmp_1));
            _item.setCountry(_tmpCountry);
            _item.setPhoneCountry(_tmpPhoneCountry);
            // Rows are added in cursor order.
            _result.add(_item);
          }
          // Each emission hands subscribers a newly built list.
          return _result;
        } finally {
          // The cursor is closed after each emission's read, including failed reads.
          _cursor.close();
        }
      }

      // The shared query is returned to the pool only when this callable is collected, since each
      // re-query reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
