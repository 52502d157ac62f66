/*
 * Supplies CreateOrderUseCase instances to Dagger from five providers: AddressRepository,
 * OrderRepository2, CheckoutStore, CartRepository and PaymentRepository. The constructor and the
 * static create take them in the same order and only store them. Each get() call asks every
 * provider once and passes the five results, in that fixed order, to a new use case.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.CreateOrderUseCase;

import com.zalvovik.CheckoutStore;
import com.zalvovik.domain.repository.AddressRepository;
import com.zalvovik.domain.repository.CartRepository;
import com.zalvovik.domain.repository.OrderRepository2;
import com.zalvovik.domain.repository.PaymentRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateOrderUseCaseFactory implements Factory<CreateOrderUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository2> orderRepositoryProvider;

  /**
   * Supplies the CheckoutStore given as the use case's third argument.
   */
  private final Provider<CheckoutStore> appProvider;

  private final Provider<CartRepository> entityProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public CreateOrderUseCaseFactory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository2> orderRepositoryProvider, Provider<CheckoutStore> appProvider,
      Provider<CartRepository> entityProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.appProvider = appProvider;
    this.entityProvider = entityProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in this order: address,
   * order, checkout store, cart, then payment. If a provider throws, the build stops before the
   * later providers are reached and no use case is returned.
   */
  @Override
  public CreateOrderUseCase get() {
    return new CreateOrderUseCase(addressRepositoryProvider.get(), orderRepositoryProvider.get(), appProvider.get(), entityProvider.get(), paymentRepositoryProvider.get());
  }

  public static CreateOrderUseCaseFactory create(Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository2> orderRepositoryProvider, Provider<CheckoutStore> appProvider,
      Provider<CartRepository> entityProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new CreateOrderUseCaseFactory(addressRepositoryProvider, orderRepositoryProvider, appProvider, entityProvider, paymentRepositoryProvider);
  }
}
