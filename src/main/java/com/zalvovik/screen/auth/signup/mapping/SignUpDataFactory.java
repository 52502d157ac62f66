/*
 * Exposes a SignUpFlowImpl as a SignUpFlow: get() fetches an implementation from dataProvider,
 * hands it to the mapper's toSignUpFlow and returns that result. The mapper is held directly,
 * while the implementation is requested anew on each call.
 */
package com.zalvovik.screen.auth.signup.mapping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.auth.signup.interactor.SignUpFlow;
import com.zalvovik.screen.auth.signup.interactor.SignUpFlowImpl;

public final class SignUpDataFactory implements Factory<SignUpFlow> {
    private final SignUpFlowMapper module;
    private final javax.inject.Provider<SignUpFlowImpl> dataProvider;

    @Override
    public SignUpFlow get() {
        return createData();
    }

    public SignUpDataFactory(SignUpFlowMapper module, javax.inject.Provider<SignUpFlowImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public SignUpFlow createData() {
        // A null from toSignUpFlow makes checkNotNull throw with this message instead of returning
        // null.
        return Preconditions.checkNotNull(module.toSignUpFlow(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SignUpDataFactory create(SignUpFlowMapper module, javax.inject.Provider<SignUpFlowImpl> dataProvider) {
        return new SignUpDataFactory(module, dataProvider);
    }
}
