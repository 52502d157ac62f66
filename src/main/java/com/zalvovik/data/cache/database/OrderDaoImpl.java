/*
 * Maps order records to and from the `orders` SQLite table through Room's low-level statement and
 * cursor APIs. The constructor prepares two statements on one RoomDatabase. The first writes an
 * OrderEntity into 51 columns with INSERT OR REPLACE, flattening its embedded address and status
 * into prefixed columns. The second empties the table. insertAll, insert and deleteAll each run
 * one write inside a transaction on that database. loadByKey and loadPage bind their SQL arguments
 * when called but only query when the returned Maybe is subscribed, turning each cursor row back
 * into an OrderEntity with the same converters used for writing.
 */
package com.zalvovik.data.cache.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zalvovik.data.cache.database.converter.DateTimeConverter;
import com.zalvovik.data.cache.database.converter.MoneyConverter;
import com.zalvovik.data.cache.entity.OrderEntity;
import com.zalvovik.data.cache.entity.StatusEntity;
import com.zalvovik.domain.model.AddressOrderItem;

import org.joda.time.DateTime;
import io.reactivex.Maybe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO whose overridden methods all run against the single RoomDatabase handed to the
 * constructor, so the writes, the delete and the reads see the same tables and share its
 * transaction handling. The column layout is spelled out three times: in the insert SQL, in
 * bind(), and in the two cursor readers. A change to the orders table has to be made in all three
 * places, at matching positions.
 */
public class OrderDaoImpl extends ItemDao {

    /**
     * Database behind every statement, query and transaction here. It is assigned once in the
     * constructor and never replaced.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE text and the per-entity bind logic. insert and insertAll both
     * write through it, so a change to its column list or bind order changes both methods at once.
     */
    private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;

    /**
     * Converts between BigDecimal and the Long stored in totalPrice and priceEuro. bind() calls
     * toLong and both readers call toBigDecimal, so the two directions must stay paired for a
     * price to come back as it went in.
     */
    private final MoneyConverter __bigDecimalConverter = new MoneyConverter();

