package com.zalvovik.data.cache.database;

import android.arch.persistence.room.h;
import android.arch.persistence.room.i;
import android.database.Cursor;

import com.zalvovik.data.cache.entity.OfflineStore;

import io.reactivex.h_2;
import io.reactivex.w;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class OfflineStoreDaoImpl extends ShipmentDao {
    private final android.arch.persistence.room.e database;

    private final android.arch.persistence.room.b_2<OfflineStore> insertionAdapter;

    public OfflineStoreDaoImpl(android.arch.persistence.room.e database) {
        this.database = database;
        this.insertionAdapter = new android.arch.persistence.room.b_2<OfflineStore>(database) {
            @Override
            public String a() {
                return "INSERT OR REPLACE INTO `offline_stores`(`id`,`name`,`imageUrlTemplate`,`workingHoursWeekdays`,`workingHoursSaturday`,`workingHoursSunday`,`tour3dLink`,`geoLatitude`,`geoLongitude`,`cityName`,`countryName`,`streetAddress`,`postalCode`,`phones`,`emails`,`specials`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(android.arch.persistence.a.f stmt, OfflineStore value) {
                if (value.getId() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getId());
                }
                if(value.getName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getName());
                }
                if(value.getImageUrlTemplate() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getImageUrlTemplate());
                }

                if(value.getWorkingHoursWeekdays() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getWorkingHoursWeekdays());
                }

                if(value.getWorkingHoursSaturday() == null) {
                    stmt.a(5);
                } else {
                    stmt.a(5, value.getWorkingHoursSaturday());
                }

                if(value.getWorkingHoursSunday() == null) {
                    stmt.a(6);
                } else {
                    stmt.a(6, value.getWorkingHoursSunday());
                }

                if(value.getTour3dLink() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.getTour3dLink());
                }
                if(value.getGeoLatitude() == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, value.getGeoLatitude());
                }
                if(value.getGeoLongitude() == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, value.getGeoLongitude());
                }

                if(value.getCityName() == null) {
                    stmt.a(10);
                } else {
                    stmt.a(10, value.getCityName());
                }
                if(value.getCountryName() == null) {
                    stmt.a(11);
                } else {
                    stmt.a(11, value.getCountryName());
                }
                if(value.getStreetAddress() == null) {
                    stmt.a(12);
                } else {
                    stmt.a(12, value.getStreetAddress());
                }
                if(value.getPostalCode() == null) {
                    stmt.a(13);
                } else {
                    stmt.a(13, value.getPostalCode());
                }
                if(value.getPhones() == null) {
                    stmt.a(14);
                } else {
                    stmt.a(14, value.getPhones());
                }
                if(value.getEmails() == null) {
                    stmt.a(15);
                } else {
                    stmt.a(15, value.getEmails());
                }

                if(value.getSpecials() == null) {
                    stmt.a(16);
                } else {
                    stmt.a(16, value.getSpecials());
                }
            }
        };
    }

    @Override
    public void insertAll(List<OfflineStore> offlineStores) {
        database.f();
        try {
            insertionAdapter.a(offlineStores);
            database.h();
        } finally {
            database.g();
        }
    }

    @Override
    public w<List<OfflineStore>> loadAll() {
        final String _sql = "select * from offline_stores";
        final h statement = h.a(_sql, 0);
        return w.b(new Callable<List<OfflineStore>>() {

            @Override
            public List<OfflineStore> call() throws Exception {
                final Cursor _cursor = database.a(statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfImageUrlTemplate = _cursor.getColumnIndexOrThrow("imageUrlTemplate");
                    final int _cursorIndexOfWorkingHoursWeekdays = _cursor.getColumnIndexOrThrow("workingHoursWeekdays");
                    final int _cursorIndexOfWorkingHoursSaturday = _cursor.getColumnIndexOrThrow("workingHoursSaturday");
                    final int _cursorIndexOfWorkingHoursSunday = _cursor.getColumnIndexOrThrow("workingHoursSunday");
                    final int _cursorIndexOfTour3dLink = _cursor.getColumnIndexOrThrow("");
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
                    statement.b();
                }
            }
        });
    }

    @Override
    public h_2<List<OfflineStore>> observeAll() {
        final String _sql = "select * from offline_stores";
        final h statement = h.a(_sql, 0);
        return i.a(database, new String[]{}, new Callable<List<OfflineStore>>() {

            @Override
            public List<OfflineStore> call() throws Exception {
                final Cursor _cursor = database.a(statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfImageUrlTemplate = _cursor.getColumnIndexOrThrow("imageUrlTemplate");
                    final int _cursorIndexOfWorkingHoursWeekdays = _cursor.getColumnIndexOrThrow("workingHoursWeekdays");
                    final int _cursorIndexOfWorkingHoursSaturday = _cursor.getColumnIndexOrThrow("workingHoursSaturday");
                    final int _cursorIndexOfWorkingHoursSunday = _cursor.getColumnIndexOrThrow("workingHoursSunday");
                    final int _cursorIndexOfTour3dLink = _cursor.getColumnIndexOrThrow("");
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

            @Override
            protected void finalize() {
                statement.b();
            }
        });
    }

}
