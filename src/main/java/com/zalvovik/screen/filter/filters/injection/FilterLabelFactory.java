/*
 * Exposes FilterModule's toolbar title as a String through Dagger's Factory. provideLabel returns
 * the module's value unchecked, so a null title is passed on as is.
 */
package com.zalvovik.screen.filter.filters.injection;

import dagger.internal.Factory;

public final class FilterLabelFactory implements Factory {
  private final FilterModule module;

  @Override public Object get() {
    return provideLabel();
  }

  public FilterLabelFactory(FilterModule module) {
    this.module = module;
  }

  public String provideLabel() {
    return module.provideToolbarTitle();
  }

  public static FilterLabelFactory create(FilterModule module) {
    return new FilterLabelFactory(module);
  }
}
