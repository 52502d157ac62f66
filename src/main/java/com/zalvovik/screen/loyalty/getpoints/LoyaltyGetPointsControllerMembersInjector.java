/*
 * Sets the get-points presenter on a LoyaltyGetPointsController, taking it from the held provider
 * each time injectMembers runs. The static injectPointsPresenter makes the same assignment for a
 * caller that already has a presenter.
 */
package com.zalvovik.screen.loyalty.getpoints;

import com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoyaltyGetPointsControllerMembersInjector implements MembersInjector<LoyaltyGetPointsController> {
  @Override
  public void injectMembers(LoyaltyGetPointsController instance) {
    injectPointsPresenter(instance, pointsPresenterProvider.get());
  }

  private final Provider<LoyaltyGetPointsPresenter> pointsPresenterProvider;

  public LoyaltyGetPointsControllerMembersInjector(
      Provider<LoyaltyGetPointsPresenter> pointsPresenterProvider) {
    this.pointsPresenterProvider = pointsPresenterProvider;
  }

  public static void injectPointsPresenter(LoyaltyGetPointsController instance,
      LoyaltyGetPointsPresenter pointsPresenter) {
    // The presenter lands in the controller's getPointsPresenter field.
    instance.getPointsPresenter = pointsPresenter;
  }
}
