/*
 * Supplies Dagger with WishlistPager instances, each built around whatever SellerRepository the
 * stored provider returns at that moment. get() only forwards to create(), so every request builds
 * a new pager instead of reusing one.
 */
package com.zalvovik.domain.factories.mapping;

import dagger.internal.Factory;

import com.zalvovik.domain.repository.SellerRepository;

public final class MapperFactory implements Factory {
    private final javax.inject.Provider<SellerRepository> mapperSourceProvider;

    public MapperFactory(javax.inject.Provider<SellerRepository> provider) {
        this.mapperSourceProvider = provider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Asks the provider for the repository on each call, so the pager receives whatever that
     * provider yields at creation time.
     */
    public WishlistPager create() {
        return new WishlistPager(this.mapperSourceProvider.get());
    }

    public static MapperFactory create(javax.inject.Provider<SellerRepository> provider) {
        return new MapperFactory(provider);
    }
}
