/*
 * Supplies to Dagger the ListingView that a ListingCommand module returns from restartPaging,
 * calling that method again on each get.
 */
package com.zalvovik.screen.listing.di;

import com.zalvovik.screen.listing.effects.ListingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingViewFactory implements Factory {
    private final ListingCommand module;

    public ListingViewFactory(ListingCommand module) {
        this.module = module;
    }

    @Override public Object get() {
        return provideListingView();
    }

    public ListingView provideListingView() {
        // checkNotNull throws a NullPointerException with this message when restartPaging returns
        // null, so a missing view fails here rather than later in a consumer.
        return Preconditions.checkNotNull(module.restartPaging(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ListingViewFactory create(ListingCommand module) {
        return new ListingViewFactory(module);
    }
}
