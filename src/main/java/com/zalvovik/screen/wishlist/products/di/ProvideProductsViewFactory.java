/*
 * Hands the injector the ProductsWishlistView created by a ViewProvider, asking the provider for a
 * new view on every get or provideView call.
 */
package com.zalvovik.screen.wishlist.products.di;

import com.zalvovik.screen.wishlist.products.binding.ViewProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.wishlist.products.view.ProductsWishlistView;

public final class ProvideProductsViewFactory
    implements Factory {
  private final ViewProvider provider;

  public ProvideProductsViewFactory(ViewProvider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public static ProvideProductsViewFactory create(ViewProvider provider) {
    return new ProvideProductsViewFactory(provider);
  }

  public ProductsWishlistView provideView() {
    // checkNotNull throws a NullPointerException with this message if createView returns null.
    return Preconditions.checkNotNull(provider.createView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
