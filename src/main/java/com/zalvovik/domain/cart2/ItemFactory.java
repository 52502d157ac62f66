/*
 * Produces a fresh OfflineCartSync each time get() or create() is called, and takes the
 * CartRepository from the held provider only at that point rather than when the factory is built.
 */
package com.zalvovik.domain.cart2;

import com.zalvovik.domain.repository.CartRepository;
import dagger.internal.Factory;

public final class ItemFactory implements Factory {
  private final javax.inject.Provider<CartRepository> basket;
  
  public ItemFactory(javax.inject.Provider<CartRepository> basket) {
    this.basket = basket;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public OfflineCartSync create() {
    return new OfflineCartSync(basket.get());
  }
  
  public static ItemFactory create(javax.inject.Provider<CartRepository> basket) {
    return new ItemFactory(basket);
  }
}
