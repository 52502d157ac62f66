/*
 * Returns a new LoyaltyBonusMapper on every get call through Dagger's Factory interface.
 */
package com.zalvovik.data.auth.policy;

import dagger.internal.Factory;

public final class PolicyProviderFactory implements Factory<LoyaltyBonusMapper> {
  /**
   * Stateless, so a single static instance is shared by all callers.
   */
  private static final PolicyProviderFactory INSTANCE = new PolicyProviderFactory();

  @Override
  public LoyaltyBonusMapper get() {
    return createInstance();
  }

  public LoyaltyBonusMapper createInstance() {
    return new LoyaltyBonusMapper();
  }

  public static PolicyProviderFactory getInstance() {
    return INSTANCE;
  }
}
