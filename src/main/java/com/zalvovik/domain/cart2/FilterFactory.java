/*
 * Builds a new CountryEligibility each time the dependency graph asks for one. It pulls one
 * SettingsRepository2 and one SessionStore from its providers at that moment, passing them in that
 * order.
 */
package com.zalvovik.domain.cart2;

import com.zalvovik.domain.repository.SettingsRepository2;
import com.zalvovik.domain.preferences.SessionStore;
import dagger.internal.Factory;

public final class FilterFactory implements Factory {
  private final javax.inject.Provider<SettingsRepository2> preferences;
  
  private final javax.inject.Provider<SessionStore> repository;
  
  public FilterFactory(javax.inject.Provider<SettingsRepository2> preferences, 
       javax.inject.Provider<SessionStore> repository) {
    this.preferences = preferences;
    this.repository = repository;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  /**
   * Nothing is cached here, so each call returns a separate object and calls get() on both
   * providers again; any sharing of instances must come from the providers themselves.
   */
  public CountryEligibility create() {
    return new CountryEligibility(preferences.get(), repository.get());
  }
  
  public static FilterFactory create(
      javax.inject.Provider<SettingsRepository2> preferences, 
      javax.inject.Provider<SessionStore> repository) {
    return new FilterFactory(preferences, repository);
  }
}
