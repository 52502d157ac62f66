/*
 * Supplies the ReviewsView for the reviews list by returning the controller held in a
 * ReviewsControllerRef, so the controller itself serves as the view. get delegates to provideView,
 * which throws a NullPointerException with the given message if getController returns null.
 */
package com.zalvovik.screen.reviews.list.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zalvovik.screen.reviews.list.view.ReviewsView;

public final class ReviewsListViewFactory implements Factory<ReviewsView> {
    private final ReviewsControllerRef module;

    public ReviewsListViewFactory(ReviewsControllerRef module) {
        this.module = module;
    }

    @Override
    public ReviewsView get() {
        return provideView();
    }

    public ReviewsView provideView() {
        return Preconditions.checkNotNull(module.getController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ReviewsListViewFactory create(ReviewsControllerRef module) {
        return new ReviewsListViewFactory(module);
    }
}
