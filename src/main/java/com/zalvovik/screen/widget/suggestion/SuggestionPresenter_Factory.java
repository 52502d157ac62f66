/*
 * Creates a SuggestionPresenter around a SuggestionsSearch taken from the provider, building a new
 * presenter on every get.
 */
package com.zalvovik.screen.widget.suggestion;

import dagger.internal.Factory;

import com.zalvovik.domain.usecase.SuggestionsSearch;

import javax.inject.Provider;

public final class SuggestionPresenter_Factory implements Factory<SuggestionPresenter> {
    private final Provider<SuggestionsSearch> getSuggestionsUseCaseProvider;

    public SuggestionPresenter_Factory(Provider<SuggestionsSearch> getSuggestionsUseCaseProvider) {
        this.getSuggestionsUseCaseProvider = getSuggestionsUseCaseProvider;
    }

    @Override
    public SuggestionPresenter get() {
        // The provider is queried per call, so whether presenters share one SuggestionsSearch
        // depends on how that provider is bound.
        return new SuggestionPresenter(this.getSuggestionsUseCaseProvider.get());
    }

    public static SuggestionPresenter_Factory create(Provider<SuggestionsSearch> getSuggestionsUseCaseProvider) {
        return new SuggestionPresenter_Factory(getSuggestionsUseCaseProvider);
    }
}
