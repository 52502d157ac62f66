/*
 * Dagger factory whose get() returns the TopMerchantsView produced by calling createPresenter() on
 * the given PresenterFactory module, calling it again on every get().
 */
package com.zalvovik.screen.main.topmerchant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.main.topmerchant.presentation.TopMerchantsView;

public final class TopMerchantsViewFactory implements Factory {
    private final PresenterFactory module;

    public TopMerchantsViewFactory(PresenterFactory module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public TopMerchantsView provideView() {
        TopMerchantsView view = module.createPresenter();
        // A null from createPresenter() throws NullPointerException here instead of being handed
        // on.
        return Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TopMerchantsViewFactory create(PresenterFactory module) {
        return new TopMerchantsViewFactory(module);
    }
}
