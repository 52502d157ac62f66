/*
 * Builds AddressEditPresenterImpl instances for the dependency graph from four providers, which
 * supply the address mode, resources, analytics tracker and navigator. get() and newPresenter()
 * both create a new instance on every call and read each provider once, in constructor order.
 * Whether those four dependencies are shared between presenters therefore depends on the providers
 * passed in. create() is a static shortcut for the constructor.
 */
package com.zalvovik.screen.address.inject;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.screen.address.AddressMode;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;

public final class AddressPresenterFactory implements Factory {
    private final Provider<AddressMode> modeProvider;
    private final Provider<ResourceManager> resourcesProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<Navigator> navigatorProvider;

    public AddressPresenterFactory(Provider<AddressMode> modeProvider,
                                   Provider<ResourceManager> resourcesProvider,
                                   Provider<AnalyticsTracker> analyticsProvider,
                                   Provider<Navigator> navigatorProvider) {
        this.modeProvider = modeProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        // Returns Object because the raw Factory interface is implemented, so callers of get()
        // must cast; newPresenter() gives the typed result.
        return newPresenter();
    }

    public AddressEditPresenterImpl newPresenter() {
        return new AddressEditPresenterImpl(modeProvider.get(),
                resourcesProvider.get(), analyticsProvider.get(), navigatorProvider.get());
    }

    public static AddressPresenterFactory create(Provider<AddressMode> modeProvider,
                                                 Provider<ResourceManager> resourcesProvider,
                                                 Provider<AnalyticsTracker> analyticsProvider,
                                                 Provider<Navigator> navigatorProvider) {
        return new AddressPresenterFactory(modeProvider, resourcesProvider, analyticsProvider, navigatorProvider);
    }
}
