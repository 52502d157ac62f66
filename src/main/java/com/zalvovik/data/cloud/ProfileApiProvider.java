/*
 * Provides CommentApi through the module's provideOrderApi, which receives the Retrofit from
 * retrofitProvider; get forwards to fetchVouchers.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.CommentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProfileApiProvider implements Factory<CommentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentApi get() {
    return fetchVouchers();
  }

  public static ProfileApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileApiProvider(module, retrofitProvider);
  }

  public CommentApi fetchVouchers() {
    // The module method called here is provideOrderApi and its result is typed CommentApi, so a
    // change to either side has to keep the return type assignable. Null results throw.
    return Preconditions.checkNotNull(module.provideOrderApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
