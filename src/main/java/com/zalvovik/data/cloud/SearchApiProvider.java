/*
 * Provides FeedApi via the module's provideCatalogApi, given the Retrofit from retrofitProvider;
 * SyncServiceProvider and ProfileSynchronizerProvider both take FeedApi providers.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.FeedApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SearchApiProvider implements Factory<FeedApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedApi get() {
    return fetchVouchers();
  }

  public static SearchApiProvider create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SearchApiProvider(module, retrofitProvider);
  }

  public FeedApi fetchVouchers() {
    // Nothing is memoised here, so two calls may yield two FeedApi objects unless the module or an
    // outer scope caches them. A null result throws.
    return Preconditions.checkNotNull(module.provideCatalogApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
