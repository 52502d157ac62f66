/*
 * Sets the points-history presenter on a PointsHistoryController from the held provider whenever
 * injectMembers runs. The static injectPresenter makes the same assignment for a caller that
 * already holds a presenter.
 */
package com.zalvovik.screen.loyalty.pointshistory;

import com.zalvovik.screen.loyalty.pointshistory.presenter.PointsHistoryPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PointsHistoryControllerMembersInjector implements MembersInjector<PointsHistoryController> {
  @Override
  public void injectMembers(PointsHistoryController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Asked once per injection, so injecting twice calls the provider twice.
   */
  private final Provider<PointsHistoryPresenter> presenterProvider;

  public PointsHistoryControllerMembersInjector(
      Provider<PointsHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(PointsHistoryController instance,
      PointsHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
