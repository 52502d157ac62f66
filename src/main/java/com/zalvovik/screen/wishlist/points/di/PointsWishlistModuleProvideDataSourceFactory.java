/*
 * Supplies the PointsWishlistView from a PointsWishlistModule to the injector; get and
 * provideDataSource both call the module's provideDataSource on every use.
 */
package com.zalvovik.screen.wishlist.points.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.wishlist.points.wishlist.PointsWishlistView;

public final class PointsWishlistModuleProvideDataSourceFactory
    implements Factory {
  private final PointsWishlistModule module;

  public PointsWishlistModuleProvideDataSourceFactory(PointsWishlistModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideDataSource();
  }

  public static PointsWishlistModuleProvideDataSourceFactory create(PointsWishlistModule module) {
    return new PointsWishlistModuleProvideDataSourceFactory(module);
  }

  public PointsWishlistView provideDataSource() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of passing null on.
    return Preconditions.checkNotNull(module.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
