/*
 * Dagger factory that produces a ColorDao by calling provideCartDao() on the module with the
 * database taken from the provider. Each get() goes through createDao(), which asks the provider
 * and the module again on every call. checkNotNull() throws with the given message if the module
 * returns null.
 */
package com.zalvovik.data.cache.database;

public final class ProvideDaoFactory implements dagger.internal.Factory<ColorDao> {
    private final DaoProviders cacheModule;
    private final javax.inject.Provider<CacheDatabase> databaseProvider;

    @Override
    public ColorDao get() {
        return createDao();
    }

    public ProvideDaoFactory(DaoProviders cacheModule, javax.inject.Provider<CacheDatabase> databaseProvider) {
        this.cacheModule = cacheModule;
        this.databaseProvider = databaseProvider;
    }

    public ColorDao createDao() {
        return dagger.internal.Preconditions.checkNotNull(cacheModule.provideCartDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideDaoFactory create(DaoProviders daoProviders, javax.inject.Provider<CacheDatabase> databaseProvider) {
        return new ProvideDaoFactory(daoProviders, databaseProvider);
    }
}
