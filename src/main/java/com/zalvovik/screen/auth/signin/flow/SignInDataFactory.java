/*
 * Supplies SignInFlowImpl instances: each get() fetches a Navigator from screenRouter and wraps it
 * in a new SignInFlowImpl.
 */
package com.zalvovik.screen.auth.signin.flow;

import dagger.internal.Factory;

import com.zalvovik.screen.core.navigation.Navigator;

public final class SignInDataFactory implements Factory<SignInFlowImpl> {
    private final javax.inject.Provider<Navigator> screenRouter;

    @Override
    public SignInFlowImpl get() {
        return createInteractor();
    }

    public SignInDataFactory(javax.inject.Provider<Navigator> screenRouter) {
        this.screenRouter = screenRouter;
    }

    public SignInFlowImpl createInteractor() {
        // A fresh object is built on every call; whether the Navigator is shared is up to the
        // provider given to create.
        return new SignInFlowImpl(screenRouter.get());
    }

    public static SignInDataFactory create(javax.inject.Provider<Navigator> screenRouter) {
        return new SignInDataFactory(screenRouter);
    }
}
