package com.zalvovik.data.cache.database;

public final class ProvideDaoFactory implements a.a.c_2<CartDao> {
    private final DaoProviders cacheModule;
    private final javax.a.a_2<CacheDatabase> databaseProvider;

    @Override
    public CartDao get() {
        return createDao();
    }

    public ProvideDaoFactory(DaoProviders cacheModule, javax.a.a_2<CacheDatabase> databaseProvider) {
        this.cacheModule = cacheModule;
        this.databaseProvider = databaseProvider;
    }

    public CartDao createDao() {
        // The database is fetched on every call, so cacheModule receives whatever the provider
        // returns at that moment.
        return a.a.e.a(cacheModule.provideCartDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideDaoFactory create(DaoProviders daoProviders, javax.a.a_2<CacheDatabase> databaseProvider) {
        return new ProvideDaoFactory(daoProviders, databaseProvider);
    }
}
