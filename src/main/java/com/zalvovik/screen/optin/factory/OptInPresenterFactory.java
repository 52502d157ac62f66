/*
 * Creates OptInPresenter instances for a view passed in at call time, resolving the analytics
 * tracker, opt-in flow, AuthRepository and EmailSubscriptionUpdater from held providers on every
 * call. It implements no Factory interface, since the view comes in as an argument instead of from
 * a provider.
 */
package com.zalvovik.screen.optin.factory;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.usecase.EmailSubscriptionUpdater;

import javax.inject.Provider;

public final class OptInPresenterFactory {

    private final Provider<AnalyticsTracker> analytics;
    private final Provider<OptInFlow> flow;
    private final Provider<AuthRepository> userRepository;
    private final Provider<EmailSubscriptionUpdater> consentRepository;

    public OptInPresenterFactory(
            Provider<AnalyticsTracker> analytics,
            Provider<OptInFlow> flow,
            Provider<AuthRepository> userRepository,
            Provider<EmailSubscriptionUpdater> consentRepository) {
        this.analytics = analytics;
        this.flow = flow;
        this.userRepository = userRepository;
        this.consentRepository = consentRepository;
    }

    /**
     * Arguments must follow OptInPresenter's constructor order: the view first, then the four
     * resolved dependencies.
     */
    public OptInPresenter createPresenter(OptInContractView view) {
        return new OptInPresenter(
                view, analytics.get(), flow.get(), userRepository.get(), consentRepository.get());
    }
}
