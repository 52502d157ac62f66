/*
 * Holds no state, so one shared instance is enough; each get() or createCache() call builds a new
 * PaginatorMapper, and no mapper is reused between callers.
 */
package com.zalvovik.data.mapper;

import dagger.internal.Factory;

public final class CacheFactory implements Factory {
    private static final CacheFactory instance = new CacheFactory();

    @Override
    public Object get() {
        return this.createCache();
    }

    public PaginatorMapper createCache() {
        return new PaginatorMapper();
    }

    public static CacheFactory getInstance() {
        return instance;
    }
}
