/*
 * Supplies a ReviewView2 taken from AddReviewArgs.getController through Dagger's Factory
 * interface. Each call asks the args again, so nothing is cached.
 */
package com.zalvovik.screen.reviews.add;

import com.zalvovik.screen.reviews.add.view.ReviewView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewModule_ProvideViewFactory implements Factory {
	private final AddReviewListener.AddReviewArgs module;

	public AddReviewModule_ProvideViewFactory(AddReviewListener.AddReviewArgs module) {
		this.module = module;
	}

	@Override
	public Object get() {
		return provide();
	}

	public ReviewView2 provide() {
		// getController must return a non-null ReviewView2, because checkNotNull throws a
		// NullPointerException with this message otherwise.
		return Preconditions.checkNotNull(module.getController(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static AddReviewModule_ProvideViewFactory create(AddReviewListener.AddReviewArgs module) {
		return new AddReviewModule_ProvideViewFactory(module);
	}
}
