/*
 * Supplies the PointsHistoryView from a ViewAccessor, calling module.getView() again on each
 * get(). createPresenter returns that view itself, not a presenter. checkNotNull makes a null view
 * throw here with the given message.
 */
package com.zalvovik.screen.loyalty.pointshistory.di;

import com.zalvovik.screen.loyalty.pointshistory.adapter.PointsHistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointsHistoryPresenterFactory implements Factory {
  private final ViewAccessor module;

  @Override
  public Object get() {
    return createPresenter();
  }

  public PointsHistoryPresenterFactory(ViewAccessor module) {
    this.module = module;
  }

  public PointsHistoryView createPresenter() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PointsHistoryPresenterFactory create(ViewAccessor module) {
    return new PointsHistoryPresenterFactory(module);
  }
}
