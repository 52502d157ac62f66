/*
 * Supplies the String that this class calls a title by returning the entity id from a
 * ReviewsControllerRef; get delegates to provideTitle, which throws a NullPointerException with
 * the given message when the id is null.
 */
package com.zalvovik.screen.reviews.list.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewsListTitleFactory implements Factory<String> {
    private final ReviewsControllerRef module;

    public ReviewsListTitleFactory(ReviewsControllerRef module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideTitle();
    }

    public String provideTitle() {
        return Preconditions.checkNotNull(module.getEntityId(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ReviewsListTitleFactory create(ReviewsControllerRef module) {
        return new ReviewsListTitleFactory(module);
    }
}
