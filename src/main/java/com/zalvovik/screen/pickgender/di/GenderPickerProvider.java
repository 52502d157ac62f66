/*
 * Supplies the PickGenderView held by PickGenderModule for injection. A null view from getView()
 * throws NullPointerException rather than being injected.
 */
package com.zalvovik.screen.pickgender.di;

import com.zalvovik.screen.pickgender.presenter.PickGenderView;

public final class GenderPickerProvider implements dagger.internal.Factory {
  /**
   * Held for the provider's lifetime; get() asks the module again each time instead of caching the
   * view.
   */
  private final PickGenderModule component;

  public GenderPickerProvider(PickGenderModule instance) {
    this.component = instance;
  }

  @Override
  public PickGenderView get() {
    // Reads the view from the module's getView() on each call, through Preconditions.checkNotNull.
    return dagger.internal.Preconditions.checkNotNull(component.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GenderPickerProvider create(PickGenderModule instance) {
    return new GenderPickerProvider(instance);
  }
}
