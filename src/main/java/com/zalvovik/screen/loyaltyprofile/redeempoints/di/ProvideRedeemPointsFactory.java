/*
 * Supplies the profile-feeds view by asking the held module for it on every get() call.
 * provideRedeemPoints rejects a null view with a NullPointerException carrying the quoted message,
 * so the module's view must be set before anything injects it.
 */
package com.zalvovik.screen.loyaltyprofile.redeempoints.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.loyaltyprofile.redeempoints.presentation.ProfileFeedsView;

public final class ProvideRedeemPointsFactory implements Factory<ProfileFeedsView> {
  private final ProfileFeedViewHolder module;

  public ProvideRedeemPointsFactory(ProfileFeedViewHolder module) {
    this.module = module;
  }

  @Override
  public ProfileFeedsView get() {
    return provideRedeemPoints();
  }

  public ProfileFeedsView provideRedeemPoints() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRedeemPointsFactory create(ProfileFeedViewHolder module) {
    return new ProvideRedeemPointsFactory(module);
  }
}
