package com.zalvovik.domain.factories.mapping;

import a.a.c_2;

import com.zalvovik.domain.repository.SellerRepository;

public final class MapperFactory implements c_2 {
    private final javax.a.a_2<SellerRepository> mapperSourceProvider;

    public MapperFactory(javax.a.a_2<SellerRepository> provider) {
        this.mapperSourceProvider = provider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Builds a new WishlistPager from the SellerRepository supplied at call time. Nothing is kept
     * between calls.
     */
    public WishlistPager create() {
        return new WishlistPager(this.mapperSourceProvider.get());
    }

    public static MapperFactory create(javax.a.a_2<SellerRepository> provider) {
        return new MapperFactory(provider);
    }
}
