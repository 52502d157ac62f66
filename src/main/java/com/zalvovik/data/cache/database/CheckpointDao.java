/*
 * Stores checkpoint rows in the `checkpoints` table, deletes every row for one order id, and reads
 * back the rows for one order id. The constructor builds two reusable statements owned by this
 * object, an insertion adapter and a shared delete, and each is run inside a transaction. Time
 * values go through one DateTimeConverter both ways, from a Joda DateTime to a nullable Long
 * column and back. loadListByKey binds the order id when it is called and runs the query on each
 * subscription of the returned Single.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalvovik.data.cache.database.converter.DateTimeConverter;
import com.zalvovik.data.cache.entity.CheckpointEntity;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CheckpointDao extends SizeDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<CheckpointEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    /**
     * One converter instance serves both the binder and the cursor reader, so writes and reads use
     * the same encoding.
     */
    private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

    public CheckpointDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CheckpointEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is
                // written without an id value. Any nonzero id is written as given, and with INSERT
                // OR REPLACE it replaces a stored row it conflicts with.
                return "INSERT OR REPLACE INTO `checkpoints`(`id`,`orderId`,`status`,`message`,`country`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CheckpointEntity value) {
                // The id is bound even when it is 0; the nullif in the SQL, not this line, decides
                // whether it is stored.
                stmt.bindLong(1, value.getId());
                if (value.getOrderId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrderId());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStatus());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessage());
                }
                if (value.getCountry() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCountry());
                }
                // A null result from the converter is bound as NULL. loadListByKey checks isNull
                // before reading, so the null comes back as null.
                final Long _tmp = dateTimeConverter.fromDateTime(value.getTime());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
            }
        };
        // Compiled once and shared across calls. deleteByKey acquires it, binds the order id and
        // hands it back after each use.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from checkpoints where orderId=?";
            }
        };
    }

    @Override
    public void insertAll(List<CheckpointEntity> values) {
        database.beginTransaction();
        try {
            insertionAdapter.insert(values);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByKey(String key) {
        // The release comes after endTransaction in finally, so the shared statement is returned
        // even when binding or execution throws. A null key binds NULL, and orderId=NULL deletes
        // no rows.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            if (key == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, key);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public Single<List<CheckpointEntity>> loadListByKey(String key) {
        // The order id is bound now, so each subscription reruns the query for this key and sees
        // the rows current at that time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from checkpoints where orderId=?", 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        return Single.fromCallable(new Callable<List<CheckpointEntity>>() {
            @Override
            public List<CheckpointEntity> call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
                    final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    // Presized from the row count; an order id with no checkpoints gives an empty
                    // list.
                    final List<CheckpointEntity> _result = new ArrayList<CheckpointEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CheckpointEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpOrderId;
                        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        final Long _tmp;
                        // isNull is checked first because getLong cannot return null, so a NULL
                        // time would otherwise come back as a number and reach the converter as a
                        // real value.
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfTime);
                        }
                        final org.joda.time.DateTime _tmpTime;
                        _tmpTime = dateTimeConverter.toDateTime(_tmp);
                        // Arguments follow the INSERT column order, with the converted time last.
                        _item = new CheckpointEntity(_tmpId,_tmpOrderId,_tmpStatus,_tmpMessage,_tmpCountry,_tmpTime);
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
}
