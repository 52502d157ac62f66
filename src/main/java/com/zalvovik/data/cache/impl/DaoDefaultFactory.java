/*
 * Dagger factory shared through the single instance from getInstance(). Each get() builds a new
 * BannerCache with no arguments, so callers do not share one object.
 */
package com.zalvovik.data.cache.impl;

public final class DaoDefaultFactory implements dagger.internal.Factory<BannerCache> {

    private static final DaoDefaultFactory INSTANCE = new DaoDefaultFactory();

    @Override
    public BannerCache get() {
        return createDao();
    }

    public BannerCache createDao() {
        return new BannerCache();
    }

    public static DaoDefaultFactory getInstance() {
        return INSTANCE;
    }
}
