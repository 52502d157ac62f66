/*
 * Supplies the Gson instance from the module's provideGson with no dependencies of its own; each
 * get call asks the module again and throws if it returns null.
 */
package com.zalvovik.data.cloud;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
  private final ApiModule module;

  public GsonProvider(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return fetchVouchers();
  }

  public static GsonProvider create(ApiModule module) {
    return new GsonProvider(module);
  }

  public Gson fetchVouchers() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
