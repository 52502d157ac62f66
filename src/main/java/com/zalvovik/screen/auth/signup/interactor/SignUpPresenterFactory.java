/*
 * Creates SignUpPresenter objects by combining three runtime arguments with eleven injected
 * dependencies. Construction only stores the providers. createPresenter resolves all eleven on
 * every call, so each presenter gets whatever each provider hands out at that moment, whether
 * fresh or shared. Several names do not match their types: validationProvider yields
 * AddressLoader, useCaseProvider yields AuthRepository and rulesProvider yields CatalogRepository.
 * The provider types, not the names, tell what is wired where.
 */
package com.zalvovik.screen.auth.signup.interactor;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.domain.usecase.EmailSubscriptionChecker;
import com.zalvovik.domain.auth.SignUpUseCase;
import com.zalvovik.domain.auth.SocialLoginUseCase;
import com.zalvovik.domain.catalog.AddressLoader;
import com.zalvovik.screen.auth.signup.interactor.field.SignUpValidator;
import com.zalvovik.screen.auth.signup.view.SignUpView;
import com.zalvovik.screen.core.ResourceManager;

public final class SignUpPresenterFactory {
    private final javax.inject.Provider<SignUpFlow> sourceProvider;
    private final javax.inject.Provider<AddressLoader> validationProvider;
    private final javax.inject.Provider<SignUpUseCase> formatterProvider;
    private final javax.inject.Provider<AppPreferences2> fieldValidatorProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<SocialLoginUseCase> repositoryProvider;
    private final javax.inject.Provider<ResourceManager> screenContextProvider;
    private final javax.inject.Provider<SignUpValidator> fieldStateProvider;
    private final javax.inject.Provider<EmailSubscriptionChecker> configProvider;
    private final javax.inject.Provider<AuthRepository> useCaseProvider;
    private final javax.inject.Provider<CatalogRepository> rulesProvider;

    public SignUpPresenterFactory(javax.inject.Provider<SignUpFlow> sourceProvider, javax.inject.Provider<AddressLoader> validationProvider, javax.inject.Provider<SignUpUseCase> formatterProvider, javax.inject.Provider<AppPreferences2> fieldValidatorProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<SocialLoginUseCase> repositoryProvider, javax.inject.Provider<ResourceManager> screenContextProvider, javax.inject.Provider<SignUpValidator> fieldStateProvider, javax.inject.Provider<EmailSubscriptionChecker> configProvider, javax.inject.Provider<AuthRepository> useCaseProvider, javax.inject.Provider<CatalogRepository> rulesProvider) {
        this.sourceProvider = sourceProvider;
        this.validationProvider = validationProvider;
        this.formatterProvider = formatterProvider;
        this.fieldValidatorProvider = fieldValidatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
        this.screenContextProvider = screenContextProvider;
        this.fieldStateProvider = fieldStateProvider;
        this.configProvider = configProvider;
        this.useCaseProvider = useCaseProvider;
        this.rulesProvider = rulesProvider;
    }

    /**
     * view, sourceScreenType and isFacebookSignIn are passed through as given, ahead of the
     * injected values. SignUpPresenter takes its arguments in exactly this order, so adding a
     * dependency means updating a field, the constructor and this argument list together.
     */
    public SignUpPresenter createPresenter(SignUpView view, String sourceScreenType, boolean isFacebookSignIn) {
        // The eleven get() calls run in field order; if any provider throws, no presenter is
        // created.
        return new SignUpPresenter(view, sourceScreenType, isFacebookSignIn, sourceProvider.get(), validationProvider.get(), formatterProvider.get(), fieldValidatorProvider.get(), analyticsProvider.get(), repositoryProvider.get(), screenContextProvider.get(), fieldStateProvider.get(), configProvider.get(), useCaseProvider.get(), rulesProvider.get());
    }
}
