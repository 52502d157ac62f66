/*
 * Supplies a new StoreMatcher per request by reading a CartRepository and a ProductRepository from
 * two injected providers. The instance get() delegates to create(), while the static create only
 * wraps the providers and resolves nothing.
 */
package com.zalvovik.domain.cart2;

import com.zalvovik.domain.repository.CartRepository;
import com.zalvovik.domain.repository.ProductRepository;
import dagger.internal.Factory;

public final class SearchFactory implements Factory {
  private final javax.inject.Provider<CartRepository> basket;
  
  private final javax.inject.Provider<ProductRepository> discount;
  
  public SearchFactory(javax.inject.Provider<CartRepository> basket, 
       javax.inject.Provider<ProductRepository> discount) {
    this.basket = basket;
    this.discount = discount;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  /**
   * Arguments are resolved in constructor order: the basket provider first, then discount.
   */
  public StoreMatcher create() {
    return new StoreMatcher(basket.get(), discount.get());
  }
  
  public static SearchFactory create(
      javax.inject.Provider<CartRepository> basket, 
      javax.inject.Provider<ProductRepository> discount) {
    return new SearchFactory(basket, discount);
  }
}
