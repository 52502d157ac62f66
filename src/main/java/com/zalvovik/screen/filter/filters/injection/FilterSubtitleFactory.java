/*
 * Exposes FilterModule's toolbar subtitle as a String through Dagger's Factory. provideSubtitle
 * adds no null check, so whatever the module returns, null included, goes to the caller.
 */
package com.zalvovik.screen.filter.filters.injection;

import dagger.internal.Factory;

public final class FilterSubtitleFactory implements Factory {
  private final FilterModule module;

  @Override public Object get() {
    return provideSubtitle();
  }

  public FilterSubtitleFactory(FilterModule module) {
    this.module = module;
  }

  public String provideSubtitle() {
    return module.provideToolbarSubtitle();
  }

  public static FilterSubtitleFactory create(FilterModule module) {
    return new FilterSubtitleFactory(module);
  }
}
