/*
 * Provides PaymentApi by passing the Retrofit from retrofitProvider to the module's
 * providePaymentApi; AlertServiceProvider takes a provider of this type.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.PaymentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProductApiProvider implements Factory<PaymentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApi get() {
    return fetchVouchers();
  }

  public static ProductApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductApiProvider(module, retrofitProvider);
  }

  public PaymentApi fetchVouchers() {
    // Both the Retrofit and the resulting PaymentApi are obtained anew on each call, and a null
    // from providePaymentApi becomes a NullPointerException rather than a null injection.
    return Preconditions.checkNotNull(module.providePaymentApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
