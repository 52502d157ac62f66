/*
 * Hands Dagger a newly constructed LoyaltyProductMapper on each request, through one shared
 * factory object.
 */
package com.zalvovik.screen.core.ui.list.cards.loyalty.model;

import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductMapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class LoyaltyProductMapperFactory implements Factory<LoyaltyProductMapper> {
  /**
   * The factory has no fields, so one static instance can serve every create() call.
   */
  private static final LoyaltyProductMapperFactory INSTANCE = new LoyaltyProductMapperFactory();

  @Override
  public LoyaltyProductMapper get() {
    return new LoyaltyProductMapper();
  }

  public static LoyaltyProductMapperFactory create() {
    return INSTANCE;
  }
}
