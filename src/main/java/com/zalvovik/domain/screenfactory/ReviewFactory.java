/*
 * Returns a new DefaultVersionSetter per call, built from the SessionStore supplied by the
 * provider field named basket; the static create only wraps that provider without resolving it.
 */
package com.zalvovik.domain.screenfactory;

import com.zalvovik.domain.preferences.SessionStore;
import dagger.internal.Factory;

public final class ReviewFactory implements Factory {
  private final javax.inject.Provider<SessionStore> basket;
  
  public ReviewFactory(javax.inject.Provider<SessionStore> basket) {
    this.basket = basket;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public DefaultVersionSetter create() {
    return new DefaultVersionSetter(basket.get());
  }
  
  public static ReviewFactory create(javax.inject.Provider<SessionStore> basket) {
    return new ReviewFactory(basket);
  }
}
