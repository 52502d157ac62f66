/*
 * Provides WheelApi through the module's provideWishlistApi, given the Retrofit from
 * retrofitProvider; CartServiceProvider consumes a provider of WheelApi.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.WheelApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ReviewApiProvider implements Factory<WheelApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReviewApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WheelApi get() {
    return fetchVouchers();
  }

  public static ReviewApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReviewApiProvider(module, retrofitProvider);
  }

  public WheelApi fetchVouchers() {
    // A new Retrofit lookup and module call occur on each invocation. If provideWishlistApi
    // returns null, the check throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(module.provideWishlistApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
