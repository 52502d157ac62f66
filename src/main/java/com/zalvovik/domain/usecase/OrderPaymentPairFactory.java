/*
 * Produces an OrderPaymentService from an OrderRepository2 and a PaymentRepository supplied by two
 * Providers. Only the providers are stored, and each get() or provide() call resolves both and
 * builds a new service.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.domain.repository.OrderRepository2;
import com.zalvovik.domain.repository.PaymentRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderPaymentPairFactory implements Factory<OrderPaymentService> {
    private final Provider<OrderRepository2> orderProvider;
    private final Provider<PaymentRepository> paymentProvider;

    public OrderPaymentPairFactory(Provider<OrderRepository2> orders, Provider<PaymentRepository> payments) {
        this.orderProvider = orders;
        this.paymentProvider = payments;
    }

    @Override
    public OrderPaymentService get() {
        return provide();
    }

    public OrderPaymentService provide() {
        // The order repository is the first argument and the payment repository the second.
        return new OrderPaymentService(orderProvider.get(), paymentProvider.get());
    }

    /**
     * Takes the providers in the same order as the constructor and passes them straight to it.
     */
    public static OrderPaymentPairFactory create(Provider<OrderRepository2> orders, Provider<PaymentRepository> payments) {
        return new OrderPaymentPairFactory(orders, payments);
    }
}
