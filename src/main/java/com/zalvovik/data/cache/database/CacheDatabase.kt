/*
 * Declares the cache database as a RoomDatabase subclass whose members are all abstract DAO
 * accessors. Callers reach each cache table through these accessors, as DaoProviders does for two
 * of them.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.room.RoomDatabase

abstract class CacheDatabase : RoomDatabase() {
    abstract fun productDao(): BadgeDao2
    abstract fun couponDao(): ProductDao
    abstract fun badgeDao(): BadgeDao
    abstract fun categoryDao(): ItemDao
    abstract fun filterDao(): CountryDao
    abstract fun bannerDao(): SizeDao
    abstract fun brandDao(): BrandDao
    /**
     * AddressDao is the one DAO here with built-in logic: replaceAll calls deleteAll before
     * insertAll.
     */
    abstract fun addressDao(): AddressDao
    abstract fun reviewDao(): ReviewDao
    abstract fun wishlistDao(): WishlistDao
    abstract fun notificationDao(): NotificationDao
    abstract fun cartDao(): ColorDao
    abstract fun savedItemDao(): SavedItemDao
    abstract fun offerDao(): OfferDao
    abstract fun shipmentDao(): ShipmentDao
    abstract fun merchantsDao(): MeasurementDao
}
