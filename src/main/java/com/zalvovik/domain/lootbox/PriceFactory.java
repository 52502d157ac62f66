/*
 * Builds a LootboxRewardUseCase on each call from a CartRepository2 and a SettingsRepository2,
 * read in that order from the providers named pricing and preferences. Constructing the factory
 * resolves nothing; only create(), and get() which forwards to it, touch the providers.
 */
package com.zalvovik.domain.lootbox;

import dagger.internal.Factory;

import com.zalvovik.domain.repository.CartRepository2;
import com.zalvovik.domain.repository.SettingsRepository2;

public final class PriceFactory implements Factory {
  private final javax.inject.Provider<CartRepository2> pricing;
  
  private final javax.inject.Provider<SettingsRepository2> preferences;
  
  public PriceFactory(javax.inject.Provider<CartRepository2> pricing, 
       javax.inject.Provider<SettingsRepository2> preferences) {
    this.pricing = pricing;
    this.preferences = preferences;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public LootboxRewardUseCase create() {
    return new LootboxRewardUseCase(pricing.get(), preferences.get());
  }
  
  public static PriceFactory create(
      javax.inject.Provider<CartRepository2> pricing, 
      javax.inject.Provider<SettingsRepository2> preferences) {
    return new PriceFactory(pricing, preferences);
  }
}
