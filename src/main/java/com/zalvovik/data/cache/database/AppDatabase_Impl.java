/*
 * Builds the Room open helper for a database that holds the notifications table, and hands out its
 * DAO. createOpenHelper() wires a RoomOpenHelper delegate whose createAllTables(), onCreate(),
 * onOpen() and validateMigration() run while the file is being opened. onOpen() stores the handle
 * in mDatabase and starts invalidation tracking for the table named in
 * createInvalidationTracker(). clearAllTables() empties the table and then compacts the file.
 * userBonusesDao() builds a NotificationDaoImpl on first use and returns that same object
 * afterwards.
 */
package com.zalvovik.data.cache.database;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Opens a database with the single `notifications` table. On open it checks the stored table
 * against the column map in validateMigration(), and creates the DAO lazily, only once.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a thread that reads it outside the synchronized block in userBonusesDao() sees a
   * fully built object. It stays null until that method first runs.
   */
  private volatile CategoryDao2 notificationDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The 11 and the hash passed after this callback describe this schema. Any change to the DDL
    // in createAllTables() must be mirrored in the column map in validateMigration(), which throws
    // when the table differs.
    final android.arch.persistence.room.RoomOpenHelper _openCallback = new android.arch.persistence.room.RoomOpenHelper(configuration, new android.arch.persistence.room.RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match the 29 entries built in
        // validateMigration(); a column changed only here fails the check there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `sentTime` INTEGER NOT NULL, `body` TEXT NOT NULL, `title` TEXT NOT NULL, `object_id` TEXT NOT NULL, `notification_type` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `search` TEXT, `price_from` TEXT, `price_to` TEXT, `selected_colors` TEXT, `is_free_shipping` INTEGER NOT NULL, `is_best_seller` INTEGER NOT NULL, `is_high_merch_rate` INTEGER NOT NULL, `is_high_prod_rate` INTEGER NOT NULL, `source` TEXT, `pushHash` TEXT, `is_by_points` INTEGER NOT NULL, `deeplink` TEXT, `show_delivery_confirmation_popup` INTEGER NOT NULL, `user_confirmed_delivery_pushwoosh_event` TEXT, `second_object_id` TEXT, `is_18_plus` INTEGER NOT NULL, `support_section_id` TEXT, `scroll_to_banner` TEXT, `custom_url` TEXT, `need_to_show_history` INTEGER NOT NULL, `reserve_id` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed to RoomOpenHelper after the delegate.
        // The fixed id lets INSERT OR REPLACE overwrite the one row on every run instead of adding
        // another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fc997b30d9429acdde0dd6f30c8f03f0\")");
      }

      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Only the notifications table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
      }

      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // mCallbacks may be null. When present, each entry is called in list order with the same handle.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // The handle is stored in mDatabase before internalInitInvalidationTracker(_db) and the
        // mCallbacks entries run, so they already see it set.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Each Column takes a name, an SQLite type, a NOT NULL flag and a primary-key position. So
        // id gets 1, as the only key column, and every other column gets 0. The map is sized to
        // the 29 entries below.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsNotifications = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(29);
        _columnsNotifications.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsNotifications.put("sentTime", new android.arch.persistence.room.util.TableInfo.Column("sentTime", "INTEGER", true, 0));
        _columnsNotifications.put("body", new android.arch.persistence.room.util.TableInfo.Column("body", "TEXT", true, 0));
        _columnsNotifications.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", true, 0));
        _columnsNotifications.put("object_id", new android.arch.persistence.room.util.TableInfo.Column("object_id", "TEXT", true, 0));
        _columnsNotifications.put("notification_type", new android.arch.persistence.room.util.TableInfo.Column("notification_type", "INTEGER", true, 0));
        _columnsNotifications.put("is_read", new android.arch.persistence.room.util.TableInfo.Column("is_read", "INTEGER", true, 0));
        _columnsNotifications.put("image_url", new android.arch.persistence.room.util.TableInfo.Column("image_url", "TEXT", true, 0));
        _columnsNotifications.put("search", new android.arch.persistence.room.util.TableInfo.Column("search", "TEXT", false, 0));
        _columnsNotifications.put("price_from", new android.arch.persistence.room.util.TableInfo.Column("price_from", "TEXT", false, 0));
        _columnsNotifications.put("price_to", new android.arch.persistence.room.util.TableInfo.Column("price_to", "TEXT", false, 0));
        _columnsNotifications.put("selected_colors", new android.arch.persistence.room.util.TableInfo.Column("selected_colors", "TEXT", false, 0));
        _columnsNotifications.put("is_free_shipping", new android.arch.persistence.room.util.TableInfo.Column("is_free_shipping", "INTEGER", true, 0));
        _columnsNotifications.put("is_best_seller", new android.arch.persistence.room.util.TableInfo.Column("is_best_seller", "INTEGER", true, 0));
        _columnsNotifications.put("is_high_merch_rate", new android.arch.persistence.room.util.TableInfo.Column("is_high_merch_rate", "INTEGER", true, 0));
        _columnsNotifications.put("is_high_prod_rate", new android.arch.persistence.room.util.TableInfo.Column("is_high_prod_rate", "INTEGER", true, 0));
        _columnsNotifications.put("source", new android.arch.persistence.room.util.TableInfo.Column("source", "TEXT", false, 0));
        _columnsNotifications.put("pushHash", new android.arch.persistence.room.util.TableInfo.Column("pushHash", "TEXT", false, 0));
        _columnsNotifications.put("is_by_points", new android.arch.persistence.room.util.TableInfo.Column("is_by_points", "INTEGER", true, 0));
        _columnsNotifications.put("deeplink", new android.arch.persistence.room.util.TableInfo.Column("deeplink", "TEXT", false, 0));
        _columnsNotifications.put("show_delivery_confirmation_popup", new android.arch.persistence.room.util.TableInfo.Column("show_delivery_confirmation_popup", "INTEGER", true, 0));
        _columnsNotifications.put("user_confirmed_delivery_pushwoosh_event", new android.arch.persistence.room.util.TableInfo.Column("user_confirmed_delivery_pushwoosh_event", "TEXT", false, 0));
        _columnsNotifications.put("second_object_id", new android.arch.persistence.room.util.TableInfo.Column("second_object_id", "TEXT", false, 0));
        _columnsNotifications.put("is_18_plus", new android.arch.persistence.room.util.TableInfo.Column("is_18_plus", "INTEGER", true, 0));
        _columnsNotifications.put("support_section_id", new android.arch.persistence.room.util.TableInfo.Column("support_section_id", "TEXT", false, 0));
        _columnsNotifications.put("scroll_to_banner", new android.arch.persistence.room.util.TableInfo.Column("scroll_to_banner", "TEXT", false, 0));
        _columnsNotifications.put("custom_url", new android.arch.persistence.room.util.TableInfo.Column("custom_url", "TEXT", false, 0));
        _columnsNotifications.put("need_to_show_history", new android.arch.persistence.room.util.TableInfo.Column("need_to_show_history", "INTEGER", true, 0));
        _columnsNotifications.put("reserve_id", new android.arch.persistence.room.util.TableInfo.Column("reserve_id", "TEXT", false, 0));
        // Both sets are empty, so the table on disk must have no foreign keys and no indices for
        // the comparison below to pass. An index added to the DDL has to be added here too.
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesNotifications = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoNotifications = new android.arch.persistence.room.util.TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        // TableInfo.read() builds the same kind of description from the live database, so a
        // difference in any column's type, nullability or key position makes the two unequal.
        final android.arch.persistence.room.util.TableInfo _existingNotifications = android.arch.persistence.room.util.TableInfo.read(_db, "notifications");
        // The message prints both descriptions, so the differing column can be read off directly.
        // The exception propagates out of the open rather than letting the DAO run against an
        // unexpected table.
        if (!_infoNotifications.equals(_existingNotifications)) {
          throw new IllegalStateException("Migration didn't properly handle notifications(com.zalvovik.data.cache.model.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
      }
    }, "fc997b30d9429acdde0dd6f30c8f03f0");
    // The helper takes its context and name from the configuration, and the configuration's
    // factory creates it. Only the callback is supplied here, so schema creation, opening and
    // validation all go through _openCallback.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, the checkpoint and VACUUM below
    // do their disk work synchronously.
    super.assertNotMainThread();
    final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a Room transaction. If it throws, setTransactionSuccessful() is skipped
      // and endTransaction() rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the delete succeeded. The checkpoint
      // copies write-ahead log pages back into the main file, and the returned cursor is closed at
      // once because no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open on this handle, such as one the caller began before clearAllTables().
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Names the tables whose changes the tracker watches. Queries on a table left out of this list
    // are not notified of its changes.
    return new android.arch.persistence.room.InvalidationTracker(this, "notifications");
  }

  @Override
  public CategoryDao2 userBonusesDao() {
    // Returns without locking once the DAO exists. The second null check inside synchronized stops
    // two threads that both saw null from each building an instance.
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }
}
