/*
 * Exposes the OrderDetailsParameters held by an OrderDetailsModule, reading them through
 * provideViewState on every get.
 */
package com.zalvovik.screen.orderdetails.module;

import com.zalvovik.screen.orderdetails.OrderDetailsParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailsViewStateFactory implements Factory<OrderDetailsParameters> {

    private final OrderDetailsModule module;

    public OrderDetailsViewStateFactory(OrderDetailsModule module) {
        this.module = module;
    }

    @Override
    public OrderDetailsParameters get() {
        return provideViewState();
    }

    public OrderDetailsParameters provideViewState() {
        // The module is held directly, not through a provider, so each call asks the same module;
        // a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.getOrderDetailsParameters(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OrderDetailsViewStateFactory create(OrderDetailsModule module) {
        return new OrderDetailsViewStateFactory(module);
    }
}
