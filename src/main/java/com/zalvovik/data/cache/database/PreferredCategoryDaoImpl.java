package com.zalvovik.data.cache.database;

import android.arch.persistence.a.f;
import android.arch.persistence.room.b_2;
import android.arch.persistence.room.e;
import android.arch.persistence.room.h;
import android.database.Cursor;

import com.zalvovik.data.cache.database.converter.DateTimeConverter;
import com.zalvovik.data.cache.entity.CategoryUpdate;

import io.reactivex.w;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class PreferredCategoryDaoImpl extends ColorDao {
    private final e database;

    private final b_2<CategoryUpdate> insertionAdapter;

    private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

    public PreferredCategoryDaoImpl(e database) {
        this.database = database;
        this.insertionAdapter = new b_2<CategoryUpdate>(database) {
            @Override
            public String a() {
                return "INSERT OR REPLACE INTO `preferredCategories`(`categoryId`,`lastUpdate`) VALUES (?,?)";
            }

            @Override
            public void a(f stmt, CategoryUpdate value) {
                if (value.getCategoryId() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getCategoryId());
                }

                final Long _tmp;
                _tmp = dateTimeConverter.toDateTime(value.getLastUpdate());
                if (_tmp == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, _tmp);
                }
            }
        };
    }

    @Override
    public void insert(CategoryUpdate category) {
        database.f();
        try {
            insertionAdapter.a(category);
            database.h();
        } finally {
            database.g();
        }
    }

    @Override
    public w<List<String>> loadKeysPage(int limit) {
        final String _sql = "SELECT categoryId FROM preferredCategories ORDER BY lastUpdate DESC LIMIT ?";
        final h statement = h.a(_sql, 1);

        int _argIndex = 1;
        statement.a(_argIndex, limit);

        return w.b(new Callable<List<String>>() {

            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = database.a(statement);
                try {
                    final List<String> _result = new ArrayList<>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        _item = _cursor.getString(0);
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
}
