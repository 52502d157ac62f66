/*
 * Fills the presenter field of a SuggestionsWrapper from a SuggestionPresenter provider.
 */
package com.zalvovik.screen.widget.suggestion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsWrapper_MembersInjector implements MembersInjector<SuggestionsWrapper> {
    private final Provider<SuggestionPresenter> presenterProvider;

    public SuggestionsWrapper_MembersInjector(Provider<SuggestionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SuggestionsWrapper> create(Provider<SuggestionPresenter> presenterProvider) {
        return new SuggestionsWrapper_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SuggestionsWrapper instance) {
        // A fresh get per call means each wrapper may receive its own presenter, depending on the
        // provider's scope.
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Static form lets a caller assign an existing presenter without holding this injector.
     */
    public static void injectPresenter(SuggestionsWrapper instance, SuggestionPresenter presenter) {
        instance.presenter = presenter;
    }
}
