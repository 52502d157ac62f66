/*
 * Supplies to Dagger the FilterPayload that a ListingCommand module holds. Both get and
 * provideListingPage read module.getFilter() anew on every call, with no caching and no null
 * check.
 */
package com.zalvovik.screen.listing.di;

import com.zalvovik.domain.model.FilterPayload;

import dagger.internal.Factory;

public final class ListingPageFactory implements Factory {
    private final ListingCommand module;

    public ListingPageFactory(ListingCommand module) {
        this.module = module;
    }

    @Override public Object get() {
        return provideListingPage();
    }

    public FilterPayload provideListingPage() {
        return module.getFilter();
    }

    public static ListingPageFactory create(ListingCommand module) {
        return new ListingPageFactory(module);
    }
}
