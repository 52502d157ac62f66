/*
 * Supplies a MerchantApi to Dagger by asking retrofitProvider for a Retrofit and handing it to the
 * module's provideMerchantApi. get and fetchVouchers do the same work, and create is a static
 * shortcut for the constructor.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.MerchantApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory<MerchantApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MerchantApi get() {
    return fetchVouchers();
  }

  public static ApiServiceProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceProvider(module, retrofitProvider);
  }

  public MerchantApi fetchVouchers() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive null from this factory.
    return Preconditions.checkNotNull(module.provideMerchantApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
