/*
 * Stores and reads notification rows in the SQLite table notifications through Room. The
 * constructor builds an insertion adapter whose statement names 29 columns and binds each
 * NotificationEntity property to its numbered placeholder, and insert runs that adapter inside a
 * transaction. loadAll and loadListByKey both read every column by name from a cursor and rebuild
 * entities with the same constructor argument order: the first at once on the calling thread, the
 * second lazily inside an RxJava Single. Sent times pass through one shared DateTimeConverter as
 * nullable Long values, and every boolean flag is stored as 1 or 0.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zalvovik.data.cache.database.converter.DateTimeConverter;
import com.zalvovik.data.cache.entity.NotificationEntity;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Needed because the adapter field uses the raw EntityInsertionAdapter type, so the insert call on
 * it is unchecked.
 */
@SuppressWarnings("unchecked")
public class NotificationDaoImpl extends CategoryDao2 {
    /**
     * Every query and transaction in this class goes through this one database, so inserts and
     * reads see the same tables.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every call to insert; its raw type is why the
     * class suppresses unchecked warnings.
     */
    private final EntityInsertionAdapter __insertionAdapterOfNotificationEntity;
    /**
     * A single converter serves both the insert binding and the two readers, so a time written
     * here is turned back into a DateTime by the same rules when read.
     */
    private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

