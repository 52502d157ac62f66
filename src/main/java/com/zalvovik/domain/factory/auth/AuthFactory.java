/*
 * Supplies PaymentOptionsUseCase to Dagger. The PaymentRepository provider is stored at
 * construction and queried only when get() runs, so each call builds a new use case around
 * whatever repository the provider returns.
 */
package com.zalvovik.domain.factory.auth;

import com.zalvovik.domain.repository.PaymentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFactory implements Factory<PaymentOptionsUseCase> {
    private final Provider<PaymentRepository> authProvider;

    public AuthFactory(Provider<PaymentRepository> authProvider) {
        this.authProvider = authProvider;
    }

    @Override
    public PaymentOptionsUseCase get() {
        return new PaymentOptionsUseCase(authProvider.get());
    }

    public static AuthFactory create(Provider<PaymentRepository> authProvider) {
        return new AuthFactory(authProvider);
    }
}
