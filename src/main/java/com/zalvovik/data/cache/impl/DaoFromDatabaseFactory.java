/*
 * Dagger factory for LootboxCache: each get() builds a new one and passes it the database the
 * provider returns at that moment. The provider is only asked inside createDao(), so constructing
 * the factory or calling create() does not touch the database.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;

public final class DaoFromDatabaseFactory implements dagger.internal.Factory<LootboxCache> {
    private final javax.inject.Provider<CacheDatabase> databaseProvider;

    @Override
    public LootboxCache get() {
        return createDao();
    }

    public DaoFromDatabaseFactory(javax.inject.Provider<CacheDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public LootboxCache createDao() {
        return new LootboxCache(databaseProvider.get());
    }

    public static DaoFromDatabaseFactory create(javax.inject.Provider<CacheDatabase> databaseProvider) {
        return new DaoFromDatabaseFactory(databaseProvider);
    }
}
