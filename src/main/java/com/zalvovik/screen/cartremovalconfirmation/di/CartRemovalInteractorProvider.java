/*
 * Supplies the cart removal screen's CartRemovalConfirmationView by asking the module for its
 * presenter on each get call. get and provideInteractor both end at module.getPresenter, and a
 * null result is rejected.
 */
package com.zalvovik.screen.cartremovalconfirmation.di;

import com.zalvovik.screen.cartremovalconfirmation.presenter.CartRemovalConfirmationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartRemovalInteractorProvider implements Factory<CartRemovalConfirmationView> {
  private final CartRemovalConfirmationModule module;

  public CartRemovalInteractorProvider(CartRemovalConfirmationModule module) {
    this.module = module;
  }

  @Override
  public CartRemovalConfirmationView get() {
    return provideInteractor();
  }

  public CartRemovalConfirmationView provideInteractor() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartRemovalInteractorProvider create(CartRemovalConfirmationModule module) {
    return new CartRemovalInteractorProvider(module);
  }
}
