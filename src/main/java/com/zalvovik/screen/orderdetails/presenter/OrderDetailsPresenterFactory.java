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

/**
 * Dagger factory with no caching: every get() builds a new OrderDetailsPresenter and asks each of
 * the eleven providers for a value.
 */
public final class OrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {

    /**
     * Dagger binds each field by its provider type, not its name; for example resources supplies
     * the AnalyticsTracker and analytics supplies AppPreferences.
     */
    private final Provider<OrderDetailsView> state;
    private final Provider<OrderDetailsParameters> router;
    private final Provider<OrderDetailsUseCase> interactor;
    private final Provider<CompleteOrderUseCase> orderStatusInteractor;
    private final Provider<CancelOrderUseCase> productInteractor;
    private final Provider<AnalyticsTracker> resources;
    private final Provider<Navigator> navigator;
    private final Provider<ResourceManager> errorMapper;
    private final Provider<AppPreferences2> session;
    private final Provider<AppPreferences> analytics;
    private final Provider<AuthRepository> user;

    public OrderDetailsPresenterFactory(
            Provider<OrderDetailsView> state,
            Provider<OrderDetailsParameters> router,
            Provider<OrderDetailsUseCase> interactor,
            Provider<CompleteOrderUseCase> orderStatusInteractor,
            Provider<CancelOrderUseCase> productInteractor,
            Provider<AnalyticsTracker> resources,
            Provider<Navigator> navigator,
            Provider<ResourceManager> errorMapper,
            Provider<AppPreferences2> session,
            Provider<AppPreferences> analytics,
            Provider<AuthRepository> user) {

        this.state = state;
        this.router = router;
        this.interactor = interactor;
        this.orderStatusInteractor = orderStatusInteractor;
        this.productInteractor = productInteractor;
        this.resources = resources;
        this.navigator = navigator;
        this.errorMapper = errorMapper;
        this.session = session;
        this.analytics = analytics;
        this.user = user;
    }

    @Override
    public OrderDetailsPresenter get() {
        return createPresenter();
    }

    public OrderDetailsPresenter createPresenter() {
        // Arguments go by position, so their order must follow the OrderDetailsPresenter
        // constructor exactly.
        return new OrderDetailsPresenter(
                state.get(),
                router.get(),
                interactor.get(),
                orderStatusInteractor.get(),
                productInteractor.get(),
                resources.get(),
                navigator.get(),
                errorMapper.get(),
                session.get(),
                analytics.get(),
                user.get());
    }

    /**
     * The parameter order here must match the constructor's, or the two creation paths would wire
     * different dependencies into the same slots.
     */
    public static OrderDetailsPresenterFactory create(Provider<OrderDetailsView> state,
                                                     Provider<OrderDetailsParameters> router,
                                                     Provider<OrderDetailsUseCase> interactor,
                                                     Provider<CompleteOrderUseCase> orderStatusInteractor,
                                                     Provider<CancelOrderUseCase> productInteractor,
                                                     Provider<AnalyticsTracker> resources,
                                                     Provider<Navigator> navigator,
                                                     Provider<ResourceManager> errorMapper,
                                                     Provider<AppPreferences2> session,
                                                     Provider<AppPreferences> analytics,
                                                     Provider<AuthRepository> user) {

        return new OrderDetailsPresenterFactory(state, router, interactor, orderStatusInteractor,
                productInteractor, resources, navigator, errorMapper, session, analytics, user);
    }
}
