/*
 * Supplies the basket id from AddReviewArgs.getBasketId as a String through Dagger's Factory
 * interface. Each call reads the args again.
 */
package com.zalvovik.screen.reviews.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewModule_ProvideTitleFactory implements Factory {
	private final AddReviewListener.AddReviewArgs module;

	public AddReviewModule_ProvideTitleFactory(AddReviewListener.AddReviewArgs module) {
		this.module = module;
	}

	@Override
	public Object get() {
		return provide();
	}

	public String provide() {
		// A null basket id throws a NullPointerException here with this message before any
		// dependent object gets it.
		return Preconditions.checkNotNull(module.getBasketId(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static AddReviewModule_ProvideTitleFactory create(AddReviewListener.AddReviewArgs module) {
		return new AddReviewModule_ProvideTitleFactory(module);
	}
}
