/*
 * Caches category rows in the `categories` table, reads them back by one parent id, by several
 * parent ids or by id, and deletes them by a set of ids. Inserts reuse one insertion adapter built
 * in the constructor, while deletes build and bind a fresh statement per call; both run inside a
 * transaction. Each read method binds its arguments at call time and returns a Single that queries
 * and maps the cursor on every subscription. The three readers repeat the same column-to-field
 * mapping, so a column change has to be made in the INSERT SQL, the binder and all three cursor
 * reads.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.util.StringUtil;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zalvovik.data.cache.entity.CategoryEntity;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CategoryDao extends BadgeDao2 {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<CategoryEntity> insertionAdapter;

    public CategoryDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CategoryEntity>(database) {
            @Override
            public String createQuery() {
                // Ten placeholders in this column order. INSERT OR REPLACE replaces a stored row
                // on a key or unique conflict, so saving a category again overwrites it.
                return "INSERT OR REPLACE INTO `categories`(`id`,`title`,`active`,`sort`,`showMenu`,`subcategories_count`,`logo_url`,`parent_id`,`isLoyalty`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                // active, showMenu and isLoyalty are written as 1 or 0, and the readers turn any
                // nonzero value back into true.
                stmt.bindLong(3, value.getActive() ? 1 : 0);
                stmt.bindLong(4, value.getSort());
                stmt.bindLong(5, value.getShowMenu() ? 1 : 0);
                // The value from getCount goes into the subcategories_count column, and readers
                // pass it back into the same constructor slot.
                stmt.bindLong(6, value.getCount());
                if (value.getLogoUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLogoUrl());
                }
                if (value.getParentId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getParentId());
                }
                stmt.bindLong(9, value.isLoyalty() ? 1 : 0);
                if (value.getColor() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getColor());
                }
            }
        };
    }

    @Override
    public void insertAll(List<CategoryEntity> values) {
        // All or nothing: if any entity in the list fails to insert, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written.
        database.beginTransaction();
        try {
            insertionAdapter.insert(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<CategoryEntity>> loadListByKeys(List<String> keys) {
        // Builds the IN list at call time with one placeholder per key. For keys ["a", "b", "c"]
        // the SQL becomes select * from categories where parent_id IN (?,?,?), and the query is
        // acquired with 3 arguments.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from categories where parent_id IN (");
        final int _inputSize = keys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The argument count is no fixed arguments plus one per key.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
        // SQLite argument indexes start at 1, so the n-th key in iteration order binds to index n.
        // A null key binds NULL, and parent_id IN (NULL) is never true, so it adds no rows. A
        // duplicate key repeats a placeholder but does not repeat rows.
        int _argIndex = 1;
        for (String _item: keys) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The keys are already bound, so later edits to the caller's list do not change what this
        // Single queries. Each subscription reruns that bound query.
        return Single.fromCallable(new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                // The finally block closes the cursor whether the mapping succeeds or throws.
                final Cursor _cursor = database.query(_statement);
                try {
                    // Positions are resolved once by name; a renamed or missing column makes
                    // getColumnIndexOrThrow throw and fails the Single.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
                    final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
                    final int _cursorIndexOfShowMenu = _cursor.getColumnIndexOrThrow("showMenu");
                    final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("subcategories_count");
                    final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logo_url");
                    final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
                    final int _cursorIndexOfLoyalty = _cursor.getColumnIndexOrThrow("isLoyalty");
                    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
                    // Presized from the row count; parents with no children give an empty list.
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryEntity _item_1;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final boolean _tmpActive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfActive);
                        // Each boolean column is read as an int and is true when nonzero, the
                        // reverse of the 1 or 0 written in bind.
                        _tmpActive = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final boolean _tmpShowMenu;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShowMenu);
                        _tmpShowMenu = _tmp_1 != 0;
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        final String _tmpLogoUrl;
                        _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        final boolean _tmpLoyalty;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfLoyalty);
                        _tmpLoyalty = _tmp_2 != 0;
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        // Argument order mirrors the INSERT column order.
                        _item_1 = new CategoryEntity(_tmpId,_tmpTitle,_tmpActive,_tmpSort,_tmpShowMenu,_tmpCount,_tmpLogoUrl,_tmpParentId,_tmpLoyalty,_tmpColor);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<CategoryEntity>> loadListByKey(final String key) {
        // Uses = with a single bound key. A null key binds NULL, and parent_id = NULL is never
        // true, so it returns an empty list rather than the categories whose parent_id is NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from categories where parent_id = ?", 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        return Single.fromCallable(new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
                    final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
                    final int _cursorIndexOfShowMenu = _cursor.getColumnIndexOrThrow("showMenu");
                    final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("subcategories_count");
                    final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logo_url");
                    final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
                    final int _cursorIndexOfLoyalty = _cursor.getColumnIndexOrThrow("isLoyalty");
                    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
                    // No matching children gives an empty list; only loadByKey treats an empty
                    // result as an error.
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final boolean _tmpActive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final boolean _tmpShowMenu;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShowMenu);
                        _tmpShowMenu = _tmp_1 != 0;
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        final String _tmpLogoUrl;
                        _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        final boolean _tmpLoyalty;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfLoyalty);
                        _tmpLoyalty = _tmp_2 != 0;
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        _item = new CategoryEntity(_tmpId,_tmpTitle,_tmpActive,_tmpSort,_tmpShowMenu,_tmpCount,_tmpLogoUrl,_tmpParentId,_tmpLoyalty,_tmpColor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<CategoryEntity> loadByKey(final String key) {
        // Looks up one category by id and fails the Single instead of emitting nothing when no row
        // matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from categories where id = ?", 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        return Single.fromCallable(new Callable<CategoryEntity>() {
            @Override
            public CategoryEntity call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
                    final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
                    final int _cursorIndexOfShowMenu = _cursor.getColumnIndexOrThrow("showMenu");
                    final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("subcategories_count");
                    final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logo_url");
                    final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
                    final int _cursorIndexOfLoyalty = _cursor.getColumnIndexOrThrow("isLoyalty");
                    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
                    final CategoryEntity _result;
                    // Only the first row is mapped; if several rows shared the id, the rest would
                    // be ignored.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final boolean _tmpActive;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfActive);
                        _tmpActive = _tmp != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final boolean _tmpShowMenu;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShowMenu);
                        _tmpShowMenu = _tmp_1 != 0;
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        final String _tmpLogoUrl;
                        _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        final boolean _tmpLoyalty;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfLoyalty);
                        _tmpLoyalty = _tmp_2 != 0;
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        _result = new CategoryEntity(_tmpId,_tmpTitle,_tmpActive,_tmpSort,_tmpShowMenu,_tmpCount,_tmpLogoUrl,_tmpParentId,_tmpLoyalty,_tmpColor);
                    } else {
                        _result = null;
                    }
                    // An RxJava Single cannot emit null, so an empty result becomes an
                    // EmptyResultSetException carrying the SQL text, delivered as the Single's
                    // error. A null key always ends here, because id = NULL matches no row.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " +_statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void deleteByKeys(List<String> keys) {
        // Builds the IN list per call, for example delete from categories where id in (?,?) for
        // two keys. The statement is compiled fresh each time because the placeholder count
        // changes with the list size.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from categories where id in (");
        StringUtil.appendPlaceholders(_stringBuilder, keys.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        // Key n binds to index n; a null key binds NULL and deletes nothing, and ids with no
        // stored row are skipped.
        int _argIndex = 1;
        for (String _item: keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Arguments are bound before the transaction; only the execution runs inside it. If
        // executeUpdateDelete throws, endTransaction rolls back. The row count it returns is
        // discarded.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
