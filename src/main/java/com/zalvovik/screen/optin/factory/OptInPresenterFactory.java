package com.zalvovik.screen.optin.factory;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.usecase.EmailSubscriptionUpdater;

import javax.inject.Provider;

/**
 * This is not a Dagger Factory because the view exists only at runtime, so it is passed in while
 * the other dependencies come from providers.
 */
public final class OptInPresenterFactory {

    private final Provider<AnalyticsTracker> appDataSource;
    private final Provider<OptInFlow> interactor;
    private final Provider<AuthRepository> userAccount;
    private final Provider<EmailSubscriptionUpdater> consentRepository;

    public OptInPresenterFactory(
            Provider<AnalyticsTracker> appDataSource,
            Provider<OptInFlow> interactor,
            Provider<AuthRepository> userAccount,
            Provider<EmailSubscriptionUpdater> consentRepository) {
        this.appDataSource = appDataSource;
        this.interactor = interactor;
        this.userAccount = userAccount;
        this.consentRepository = consentRepository;
    }

    /**
     * Each call builds a new presenter and asks every provider again.
     */
    public OptInPresenter createPresenter(OptInContractView view) {
        return new OptInPresenter(
                view, appDataSource.get(), interactor.get(), userAccount.get(), consentRepository.get());
    }
}
