/*
 * Produces the BranchApi by reading an AppPreferences from appPrefsProvider and passing it to the
 * module's provideBranchApi; get forwards to fetchVouchers.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.BranchApi;
import com.zalvovik.domain.preferences.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BranchApi from the AppPreferences (its environment's base URL); no Retrofit provider is held.
 */
public final class FeedApiProvider implements Factory<BranchApi> {
  private final ApiModule module;

  private final Provider<AppPreferences> appPrefsProvider;

  public FeedApiProvider(ApiModule module, Provider<AppPreferences> appPrefsProvider) {
    this.module = module;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public BranchApi get() {
    return fetchVouchers();
  }

  public static FeedApiProvider create(ApiModule module, Provider<AppPreferences> appPrefsProvider) {
    return new FeedApiProvider(module, appPrefsProvider);
  }

  public BranchApi fetchVouchers() {
    // Preferences are fetched anew on every call, and nothing here caches the resulting BranchApi.
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.provideBranchApi(appPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
