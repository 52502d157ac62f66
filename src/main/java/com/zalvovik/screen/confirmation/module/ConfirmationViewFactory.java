/*
 * Provides the ConfirmationView by calling the module's provideActions on every get(), and throws
 * NullPointerException if that returns null. create is a plain wrapper around the constructor.
 */
package com.zalvovik.screen.confirmation.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.confirmation.checkout.ConfirmationView;

public final class ConfirmationViewFactory implements Factory<ConfirmationView> {
  private final ConfirmationModule module;

  public ConfirmationViewFactory(ConfirmationModule module) {
    this.module = module;
  }

  /**
   * Caches nothing, so provideActions decides whether repeated calls yield one view.
   */
  public ConfirmationView createView() {
    return Preconditions.checkNotNull(
        module.provideActions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfirmationView get() {
    return createView();
  }

  public static ConfirmationViewFactory create(ConfirmationModule module) {
    return new ConfirmationViewFactory(module);
  }
}
