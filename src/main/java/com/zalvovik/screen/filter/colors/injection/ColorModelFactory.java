/*
 * Supplies the FilterPayloadKey from a ColorFilterModule as a Dagger Factory. get forwards to
 * provideColorModel, which asks the module anew on each call.
 */
package com.zalvovik.screen.filter.colors.injection;

import com.zalvovik.domain.model.filterpayload.FilterPayloadKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColorModelFactory implements Factory {
  private final ColorFilterModule module;

  @Override public Object get() {
    return provideColorModel();
  }

  public ColorModelFactory(ColorFilterModule module) {
    this.module = module;
  }

  public FilterPayloadKey provideColorModel() {
    // A null result from provideFilterKey becomes a NullPointerException with this message, so no
    // null key reaches the consumer.
    return Preconditions.checkNotNull(module.provideFilterKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ColorModelFactory create(ColorFilterModule module) {
    return new ColorModelFactory(module);
  }
}
