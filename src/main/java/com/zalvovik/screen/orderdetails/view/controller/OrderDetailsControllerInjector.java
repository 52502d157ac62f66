/*
 * Sets an OrderDetailsController's presenter field: injectMembers resolves a presenter from the
 * provider and passes it to the static injectPresenter, which can also be called directly.
 */
package com.zalvovik.screen.orderdetails.view.controller;

import com.zalvovik.screen.orderdetails.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsControllerInjector implements MembersInjector<OrderDetailsController> {

    private final Provider<OrderDetailsPresenter> presenterProvider;

    public OrderDetailsControllerInjector(Provider<OrderDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(OrderDetailsController controller, OrderDetailsPresenter presenter) {
        controller.presenter = presenter;
    }

    @Override
    public void injectMembers(OrderDetailsController target) {
        // The presenter is resolved when injection runs, not when this injector is built.
        injectPresenter(target, presenterProvider.get());
    }
}
