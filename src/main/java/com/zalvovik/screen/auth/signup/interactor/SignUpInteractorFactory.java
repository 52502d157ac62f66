/*
 * Produces SignUpFlowImpl instances: each get() pulls an AppPreferences2 from validatorProvider
 * and a Navigator from screenContextProvider, and passes them to a new SignUpFlowImpl. The
 * provider names do not describe what the providers yield, so go by their types.
 */
package com.zalvovik.screen.auth.signup.interactor;

import dagger.internal.Factory;

import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.navigation.Navigator;

public final class SignUpInteractorFactory implements Factory<SignUpFlowImpl> {
    private final javax.inject.Provider<AppPreferences2> validatorProvider;
    private final javax.inject.Provider<Navigator> screenContextProvider;

    @Override
    public SignUpFlowImpl get() {
        return createInteractor();
    }

    public SignUpInteractorFactory(javax.inject.Provider<AppPreferences2> validatorProvider, javax.inject.Provider<Navigator> screenContextProvider) {
        this.validatorProvider = validatorProvider;
        this.screenContextProvider = screenContextProvider;
    }

    public SignUpFlowImpl createInteractor() {
        // The order matters: preferences first, navigator second, matching the SignUpFlowImpl
        // constructor.
        return new SignUpFlowImpl(validatorProvider.get(), screenContextProvider.get());
    }

    public static SignUpInteractorFactory create(javax.inject.Provider<AppPreferences2> validatorProvider, javax.inject.Provider<Navigator> screenContextProvider) {
        return new SignUpInteractorFactory(validatorProvider, screenContextProvider);
    }
}
