package com.zalvovik.data.cloud;

import com.zalvovik.data.cloud.api.BranchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BranchApi. module.provideBranchApi takes no arguments, so no Retrofit provider is held.
 */
public final class FeedApiProvider implements Factory<BranchApi> {
  private final ApiModule module;

  public FeedApiProvider(ApiModule module) {
    this.module = module;
  }

  @Override
  public BranchApi get() {
    return fetchVouchers();
  }

  public static FeedApiProvider create(ApiModule module) {
    return new FeedApiProvider(module);
  }

  /**
   * A null result throws NullPointerException.
   */
  public BranchApi fetchVouchers() {
    return Preconditions.checkNotNull(module.provideBranchApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
