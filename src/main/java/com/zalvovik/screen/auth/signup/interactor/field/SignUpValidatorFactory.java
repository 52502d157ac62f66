/*
 * Supplies SignUpValidator instances: each get() takes a ResourceManager from
 * screenContextProvider and builds a new SignUpValidator with it. create and the constructor only
 * store the provider, so no ResourceManager is requested before the first get().
 */
package com.zalvovik.screen.auth.signup.interactor.field;

import dagger.internal.Factory;

import com.zalvovik.screen.core.ResourceManager;

public final class SignUpValidatorFactory implements Factory<SignUpValidator> {
    private final javax.inject.Provider<ResourceManager> screenContextProvider;

    @Override
    public SignUpValidator get() {
        return createFieldState();
    }

    public SignUpValidatorFactory(javax.inject.Provider<ResourceManager> screenContextProvider) {
        this.screenContextProvider = screenContextProvider;
    }

    public SignUpValidator createFieldState() {
        return new SignUpValidator(screenContextProvider.get());
    }

    public static SignUpValidatorFactory create(javax.inject.Provider<ResourceManager> screenContextProvider) {
        return new SignUpValidatorFactory(screenContextProvider);
    }
}
