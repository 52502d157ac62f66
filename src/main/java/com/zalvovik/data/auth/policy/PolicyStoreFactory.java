/*
 * Produces a fresh LoyaltyBonusCacheMapper on each get call; construction needs no dependencies.
 */
package com.zalvovik.data.auth.policy;

import dagger.internal.Factory;

public final class PolicyStoreFactory implements Factory<LoyaltyBonusCacheMapper> {
  /**
   * The only instance this class keeps; getInstance returns it instead of allocating a new
   * factory.
   */
  private static final PolicyStoreFactory INSTANCE = new PolicyStoreFactory();

  @Override
  public LoyaltyBonusCacheMapper get() {
    return createInstance();
  }

  public LoyaltyBonusCacheMapper createInstance() {
    return new LoyaltyBonusCacheMapper();
  }

  public static PolicyStoreFactory getInstance() {
    return INSTANCE;
  }
}
