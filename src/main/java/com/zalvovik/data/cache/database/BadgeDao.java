/*
 * Stores badge rows in the `badges` table of a Room database and reads them all back. The
 * constructor builds one insertion adapter whose SQL and binder map each BadgeEntity field to a
 * numbered placeholder. insertAll runs that adapter over a whole list inside one transaction.
 * observeAll acquires a query up front and wraps the cursor read in a Single, so the table is read
 * only when, and each time, that Single is subscribed. The ten column names must stay in step
 * across the INSERT list, the binder and the cursor reads.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zalvovik.data.cache.entity.BadgeEntity;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BadgeDao extends SavedItemDao {
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused for every insertAll call rather than recreated per
     * batch.
     */
    private final EntityInsertionAdapter<BadgeEntity> insertionAdapter;

    public BadgeDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BadgeEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that conflicts with an existing key or unique
                // constraint replaces the stored row instead of failing, so saving a badge again
                // updates it. The ten placeholders are filled by bind below in exactly this column
                // order.
                return "INSERT OR REPLACE INTO `badges`(`type`,`title`,`title_de`,`title_fr`,`title_es`,`title_ru`,`icon_png`,`icon_svg`,`locale`,`should_be_shown`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BadgeEntity value) {
                // Every nullable string gets the same check because bindString takes a value and a
                // null needs bindNull. Placeholder n must be the n-th column in the INSERT list.
                if (value.getType() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getType());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getTitleDe() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitleDe());
                }
                if (value.getTitleFr() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitleFr());
                }
                if (value.getTitleEs() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitleEs());
                }
                if (value.getTitleRu() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTitleRu());
                }
                if (value.getIconPng() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getIconPng());
                }
                if (value.getIconSvg() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIconSvg());
                }
                if (value.getLocale() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLocale());
                }
                // SQLite has no boolean type, so the flag is written as 1 or 0, and observeAll
                // turns any nonzero value back into true.
                stmt.bindLong(10, value.getShouldBeShown() ? 1 : 0);
            }
        };
    }

    @Override
    public void insertAll(List<BadgeEntity> values) {
        // One transaction wraps the whole batch. setTransactionSuccessful is reached only if every
        // row inserted, so if the third of five rows throws, endTransaction rolls back the first
        // two as well. The exception still reaches the caller.
        database.beginTransaction();
        try {
            insertionAdapter.insert(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<BadgeEntity>> observeAll() {
        // The query is acquired with zero arguments when observeAll is called, not on
        // subscription. Each subscription reruns the same SELECT and emits one list of the table
        // as it is at that moment; later changes are not followed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from badges", 0);
        return Single.fromCallable(new Callable<List<BadgeEntity>>() {
            @Override
            public List<BadgeEntity> call() throws Exception {
                // Runs on whichever thread subscribes; the finally block closes the cursor even if
                // a column lookup or row read throws.
                final Cursor _cursor = database.query(_statement);
                try {
                    // Positions are resolved by name once before the loop; a missing column makes
                    // getColumnIndexOrThrow throw, which fails the Single.
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfTitleDe = _cursor.getColumnIndexOrThrow("title_de");
                    final int _cursorIndexOfTitleFr = _cursor.getColumnIndexOrThrow("title_fr");
                    final int _cursorIndexOfTitleEs = _cursor.getColumnIndexOrThrow("title_es");
                    final int _cursorIndexOfTitleRu = _cursor.getColumnIndexOrThrow("title_ru");
                    final int _cursorIndexOfIconPng = _cursor.getColumnIndexOrThrow("icon_png");
                    final int _cursorIndexOfIconSvg = _cursor.getColumnIndexOrThrow("icon_svg");
                    final int _cursorIndexOfLocale = _cursor.getColumnIndexOrThrow("locale");
                    final int _cursorIndexOfShouldBeShown = _cursor.getColumnIndexOrThrow("should_be_shown");
                    // Presized from the row count so the list never grows during the loop; an
                    // empty table yields an empty list, not an error.
                    final List<BadgeEntity> _result = new ArrayList<BadgeEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BadgeEntity _item;
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpTitleDe;
                        _tmpTitleDe = _cursor.getString(_cursorIndexOfTitleDe);
                        final String _tmpTitleFr;
                        _tmpTitleFr = _cursor.getString(_cursorIndexOfTitleFr);
                        final String _tmpTitleEs;
                        _tmpTitleEs = _cursor.getString(_cursorIndexOfTitleEs);
                        final String _tmpTitleRu;
                        _tmpTitleRu = _cursor.getString(_cursorIndexOfTitleRu);
                        final String _tmpIconPng;
                        _tmpIconPng = _cursor.getString(_cursorIndexOfIconPng);
                        final String _tmpIconSvg;
                        _tmpIconSvg = _cursor.getString(_cursorIndexOfIconSvg);
                        final String _tmpLocale;
                        _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                        final boolean _tmpShouldBeShown;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfShouldBeShown);
                        _tmpShouldBeShown = _tmp != 0;
                        // Arguments follow the same order as the INSERT column list.
                        _item = new BadgeEntity(_tmpType,_tmpTitle,_tmpTitleDe,_tmpTitleFr,_tmpTitleEs,_tmpTitleRu,_tmpIconPng,_tmpIconSvg,_tmpLocale,_tmpShouldBeShown);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is run on every subscription, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
