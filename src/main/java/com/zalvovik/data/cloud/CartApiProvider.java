/*
 * Hands Dagger a CloudApi built by the module's provideCloudApi from the Retrofit instance that
 * retrofitProvider yields; get forwards to fetchVouchers, which does the work.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.CloudApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CartApiProvider implements Factory<CloudApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CloudApi get() {
    return fetchVouchers();
  }

  public static CartApiProvider create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CartApiProvider(module, retrofitProvider);
  }

  public CloudApi fetchVouchers() {
    // Retrofit is resolved at call time rather than in the constructor, so building this factory
    // creates no network objects. A null CloudApi throws instead of being returned.
    return Preconditions.checkNotNull(module.provideCloudApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
