/*
 * Builds a ClipboardTextCopier from an Android Context supplied by a Provider; get() delegates to
 * provide(), which returns a new copier each time.
 */
package com.zalvovik.domain.usecase;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextHelperFactory implements Factory<ClipboardTextCopier> {
    private final Provider<Context> contextProvider;

    public ContextHelperFactory(Provider<Context> ctx) {
        this.contextProvider = ctx;
    }

    @Override
    public ClipboardTextCopier get() {
        return provide();
    }

    public ClipboardTextCopier provide() {
        // The Context is obtained on each call, not captured at construction.
        return new ClipboardTextCopier(contextProvider.get());
    }

    public static ContextHelperFactory create(Provider<Context> ctx) {
        return new ContextHelperFactory(ctx);
    }
}
