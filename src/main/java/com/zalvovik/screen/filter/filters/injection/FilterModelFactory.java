/*
 * Supplies the FilterPayloadKey from a FilterModule as a Dagger Factory. get forwards to
 * provideModel, which asks the module on every call.
 */
package com.zalvovik.screen.filter.filters.injection;

import com.zalvovik.domain.model.filterpayload.FilterPayloadKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterModelFactory implements Factory {
  private final FilterModule module;

  @Override public Object get() {
    return provideModel();
  }

  public FilterModelFactory(FilterModule module) {
    this.module = module;
  }

  public FilterPayloadKey provideModel() {
    // A null key from provideFilterKey throws a NullPointerException here with this message
    // instead of being returned.
    return Preconditions.checkNotNull(module.provideFilterKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilterModelFactory create(FilterModule module) {
    return new FilterModelFactory(module);
  }
}
