/*
 * Creates a Retrofit, the type the API factories here take as input, from an OkHttpClient, a Gson
 * and an AppPreferences passed to the module's provideRetrofit. Each get resolves the three
 * providers in that order and builds anew unless the providers themselves return shared objects.
 */
package com.zalvovik.data.cloud;

import com.zalvovik.domain.preferences.AppPreferences;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final ApiModule module;

  /**
   * Which OkHttpClient arrives here depends on binding, since two factories in this package
   * produce that type.
   */
  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the AppPreferences passed third to provideRetrofit, whatever its name suggests.
   */
  private final Provider<AppPreferences> converterProvider;

  public RetrofitProvider(ApiModule module, Provider<OkHttpClient> okHttpProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferences> converterProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.gsonProvider = gsonProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public Retrofit get() {
    return fetchVouchers();
  }

  public static RetrofitProvider create(ApiModule module,
      Provider<OkHttpClient> okHttpProvider, Provider<Gson> gsonProvider,
      Provider<AppPreferences> converterProvider) {
    return new RetrofitProvider(module, okHttpProvider, gsonProvider, converterProvider);
  }

  public Retrofit fetchVouchers() {
    return Preconditions.checkNotNull(module.provideRetrofit(okHttpProvider.get(), gsonProvider.get(), converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
