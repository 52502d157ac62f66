/*
 * Writes the given presenter straight into an AddReviewController's package-visible mPresenter
 * field, so the controller and this class must stay in the same package.
 */
package com.zalvovik.screen.reviews.add.view;

import dagger.MembersInjector;
import com.zalvovik.screen.reviews.add.AddReviewPresenter;

public final class AddReviewController_MembersInjector implements MembersInjector<AddReviewController> {

    @Override
    public void injectMembers(AddReviewController instance) {
        injectPresenter(instance, null);
    }

    public static void injectPresenter(AddReviewController instance, AddReviewPresenter presenter) {
        instance.mPresenter = presenter;
    }

}
