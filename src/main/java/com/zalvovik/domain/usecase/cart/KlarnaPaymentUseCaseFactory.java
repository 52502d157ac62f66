/*
 * Supplies KlarnaPaymentUseCase instances to Dagger from three providers, for an OrderRepository2,
 * a CatalogRepository and an AddressRepository. The providers are stored at construction and asked
 * only when get() runs. Each is asked once per call, and the results are passed in that order.
 */
package com.zalvovik.domain.usecase.cart;

import com.zalvovik.domain.cart.KlarnaPaymentUseCase;

import com.zalvovik.domain.repository.AddressRepository;
import com.zalvovik.domain.repository.CatalogRepository;
import com.zalvovik.domain.repository.OrderRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class KlarnaPaymentUseCaseFactory implements Factory<KlarnaPaymentUseCase> {
  private final Provider<OrderRepository2> orderRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public KlarnaPaymentUseCaseFactory(Provider<OrderRepository2> orderRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the order provider is asked first and the address
   * provider last. If any provider throws, no use case is built.
   */
  @Override
  public KlarnaPaymentUseCase get() {
    return new KlarnaPaymentUseCase(orderRepositoryProvider.get(), catalogRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  /**
   * Static form of the constructor. It takes the same three providers in the same order.
   */
  public static KlarnaPaymentUseCaseFactory create(Provider<OrderRepository2> orderRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new KlarnaPaymentUseCaseFactory(orderRepositoryProvider, catalogRepositoryProvider, addressRepositoryProvider);
  }
}
