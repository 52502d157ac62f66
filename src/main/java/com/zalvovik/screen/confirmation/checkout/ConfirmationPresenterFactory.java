/*
 * Builds a new ConfirmationPresenter on every get() call from eight injected providers. Each
 * provider is resolved at that moment, and the results are passed to the presenter constructor in
 * a fixed order. newInstance only wraps the constructor, so a factory can be built from any set of
 * providers without going through a component.
 */
package com.zalvovik.screen.confirmation.checkout;

import dagger.internal.Factory;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.cart.ApplyPromocodeUseCase;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.cart.item.CartItemUiMapper;
import com.zalvovik.screen.core.navigation.Navigator;

import javax.inject.Provider;

public final class ConfirmationPresenterFactory implements Factory<ConfirmationPresenter> {
    /**
     * All eight providers are fixed at construction. Each provider's own scope decides whether it
     * hands back a shared or a new instance per presenter.
     */
    private final Provider<ConfirmationView> viewProvider;
    private final Provider<CartItemUiMapper> cartItemUiMapperProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<ConfirmationFlow> confirmationFlowProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<ResourceManager> resourceManagerProvider;


    @Override
    public ConfirmationPresenter get() {
        return createPresenter();
    }

    /**
     * Stores the providers without calling them, so no dependency is resolved until a presenter is
     * requested.
     */
    public ConfirmationPresenterFactory(Provider<ConfirmationView> viewProvider, Provider<CartItemUiMapper> cartItemUiMapperProvider, Provider<SessionStore> sessionStoreProvider, Provider<ConfirmationFlow> confirmationFlowProvider, Provider<Navigator> navigatorProvider, Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ResourceManager> resourceManagerProvider) {
        this.viewProvider = viewProvider;
        this.cartItemUiMapperProvider = cartItemUiMapperProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.confirmationFlowProvider = confirmationFlowProvider;
        this.navigatorProvider = navigatorProvider;
        this.applyPromocodeUseCaseProvider = applyPromocodeUseCaseProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public ConfirmationPresenter createPresenter() {
        // Argument order must match ConfirmationPresenter's constructor: view, cart item mapper,
        // session store, confirmation flow, navigator, promocode use case, analytics tracker,
        // resource manager. Each provider's get() runs here rather than in the factory
        // constructor. As a result, two get() calls on this factory produce two distinct
        // presenters, and a failing provider surfaces only when a presenter is requested.
        return new ConfirmationPresenter(viewProvider.get(), cartItemUiMapperProvider.get(), sessionStoreProvider.get(), confirmationFlowProvider.get(), navigatorProvider.get(), applyPromocodeUseCaseProvider.get(), analyticsTrackerProvider.get(), resourceManagerProvider.get());
    }

    /**
     * Equivalent to calling the constructor directly. It caches nothing, so each call returns a
     * separate factory.
     */
    public static ConfirmationPresenterFactory newInstance(Provider<ConfirmationView> viewProvider, Provider<CartItemUiMapper> cartItemUiMapperProvider, Provider<SessionStore> sessionStoreProvider, Provider<ConfirmationFlow> confirmationFlowProvider, Provider<Navigator> navigatorProvider, Provider<ApplyPromocodeUseCase> applyPromocodeUseCaseProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ResourceManager> resourceManagerProvider) {
        return new ConfirmationPresenterFactory(viewProvider, cartItemUiMapperProvider, sessionStoreProvider, confirmationFlowProvider, navigatorProvider, applyPromocodeUseCaseProvider, analyticsTrackerProvider, resourceManagerProvider);
    }

}
