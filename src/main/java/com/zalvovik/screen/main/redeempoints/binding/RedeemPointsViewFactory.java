/*
 * Dagger factory that calls wrapView() on the RedeemPointsScreen module on every get() and hands
 * the result on as the RedeemPointsView.
 */
package com.zalvovik.screen.main.redeempoints.binding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.main.redeempoints.feed.RedeemPointsView;

public final class RedeemPointsViewFactory implements Factory {
  private final RedeemPointsScreen module;

  public RedeemPointsViewFactory(RedeemPointsScreen module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public RedeemPointsView provideView() {
    RedeemPointsView view=module.wrapView();
    // A null from wrapView() throws NullPointerException here, so consumers never receive a null
    // view from this factory.
    return Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RedeemPointsViewFactory create(RedeemPointsScreen module) {
    return new RedeemPointsViewFactory(module);
  }
}
