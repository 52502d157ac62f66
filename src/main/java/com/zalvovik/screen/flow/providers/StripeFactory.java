/*
 * Exposes an InstantOrderFlow as a PaymentFlow through FlowCaster.toStripePaymentFlow, so the
 * Stripe payment screen reaches the flow only through that type. Each call pulls the flow from its
 * provider and rejects a null conversion.
 */
package com.zalvovik.screen.flow.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.zalvovik.screen.flow.coordinator.InstantOrderFlow;
import com.zalvovik.screen.payment.stripe.presenter.PaymentFlow;

public final class StripeFactory implements Factory {
    private final FlowCaster module;

    private final Provider<InstantOrderFlow> flowProvider;

    public StripeFactory(FlowCaster module, Provider<InstantOrderFlow> flowProvider) {
        this.module = module;
        this.flowProvider = flowProvider;
    }

    @Override
    public Object get() {
        return provideStripe();
    }

    public PaymentFlow provideStripe() {
        // The flow is fetched first and then converted; a null result throws a
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.toStripePaymentFlow(flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StripeFactory create(FlowCaster module, Provider<InstantOrderFlow> flowProvider) {
        return new StripeFactory(module, flowProvider);
    }
}
