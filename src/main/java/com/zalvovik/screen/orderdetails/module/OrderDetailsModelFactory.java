/*
 * Exposes the OrderDetailsView held by an OrderDetailsModule: get delegates to provideModel, which
 * reads module.getView() from the same module instance on each call.
 */
package com.zalvovik.screen.orderdetails.module;

import com.zalvovik.screen.orderdetails.OrderDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailsModelFactory implements Factory<OrderDetailsView> {

    private final OrderDetailsModule module;

    public OrderDetailsModelFactory(OrderDetailsModule module) {
        this.module = module;
    }

    @Override
    public OrderDetailsView get() {
        return provideModel();
    }

    public OrderDetailsView provideModel() {
        // A null view from the module throws NullPointerException with this message instead of
        // being handed on.
        return Preconditions.checkNotNull(module.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OrderDetailsModelFactory create(OrderDetailsModule module) {
        return new OrderDetailsModelFactory(module);
    }
}
