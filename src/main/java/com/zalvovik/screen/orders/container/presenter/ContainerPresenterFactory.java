/*
 * Builds an OrdersContainerPresenter for a given container view. The SessionStore is pulled from
 * the injected provider on each createPresenter call, so it is resolved when a presenter is made,
 * not when the factory is built.
 */
package com.zalvovik.screen.orders.container.presenter;

import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.orders.container.view.OrdersContainerView;

import javax.inject.Provider;

public final class ContainerPresenterFactory {
    private final Provider<SessionStore> sessionStoreProvider;

    public ContainerPresenterFactory(Provider<SessionStore> sessionStoreProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
    }

    /**
     * Each call returns a new presenter bound to the passed view.
     */
    public OrdersContainerPresenter createPresenter(OrdersContainerView orderView) {
        return new OrdersContainerPresenter(orderView, sessionStoreProvider.get());
    }
}
