/*
 * Lets Dagger build OneHourBannerUseCase on demand. The constructor keeps the preferences, time,
 * basket, settings, resource and navigator providers, and get() resolves all of them at call time.
 * No instance is cached here, so repeated get() calls produce separate use cases, and any shared
 * state among them depends only on how each provider is bound.
 */
package com.zalvovik.domain.factory.screen;

import com.zalvovik.domain.repository.BasketRepository;
import com.zalvovik.domain.repository.SettingsRepository2;
import com.zalvovik.domain.repository.TimeProvider;
import com.zalvovik.domain.preferences.TypedPreferences;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.rx.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles OneHourBannerUseCase from six providers.
 */
public final class ScreenPresenterFactory implements Factory<OneHourBannerUseCase> {
    private final Provider<TypedPreferences> rawPrefsProvider;

    private final Provider<TimeProvider> timeProviderProvider;

    private final Provider<BasketRepository> voucherRepositoryProvider;

    private final Provider<SettingsRepository2> remoteConfigRepositoryProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<Navigator> schedulersProvider;

    public ScreenPresenterFactory(Provider<TypedPreferences> rawPrefsProvider, Provider<TimeProvider> timeProviderProvider,
            Provider<BasketRepository> voucherRepositoryProvider, Provider<SettingsRepository2> remoteConfigRepositoryProvider,
            Provider<ResourceManager> resourceManagerProvider, Provider<Navigator> schedulersProvider) {
        this.rawPrefsProvider = rawPrefsProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.voucherRepositoryProvider = voucherRepositoryProvider;
        this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public OneHourBannerUseCase get() {
        // Arguments are matched by position and evaluated left to right, so TypedPreferences is
        // resolved first and Navigator last. If one provider throws, the later providers are not
        // queried and no use case is built.
        return new OneHourBannerUseCase(rawPrefsProvider.get(), timeProviderProvider.get(), voucherRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), resourceManagerProvider.get(), schedulersProvider.get());
    }

    public static ScreenPresenterFactory create(Provider<TypedPreferences> rawPrefsProvider,
            Provider<TimeProvider> timeProviderProvider, Provider<BasketRepository> voucherRepositoryProvider,
            Provider<SettingsRepository2> remoteConfigRepositoryProvider, Provider<ResourceManager> resourceManagerProvider,
            Provider<Navigator> schedulersProvider) {
        // Mirrors the constructor argument for argument, so both parameter lists must stay in the
        // same order as the fields they fill.
        return new ScreenPresenterFactory(rawPrefsProvider, timeProviderProvider, voucherRepositoryProvider, remoteConfigRepositoryProvider, resourceManagerProvider, schedulersProvider);

    }
}
