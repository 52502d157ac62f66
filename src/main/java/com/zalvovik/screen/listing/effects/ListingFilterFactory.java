/*
 * Builds a ListingReducer for Dagger from a FilterPayload provider and a ChipsMapper provider,
 * creating a new reducer on every get.
 */
package com.zalvovik.screen.listing.effects;

import com.zalvovik.domain.model.FilterPayload;
import com.zalvovik.screen.filter.presenter.ChipsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingFilterFactory implements Factory {
    private final Provider<FilterPayload> listing;

    private final Provider<ChipsMapper> filterSource;

    public ListingFilterFactory(Provider<FilterPayload> listing,
                                Provider<ChipsMapper> filterSource) {
        this.listing = listing;
        this.filterSource = filterSource;
    }

    @Override public Object get() {
        return provideFilterModel();
    }

    /**
     * Both providers are read at call time, payload first, so each reducer gets the FilterPayload
     * the provider yields at that moment rather than one captured when the factory was made.
     */
    public ListingReducer provideFilterModel() {
        return new ListingReducer(
                listing.get(),
                filterSource.get()
        );
    }

    public static ListingFilterFactory create(Provider<FilterPayload> listing,
                                              Provider<ChipsMapper> filterSource) {
        return new ListingFilterFactory(listing, filterSource);
    }
}
