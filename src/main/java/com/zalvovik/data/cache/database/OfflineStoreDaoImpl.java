/*
 * Stores and reads offline store rows in the offline_stores table through Room. The constructor
 * builds one insertion adapter that maps each OfflineStore's sixteen getters onto the sixteen
 * placeholders of an INSERT OR REPLACE statement, and insertAll runs it over a list inside one
 * transaction. loadAll and observeAll each acquire a pooled "select * from offline_stores" query
 * and run the same cursor-to-object mapping. loadAll runs it once as a Single; observeAll returns
 * a Flowable that runs it again each time Room reports a change to offline_stores. Both readers
 * hand the pooled query back from finalize of their callable.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.zalvovik.data.cache.entity.OfflineStore;

import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class OfflineStoreDaoImpl extends ShipmentDao {
    /**
     * The database that every write transaction and every read query in this class runs against;
     * it is also passed to the insertion adapter.
     */
    private final android.arch.persistence.room.RoomDatabase database;

    /**
     * Built once in the constructor; it holds the insert SQL and the binding of one OfflineStore
     * to it, and insertAll reuses it for every row.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<OfflineStore> insertionAdapter;

    public OfflineStoreDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        // Room's EntityInsertionAdapter compiles createQuery and calls bind once per entity, so
        // the column list and the bind indexes below must stay in the same order.
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<OfflineStore>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that collides with an existing row on a key or
                // unique constraint replace it instead of failing the insert; the sixteen
                // placeholders are numbered 1 to 16 in the order of the column list.
                return "INSERT OR REPLACE INTO `offline_stores`(`id`,`name`,`imageUrlTemplate`,`workingHoursWeekdays`,`workingHoursSaturday`,`workingHoursSunday`,`tour3dLink`,`geoLatitude`,`geoLongitude`,`cityName`,`countryName`,`streetAddress`,`postalCode`,`phones`,`emails`,`specials`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, OfflineStore value) {
                // SQLite bind indexes start at 1; each field is checked first and a null field is
                // written with bindNull, because bindString and bindDouble take a non-null value.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if(value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if(value.getImageUrlTemplate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageUrlTemplate());
                }

                if(value.getWorkingHoursWeekdays() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWorkingHoursWeekdays());
                }

                if(value.getWorkingHoursSaturday() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getWorkingHoursSaturday());
                }

                if(value.getWorkingHoursSunday() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getWorkingHoursSunday());
                }

                if(value.getTour3dLink() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTour3dLink());
                }
                // Latitude and longitude are boxed Double values; only a non-null value is unboxed
                // into bindDouble, so a store without coordinates keeps NULL in both columns
                // rather than 0.0.
                if(value.getGeoLatitude() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getGeoLatitude());
                }
                if(value.getGeoLongitude() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getGeoLongitude());
                }

                if(value.getCityName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCityName());
                }
                if(value.getCountryName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCountryName());
                }
                if(value.getStreetAddress() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getStreetAddress());
                }
                if(value.getPostalCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPostalCode());
                }
                if(value.getPhones() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPhones());
                }
                if(value.getEmails() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getEmails());
                }

                // Index 16 is the last column; adding a field needs a new column name and
                // placeholder in createQuery and a new bind here with the next index.
                if(value.getSpecials() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSpecials());
                }
            }
        };
    }

    /**
     * Writes the whole list in one transaction, so either every row is inserted or replaced, or,
     * if any bind or insert throws, endTransaction runs without setTransactionSuccessful and rolls
     * all of them back; an empty list commits an empty transaction.
     */
    @Override
    public void insertAll(List<OfflineStore> offlineStores) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(offlineStores);
            // Success must be marked after the insert and before endTransaction; the finally block
            // always ends the transaction and commits only when this line has run.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads every row once and lazily: the query is acquired now but runs only when the Single is
     * subscribed, on the subscribing thread, and yields one OfflineStore per row, or an empty list
     * for an empty table.
     */
    @Override
    public Single<List<OfflineStore>> loadAll() {
        final String _sql = "select * from offline_stores";
        // Takes a pooled query object with zero bind arguments; it goes back to Room's pool only
        // in finalize below, so it stays held as long as the callable is reachable.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<OfflineStore>>() {

            @Override
            public List<OfflineStore> call() throws Exception {
                // The cursor is closed in finally so it is released even when a column lookup or a
                // row read throws.
                final Cursor _cursor = database.query(statement);
                try {
                    // Column positions are looked up by name once before the loop;
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // which fails the Single instead of returning partial rows.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfImageUrlTemplate = _cursor.getColumnIndexOrThrow("imageUrlTemplate");
                    final int _cursorIndexOfWorkingHoursWeekdays = _cursor.getColumnIndexOrThrow("workingHoursWeekdays");
                    final int _cursorIndexOfWorkingHoursSaturday = _cursor.getColumnIndexOrThrow("workingHoursSaturday");
                    final int _cursorIndexOfWorkingHoursSunday = _cursor.getColumnIndexOrThrow("workingHoursSunday");
                    final int _cursorIndexOfTour3dLink = _cursor.getColumnIndexOrThrow("tour3dLink");
                    final int _cursorIndexOfGeoLatitude = _cursor.getColumnIndexOrThrow("geoLatitude");
                    final int _cursorIndexOfGeoLongitude = _cursor.getColumnIndexOrThrow("geoLongitude");
                    final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
                    final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("countryName");
                    final int _cursorIndexOfStreetAddress = _cursor.getColumnIndexOrThrow("streetAddress");
                    final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
                    final int _cursorIndexOfPhones = _cursor.getColumnIndexOrThrow("phones");
                    final int _cursorIndexOfEmails = _cursor.getColumnIndexOrThrow("emails");
                    final int _cursorIndexOfSpecials = _cursor.getColumnIndexOrThrow("specials");

                    // The row count only sizes the list up front; the loop fills it, one item per
                    // successful moveToNext.
                    final List<OfflineStore> _result = new ArrayList<OfflineStore>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        // The SQLite cursor returns null from getString for a NULL column, so the
                        // text fields pass nulls straight through to the OfflineStore.
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpImageUrlTemplate = _cursor.getString(_cursorIndexOfImageUrlTemplate);
                        final String _tmpWorkingHoursWeekdays = _cursor.getString(_cursorIndexOfWorkingHoursWeekdays);
                        final String _tmpWorkingHoursSaturday = _cursor.getString(_cursorIndexOfWorkingHoursSaturday);
                        final String _tmpWorkingHoursSunday = _cursor.getString(_cursorIndexOfWorkingHoursSunday);
                        final String _tmpTour3dLink = _cursor.getString(_cursorIndexOfTour3dLink);
                        // The coordinates need isNull checks because getDouble gives 0.0 for a
                        // NULL column; checking first keeps a missing coordinate as null instead
                        // of a point at 0.0.
                        final Double _tmpGeoLatitude;
                        if (_cursor.isNull(_cursorIndexOfGeoLatitude)) {
                            _tmpGeoLatitude = null;
                        } else {
                            _tmpGeoLatitude = _cursor.getDouble(_cursorIndexOfGeoLatitude);
                        }

                        final Double _tmpGeoLongitude;
                        if (_cursor.isNull(_cursorIndexOfGeoLongitude)) {
                            _tmpGeoLongitude = null;
                        } else {
                            _tmpGeoLongitude = _cursor.getDouble(_cursorIndexOfGeoLongitude);
                        }
                        final String _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        final String _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                        final String _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
                        final String _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                        final String _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
                        final String _tmpEmails = _cursor.getString(_cursorIndexOfEmails);
                        final String _tmpSpecials = _cursor.getString(_cursorIndexOfSpecials);

                        // Arguments follow the same order as the column list in the insert
                        // statement; swapping two String arguments would still compile but put
                        // values in the wrong fields.
                        final OfflineStore _item = new OfflineStore(_tmpId,_tmpName, _tmpImageUrlTemplate,
                                _tmpWorkingHoursWeekdays, _tmpWorkingHoursSaturday, _tmpWorkingHoursSunday,
                                _tmpTour3dLink,
                                _tmpGeoLatitude, _tmpGeoLongitude,
                                _tmpCityName, _tmpCountryName,_tmpStreetAddress,_tmpPostalCode,
                                _tmpPhones, _tmpEmails, _tmpSpecials);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when the callable is garbage-collected; until then every
            // subscription to the Single reruns call on the same statement.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Same query and mapping as loadAll, but RxRoom.createFlowable runs the callable on
     * subscription and again after each change Room observes on offline_stores, such as one made
     * by insertAll, emitting a fresh list each time.
     */
    @Override
    public Flowable<List<OfflineStore>> observeAll() {
        final String _sql = "select * from offline_stores";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells Room which table's invalidations trigger a new emission; a
        // query reading other tables would need them listed here too.
        return RxRoom.createFlowable(database, new String[]{"offline_stores"}, new Callable<List<OfflineStore>>() {

            @Override
            public List<OfflineStore> call() throws Exception {
                // Each emission opens and closes its own cursor on the same pooled statement.
                final Cursor _cursor = database.query(statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfImageUrlTemplate = _cursor.getColumnIndexOrThrow("imageUrlTemplate");
                    final int _cursorIndexOfWorkingHoursWeekdays = _cursor.getColumnIndexOrThrow("workingHoursWeekdays");
                    final int _cursorIndexOfWorkingHoursSaturday = _cursor.getColumnIndexOrThrow("workingHoursSaturday");
                    final int _cursorIndexOfWorkingHoursSunday = _cursor.getColumnIndexOrThrow("workingHoursSunday");
                    final int _cursorIndexOfTour3dLink = _cursor.getColumnIndexOrThrow("tour3dLink");
                    final int _cursorIndexOfGeoLatitude = _cursor.getColumnIndexOrThrow("geoLatitude");
                    final int _cursorIndexOfGeoLongitude = _cursor.getColumnIndexOrThrow("geoLongitude");
                    final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
                    final int _cursorIndexOfCountryName = _cursor.getColumnIndexOrThrow("countryName");
                    final int _cursorIndexOfStreetAddress = _cursor.getColumnIndexOrThrow("streetAddress");
                    final int _cursorIndexOfPostalCode = _cursor.getColumnIndexOrThrow("postalCode");
                    final int _cursorIndexOfPhones = _cursor.getColumnIndexOrThrow("phones");
                    final int _cursorIndexOfEmails = _cursor.getColumnIndexOrThrow("emails");
                    final int _cursorIndexOfSpecials = _cursor.getColumnIndexOrThrow("specials");

                    final List<OfflineStore> _result = new ArrayList<OfflineStore>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpImageUrlTemplate = _cursor.getString(_cursorIndexOfImageUrlTemplate);

                        final String _tmpWorkingHoursWeekdays = _cursor.getString(_cursorIndexOfWorkingHoursWeekdays);
                        final String _tmpWorkingHoursSaturday = _cursor.getString(_cursorIndexOfWorkingHoursSaturday);
                        final String _tmpWorkingHoursSunday = _cursor.getString(_cursorIndexOfWorkingHoursSunday);
                        final String _tmpTour3dLink = _cursor.getString(_cursorIndexOfTour3dLink);

                        // A NULL coordinate becomes null here rather than the 0.0 that getDouble
                        // would give.
                        final Double _tmpGeoLatitude;
                        if (_cursor.isNull(_cursorIndexOfGeoLatitude)) {
                            _tmpGeoLatitude = null;
                        } else {
                            _tmpGeoLatitude = _cursor.getDouble(_cursorIndexOfGeoLatitude);
                        }
                        final Double _tmpGeoLongitude;
                        if (_cursor.isNull(_cursorIndexOfGeoLongitude)) {
                            _tmpGeoLongitude = null;
                        } else {
                            _tmpGeoLongitude = _cursor.getDouble(_cursorIndexOfGeoLongitude);
                        }

                        final String _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        final String _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                        final String _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
                        final String _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);

                        final String _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
                        final String _tmpEmails = _cursor.getString(_cursorIndexOfEmails);
                        final String _tmpSpecials = _cursor.getString(_cursorIndexOfSpecials);


                        final OfflineStore _item = new OfflineStore(_tmpId,_tmpName, _tmpImageUrlTemplate,
                                _tmpWorkingHoursWeekdays, _tmpWorkingHoursSaturday, _tmpWorkingHoursSunday,
                                _tmpTour3dLink,
                                _tmpGeoLatitude, _tmpGeoLongitude,
                                _tmpCityName, _tmpCountryName,_tmpStreetAddress,_tmpPostalCode,
                                _tmpPhones, _tmpEmails, _tmpSpecials);


                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only when this callable becomes unreachable, after the Flowable and its
            // subscriptions no longer hold it.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

}
