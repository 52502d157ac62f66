/*
 * Supplies SharedAppPreferences built from an Android Context obtained through a Provider; get()
 * and provide() both return a new instance per call.
 */
package com.zalvovik.domain.preferences;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextObjectFactory implements Factory<SharedAppPreferences> {
    private final Provider<Context> contextProvider;

    public ContextObjectFactory(Provider<Context> ctx) {
        this.contextProvider = ctx;
    }

    @Override
    public SharedAppPreferences get() {
        return provide();
    }

    public SharedAppPreferences provide() {
        // The Context lookup waits until this call, so the factory itself holds only the provider.
        return new SharedAppPreferences(contextProvider.get());
    }

    public static ContextObjectFactory create(Provider<Context> ctx) {
        return new ContextObjectFactory(ctx);
    }
}
