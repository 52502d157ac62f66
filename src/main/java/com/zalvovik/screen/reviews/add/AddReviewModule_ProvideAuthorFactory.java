/*
 * Supplies a String taken from AddReviewArgs.getLastName as a Dagger Factory. Each call reads the
 * args again.
 */
package com.zalvovik.screen.reviews.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewModule_ProvideAuthorFactory implements Factory {
	private final AddReviewListener.AddReviewArgs module;

	public AddReviewModule_ProvideAuthorFactory(AddReviewListener.AddReviewArgs module) {
		this.module = module;
	}

	@Override
	public Object get() {
		return provide();
	}

	public String provide() {
		// A null last name becomes a NullPointerException with this message, so any dependent
		// object is never built with a missing value.
		return Preconditions.checkNotNull(module.getLastName(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static AddReviewModule_ProvideAuthorFactory create(AddReviewListener.AddReviewArgs module) {
		return new AddReviewModule_ProvideAuthorFactory(module);
	}
}
