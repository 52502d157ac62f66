/*
 * Assembles SignInPresenter objects that need both runtime arguments and injected services. The
 * constructor only stores seven providers, and createPresenter combines the caller's view and
 * sourceScreenType with one value pulled from each provider. Field names do not match their types
 * (userRepository yields SocialLoginUseCase, appConfig yields AuthRepository), so go by the types
 * when changing the wiring.
 */
package com.zalvovik.screen.auth.signin.flow;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.usecase.EmailSubscriptionChecker;
import com.zalvovik.domain.auth.LoginUseCase;
import com.zalvovik.domain.auth.SocialLoginUseCase;
import com.zalvovik.screen.auth.signin.view.SignInView;
import com.zalvovik.screen.core.ResourceManager;

public final class SignInModule {
    private final javax.inject.Provider<SignInFlow> presenterFactory;
    private final javax.inject.Provider<AnalyticsTracker> analytics;
    private final javax.inject.Provider<SocialLoginUseCase> userRepository;
    private final javax.inject.Provider<LoginUseCase> authUseCase;
    private final javax.inject.Provider<ResourceManager> screenContext;
    private final javax.inject.Provider<EmailSubscriptionChecker> dataRepository;
    private final javax.inject.Provider<AuthRepository> appConfig;

    public SignInModule(javax.inject.Provider<SignInFlow> presenterFactory, javax.inject.Provider<AnalyticsTracker> analytics, javax.inject.Provider<SocialLoginUseCase> userRepository, javax.inject.Provider<LoginUseCase> authUseCase, javax.inject.Provider<ResourceManager> screenContext, javax.inject.Provider<EmailSubscriptionChecker> dataRepository, javax.inject.Provider<AuthRepository> appConfig) {
        this.presenterFactory = presenterFactory;
        this.analytics = analytics;
        this.userRepository = userRepository;
        this.authUseCase = authUseCase;
        this.screenContext = screenContext;
        this.dataRepository = dataRepository;
        this.appConfig = appConfig;
    }

    public SignInPresenter createPresenter(SignInView view, String sourceScreenType) {
        // Every provider is resolved on each call, in constructor order, and the SignInFlow comes
        // from presenterFactory; view and sourceScreenType are passed on as given, so any null
        // handling rests with SignInPresenter.
        return new SignInPresenter(view, sourceScreenType, presenterFactory.get(), analytics.get(), userRepository.get(), authUseCase.get(), screenContext.get(), dataRepository.get(), appConfig.get());
    }
}
