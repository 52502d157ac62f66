/*
 * Creates a PreferenceStore from an Android Context held behind a Provider; get() delegates to
 * provide(), which builds a new PreferenceStore on each call.
 */
package com.zalvovik.domain.preferences;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextDataFactory implements Factory<PreferenceStore> {
    private final Provider<Context> contextProvider;

    public ContextDataFactory(Provider<Context> ctx) {
        this.contextProvider = ctx;
    }

    @Override
    public PreferenceStore get() {
        return provide();
    }

    public PreferenceStore provide() {
        // The Context is read from the provider here, when called, not when the factory is
        // constructed.
        return new PreferenceStore(contextProvider.get());
    }

    public static ContextDataFactory create(Provider<Context> ctx) {
        return new ContextDataFactory(ctx);
    }
}
