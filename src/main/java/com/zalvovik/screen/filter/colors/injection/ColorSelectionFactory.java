/*
 * Supplies the ChooseColorFilterView from a ColorFilterModule as a Dagger Factory. get forwards to
 * provideColorSelection, which calls the module's provideView on every request.
 */
package com.zalvovik.screen.filter.colors.injection;

import com.zalvovik.screen.filter.colors.presenter.ChooseColorFilterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColorSelectionFactory implements Factory {
  private final ColorFilterModule module;

  @Override public Object get() {
    return provideColorSelection();
  }

  public ColorSelectionFactory(ColorFilterModule module) {
    this.module = module;
  }

  public ChooseColorFilterView provideColorSelection() {
    // A null view from the module is rejected here with a NullPointerException carrying this
    // message, so it is not passed on.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ColorSelectionFactory create(ColorFilterModule module) {
    return new ColorSelectionFactory(module);
  }
}
