/*
 * Supplies the LoyaltyHowItWorksView returned by the getView() method of a
 * LoyaltyHowItWorksControllerHolder, asking the holder again on each get(). The result passes
 * through checkNotNull, so a null view throws at this point with the given message. create is a
 * static shortcut for the constructor.
 */
package com.zalvovik.screen.loyalty.howitworks.binding;

import com.zalvovik.screen.loyalty.howitworks.view.controller.LoyaltyHowItWorksView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoyaltyHowItWorksControllerFactory implements Factory {
  private final LoyaltyHowItWorksControllerHolder module;

  @Override
  public Object get() {
    return createController();
  }

  public LoyaltyHowItWorksControllerFactory(LoyaltyHowItWorksControllerHolder module) {
    this.module = module;
  }

  public LoyaltyHowItWorksView createController() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoyaltyHowItWorksControllerFactory create(LoyaltyHowItWorksControllerHolder module) {
    return new LoyaltyHowItWorksControllerFactory(module);
  }
}
