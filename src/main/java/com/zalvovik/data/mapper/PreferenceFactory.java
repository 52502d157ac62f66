/*
 * Holds no state, so one shared instance is enough; each get() or createPreferences() call builds
 * a new UrlMapper rather than returning a cached one.
 */
package com.zalvovik.data.mapper;

import dagger.internal.Factory;

public final class PreferenceFactory implements Factory {
    private static final PreferenceFactory instance = new PreferenceFactory();

    @Override
    public Object get() {
        return this.createPreferences();
    }

    public UrlMapper createPreferences() {
        return new UrlMapper();
    }

    public static PreferenceFactory getInstance() {
        return instance;
    }
}
