/*
 * Builds an AppPreferences2 from a Context obtained through a Provider, constructing a new
 * instance every time get() or provide() runs.
 */
package com.zalvovik.domain.preferences;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<AppPreferences2> {
    private final Provider<Context> contextProvider;

    public ContextServiceFactory(Provider<Context> ctx) {
        this.contextProvider = ctx;
    }

    @Override
    public AppPreferences2 get() {
        return provide();
    }

    public AppPreferences2 provide() {
        // Nothing is cached here, so repeated calls yield distinct AppPreferences2 objects.
        return new AppPreferences2(contextProvider.get());
    }

    public static ContextServiceFactory create(Provider<Context> ctx) {
        return new ContextServiceFactory(ctx);
    }
}
