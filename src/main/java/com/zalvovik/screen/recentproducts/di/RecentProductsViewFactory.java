/*
 * Provides RecentProductsView by calling the module's provideView on every get and rejecting a
 * null result.
 */
package com.zalvovik.screen.recentproducts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.recentproducts.view.controller.RecentProductsView;

public final class RecentProductsViewFactory implements Factory<RecentProductsView> {
  private final RecentProductsModule module;

  @Override
  public RecentProductsView get() {
    return createView();
  }

  public RecentProductsViewFactory(RecentProductsModule module) {
    this.module = module;
  }

  public RecentProductsView createView() {
    // Preconditions.checkNotNull throws NullPointerException with this message when provideView
    // returns null; otherwise the module's view is passed through as it is.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RecentProductsViewFactory create(RecentProductsModule module) {
    return new RecentProductsViewFactory(module);
  }
}
