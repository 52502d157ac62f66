/*
 * Exposes an InstantOrderFlow as a PaypalFlow through FlowCaster.toPaypalPaymentFlow, so the
 * PayPal payment screen reaches the flow only through that type. Each call pulls the flow from its
 * provider and rejects a null conversion.
 */
package com.zalvovik.screen.flow.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.zalvovik.screen.flow.coordinator.InstantOrderFlow;
import com.zalvovik.screen.payment.paypal.presenter.PaypalFlow;

public final class PaypalFactory implements Factory {
    private final FlowCaster module;

    private final Provider<InstantOrderFlow> flowProvider;

    public PaypalFactory(FlowCaster module, Provider<InstantOrderFlow> flowProvider) {
        this.module = module;
        this.flowProvider = flowProvider;
    }

    @Override
    public Object get() {
        return providePaypal();
    }

    public PaypalFlow providePaypal() {
        // The flow is fetched first and then converted; a null result throws a
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.toPaypalPaymentFlow(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PaypalFactory create(FlowCaster module, Provider<InstantOrderFlow> flowProvider) {
        return new PaypalFactory(module, flowProvider);
    }
}
