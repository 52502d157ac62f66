/*
 * Builds a ReviewListSource from a single ReviewsRepository provider through Dagger's Factory
 * interface. Each provide call asks the provider once and creates a new ReviewListSource.
 */
package com.zalvovik.screen.reviews;

import com.zalvovik.domain.repository.ReviewsRepository;

import dagger.internal.Factory;

public final class ReviewsPresenterFactory implements Factory {
	private final javax.inject.Provider<ReviewsRepository> repositoryProvider;

	public ReviewsPresenterFactory(javax.inject.Provider<ReviewsRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public Object get() {
		return provide();
	}

	public ReviewListSource provide() {
		// The return type is ReviewListSource, not a presenter, so callers of the typed provide
		// receive that type.
		return new ReviewListSource(
				repositoryProvider.get());
	}

	public static ReviewsPresenterFactory create(javax.inject.Provider<ReviewsRepository> repositoryProvider) {
		return new ReviewsPresenterFactory(repositoryProvider);
	}
}
