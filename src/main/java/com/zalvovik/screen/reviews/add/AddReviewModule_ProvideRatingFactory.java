/*
 * Supplies a Boolean from AddReviewArgs.isAnonymous through Dagger's Factory interface. Each call
 * reads the args again.
 */
package com.zalvovik.screen.reviews.add;

import dagger.internal.Factory;

public final class AddReviewModule_ProvideRatingFactory implements Factory {
	private final AddReviewListener.AddReviewArgs module;

	public AddReviewModule_ProvideRatingFactory(AddReviewListener.AddReviewArgs module) {
		this.module = module;
	}

	@Override
	public Object get() {
		return provide();
	}

	public Boolean provide() {
		// Unlike the String factories, no null check is applied, so whatever isAnonymous yields is
		// passed on as a Boolean.
		return module.isAnonymous();
	}

	public static AddReviewModule_ProvideRatingFactory create(AddReviewListener.AddReviewArgs module) {
		return new AddReviewModule_ProvideRatingFactory(module);
	}
}
