/*
 * Supplies the first name from AddReviewArgs.getFirstName as a String through Dagger's Factory
 * interface. Each call reads the args again.
 */
package com.zalvovik.screen.reviews.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewModule_ProvideDescriptionFactory implements Factory {
	private final AddReviewListener.AddReviewArgs module;

	public AddReviewModule_ProvideDescriptionFactory(AddReviewListener.AddReviewArgs module) {
		this.module = module;
	}

	@Override
	public Object get() {
		return provide();
	}

	public String provide() {
		// A null first name throws a NullPointerException here with this message, so it is never
		// passed on.
		return Preconditions.checkNotNull(module.getFirstName(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static AddReviewModule_ProvideDescriptionFactory create(AddReviewListener.AddReviewArgs module) {
		return new AddReviewModule_ProvideDescriptionFactory(module);
	}
}
