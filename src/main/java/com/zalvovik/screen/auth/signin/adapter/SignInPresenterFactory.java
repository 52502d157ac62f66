/*
 * Builds the SignInFlow for sign-in: get() takes a SignInFlowImpl from dataProvider and passes it
 * through the adapter's asSignInFlow. The constructor and create only store the two collaborators,
 * so no work happens until get().
 */
package com.zalvovik.screen.auth.signin.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.auth.signin.flow.SignInFlow;
import com.zalvovik.screen.auth.signin.flow.SignInFlowImpl;

public final class SignInPresenterFactory implements Factory<SignInFlow> {
    private final SignInFlowAdapter module;
    private final javax.inject.Provider<SignInFlowImpl> dataProvider;

    @Override
    public SignInFlow get() {
        return createPresenter();
    }

    public SignInPresenterFactory(SignInFlowAdapter module, javax.inject.Provider<SignInFlowImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public SignInFlow createPresenter() {
        // If asSignInFlow returns null, checkNotNull throws with this message, so callers never
        // receive null.
        return Preconditions.checkNotNull(module.asSignInFlow(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SignInPresenterFactory create(SignInFlowAdapter module, javax.inject.Provider<SignInFlowImpl> dataProvider) {
        return new SignInPresenterFactory(module, dataProvider);
    }
}
