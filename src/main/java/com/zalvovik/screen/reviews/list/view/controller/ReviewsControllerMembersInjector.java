/*
 * Assigns the given presenter directly to a ReviewsController's reviewsPresenter field; because
 * the field is written from outside its class, it must stay non-private and in this package.
 */
package com.zalvovik.screen.reviews.list.view.controller;

import dagger.MembersInjector;
import com.zalvovik.screen.reviews.list.presenter.ReviewsPresenter;

public final class ReviewsControllerMembersInjector implements MembersInjector<ReviewsController> {

    @Override
    public void injectMembers(ReviewsController instance) {
        injectDependencies(instance, null);
    }

    public static void injectDependencies(ReviewsController instance, ReviewsPresenter reviewsPresenter) {
        instance.reviewsPresenter = reviewsPresenter;
    }
}
