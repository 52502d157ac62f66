/*
 * Provides BannerApi by feeding the Retrofit from retrofitProvider into the module's
 * provideBannerApi; get forwards to fetchVouchers.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.BannerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class OrderApiProvider implements Factory<BannerApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerApi get() {
    return fetchVouchers();
  }

  public static OrderApiProvider create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderApiProvider(module, retrofitProvider);
  }

  public BannerApi fetchVouchers() {
    // The Retrofit lookup happens per call, so the same Retrofit is shared only if
    // retrofitProvider returns one. A null BannerApi throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(module.provideBannerApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
