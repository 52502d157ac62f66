/*
 * Supplies the FilterView from a FilterModule as a Dagger Factory. get forwards to provideState,
 * which calls the module's provideView each time.
 */
package com.zalvovik.screen.filter.filters.injection;

import com.zalvovik.screen.filter.filters.panel.FilterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterStateFactory implements Factory {
  private final FilterModule module;

  @Override public Object get() {
    return provideState();
  }

  public FilterStateFactory(FilterModule module) {
    this.module = module;
  }

  public FilterView provideState() {
    // If the module returns null, this check throws a NullPointerException with the message shown,
    // so the view is never null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FilterStateFactory create(FilterModule module) {
    return new FilterStateFactory(module);
  }
}
