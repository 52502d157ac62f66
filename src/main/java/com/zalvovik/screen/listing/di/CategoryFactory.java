/*
 * Supplies to Dagger the Category that a ListingCommand module holds. Both get and provideCategory
 * read module.getCategory() anew on every call, with no caching and no null check.
 */
package com.zalvovik.screen.listing.di;

import com.zalvovik.data.cloud.api.model.Category;

import dagger.internal.Factory;

public final class CategoryFactory implements Factory {
    private final ListingCommand module;

    public CategoryFactory(ListingCommand module) {
        this.module = module;
    }

    @Override public Object get() {
        return provideCategory();
    }

    public Category provideCategory() {
        return module.getCategory();
    }

    public static CategoryFactory create(ListingCommand module) {
        return new CategoryFactory(module);
    }
}
