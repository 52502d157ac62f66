package com.zalvovik.screen.address.inject;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.screen.address.AddressMode;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;

/**
 * Builds a new presenter on every get() and caches nothing, so any scoping has to come from
 * whatever wraps this factory.
 */
public final class AddressPresenterFactory implements Factory {
    private final Provider<AddressMode> modeProvider;
    private final Provider<ResourceManager> resourcesProvider;
    private final Provider<AnalyticsTracker> appSettingsProvider;
    private final Provider<Navigator> screenSettingsProvider;

    public AddressPresenterFactory(Provider<AddressMode> modeProvider,
                                   Provider<ResourceManager> resourcesProvider,
                                   Provider<AnalyticsTracker> appSettingsProvider,
                                   Provider<Navigator> screenSettingsProvider) {
        this.modeProvider = modeProvider;
        this.resourcesProvider = resourcesProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.screenSettingsProvider = screenSettingsProvider;
    }

    @Override
    public Object get() {
        return newPresenter();
    }

    /**
     * Each provider is asked exactly once per call. The argument order must match the presenter
     * constructor: mode, resources, analytics tracker, navigator. The field names do not follow
     * their types, so match by the generic type when reordering.
     */
    public AddressEditPresenterImpl newPresenter() {
        return new AddressEditPresenterImpl(modeProvider.get(),
                resourcesProvider.get(), appSettingsProvider.get(), screenSettingsProvider.get());
    }

    public static AddressPresenterFactory create(Provider<AddressMode> modeProvider,
                                                 Provider<ResourceManager> resourcesProvider,
                                                 Provider<AnalyticsTracker> appSettingsProvider,
                                                 Provider<Navigator> screenSettingsProvider) {
        // Same as the constructor; keep the parameter order in step with it.
        return new AddressPresenterFactory(modeProvider, resourcesProvider, appSettingsProvider, screenSettingsProvider);
    }
}
