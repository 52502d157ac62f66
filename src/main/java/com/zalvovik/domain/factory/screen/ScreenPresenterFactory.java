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
 * Assembles OneHourBannerUseCase from six providers. Match fields by type, not name: modelProvider
 * holds TypedPreferences, stateProvider TimeProvider, navigatorProvider ResourceManager,
 * viewProvider Navigator.
 */
public final class ScreenPresenterFactory implements Factory<OneHourBannerUseCase> {
    private final Provider<TypedPreferences> modelProvider;

    private final Provider<TimeProvider> stateProvider;

    private final Provider<BasketRepository> actionProvider;

    private final Provider<SettingsRepository2> eventProvider;

    private final Provider<ResourceManager> navigatorProvider;

    private final Provider<Navigator> viewProvider;

    public ScreenPresenterFactory(Provider<TypedPreferences> modelProvider, Provider<TimeProvider> stateProvider,
            Provider<BasketRepository> actionProvider, Provider<SettingsRepository2> eventProvider,
            Provider<ResourceManager> navigatorProvider, Provider<Navigator> viewProvider) {
        this.modelProvider = modelProvider;
        this.stateProvider = stateProvider;
        this.actionProvider = actionProvider;
        this.eventProvider = eventProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public OneHourBannerUseCase get() {
        // Order is positional and must follow the use case constructor: preferences, time, basket,
        // settings, resources, navigator.
        return new OneHourBannerUseCase(modelProvider.get(), stateProvider.get(), actionProvider.get(), eventProvider.get(), navigatorProvider.get(), viewProvider.get());
    }

    /**
     * Equivalent to the constructor, taking the same providers in the same order.
     */
    public static ScreenPresenterFactory create(Provider<TypedPreferences> modelProvider,
            Provider<TimeProvider> stateProvider, Provider<BasketRepository> actionProvider,
            Provider<SettingsRepository2> eventProvider, Provider<ResourceManager> navigatorProvider,
            Provider<Navigator> viewProvider) {
        return new ScreenPresenterFactory(modelProvider, stateProvider, actionProvider, eventProvider, navigatorProvider, viewProvider);

    }
}
