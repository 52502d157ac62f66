/*
 * Provides LoyaltyApi from the module's provideLoyaltyApi and the Retrofit yielded by
 * retrofitProvider; ReportServiceProvider takes a LoyaltyApi provider.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.LoyaltyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ShippingApiProvider implements Factory<LoyaltyApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShippingApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyApi get() {
    return fetchVouchers();
  }

  public static ShippingApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShippingApiProvider(module, retrofitProvider);
  }

  public LoyaltyApi fetchVouchers() {
    // The Retrofit is requested only when a LoyaltyApi is needed, not at construction. A null from
    // the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideLoyaltyApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
