/*
 * Fills the presenter and resource-manager fields of a LoyaltyHowItWorksController, taking one
 * value from each provider per injectMembers call, presenter first. The two static setters perform
 * the single assignments and can be used on their own when the values are already at hand.
 */
package com.zalvovik.screen.loyalty.howitworks.view.controller;

import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.loyalty.howitworks.presentation.LoyaltyHowItWorksPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoyaltyHowItWorksControllerMembersInjector implements MembersInjector<LoyaltyHowItWorksController> {
  @Override
  public void injectMembers(LoyaltyHowItWorksController instance) {
    injectPresenter(instance, presenterProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  private final Provider<LoyaltyHowItWorksPresenter> presenterProvider;

  /**
   * Read on every injectMembers call, so the controller gets whatever the provider hands out at
   * that moment.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  public LoyaltyHowItWorksControllerMembersInjector(
      Provider<LoyaltyHowItWorksPresenter> presenterProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static void injectPresenter(LoyaltyHowItWorksController instance,
      LoyaltyHowItWorksPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourceManager(LoyaltyHowItWorksController instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
