/*
 * Creates CloudWishlistRepository from a CloudApi and a WishlistItemMapper. get forwards to
 * providePaymentService, which resolves both providers and calls the constructor, yielding a new
 * repository per call.
 */
package com.zalvovik.data.cloud.repository;

import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.data.auth.refresh.WishlistItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentServiceProvider implements Factory<CloudWishlistRepository> {
  private final Provider<CloudApi> apiProvider;

  /**
   * Supplies the WishlistItemMapper, the constructor's second argument.
   */
  private final Provider<WishlistItemMapper> storageProvider;

  public PaymentServiceProvider(Provider<CloudApi> apiProvider,
      Provider<WishlistItemMapper> storageProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public CloudWishlistRepository get() {
    return providePaymentService();
  }

  public static PaymentServiceProvider create(Provider<CloudApi> apiProvider,
      Provider<WishlistItemMapper> storageProvider) {
    return new PaymentServiceProvider(apiProvider, storageProvider);
  }

  public CloudWishlistRepository providePaymentService() {
    // CloudApi is resolved before the mapper because Java evaluates arguments left to right.
    return new CloudWishlistRepository(apiProvider.get(), storageProvider.get());
  }
}
