/*
 * Supplies new LoyaltyBalanceMapper instances to Dagger through one shared factory object.
 */
package com.zalvovik.screen.core.ui.list.cards.balance.model;

import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceMapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class LoyaltyBalanceMapperFactory implements Factory<LoyaltyBalanceMapper> {
  /**
   * A single shared factory works because it holds no state, while get() still builds a new mapper
   * on each call.
   */
  private static final LoyaltyBalanceMapperFactory INSTANCE = new LoyaltyBalanceMapperFactory();

  @Override
  public LoyaltyBalanceMapper get() {
    return new LoyaltyBalanceMapper();
  }

  public static LoyaltyBalanceMapperFactory create() {
    return INSTANCE;
  }
}
