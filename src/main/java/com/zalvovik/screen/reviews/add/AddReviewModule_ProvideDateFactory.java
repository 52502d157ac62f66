/*
 * Supplies the product id from AddReviewArgs.getProductId as a String through Dagger's Factory
 * interface. Each call reads it again.
 */
package com.zalvovik.screen.reviews.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewModule_ProvideDateFactory implements Factory {
	private final AddReviewListener.AddReviewArgs module;

	public AddReviewModule_ProvideDateFactory(AddReviewListener.AddReviewArgs module) {
		this.module = module;
	}

	@Override
	public Object get() {
		return provide();
	}

	public String provide() {
		// getProductId must not return null, because checkNotNull throws a NullPointerException
		// with this message on null.
		return Preconditions.checkNotNull(module.getProductId(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static AddReviewModule_ProvideDateFactory create(AddReviewListener.AddReviewArgs module) {
		return new AddReviewModule_ProvideDateFactory(module);
	}
}
