package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.CacheDatabase;

public final class DaoFromDatabaseFactory implements a.a.c_2<LootboxCache> {
    private final javax.a.a_2<CacheDatabase> databaseProvider;

    @Override
    public LootboxCache get() {
        return createDao();
    }

    public DaoFromDatabaseFactory(javax.a.a_2<CacheDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    /**
     * The database is fetched from the provider on every call, so each LootboxCache gets whatever
     * the provider returns at that moment.
     */
    public LootboxCache createDao() {
        return new LootboxCache(databaseProvider.get());
    }

    public static DaoFromDatabaseFactory create(javax.a.a_2<CacheDatabase> databaseProvider) {
        return new DaoFromDatabaseFactory(databaseProvider);
    }
}
