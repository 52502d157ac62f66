/*
 * Hands out two DAOs by calling accessors on a supplied CacheDatabase.
 */
package com.zalvovik.data.cache.database

class DaoProviders {

    fun provideProductDao(db: CacheDatabase): BadgeDao2 = db.productDao()

    fun provideCartDao(db: CacheDatabase): ColorDao = db.cartDao()

}
