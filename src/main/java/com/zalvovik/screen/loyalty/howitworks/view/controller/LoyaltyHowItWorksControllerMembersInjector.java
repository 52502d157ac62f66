package com.zalvovik.screen.loyalty.howitworks.view.controller;

import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.loyalty.howitworks.presentation.LoyaltyHowItWorksPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter and the ResourceManager on an existing controller, with one call to each
 * provider per injectMembers.
 */
public final class LoyaltyHowItWorksControllerMembersInjector implements MembersInjector<LoyaltyHowItWorksController> {
  @Override
  public void injectMembers(LoyaltyHowItWorksController instance) {
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  private final Provider<LoyaltyHowItWorksPresenter> presenterProvider;

  private final Provider<ResourceManager> trackerProvider;

  public LoyaltyHowItWorksControllerMembersInjector(
      Provider<LoyaltyHowItWorksPresenter> presenterProvider,
      Provider<ResourceManager> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static void injectPresenter(LoyaltyHowItWorksController instance,
      LoyaltyHowItWorksPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Although named as a tracker, the value is a ResourceManager and is stored in the
   * resourceManager field.
   */
  public static void injectTracker(LoyaltyHowItWorksController instance, ResourceManager tracker) {
    instance.resourceManager = tracker;
  }
}
