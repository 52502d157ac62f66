/*
 * Records which categories were updated and when, and reads back the most recently updated
 * category ids. insert writes one CategoryUpdate through an INSERT OR REPLACE adapter, turning its
 * lastUpdate into a Long with a DateTimeConverter, and loadKeysPage orders rows by that stored
 * number to return the newest ids first, up to a limit.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zalvovik.data.cache.database.converter.DateTimeConverter;
import com.zalvovik.data.cache.entity.CategoryUpdate;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class PreferredCategoryDaoImpl extends ColorDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<CategoryUpdate> insertionAdapter;

    /**
     * Every bind call uses this one converter; lastUpdate is stored as the Long it returns, so
     * loadKeysPage sorts by that number.
     */
    private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

    public PreferredCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CategoryUpdate>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `preferredCategories`(`categoryId`,`lastUpdate`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryUpdate value) {
                if (value.getCategoryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCategoryId());
                }

                // When the converter returns null the column gets NULL; SQLite sorts NULL below
                // every value, so such rows come last in the DESC ordering of loadKeysPage.
                final Long _tmp;
                _tmp = dateTimeConverter.fromDateTime(value.getLastUpdate());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
            }
        };
    }

    /**
     * Wraps the single insert in a transaction that commits only if insert returns without
     * throwing.
     */
    @Override
    public void insert(CategoryUpdate category) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(category);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The limit is bound before the Single is built, so the page size is fixed at call time, not
     * at subscription; with limit 3 and four stored categories the three largest lastUpdate values
     * come back newest first, and limit 0 yields an empty list.
     */
    @Override
    public Single<List<String>> loadKeysPage(int limit) {
        final String _sql = "SELECT categoryId FROM preferredCategories ORDER BY lastUpdate DESC LIMIT ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);

        int _argIndex = 1;
        statement.bindLong(_argIndex, limit);

        return Single.fromCallable(new Callable<List<String>>() {

            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = database.query(statement);
                try {
                    final List<String> _result = new ArrayList<>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is categoryId, the only column the query selects.
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Gives the pooled query back once this callable is garbage-collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
