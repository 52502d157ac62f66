/*
 * Builds a CartRemovalConfirmationPresenter from six injected providers: the view, the cart item
 * id, its purchase type, the cart items use case, the removal listener and the navigator. Each get
 * call pulls a value from every provider and passes them to a new presenter, so no presenter is
 * cached here, and whether instances are shared depends on how the providers are scoped.
 */
package com.zalvovik.screen.cartremovalconfirmation.presenter;

import com.zalvovik.domain.cart.CartItemsStreamUseCase;
import com.zalvovik.domain.model.PurchaseType;
import com.zalvovik.screen.cartremovalconfirmation.view.CartRemovalConfirmationListener;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartRemovalPresenterFactory implements Factory<CartRemovalConfirmationPresenter> {
  private final Provider<CartRemovalConfirmationView> viewProvider;

  private final Provider<String> cartItemId;

  private final Provider<PurchaseType> cartType;

  private final Provider<CartItemsStreamUseCase> cartItemsUseCase;

  private final Provider<CartRemovalConfirmationListener> listener;

  private final Provider<Navigator> navigator;

  public CartRemovalPresenterFactory(Provider<CartRemovalConfirmationView> viewProvider, Provider<String> cartItemId, Provider<PurchaseType> cartType, Provider<CartItemsStreamUseCase> cartItemsUseCase, Provider<CartRemovalConfirmationListener> listener, Provider<Navigator> navigator) {
    this.viewProvider = viewProvider;
    this.cartItemId = cartItemId;
    this.cartType = cartType;
    this.cartItemsUseCase = cartItemsUseCase;
    this.listener = listener;
    this.navigator = navigator;
  }

  @Override
  public CartRemovalConfirmationPresenter get() {
    return createPresenter();
  }

  public CartRemovalConfirmationPresenter createPresenter() {
    // Each provider is asked once per presenter, in parameter order; if any provider throws, for
    // example on a null value from the module, no presenter is created.
    return new CartRemovalConfirmationPresenter(viewProvider.get(),  cartItemId.get(),  cartType.get(),  cartItemsUseCase.get(),  listener.get(),  navigator.get());
  }

  /**
   * Static shortcut that creates the same factory as the constructor, taking the providers in the
   * same order.
   */
  public static CartRemovalPresenterFactory newInstance(Provider<CartRemovalConfirmationView> viewProvider, Provider<String> cartItemId, Provider<PurchaseType> cartType, Provider<CartItemsStreamUseCase> cartItemsUseCase, Provider<CartRemovalConfirmationListener> listener, Provider<Navigator> navigator) {
    return new CartRemovalPresenterFactory(viewProvider, cartItemId, cartType, cartItemsUseCase, listener, navigator);
  }
}
