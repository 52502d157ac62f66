/*
 * Maps each listed CachePolicy constant, by its ordinal, to a case number from 1 to 4 for use in
 * switch statements.
 */
package com.zalvovik.domain.repository.impl;

public final class DataSourceSwitchMap {
  /**
   * The array has one slot per CachePolicy constant, and any constant not set in the static block
   * keeps the default 0.
   */
  public static final int[] $SwitchMap$com$zalvovik$data$FetchStrategy = new int[com.zalvovik.data.CachePolicy.values().length];

  static {
    $SwitchMap$com$zalvovik$data$FetchStrategy[com.zalvovik.data.CachePolicy.CACHE_ONLY.ordinal()] = 1;
    $SwitchMap$com$zalvovik$data$FetchStrategy[com.zalvovik.data.CachePolicy.CACHE_UPDATE_IF_EMPTY.ordinal()] = 2;
    $SwitchMap$com$zalvovik$data$FetchStrategy[com.zalvovik.data.CachePolicy.CLOUD_UPDATE_CACHE.ordinal()] = 3;
    $SwitchMap$com$zalvovik$data$FetchStrategy[com.zalvovik.data.CachePolicy.CLOUD_ONLY.ordinal()] = 4;
  }
}