    /**
     * Converts between DateTime and the Long stored in orderCreatedAt, createdAt, updatedAt,
     * shipDate and deliveryDate. bind() uses fromDateTime and the readers use toDateTime. The
     * status_createdAt and status_updatedAt columns do not go through it and are kept as strings.
     */
    private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();;
    /**
     * Shared statement for deleteAll. It is taken with acquire() and handed back with release() on every
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only builds the two prepared-statement holders against the given database. No row is read or
     * written here, so constructing the DAO has no effect on the table's contents.
     */
    public OrderDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order in this string fixes the 1-based index each value gets in
                // bind(): id is 1, quantity is 10, address_userId is 32, status_id is 46 and
                // status_updatedAt is 51, one for each of the 51 question marks. With OR REPLACE,
                // a new row that conflicts with an existing row on a uniqueness constraint deletes
                // the old row and is inserted in its place rather than failing the statement.
                return "INSERT OR REPLACE INTO `orders`(`id`,`transactionId`,`publicId`,`productId`,`merchantId`,`trackingStatus`,`tracking`,`deliveryProvider`,`updateDeliveryId`,`quantity`,`totalPrice`,`orderCreatedAt`,`createdAt`,`updatedAt`,`imageUrl`,`review`,`haveYouRecived`,`canBeCancelled`,`priceEuro`,`couponCode`,`productName`,`priceWithDiscount`,`shippingPriceWithDiscount`,`currencyKey`,`isForPoints`,`priceInPoints`,`shipDate`,`deliveryDate`,`isOffline`,`storeName`,`transactionItemsQuantity`,`address_userId`,`address_firstName`,`address_lastName`,`address_status`,`address_changeStatusComment`,`address_paymentStatus`,`address_shipToCountry`,`address_shipToPostcode`,`address_shipToCity`,`address_shipTo`,`address_shipToAddress`,`address_email`,`address_phone`,`address_amountPaid`,`status_id`,`status_name`,`status_type`,`status_slug`,`status_createdAt`,`status_updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrderEntity value) {
                // Every nullable field uses the same pattern: a null value binds SQL NULL,
                // anything else binds with the typed call for its column at its fixed index. On
                // every path through this method, each index from 1 to 51 receives exactly one
                // bind.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // id is text. Whatever uniqueness the table places on it decides which
                    // existing row OR REPLACE removes.
                    stmt.bindString(1, value.getId());
                }
                if (value.getTransactionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTransactionId());
                }
                if (value.getPublicId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPublicId());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProductId());
                }
                if (value.getMerchantId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMerchantId());
                }
                if (value.getTrackingStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTrackingStatus());
                }
                if (value.getTracking() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTracking());
                }
                if (value.getDeliveryProvider() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDeliveryProvider());
                }
                if (value.getUpdateDeliveryId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUpdateDeliveryId());
                }
                // Quantity is an Integer bound through bindLong. The int is widened to a long, so
                // every int value fits without loss.
                if (value.getQuantity() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getQuantity());
                }
                final Long _tmpTotalPrice;
                // A price passes through the money converter first. If the converter returns null,
                // whether because the price was null or for any other reason, the column gets SQL
                // NULL.
                _tmpTotalPrice = __bigDecimalConverter.toLong(value.getTotalPrice());
                if (_tmpTotalPrice == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmpTotalPrice);
                }
                final Long _tmpOrderCreatedAt;
                // Timestamps are stored as whatever Long the date converter produces. A null
                // DateTime, or a null result from the converter, becomes SQL NULL.
                _tmpOrderCreatedAt = __dateTimeConverter.fromDateTime(value.getOrderCreatedAt());
                if (_tmpOrderCreatedAt == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmpOrderCreatedAt);
                }
                final Long _tmpCreatedAt;
                _tmpCreatedAt = __dateTimeConverter.fromDateTime(value.getCreatedAt());
                if (_tmpCreatedAt == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmpCreatedAt);
                }
                final Long _tmpUpdatedAt;
                _tmpUpdatedAt = __dateTimeConverter.fromDateTime(value.getUpdatedAt());
                if (_tmpUpdatedAt == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmpUpdatedAt);
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getImageUrl());
                }
                final Integer _tmpReview;
                // A nullable Boolean is stored in three states: null stays NULL, true becomes 1
                // and false becomes 0. The readers reverse this so that a NULL comes back as null
                // rather than false.
                if (value.getReview() == null) {
                    _tmpReview = null;
                } else {
                    _tmpReview = value.getReview() ? 1 : 0;
                }
                if (_tmpReview == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmpReview);
                }
                final Integer _tmpReceived;
                // haveYouRecived uses the same three-state encoding as review and ends up at index
                // 17.
                if (value.getHaveYouRecived() == null) {
                    _tmpReceived = null;
                } else {
                    _tmpReceived = value.getHaveYouRecived() ? 1 : 0;
                }
                if (_tmpReceived == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmpReceived);
                }
                final Integer _tmpCancellable;
                // canBeCancelled uses the same three-state encoding and is bound at index 18.
                if (value.getCanBeCancelled() == null) {
                    _tmpCancellable = null;
                } else {
                    _tmpCancellable = value.getCanBeCancelled() ? 1 : 0;
                }
                if (_tmpCancellable == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmpCancellable);
                }
                final Long _tmpPriceEuro;
                // priceEuro is the second money column and uses the same converter and null
                // handling as totalPrice at index 11.
                _tmpPriceEuro = __bigDecimalConverter.toLong(value.getPriceEuro());
                if (_tmpPriceEuro == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmpPriceEuro);
                }
                if (value.getCouponCode() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCouponCode());
                }
                if (value.getProductName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getProductName());
                }
                // priceWithDiscount and shippingPriceWithDiscount are plain strings, not converted
                // money. They are stored and read back as text exactly as given, with no rounding
                // or scaling.
                if (value.getPriceWithDiscount() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPriceWithDiscount());
                }
                if (value.getShippingPriceWithDiscount() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getShippingPriceWithDiscount());
                }
                if (value.getCurrencyKey() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCurrencyKey());
                }
                final int _tmp;
                // isForPoints is a primitive boolean, so it has no null branch and the column
                // always receives 1 or 0. The readers depend on this and skip the isNull check for
                // it.
                _tmp = value.isForPoints() ? 1 : 0;
                stmt.bindLong(25, _tmp);
                if (value.getPriceInPoints() == null) {
                    stmt.bindNull(26);
                } else {
                    // priceInPoints is an Integer like quantity. Null stays NULL, and any int
                    // value is widened to a long.
                    stmt.bindLong(26, value.getPriceInPoints());
                }
                final Long _tmpShipDate;
                // shipDate and deliveryDate go through the same date converter as the order's
                // other timestamps.
                _tmpShipDate = __dateTimeConverter.fromDateTime(value.getShipDate());
                if (_tmpShipDate == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, _tmpShipDate);
                }
                final Long _tmpDeliveryDate;
                _tmpDeliveryDate = __dateTimeConverter.fromDateTime(value.getDeliveryDate());
                if (_tmpDeliveryDate == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, _tmpDeliveryDate);
                }
                final int _tmp_1;
                // isOffline is primitive like isForPoints and is always written as 1 or 0 at index
                // 29.
                _tmp_1 = value.isOffline() ? 1 : 0;
                stmt.bindLong(29, _tmp_1);
                if (value.getStoreName() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getStoreName());
                }
                if (value.getTransactionItemsQuantity() == null) {
                    stmt.bindNull(31);
                } else {
                    // transactionItemsQuantity is the last top-level column at index 31. The
                    // flattened address starts right after it.
                    stmt.bindLong(31, value.getTransactionItemsQuantity());
                }

                // The embedded address is flattened into indexes 32 to 45 under the address_
                // prefix. A null address binds all fourteen of those columns to NULL, and that is
                // the exact state the readers map back to a null address.
                final AddressOrderItem _tmpAddress = value.getAddress();
                if (_tmpAddress != null) {
                    // Inside a present address, each field is still checked on its own, so an
                    // address with some null fields stores NULL only in those columns.
                    if (_tmpAddress.getUserId() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmpAddress.getUserId());
                    }
                    if (_tmpAddress.getFirstName() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpAddress.getFirstName());
                    }
                    if (_tmpAddress.getLastName() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpAddress.getLastName());
                    }
                    if (_tmpAddress.getStatus() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpAddress.getStatus());
                    }
                    if (_tmpAddress.getChangeStatusComment() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpAddress.getChangeStatusComment());
                    }
                    if (_tmpAddress.getPaymentStatus() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _tmpAddress.getPaymentStatus());
                    }
                    if (_tmpAddress.getShipToCountry() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmpAddress.getShipToCountry());
                    }
                    if (_tmpAddress.getShipToPostcode() == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, _tmpAddress.getShipToPostcode());
                    }
                    if (_tmpAddress.getShipToCity() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindString(40, _tmpAddress.getShipToCity());
                    }
                    if (_tmpAddress.getShipTo() == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindString(41, _tmpAddress.getShipTo());
                    }
                    if (_tmpAddress.getShipToAddress() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindString(42, _tmpAddress.getShipToAddress());
                    }
                    if (_tmpAddress.getEmail() == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindString(43, _tmpAddress.getEmail());
                    }
                    if (_tmpAddress.getPhone() == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindString(44, _tmpAddress.getPhone());
                    }
                    if (_tmpAddress.getAmountPaid() == null) {
                        stmt.bindNull(45);
                    } else {
                        // amountPaid is the only address field bound as a double. The other
                        // thirteen are text.
                        stmt.bindDouble(45, _tmpAddress.getAmountPaid());
                    }
                } else {
                    // These fourteen NULL binds mirror the fourteen fields bound in the branch
                    // above. Adding a field to the address means adding a bind in both branches
                    // and a check in the readers' null chain.
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                }
                // Status is flattened into indexes 46 to 51 under the status_ prefix. Its
                // createdAt and updatedAt are bound as strings, unlike the order's own converted
                // timestamps.
                final StatusEntity _tmpStatus = value.getStatus();
                if (_tmpStatus != null) {
                    // Each status field is null-checked on its own, as the address fields are, so
                    // a partly filled status keeps its present values.
                    if (_tmpStatus.getId() == null) {
                        stmt.bindNull(46);
                    } else {
                        stmt.bindString(46, _tmpStatus.getId());
                    }
                    if (_tmpStatus.getName() == null) {
                        stmt.bindNull(47);
                    } else {
                        stmt.bindString(47, _tmpStatus.getName());
                    }
                    if (_tmpStatus.getType() == null) {
                        stmt.bindNull(48);
                    } else {
                        stmt.bindString(48, _tmpStatus.getType());
                    }
                    if (_tmpStatus.getSlug() == null) {
                        stmt.bindNull(49);
                    } else {
                        stmt.bindString(49, _tmpStatus.getSlug());
                    }
                    if (_tmpStatus.getCreatedAt() == null) {
                        stmt.bindNull(50);
                    } else {
                        stmt.bindString(50, _tmpStatus.getCreatedAt());
                    }
                    if (_tmpStatus.getUpdatedAt() == null) {
                        stmt.bindNull(51);
                    } else {
                        stmt.bindString(51, _tmpStatus.getUpdatedAt());
                    }
                } else {
                    // These six NULL binds mirror the six status fields above. A null status
                    // therefore leaves every status_ column NULL, which the readers turn back into
                    // a null status.
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                }
            }
        };
        // Shared delete statement. It has no placeholders, so nothing needs binding between
        // acquire() and execution.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so executing this removes every row in orders whatever
                // its content.
                final String _query = "delete from orders";
                return _query;
            }
        };
    }

    /**
     * The whole list is written inside one beginTransaction()...endTransaction() bracket rather
     * than one bracket per row. setTransactionSuccessful() is reached only if every row was bound and executed without throwing.
     */
    @Override
    public void insertAll(List<OrderEntity> orders) {
        // The transaction is opened before any row is written, so the rows of the list commit
        // together. If anything throws, endTransaction() runs without setTransactionSuccessful()
        // and rolls back every row already written in this call.
        __db.beginTransaction();
        try {
            // The adapter binds and executes the insert once per element, in list order. An empty
            // list executes nothing and the empty transaction still commits. If two elements
            // conflict on a uniqueness constraint, the later one is written second and replaces
            // the earlier.
            __insertionAdapterOfOrderEntity.insert(orders);
            // setTransactionSuccessful() comes after the last write and before the finally block. If
            // insert() throws partway through the list, it is skipped and control goes straight to
            // endTransaction().
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction() sits in finally, so it runs whether the write succeeded or threw, and
            // every beginTransaction() is paired with exactly one endTransaction().
            __db.endTransaction();
        }
    }

    /**
     * Single-row counterpart of insertAll. It uses the same adapter and the same beginTransaction(),
     * setTransactionSuccessful() and endTransaction() order.
     */
    @Override
    public void insert(OrderEntity orders) {
        // Even a single row gets its own transaction. A failure in a converter or in the insert
        // itself leaves the table as it was before the call.
        __db.beginTransaction();
        try {
            // Because of OR REPLACE, this also acts as an update: writing an order that conflicts
            // with a cached row replaces that row with the new values.
            __insertionAdapterOfOrderEntity.insert(orders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes all cached orders, using the same beginTransaction(), setTransactionSuccessful(),
     * endTransaction() bracket as the inserts.
     */
    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction opens and, per the finally
        // block, released only after it ends, so this call holds it for the whole delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, and that count is not used.
            // An already empty table simply deletes nothing.
            _stmt.executeUpdateDelete();
            // Reached only when the delete did not throw. Otherwise the rollback in
            // endTransaction() leaves all rows in place.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // release() runs after endTransaction() and inside finally, so the shared statement is returned
            // even if the delete throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Looks up one order by id. A pooled query is taken and its argument bound now, but the
     * database is queried only when the returned Maybe is subscribed, and again on every later
     * subscription because fromCallable reruns its Callable each time. A matching row is emitted
     * as an OrderEntity. With no match, call() returns null, and Maybe.fromCallable turns that
     * into completion without a value.
     */
    @Override
    public Maybe<OrderEntity> loadByKey(final String id) {
        // The select uses * and the reader below finds columns by name, so the order of columns in
        // the table does not affect the lookup.
        final String _sql = "select * from orders WHERE id = ?";
        final int _argCount = 1;
        // The query is taken from Room's pool, sized for one argument. It is released in finalize
        // below rather than after the query, so the same bound query remains usable for every
        // subscription of the returned Maybe.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null id binds SQL NULL, and `id = NULL` is never true in SQL. A null id therefore
        // always yields the empty Maybe, never an error.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return Maybe.fromCallable(new Callable<OrderEntity>() {
            @Override
            public OrderEntity call() throws Exception {
                // The query runs on the subscribing thread, because fromCallable does no
                // scheduling of its own. Callers choose the thread through their Rx scheduler.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Every column index is resolved by name before any value is read.
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // and that exception fails the Maybe.
                    final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
                    final int _cursorIndexOfPublicId = _cursor.getColumnIndexOrThrow("publicId");
                    final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
                    final int _cursorIndexOfMerchantId = _cursor.getColumnIndexOrThrow("merchantId");
                    final int _cursorIndexOfTrackingStatus = _cursor.getColumnIndexOrThrow("trackingStatus");
                    final int _cursorIndexOfTracking = _cursor.getColumnIndexOrThrow("tracking");
                    final int _cursorIndexOfDeliveryProvider = _cursor.getColumnIndexOrThrow("deliveryProvider");
                    final int _cursorIndexOfUpdateDeliveryId = _cursor.getColumnIndexOrThrow("updateDeliveryId");
                    final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
                    final int _cursorIndexOfTotalPrice = _cursor.getColumnIndexOrThrow("totalPrice");
                    final int _cursorIndexOfOrderCreatedAt = _cursor.getColumnIndexOrThrow("orderCreatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
                    final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
                    final int _cursorIndexOfReceived = _cursor.getColumnIndexOrThrow("haveYouRecived");
                    final int _cursorIndexOfCancellable = _cursor.getColumnIndexOrThrow("canBeCancelled");
                    final int _cursorIndexOfPriceEuro = _cursor.getColumnIndexOrThrow("priceEuro");
                    final int _cursorIndexOfCouponCode = _cursor.getColumnIndexOrThrow("couponCode");
                    final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
                    final int _cursorIndexOfPriceWithDiscount = _cursor.getColumnIndexOrThrow("priceWithDiscount");
                    final int _cursorIndexOfShippingPriceWithDiscount = _cursor.getColumnIndexOrThrow("shippingPriceWithDiscount");
                    final int _cursorIndexOfCurrencyKey = _cursor.getColumnIndexOrThrow("currencyKey");
                    final int _cursorIndexOfIsForPoints = _cursor.getColumnIndexOrThrow("isForPoints");
                    final int _cursorIndexOfPriceInPoints = _cursor.getColumnIndexOrThrow("priceInPoints");
                    final int _cursorIndexOfShipDate = _cursor.getColumnIndexOrThrow("shipDate");
                    final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("deliveryDate");
                    final int _cursorIndexOfIsOffline = _cursor.getColumnIndexOrThrow("isOffline");
                    final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
                    final int _cursorIndexOfTransactionItemsQuantity = _cursor.getColumnIndexOrThrow("transactionItemsQuantity");
                    // The address_ columns are located here even for orders without an address.
                    // Whether an address object is built is decided later from their NULL state.
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("address_userId");
                    final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("address_firstName");
                    final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("address_lastName");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("address_status");
                    final int _cursorIndexOfChangeStatusComment = _cursor.getColumnIndexOrThrow("address_changeStatusComment");
                    final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("address_paymentStatus");
                    final int _cursorIndexOfShipToCountry = _cursor.getColumnIndexOrThrow("address_shipToCountry");
                    final int _cursorIndexOfShipToPostcode = _cursor.getColumnIndexOrThrow("address_shipToPostcode");
                    final int _cursorIndexOfShipToCity = _cursor.getColumnIndexOrThrow("address_shipToCity");
                    final int _cursorIndexOfShipTo = _cursor.getColumnIndexOrThrow("address_shipTo");
                    final int _cursorIndexOfShipToAddress = _cursor.getColumnIndexOrThrow("address_shipToAddress");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("address_email");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("address_phone");
                    final int _cursorIndexOfAmountPaid = _cursor.getColumnIndexOrThrow("address_amountPaid");
                    // These indexes belong to the status_ columns. They are named
                    // _cursorIndexOfId, _cursorIndexOfCreatedAt_1 and so on so they do not clash
                    // with the order's own id, createdAt and updatedAt indexes.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("status_id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("status_name");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("status_type");
                    final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("status_slug");
                    final int _cursorIndexOfCreatedAt_1 = _cursor.getColumnIndexOrThrow("status_createdAt");
                    final int _cursorIndexOfUpdatedAt_1 = _cursor.getColumnIndexOrThrow("status_updatedAt");
                    final OrderEntity _result;
                    // Only the first row is read. If no row matched, moveToFirst returns false and
                    // _result is set to null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpOrderId;
                        // getString returns null for a NULL column, so text fields need no isNull
                        // check, unlike the numeric fields below.
                        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                        final String _tmpTransactionId;
                        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                        final String _tmpPublicId;
                        _tmpPublicId = _cursor.getString(_cursorIndexOfPublicId);
                        final String _tmpProductId;
                        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                        final String _tmpMerchantId;
                        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
                        final String _tmpTrackingStatus;
                        _tmpTrackingStatus = _cursor.getString(_cursorIndexOfTrackingStatus);
                        final String _tmpTracking;
                        _tmpTracking = _cursor.getString(_cursorIndexOfTracking);
                        final String _tmpDeliveryProvider;
                        _tmpDeliveryProvider = _cursor.getString(_cursorIndexOfDeliveryProvider);
                        final String _tmpUpdateDeliveryId;
                        _tmpUpdateDeliveryId = _cursor.getString(_cursorIndexOfUpdateDeliveryId);
                        final Integer _tmpQuantity;
                        // Numeric columns are checked with isNull first, because getInt and
                        // getLong return primitives and cannot report NULL. This keeps a stored
                        // NULL as a null Integer or Long instead of turning it into a number.
                        if (_cursor.isNull(_cursorIndexOfQuantity)) {
                            _tmpQuantity = null;
                        } else {
                            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
                        }
                        final BigDecimal _tmpTotalPrice;
                        // The possibly null Long is handed back to the same money converter that
                        // bind() used to produce it.
                        _tmpTotalPrice = __bigDecimalConverter.toBigDecimal(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfOrderCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfOrderCreatedAt);
                        }
                        final DateTime _tmpOrderCreatedAt;
                        // Each stored timestamp Long, or null, is turned back into a DateTime by
                        // the converter that wrote it.
                        _tmpOrderCreatedAt = __dateTimeConverter.toDateTime(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final DateTime _tmpCreatedAt;
                        _tmpCreatedAt = __dateTimeConverter.toDateTime(_tmp_2);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final DateTime _tmpUpdatedAt;
                        _tmpUpdatedAt = __dateTimeConverter.toDateTime(_tmp_3);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final Boolean _tmpReview;
                        final Integer _tmp_4;
                        // This is the three-state read of a nullable Boolean: NULL gives null, 0
                        // gives false and any other value gives true. A stored 2, for example,
                        // would read as true.
                        if (_cursor.isNull(_cursorIndexOfReview)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfReview);
                        }
                        if (_tmp_4 == null) {
                            _tmpReview = null;
                        } else {
                            _tmpReview = _tmp_4 != 0;
                        }
                        final Boolean _tmpReceived;
                        final Integer _tmp_5;
                        // haveYouRecived and canBeCancelled below decode the same way as review.
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfReceived);
                        }
                        if (_tmp_5 == null) {
                            _tmpReceived = null;
                        } else {
                            _tmpReceived = _tmp_5 != 0;
                        }
                        final Boolean _tmpCancellable;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCancellable)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfCancellable);
                        }
                        if (_tmp_6 == null) {
                            _tmpCancellable = null;
                        } else {
                            _tmpCancellable = _tmp_6 != 0;
                        }
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfPriceEuro)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfPriceEuro);
                        }
                        final BigDecimal _tmpPriceEuro;
                        // priceEuro goes back through the money converter just as totalPrice does.
                        _tmpPriceEuro = __bigDecimalConverter.toBigDecimal(_tmp_7);
                        final String _tmpCouponCode;
                        _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
                        final String _tmpProductName;
                        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                        final String _tmpPriceWithDiscount;
                        // The discounted prices come back as the same text that was stored. No
                        // converter is involved.
                        _tmpPriceWithDiscount = _cursor.getString(_cursorIndexOfPriceWithDiscount);
                        final String _tmpShippingPriceWithDiscount;
                        _tmpShippingPriceWithDiscount = _cursor.getString(_cursorIndexOfShippingPriceWithDiscount);
                        final String _tmpCurrencyKey;
                        _tmpCurrencyKey = _cursor.getString(_cursorIndexOfCurrencyKey);
                        final boolean _tmpIsForPoints;
                        final int _tmp_8;
                        // There is no isNull check here, because bind() always writes 1 or 0 for
                        // isForPoints. The value is turned into a boolean by comparing it with 0.
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsForPoints);
                        _tmpIsForPoints = _tmp_8 != 0;
                        final Integer _tmpPriceInPoints;
                        if (_cursor.isNull(_cursorIndexOfPriceInPoints)) {
                            _tmpPriceInPoints = null;
                        } else {
                            _tmpPriceInPoints = _cursor.getInt(_cursorIndexOfPriceInPoints);
                        }
                        final Long _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfShipDate)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getLong(_cursorIndexOfShipDate);
                        }
                        final DateTime _tmpShipDate;
                        _tmpShipDate = __dateTimeConverter.toDateTime(_tmp_9);
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfDeliveryDate);
                        }
                        final DateTime _tmpDeliveryDate;
                        _tmpDeliveryDate = __dateTimeConverter.toDateTime(_tmp_10);
                        final boolean _tmpIsOffline;
                        final int _tmp_11;
                        // isOffline is read the same way as isForPoints, without a null check,
                        // since bind() always writes 1 or 0 for it.
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsOffline);
                        _tmpIsOffline = _tmp_11 != 0;
                        final String _tmpStoreName;
                        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
                        final Integer _tmpTransactionItemsQuantity;
                        if (_cursor.isNull(_cursorIndexOfTransactionItemsQuantity)) {
                            _tmpTransactionItemsQuantity = null;
                        } else {
                            _tmpTransactionItemsQuantity = _cursor.getInt(_cursorIndexOfTransactionItemsQuantity);
                        }
                        // the embedded address is null only when all of its columns are null
                        final AddressOrderItem _tmpAddress;
                        // This chain of flags walks the fourteen address columns in order and
                        // stops calling isNull at the first non-NULL one, after which every later
                        // flag is false. _tmp_25 ends true only when all fourteen are NULL. For
                        // example, a row with only address_phone set has _tmp_12 to _tmp_23 true,
                        // then _tmp_24 and _tmp_25 false, so an address is built with phone set
                        // and its other fields null.
                        final boolean _tmp_12;
                        _tmp_12 = _cursor.isNull(_cursorIndexOfUserId);
                        boolean _tmp_13;
                        if (!_tmp_12) { _tmp_13 = false; } else {
                            _tmp_13 = _cursor.isNull(_cursorIndexOfFirstName);
                        }
                        boolean _tmp_14;
                        if (!_tmp_13) { _tmp_14 = false; } else {
                            _tmp_14 = _cursor.isNull(_cursorIndexOfLastName);
                        }
                        boolean _tmp_15;
                        if (!_tmp_14) { _tmp_15 = false; } else {
                            _tmp_15 = _cursor.isNull(_cursorIndexOfStatus);
                        }
                        boolean _tmp_16;
                        if (!_tmp_15) { _tmp_16 = false; } else {
                            _tmp_16 = _cursor.isNull(_cursorIndexOfChangeStatusComment);
                        }
                        boolean _tmp_17;
                        if (!_tmp_16) { _tmp_17 = false; } else {
                            _tmp_17 = _cursor.isNull(_cursorIndexOfPaymentStatus);
                        }
                        boolean _tmp_18;
                        if (!_tmp_17) { _tmp_18 = false; } else {
                            _tmp_18 = _cursor.isNull(_cursorIndexOfShipToCountry);
                        }
                        boolean _tmp_19;
                        if (!_tmp_18) { _tmp_19 = false; } else {
                            _tmp_19 = _cursor.isNull(_cursorIndexOfShipToPostcode);
                        }
                        boolean _tmp_20;
                        if (!_tmp_19) { _tmp_20 = false; } else {
                            _tmp_20 = _cursor.isNull(_cursorIndexOfShipToCity);
                        }
                        boolean _tmp_21;
                        if (!_tmp_20) { _tmp_21 = false; } else {
                            _tmp_21 = _cursor.isNull(_cursorIndexOfShipTo);
                        }
                        boolean _tmp_22;
                        if (!_tmp_21) { _tmp_22 = false; } else {
                            _tmp_22 = _cursor.isNull(_cursorIndexOfShipToAddress);
                        }
                        boolean _tmp_23;
                        if (!_tmp_22) { _tmp_23 = false; } else {
                            _tmp_23 = _cursor.isNull(_cursorIndexOfEmail);
                        }
                        boolean _tmp_24;
                        if (!_tmp_23) { _tmp_24 = false; } else {
                            _tmp_24 = _cursor.isNull(_cursorIndexOfPhone);
                        }
                        boolean _tmp_25;
                        if (!_tmp_24) { _tmp_25 = false; } else {
                            _tmp_25 = _cursor.isNull(_cursorIndexOfAmountPaid);
                        }
                        // An address whose fields were all null when written therefore comes back
                        // as a null address, not as an empty AddressOrderItem.
                        if (_tmp_25) {
                            _tmpAddress = null;
                        } else {
                            // AddressOrderItem is filled through setters after a no-argument
                            // constructor, while StatusEntity and OrderEntity are built through
                            // constructors.
                            _tmpAddress = new AddressOrderItem();
                            final String _tmpUserId;
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            _tmpAddress.setUserId(_tmpUserId);
                            final String _tmpFirstName;
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            _tmpAddress.setFirstName(_tmpFirstName);
                            final String _tmpLastName;
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            _tmpAddress.setLastName(_tmpLastName);
                            final String _tmpStatus;
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            _tmpAddress.setStatus(_tmpStatus);
                            final String _tmpChangeStatusComment;
                            _tmpChangeStatusComment = _cursor.getString(_cursorIndexOfChangeStatusComment);
                            _tmpAddress.setChangeStatusComment(_tmpChangeStatusComment);
                            final String _tmpPaymentStatus;
                            _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
                            _tmpAddress.setPaymentStatus(_tmpPaymentStatus);
                            final String _tmpShipToCountry;
                            _tmpShipToCountry = _cursor.getString(_cursorIndexOfShipToCountry);
                            _tmpAddress.setShipToCountry(_tmpShipToCountry);
                            final String _tmpShipToPostcode;
                            _tmpShipToPostcode = _cursor.getString(_cursorIndexOfShipToPostcode);
                            _tmpAddress.setShipToPostcode(_tmpShipToPostcode);
                            final String _tmpShipToCity;
                            _tmpShipToCity = _cursor.getString(_cursorIndexOfShipToCity);
                            _tmpAddress.setShipToCity(_tmpShipToCity);
                            final String _tmpShipTo;
                            _tmpShipTo = _cursor.getString(_cursorIndexOfShipTo);
                            _tmpAddress.setShipTo(_tmpShipTo);
                            final String _tmpShipToAddress;
                            _tmpShipToAddress = _cursor.getString(_cursorIndexOfShipToAddress);
                            _tmpAddress.setShipToAddress(_tmpShipToAddress);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            _tmpAddress.setEmail(_tmpEmail);
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            _tmpAddress.setPhone(_tmpPhone);
                            final Double _tmpAmountPaid;
                            // amountPaid is the one address column read with getDouble, so it gets
                            // its own isNull check to keep NULL as a null Double.
                            if (_cursor.isNull(_cursorIndexOfAmountPaid)) {
                                _tmpAmountPaid = null;
                            } else {
                                _tmpAmountPaid = _cursor.getDouble(_cursorIndexOfAmountPaid);
                            }
                            _tmpAddress.setAmountPaid(_tmpAmountPaid);
                        }
                        // the embedded status is null only when all of its columns are null
                        final StatusEntity _tmpStatus_1;
                        // The same short-circuit chain runs over the six status columns. _tmp_31
                        // is true only when every column from status_id through status_updatedAt
                        // is NULL.
                        final boolean _tmp_26;
                        _tmp_26 = _cursor.isNull(_cursorIndexOfId);
                        boolean _tmp_27;
                        if (!_tmp_26) { _tmp_27 = false; } else {
                            _tmp_27 = _cursor.isNull(_cursorIndexOfName);
                        }
                        boolean _tmp_28;
                        if (!_tmp_27) { _tmp_28 = false; } else {
                            _tmp_28 = _cursor.isNull(_cursorIndexOfType);
                        }
                        boolean _tmp_29;
                        if (!_tmp_28) { _tmp_29 = false; } else {
                            _tmp_29 = _cursor.isNull(_cursorIndexOfSlug);
                        }
                        boolean _tmp_30;
                        if (!_tmp_29) { _tmp_30 = false; } else {
                            _tmp_30 = _cursor.isNull(_cursorIndexOfCreatedAt_1);
                        }
                        boolean _tmp_31;
                        if (!_tmp_30) { _tmp_31 = false; } else {
                            _tmp_31 = _cursor.isNull(_cursorIndexOfUpdatedAt_1);
                        }
                        if (_tmp_31) {
                            _tmpStatus_1 = null;
                        } else {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            final String _tmpSlug;
                            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                            final String _tmpCreatedAt_1;
                            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
                            final String _tmpUpdatedAt_1;
                            _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
                            // The arguments follow StatusEntity's constructor order of id, name,
                            // type, slug, createdAt and updatedAt, which here also matches the
                            // column order.
                            _tmpStatus_1 = new StatusEntity(_tmpId,_tmpName,_tmpType,_tmpSlug,_tmpCreatedAt_1,_tmpUpdatedAt_1);
                        }
                        // The constructor order differs from the table order: address and status
                        // come right after review and before haveYouRecived and canBeCancelled. A
                        // new field has to go in at the constructor's position, not at its column
                        // position.
                        _result = new OrderEntity(_tmpOrderId,_tmpTransactionId,_tmpPublicId,_tmpProductId,_tmpMerchantId,_tmpTrackingStatus,_tmpTracking,_tmpDeliveryProvider,_tmpUpdateDeliveryId,_tmpQuantity,_tmpTotalPrice,_tmpOrderCreatedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageUrl,_tmpReview,_tmpAddress,_tmpStatus_1,_tmpReceived,_tmpCancellable,_tmpPriceEuro,_tmpCouponCode,_tmpProductName,_tmpPriceWithDiscount,_tmpShippingPriceWithDiscount,_tmpCurrencyKey,_tmpIsForPoints,_tmpPriceInPoints,_tmpShipDate,_tmpDeliveryDate,_tmpIsOffline,_tmpStoreName,_tmpTransactionItemsQuantity);
                    } else {
                        _result = null;
                    }
                    // Returning null is how a missing row is reported. Maybe.fromCallable
                    // completes without emitting in that case.
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is released even if a conversion or
                    // constructor throws partway through the row.
                    _cursor.close();
                }
            }

            // The pooled query goes back to Room only in finalize, once this Callable is garbage
            // collected. Until then the bound query stays reserved for this Maybe.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads one page of orders, newest createdAt first, with ties broken by id descending so rows
     * with equal createdAt keep the same order from page to page. For example, limit 20 and offset
     * 40 return the 41st to 60th rows in that order. The Maybe always emits a list, which is empty
     * when the offset is past the last row, and it never completes without a value.
     */
    @Override
    public Maybe<List<OrderEntity>> loadPage(int limit, int offset) {
        // Sorting uses the stored createdAt Long, so the page order follows how the date converter
        // orders its values. In SQLite, NULL sorts below every value, so rows with a NULL
        // createdAt come last in this descending order.
        final String _sql = "select * from orders order by createdAt desc,id desc limit ? offset ?";
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Both arguments are bound as longs, limit at index 1 and offset at index 2, matching the
        // order of the two question marks.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        // As in loadByKey, nothing touches the database until subscription, and each subscription
        // reruns the same bound query.
        return Maybe.fromCallable(new Callable<List<OrderEntity>>() {
            @Override
            public List<OrderEntity> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // The column indexes are resolved once per query, before the loop, and reused
                    // for every row of the page.
                    final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
                    final int _cursorIndexOfPublicId = _cursor.getColumnIndexOrThrow("publicId");
                    final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
                    final int _cursorIndexOfMerchantId = _cursor.getColumnIndexOrThrow("merchantId");
                    final int _cursorIndexOfTrackingStatus = _cursor.getColumnIndexOrThrow("trackingStatus");
                    final int _cursorIndexOfTracking = _cursor.getColumnIndexOrThrow("tracking");
                    final int _cursorIndexOfDeliveryProvider = _cursor.getColumnIndexOrThrow("deliveryProvider");
                    final int _cursorIndexOfUpdateDeliveryId = _cursor.getColumnIndexOrThrow("updateDeliveryId");
                    final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
                    final int _cursorIndexOfTotalPrice = _cursor.getColumnIndexOrThrow("totalPrice");
                    final int _cursorIndexOfOrderCreatedAt = _cursor.getColumnIndexOrThrow("orderCreatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
                    final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
                    final int _cursorIndexOfReceived = _cursor.getColumnIndexOrThrow("haveYouRecived");
                    final int _cursorIndexOfCancellable = _cursor.getColumnIndexOrThrow("canBeCancelled");
                    final int _cursorIndexOfPriceEuro = _cursor.getColumnIndexOrThrow("priceEuro");
                    final int _cursorIndexOfCouponCode = _cursor.getColumnIndexOrThrow("couponCode");
                    final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
                    final int _cursorIndexOfPriceWithDiscount = _cursor.getColumnIndexOrThrow("priceWithDiscount");
                    final int _cursorIndexOfShippingPriceWithDiscount = _cursor.getColumnIndexOrThrow("shippingPriceWithDiscount");
                    final int _cursorIndexOfCurrencyKey = _cursor.getColumnIndexOrThrow("currencyKey");
                    final int _cursorIndexOfIsForPoints = _cursor.getColumnIndexOrThrow("isForPoints");
                    final int _cursorIndexOfPriceInPoints = _cursor.getColumnIndexOrThrow("priceInPoints");
                    final int _cursorIndexOfShipDate = _cursor.getColumnIndexOrThrow("shipDate");
                    final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("deliveryDate");
                    final int _cursorIndexOfIsOffline = _cursor.getColumnIndexOrThrow("isOffline");
                    final int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
                    final int _cursorIndexOfTransactionItemsQuantity = _cursor.getColumnIndexOrThrow("transactionItemsQuantity");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("address_userId");
                    final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("address_firstName");
                    final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("address_lastName");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("address_status");
                    final int _cursorIndexOfChangeStatusComment = _cursor.getColumnIndexOrThrow("address_changeStatusComment");
                    final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("address_paymentStatus");
                    final int _cursorIndexOfShipToCountry = _cursor.getColumnIndexOrThrow("address_shipToCountry");
                    final int _cursorIndexOfShipToPostcode = _cursor.getColumnIndexOrThrow("address_shipToPostcode");
                    final int _cursorIndexOfShipToCity = _cursor.getColumnIndexOrThrow("address_shipToCity");
                    final int _cursorIndexOfShipTo = _cursor.getColumnIndexOrThrow("address_shipTo");
                    final int _cursorIndexOfShipToAddress = _cursor.getColumnIndexOrThrow("address_shipToAddress");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("address_email");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("address_phone");
                    final int _cursorIndexOfAmountPaid = _cursor.getColumnIndexOrThrow("address_amountPaid");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("status_id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("status_name");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("status_type");
                    final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("status_slug");
                    final int _cursorIndexOfCreatedAt_1 = _cursor.getColumnIndexOrThrow("status_createdAt");
                    final int _cursorIndexOfUpdatedAt_1 = _cursor.getColumnIndexOrThrow("status_updatedAt");
                    // The list is presized to the cursor's row count, which is at most limit.
                    final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once in the query's sort order, and the list keeps that order.
                    while(_cursor.moveToNext()) {
                        final OrderEntity _item;
                        final String _tmpOrderId;
                        // From here to the construction of _item, each row is decoded exactly as
                        // the single row in loadByKey: strings directly, and numbers, prices,
                        // dates and booleans through the same null checks and converters.
                        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                        final String _tmpTransactionId;
                        _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                        final String _tmpPublicId;
                        _tmpPublicId = _cursor.getString(_cursorIndexOfPublicId);
                        final String _tmpProductId;
                        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                        final String _tmpMerchantId;
                        _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
                        final String _tmpTrackingStatus;
                        _tmpTrackingStatus = _cursor.getString(_cursorIndexOfTrackingStatus);
                        final String _tmpTracking;
                        _tmpTracking = _cursor.getString(_cursorIndexOfTracking);
                        final String _tmpDeliveryProvider;
                        _tmpDeliveryProvider = _cursor.getString(_cursorIndexOfDeliveryProvider);
                        final String _tmpUpdateDeliveryId;
                        _tmpUpdateDeliveryId = _cursor.getString(_cursorIndexOfUpdateDeliveryId);
                        final Integer _tmpQuantity;
                        if (_cursor.isNull(_cursorIndexOfQuantity)) {
                            _tmpQuantity = null;
                        } else {
                            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        }
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfTotalPrice);
                        }
                        final BigDecimal _tmpTotalPrice;
                        // Prices and dates are converted per row, so a converter exception on any
                        // row aborts the whole page.
                        _tmpTotalPrice = __bigDecimalConverter.toBigDecimal(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfOrderCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfOrderCreatedAt);
                        }
                        final DateTime _tmpOrderCreatedAt;
                        _tmpOrderCreatedAt = __dateTimeConverter.toDateTime(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final DateTime _tmpCreatedAt;
                        _tmpCreatedAt = __dateTimeConverter.toDateTime(_tmp_2);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final DateTime _tmpUpdatedAt;
                        _tmpUpdatedAt = __dateTimeConverter.toDateTime(_tmp_3);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final Boolean _tmpReview;
                        final Integer _tmp_4;
                        // Review, received and cancellable use the same three-state decoding as in
                        // loadByKey: NULL gives null, 0 gives false and anything else gives true.
                        if (_cursor.isNull(_cursorIndexOfReview)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfReview);
                        }
                        if (_tmp_4 == null) {
                            _tmpReview = null;
                        } else {
                            _tmpReview = _tmp_4 != 0;
                        }
                        final Boolean _tmpReceived;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfReceived)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfReceived);
                        }
                        if (_tmp_5 == null) {
                            _tmpReceived = null;
                        } else {
                            _tmpReceived = _tmp_5 != 0;
                        }
                        final Boolean _tmpCancellable;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCancellable)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfCancellable);
                        }
                        if (_tmp_6 == null) {
                            _tmpCancellable = null;
                        } else {
                            _tmpCancellable = _tmp_6 != 0;
                        }
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfPriceEuro)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfPriceEuro);
                        }
                        final BigDecimal _tmpPriceEuro;
                        _tmpPriceEuro = __bigDecimalConverter.toBigDecimal(_tmp_7);
                        final String _tmpCouponCode;
                        _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
                        final String _tmpProductName;
                        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                        final String _tmpPriceWithDiscount;
                        _tmpPriceWithDiscount = _cursor.getString(_cursorIndexOfPriceWithDiscount);
                        final String _tmpShippingPriceWithDiscount;
                        _tmpShippingPriceWithDiscount = _cursor.getString(_cursorIndexOfShippingPriceWithDiscount);
                        final String _tmpCurrencyKey;
                        _tmpCurrencyKey = _cursor.getString(_cursorIndexOfCurrencyKey);
                        final boolean _tmpIsForPoints;
                        final int _tmp_8;
                        // isForPoints and isOffline are read without null checks, relying on
                        // bind() always writing 1 or 0 for them.
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsForPoints);
                        _tmpIsForPoints = _tmp_8 != 0;
                        final Integer _tmpPriceInPoints;
                        if (_cursor.isNull(_cursorIndexOfPriceInPoints)) {
                            _tmpPriceInPoints = null;
                        } else {
                            _tmpPriceInPoints = _cursor.getInt(_cursorIndexOfPriceInPoints);
                        }
                        final Long _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfShipDate)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getLong(_cursorIndexOfShipDate);
                        }
                        final DateTime _tmpShipDate;
                        _tmpShipDate = __dateTimeConverter.toDateTime(_tmp_9);
                        final Long _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(_cursorIndexOfDeliveryDate);
                        }
                        final DateTime _tmpDeliveryDate;
                        _tmpDeliveryDate = __dateTimeConverter.toDateTime(_tmp_10);
                        final boolean _tmpIsOffline;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsOffline);
                        _tmpIsOffline = _tmp_11 != 0;
                        final String _tmpStoreName;
                        _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
                        final Integer _tmpTransactionItemsQuantity;
                        if (_cursor.isNull(_cursorIndexOfTransactionItemsQuantity)) {
                            _tmpTransactionItemsQuantity = null;
                        } else {
                            _tmpTransactionItemsQuantity = _cursor.getInt(_cursorIndexOfTransactionItemsQuantity);
                        }
                        // the embedded address is null only when all of its columns are null
                        final AddressOrderItem _tmpAddress;
                        // This is the same all-NULL chain over the fourteen address columns,
                        // recomputed for each row. Each order in the page gets its own address
                        // object or null.
                        final boolean _tmp_12;
                        _tmp_12 = _cursor.isNull(_cursorIndexOfUserId);
                        boolean _tmp_13;
                        if (!_tmp_12) { _tmp_13 = false; } else {
                            _tmp_13 = _cursor.isNull(_cursorIndexOfFirstName);
                        }
                        boolean _tmp_14;
                        if (!_tmp_13) { _tmp_14 = false; } else {
                            _tmp_14 = _cursor.isNull(_cursorIndexOfLastName);
                        }
                        boolean _tmp_15;
                        if (!_tmp_14) { _tmp_15 = false; } else {
                            _tmp_15 = _cursor.isNull(_cursorIndexOfStatus);
                        }
                        boolean _tmp_16;
                        if (!_tmp_15) { _tmp_16 = false; } else {
                            _tmp_16 = _cursor.isNull(_cursorIndexOfChangeStatusComment);
                        }
                        boolean _tmp_17;
                        if (!_tmp_16) { _tmp_17 = false; } else {
                            _tmp_17 = _cursor.isNull(_cursorIndexOfPaymentStatus);
                        }
                        boolean _tmp_18;
                        if (!_tmp_17) { _tmp_18 = false; } else {
                            _tmp_18 = _cursor.isNull(_cursorIndexOfShipToCountry);
                        }
                        boolean _tmp_19;
                        if (!_tmp_18) { _tmp_19 = false; } else {
                            _tmp_19 = _cursor.isNull(_cursorIndexOfShipToPostcode);
                        }
                        boolean _tmp_20;
                        if (!_tmp_19) { _tmp_20 = false; } else {
                            _tmp_20 = _cursor.isNull(_cursorIndexOfShipToCity);
                        }
                        boolean _tmp_21;
                        if (!_tmp_20) { _tmp_21 = false; } else {
                            _tmp_21 = _cursor.isNull(_cursorIndexOfShipTo);
                        }
                        boolean _tmp_22;
                        if (!_tmp_21) { _tmp_22 = false; } else {
                            _tmp_22 = _cursor.isNull(_cursorIndexOfShipToAddress);
                        }
                        boolean _tmp_23;
                        if (!_tmp_22) { _tmp_23 = false; } else {
                            _tmp_23 = _cursor.isNull(_cursorIndexOfEmail);
                        }
                        boolean _tmp_24;
                        if (!_tmp_23) { _tmp_24 = false; } else {
                            _tmp_24 = _cursor.isNull(_cursorIndexOfPhone);
                        }
                        boolean _tmp_25;
                        if (!_tmp_24) { _tmp_25 = false; } else {
                            _tmp_25 = _cursor.isNull(_cursorIndexOfAmountPaid);
                        }
                        // Only when all fourteen address columns of this row are NULL is the order
                        // given a null address.
                        if (_tmp_25) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = new AddressOrderItem();
                            final String _tmpUserId;
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            _tmpAddress.setUserId(_tmpUserId);
                            final String _tmpFirstName;
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                            _tmpAddress.setFirstName(_tmpFirstName);
                            final String _tmpLastName;
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                            _tmpAddress.setLastName(_tmpLastName);
                            final String _tmpStatus;
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            _tmpAddress.setStatus(_tmpStatus);
                            final String _tmpChangeStatusComment;
                            _tmpChangeStatusComment = _cursor.getString(_cursorIndexOfChangeStatusComment);
                            _tmpAddress.setChangeStatusComment(_tmpChangeStatusComment);
                            final String _tmpPaymentStatus;
                            _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
                            _tmpAddress.setPaymentStatus(_tmpPaymentStatus);
                            final String _tmpShipToCountry;
                            _tmpShipToCountry = _cursor.getString(_cursorIndexOfShipToCountry);
                            _tmpAddress.setShipToCountry(_tmpShipToCountry);
                            final String _tmpShipToPostcode;
                            _tmpShipToPostcode = _cursor.getString(_cursorIndexOfShipToPostcode);
                            _tmpAddress.setShipToPostcode(_tmpShipToPostcode);
                            final String _tmpShipToCity;
                            _tmpShipToCity = _cursor.getString(_cursorIndexOfShipToCity);
                            _tmpAddress.setShipToCity(_tmpShipToCity);
                            final String _tmpShipTo;
                            _tmpShipTo = _cursor.getString(_cursorIndexOfShipTo);
                            _tmpAddress.setShipTo(_tmpShipTo);
                            final String _tmpShipToAddress;
                            _tmpShipToAddress = _cursor.getString(_cursorIndexOfShipToAddress);
                            _tmpAddress.setShipToAddress(_tmpShipToAddress);
                            final String _tmpEmail;
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            _tmpAddress.setEmail(_tmpEmail);
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            _tmpAddress.setPhone(_tmpPhone);
                            final Double _tmpAmountPaid;
                            if (_cursor.isNull(_cursorIndexOfAmountPaid)) {
                                _tmpAmountPaid = null;
                            } else {
                                _tmpAmountPaid = _cursor.getDouble(_cursorIndexOfAmountPaid);
                            }
                            _tmpAddress.setAmountPaid(_tmpAmountPaid);
                        }
                        // the embedded status is null only when all of its columns are null
                        final StatusEntity _tmpStatus_1;
                        // The status chain is likewise recomputed per row, so one order can have a
                        // status while the next has null.
                        final boolean _tmp_26;
                        _tmp_26 = _cursor.isNull(_cursorIndexOfId);
                        boolean _tmp_27;
                        if (!_tmp_26) { _tmp_27 = false; } else {
                            _tmp_27 = _cursor.isNull(_cursorIndexOfName);
                        }
                        boolean _tmp_28;
                        if (!_tmp_27) { _tmp_28 = false; } else {
                            _tmp_28 = _cursor.isNull(_cursorIndexOfType);
                        }
                        boolean _tmp_29;
                        if (!_tmp_28) { _tmp_29 = false; } else {
                            _tmp_29 = _cursor.isNull(_cursorIndexOfSlug);
                        }
                        boolean _tmp_30;
                        if (!_tmp_29) { _tmp_30 = false; } else {
                            _tmp_30 = _cursor.isNull(_cursorIndexOfCreatedAt_1);
                        }
                        boolean _tmp_31;
                        if (!_tmp_30) { _tmp_31 = false; } else {
                            _tmp_31 = _cursor.isNull(_cursorIndexOfUpdatedAt_1);
                        }
                        if (_tmp_31) {
                            _tmpStatus_1 = null;
                        } else {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            final String _tmpSlug;
                            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                            final String _tmpCreatedAt_1;
                            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
                            final String _tmpUpdatedAt_1;
                            _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
                            _tmpStatus_1 = new StatusEntity(_tmpId,_tmpName,_tmpType,_tmpSlug,_tmpCreatedAt_1,_tmpUpdatedAt_1);
                        }
                        // The same constructor argument order as in loadByKey, with address and
                        // status placed after review. Both readers must be kept in step if
                        // OrderEntity's constructor changes.
                        _item = new OrderEntity(_tmpOrderId,_tmpTransactionId,_tmpPublicId,_tmpProductId,_tmpMerchantId,_tmpTrackingStatus,_tmpTracking,_tmpDeliveryProvider,_tmpUpdateDeliveryId,_tmpQuantity,_tmpTotalPrice,_tmpOrderCreatedAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageUrl,_tmpReview,_tmpAddress,_tmpStatus_1,_tmpReceived,_tmpCancellable,_tmpPriceEuro,_tmpCouponCode,_tmpProductName,_tmpPriceWithDiscount,_tmpShippingPriceWithDiscount,_tmpCurrencyKey,_tmpIsForPoints,_tmpPriceInPoints,_tmpShipDate,_tmpDeliveryDate,_tmpIsOffline,_tmpStoreName,_tmpTransactionItemsQuantity);
                        // Each decoded row is appended in cursor order, so the list index matches
                        // the row's position within the page.
                        _result.add(_item);
                    }
                    // The returned list is never null, so a page with no rows emits an empty list
                    // instead of completing empty.
                    return _result;
                } finally {
                    // As in loadByKey, the cursor is closed even when reading a
                    // row throws. In that case no partial list is returned.
                    _cursor.close();
                }
            }

            // As in loadByKey, the pooled query is handed back only when this Callable is garbage
            // collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
