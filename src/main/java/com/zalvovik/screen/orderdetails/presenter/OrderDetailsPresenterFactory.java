/*
 * Builds OrderDetailsPresenter instances from eleven providers covering the screen's view and
 * parameters, three order use cases, analytics, navigation, resources, two preference stores and
 * the AuthRepository. The constructor and the static create only store the providers, so nothing
 * is resolved until get or createPresenter runs. Each such call resolves every provider and passes
 * the results positionally into a new presenter.
 */
package com.zalvovik.screen.orderdetails.presenter;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.preferences.AppPreferences;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.domain.factory.settings.CancelOrderUseCase;
import com.zalvovik.domain.factory.settings.CompleteOrderUseCase;
import com.zalvovik.domain.factory.settings.OrderDetailsUseCase;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.orderdetails.OrderDetailsParameters;
import com.zalvovik.screen.orderdetails.OrderDetailsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {

    private final Provider<OrderDetailsView> view;
    private final Provider<OrderDetailsParameters> params;
    private final Provider<OrderDetailsUseCase> getOrderDetailsUseCase;
    /**
     * Field names do not always match their types: deliveryBasketItemUseCase holds the
     * CompleteOrderUseCase provider, userPrefs holds AppPreferences2, appPrefs holds
     * AppPreferences and user holds AuthRepository.
     */
    private final Provider<CompleteOrderUseCase> deliveryBasketItemUseCase;
    private final Provider<CancelOrderUseCase> cancelOrderUseCase;
    private final Provider<AnalyticsTracker> analyticsService;
    private final Provider<Navigator> navigator;
    private final Provider<ResourceManager> resourceManager;
    private final Provider<AppPreferences2> userPrefs;
    private final Provider<AppPreferences> appPrefs;
    private final Provider<AuthRepository> user;

    public OrderDetailsPresenterFactory(
            Provider<OrderDetailsView> view,
            Provider<OrderDetailsParameters> params,
            Provider<OrderDetailsUseCase> getOrderDetailsUseCase,
            Provider<CompleteOrderUseCase> deliveryBasketItemUseCase,
            Provider<CancelOrderUseCase> cancelOrderUseCase,
            Provider<AnalyticsTracker> analyticsService,
            Provider<Navigator> navigator,
            Provider<ResourceManager> resourceManager,
            Provider<AppPreferences2> userPrefs,
            Provider<AppPreferences> appPrefs,
            Provider<AuthRepository> user) {

        // These assignments only store the providers; no provider is called until a presenter is
        // requested.
        this.view = view;
        this.params = params;
        this.getOrderDetailsUseCase = getOrderDetailsUseCase;
        this.deliveryBasketItemUseCase = deliveryBasketItemUseCase;
        this.cancelOrderUseCase = cancelOrderUseCase;
        this.analyticsService = analyticsService;
        this.navigator = navigator;
        this.resourceManager = resourceManager;
        this.userPrefs = userPrefs;
        this.appPrefs = appPrefs;
        this.user = user;
    }

    /**
     * Delegates to createPresenter so graph lookups and direct calls share one construction path.
     */
    @Override
    public OrderDetailsPresenter get() {
        return createPresenter();
    }

    public OrderDetailsPresenter createPresenter() {
        // Arguments go in OrderDetailsPresenter's constructor order; all eleven providers are
        // resolved on each call, so one that fails aborts the whole construction.
        return new OrderDetailsPresenter(
                view.get(),
                params.get(),
                getOrderDetailsUseCase.get(),
                deliveryBasketItemUseCase.get(),
                cancelOrderUseCase.get(),
                analyticsService.get(),
                navigator.get(),
                resourceManager.get(),
                userPrefs.get(),
                appPrefs.get(),
                user.get());
    }

    /**
     * Takes the same eleven providers in the same order as the constructor and forwards them
     * unchanged, so callers of create must keep that order.
     */
    public static OrderDetailsPresenterFactory create(Provider<OrderDetailsView> view,
                                                     Provider<OrderDetailsParameters> params,
                                                     Provider<OrderDetailsUseCase> getOrderDetailsUseCase,
                                                     Provider<CompleteOrderUseCase> deliveryBasketItemUseCase,
                                                     Provider<CancelOrderUseCase> cancelOrderUseCase,
                                                     Provider<AnalyticsTracker> analyticsService,
                                                     Provider<Navigator> navigator,
                                                     Provider<ResourceManager> resourceManager,
                                                     Provider<AppPreferences2> userPrefs,
                                                     Provider<AppPreferences> appPrefs,
                                                     Provider<AuthRepository> user) {

        return new OrderDetailsPresenterFactory(view, params, getOrderDetailsUseCase, deliveryBasketItemUseCase,
                cancelOrderUseCase, analyticsService, navigator, resourceManager, userPrefs, appPrefs, user);
    }
}