    public NotificationDaoImpl(RoomDatabase database) {
        this.__db = database;
        // The adapter pairs the SQL text from createQuery with the bind method below; each
        // placeholder index in bind must match the column's position in the INSERT list, or values
        // land in the wrong columns.
        this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, SQLite deletes any existing row that clashes with a unique or
                // primary key constraint and inserts the new one, so re-inserting a notification
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `notifications`(`id`,`sentTime`,`body`,`title`,`object_id`,`notification_type`,`is_read`,`image_url`,`search`,`price_from`,`price_to`,`selected_colors`,`is_free_shipping`,`is_best_seller`,`is_high_merch_rate`,`is_high_prod_rate`,`source`,`pushHash`,`is_by_points`,`deeplink`,`show_delivery_confirmation_popup`,`user_confirmed_delivery_pushwoosh_event`,`second_object_id`,`is_18_plus`,`support_section_id`,`scroll_to_banner`,`custom_url`,`need_to_show_history`,`reserve_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationEntity notificationEntity) {
                // Nullable strings follow the same pattern throughout: a null property binds SQL
                // NULL, otherwise the text is bound at the column's 1-based index.
                if (notificationEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, notificationEntity.getId());
                }
                // The converter turns the DateTime into a Long; whenever that result is null, NULL
                // is bound instead of unboxing, which would throw.
                Long dateTimeToTimestamp = __dateTimeConverter.fromDateTime(notificationEntity.getSentTime());
                if (dateTimeToTimestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, dateTimeToTimestamp.longValue());
                }
                if (notificationEntity.getBody() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notificationEntity.getBody());
                }
                if (notificationEntity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, notificationEntity.getTitle());
                }
                if (notificationEntity.getObjectId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, notificationEntity.getObjectId());
                }
                // The int type is widened to long because SQLite statements only bind integers as
                // long.
                statement.bindLong(6, (long) notificationEntity.getType());
                // Booleans are written as integers, for example isRead true binds 1 and false
                // binds 0; the readers treat any non-zero value as true.
                statement.bindLong(7, notificationEntity.isRead() ? 1 : 0);
                if (notificationEntity.getImageUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, notificationEntity.getImageUrl());
                }
                if (notificationEntity.getSearch() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, notificationEntity.getSearch());
                }
                if (notificationEntity.getPriceFrom() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, notificationEntity.getPriceFrom());
                }
                if (notificationEntity.getPriceTo() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, notificationEntity.getPriceTo());
                }
                if (notificationEntity.getSelectedColors() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, notificationEntity.getSelectedColors());
                }
                statement.bindLong(13, notificationEntity.isFreeShipping() ? 1 : 0);
                statement.bindLong(14, notificationEntity.isBestSeller() ? 1 : 0);
                statement.bindLong(15, notificationEntity.isHighMerchantRating() ? 1 : 0);
                statement.bindLong(16, notificationEntity.isHighProductRating() ? 1 : 0);
                if (notificationEntity.getSource() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, notificationEntity.getSource());
                }
                if (notificationEntity.getPushHash() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, notificationEntity.getPushHash());
                }
                statement.bindLong(19, notificationEntity.isByPoints() ? 1 : 0);
                if (notificationEntity.getDeeplink() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, notificationEntity.getDeeplink());
                }
                // Index 21 is the delivery popup flag; like the other booleans it always binds 1
                // or 0, never NULL.
                statement.bindLong(21, notificationEntity.getShowConfirmDeliveryDialog() ? 1 : 0);
                if (notificationEntity.getUserConfirmedDeliveryPushwooshEvent() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, notificationEntity.getUserConfirmedDeliveryPushwooshEvent());
                }
                if (notificationEntity.getSecondObjectId() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, notificationEntity.getSecondObjectId());
                }
                statement.bindLong(24, notificationEntity.is18Plus() ? 1 : 0);
                if (notificationEntity.getSupportPublicSectionId() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, notificationEntity.getSupportPublicSectionId());
                }
                if (notificationEntity.getScrollToBanner() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, notificationEntity.getScrollToBanner());
                }
                if (notificationEntity.getCustomUrl() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, notificationEntity.getCustomUrl());
                }
                // Index 28 and then 29 close the list; adding a column means extending the INSERT
                // text, the placeholder count and these binds together.
                statement.bindLong(28, notificationEntity.getNeedToShowHistory() ? 1 : 0);
                if (notificationEntity.getReserveId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, notificationEntity.getReserveId());
                }
            }
        };
    }

    @Override
    public void insert(final NotificationEntity notificationEntity) {
        // Wrapping the insert in a transaction lets endTransaction decide the outcome: if the
        // adapter throws, setTransactionSuccessful is skipped and the write is rolled back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNotificationEntity.insert(notificationEntity);
            // Marks the transaction to commit; it must come after the insert succeeds and before
            // endTransaction.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs even on failure so the transaction is always closed; without it the database
            // would stay locked in an open transaction.
            this.__db.endTransaction();
        }
    }

    @Override
    public List<NotificationEntity> loadAll() {
        boolean isRead;
        // Takes a query object from Room's pool with zero bound arguments; it must be released
        // afterwards, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from notifications", 0);
        // The query runs on whatever thread calls loadAll, and the cursor holds database resources
        // until closed.
        Cursor cursor = this.__db.query(query);
        try {
            // Columns are looked up by name rather than position, so the SELECT * column order
            // does not matter; a missing column makes getColumnIndexOrThrow throw
            // IllegalArgumentException.
            int idColumn = cursor.getColumnIndexOrThrow("id");
            int sentTimeColumn = cursor.getColumnIndexOrThrow("sentTime");
            int bodyColumn = cursor.getColumnIndexOrThrow("body");
            int titleColumn = cursor.getColumnIndexOrThrow("title");
            int objectIdColumn = cursor.getColumnIndexOrThrow("object_id");
            int typeColumn = cursor.getColumnIndexOrThrow("notification_type");
            int isReadColumn = cursor.getColumnIndexOrThrow("is_read");
            int imageUrlColumn = cursor.getColumnIndexOrThrow("image_url");
            int searchColumn = cursor.getColumnIndexOrThrow("search");
            int priceFromColumn = cursor.getColumnIndexOrThrow("price_from");
            int priceToColumn = cursor.getColumnIndexOrThrow("price_to");
            int selectedColorsColumn = cursor.getColumnIndexOrThrow("selected_colors");
            int freeShippingColumn = cursor.getColumnIndexOrThrow("is_free_shipping");
            int bestSellerColumn = cursor.getColumnIndexOrThrow("is_best_seller");
            int highMerchRateColumn = cursor.getColumnIndexOrThrow("is_high_merch_rate");
            int highProdRateColumn = cursor.getColumnIndexOrThrow("is_high_prod_rate");
            int sourceColumn = cursor.getColumnIndexOrThrow("source");
            int pushHashColumn = cursor.getColumnIndexOrThrow("pushHash");
            int byPointsColumn = cursor.getColumnIndexOrThrow("is_by_points");
            int deeplinkColumn = cursor.getColumnIndexOrThrow("deeplink");
            int showDeliveryPopupColumn = cursor.getColumnIndexOrThrow("show_delivery_confirmation_popup");
            int userConfirmedDeliveryColumn = cursor.getColumnIndexOrThrow("user_confirmed_delivery_pushwoosh_event");
            int secondObjectIdColumn = cursor.getColumnIndexOrThrow("second_object_id");
            int is18PlusColumn = cursor.getColumnIndexOrThrow("is_18_plus");
            int supportSectionIdColumn = cursor.getColumnIndexOrThrow("support_section_id");
            int scrollToBannerColumn = cursor.getColumnIndexOrThrow("scroll_to_banner");
            int customUrlColumn = cursor.getColumnIndexOrThrow("custom_url");
            int needToShowHistoryColumn = cursor.getColumnIndexOrThrow("need_to_show_history");
            int reserveIdColumn = cursor.getColumnIndexOrThrow("reserve_id");
            // Pre-sized to the row count; an empty table yields an empty list, never null.
            ArrayList<NotificationEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                // isNull is checked first because getLong on a NULL column returns a number, not
                // null, which would turn a missing time into a real one; NULL is passed to the
                // converter as null.
                org.joda.time.DateTime fromTimeStamp = this.__dateTimeConverter.toDateTime(cursor.isNull(sentTimeColumn) ? null : Long.valueOf(cursor.getLong(sentTimeColumn)));
                String body = cursor.getString(bodyColumn);
                String title = cursor.getString(titleColumn);
                String objectId = cursor.getString(objectIdColumn);
                int type = cursor.getInt(typeColumn);
                // Any non-zero value reads as true, for example a stored 2 gives isRead true,
                // matching the 1 or 0 written by the adapter.
                if (cursor.getInt(isReadColumn) != 0) {
                    isRead = true;
                } else {
                    isRead = false;
                }
                // Arguments follow the constructor's order, not the column order, and each boolean
                // column is decoded the same way as is_read; getString returns null for NULL text
                // columns.
                arrayList.add(new NotificationEntity(id, fromTimeStamp, body, title, objectId, type, isRead, cursor.getString(imageUrlColumn), cursor.getString(searchColumn), cursor.getString(priceFromColumn), cursor.getString(priceToColumn), cursor.getString(selectedColorsColumn), cursor.getInt(freeShippingColumn) != 0, cursor.getInt(bestSellerColumn) != 0, cursor.getInt(highMerchRateColumn) != 0, cursor.getInt(highProdRateColumn) != 0, cursor.getString(sourceColumn), cursor.getString(pushHashColumn), cursor.getInt(byPointsColumn) != 0, cursor.getString(deeplinkColumn), cursor.getInt(showDeliveryPopupColumn) != 0, cursor.getString(userConfirmedDeliveryColumn), cursor.getString(secondObjectIdColumn), cursor.getInt(is18PlusColumn) != 0, cursor.getString(supportSectionIdColumn), cursor.getString(scrollToBannerColumn), cursor.getString(customUrlColumn), cursor.getInt(needToShowHistoryColumn) != 0, cursor.getString(reserveIdColumn)));
            }
            return arrayList;
        } finally {
            // Both steps run even if mapping a row throws, so the cursor is closed and the pooled
            // query returned in every case.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Single<List<NotificationEntity>> loadListByKey(String pushHash) {
        // One argument slot is acquired for the pushHash placeholder, bound once here before the
        // Single is built.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from notifications where pushHash = ?", 1);
        // A null key binds NULL, and in SQL pushHash = NULL is never true, so a null pushHash
        // yields an empty list rather than rows with a NULL hash.
        if (pushHash == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pushHash);
        }
        // The query is released when the callable is collected, not in call(), so every
        // subscription runs it.
        return Single.fromCallable(new Callable<List<NotificationEntity>>() {
            // Nothing touches the database until the Single is subscribed; call then runs on the
            // subscribing thread or the scheduler chosen by the caller.
            @Override // java.util.concurrent.Callable
            public List<NotificationEntity> call() throws Exception {
                boolean isRead;
                // The bound pushHash stays on the query between runs, so each subscription repeats
                // the same filtered read.
                Cursor cursor = NotificationDaoImpl.this.__db.query(query);
                try {
                    int idColumn = cursor.getColumnIndexOrThrow("id");
                    int sentTimeColumn = cursor.getColumnIndexOrThrow("sentTime");
                    int bodyColumn = cursor.getColumnIndexOrThrow("body");
                    int titleColumn = cursor.getColumnIndexOrThrow("title");
                    int objectIdColumn = cursor.getColumnIndexOrThrow("object_id");
                    int typeColumn = cursor.getColumnIndexOrThrow("notification_type");
                    int isReadColumn = cursor.getColumnIndexOrThrow("is_read");
                    int imageUrlColumn = cursor.getColumnIndexOrThrow("image_url");
                    int searchColumn = cursor.getColumnIndexOrThrow("search");
                    int priceFromColumn = cursor.getColumnIndexOrThrow("price_from");
                    int priceToColumn = cursor.getColumnIndexOrThrow("price_to");
                    int selectedColorsColumn = cursor.getColumnIndexOrThrow("selected_colors");
                    int freeShippingColumn = cursor.getColumnIndexOrThrow("is_free_shipping");
                    int bestSellerColumn = cursor.getColumnIndexOrThrow("is_best_seller");
                    int highMerchRateColumn = cursor.getColumnIndexOrThrow("is_high_merch_rate");
                    int highProdRateColumn = cursor.getColumnIndexOrThrow("is_high_prod_rate");
                    int sourceColumn = cursor.getColumnIndexOrThrow("source");
                    int pushHashColumn = cursor.getColumnIndexOrThrow("pushHash");
                    int byPointsColumn = cursor.getColumnIndexOrThrow("is_by_points");
                    int deeplinkColumn = cursor.getColumnIndexOrThrow("deeplink");
                    int showDeliveryPopupColumn = cursor.getColumnIndexOrThrow("show_delivery_confirmation_popup");
                    int userConfirmedDeliveryColumn = cursor.getColumnIndexOrThrow("user_confirmed_delivery_pushwoosh_event");
                    int secondObjectIdColumn = cursor.getColumnIndexOrThrow("second_object_id");
                    int is18PlusColumn = cursor.getColumnIndexOrThrow("is_18_plus");
                    int supportSectionIdColumn = cursor.getColumnIndexOrThrow("support_section_id");
                    int scrollToBannerColumn = cursor.getColumnIndexOrThrow("scroll_to_banner");
                    int customUrlColumn = cursor.getColumnIndexOrThrow("custom_url");
                    int needToShowHistoryColumn = cursor.getColumnIndexOrThrow("need_to_show_history");
                    int reserveIdColumn = cursor.getColumnIndexOrThrow("reserve_id");
                    // An empty match gives an empty list, and the Single emits it as a success
                    // rather than an error.
                    ArrayList<NotificationEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idColumn);
                        // Same NULL guard as in loadAll, so a row with no sent time reaches the
                        // converter as null.
                        org.joda.time.DateTime fromTimeStamp = NotificationDaoImpl.this.__dateTimeConverter.toDateTime(cursor.isNull(sentTimeColumn) ? null : Long.valueOf(cursor.getLong(sentTimeColumn)));
                        String body = cursor.getString(bodyColumn);
                        String title = cursor.getString(titleColumn);
                        String objectId = cursor.getString(objectIdColumn);
                        int type = cursor.getInt(typeColumn);
                        if (cursor.getInt(isReadColumn) != 0) {
                            isRead = true;
                        } else {
                            isRead = false;
                        }
                        // Row mapping is identical to loadAll; a change to the entity's
                        // constructor or columns must be made in both places.
                        arrayList.add(new NotificationEntity(id, fromTimeStamp, body, title, objectId, type, isRead, cursor.getString(imageUrlColumn), cursor.getString(searchColumn), cursor.getString(priceFromColumn), cursor.getString(priceToColumn), cursor.getString(selectedColorsColumn), cursor.getInt(freeShippingColumn) != 0, cursor.getInt(bestSellerColumn) != 0, cursor.getInt(highMerchRateColumn) != 0, cursor.getInt(highProdRateColumn) != 0, cursor.getString(sourceColumn), cursor.getString(pushHashColumn), cursor.getInt(byPointsColumn) != 0, cursor.getString(deeplinkColumn), cursor.getInt(showDeliveryPopupColumn) != 0, cursor.getString(userConfirmedDeliveryColumn), cursor.getString(secondObjectIdColumn), cursor.getInt(is18PlusColumn) != 0, cursor.getString(supportSectionIdColumn), cursor.getString(scrollToBannerColumn), cursor.getString(customUrlColumn), cursor.getInt(needToShowHistoryColumn) != 0, cursor.getString(reserveIdColumn)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query is kept so later subscriptions can
                    // run it again.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // When this runs depends on the garbage collector, so the pooled query stays out
                // of the pool for as long as the callable remains reachable.
                query.release();
            }
        });
    }
}
