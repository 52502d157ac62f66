/*
 * Builds a ProductRecommendationsUseCase from two use cases of this package,
 * GetSimilarProductsUseCase and ProductFetcher, plus PerformanceTraces. Those are the types
 * FeedFactory and ItemListFactory create, so one create() call here can in turn build fresh
 * instances of both through their providers.
 */
package com.zalvovik.domain.catalog;

import com.zalvovik.di.factories.PerformanceTraces;
import dagger.internal.Factory;

public final class ListingFactory implements Factory {
  private final javax.inject.Provider<GetSimilarProductsUseCase> itemList;
  
  private final javax.inject.Provider<ProductFetcher> cart;
  
  private final javax.inject.Provider<PerformanceTraces> logger;
  
  public ListingFactory(javax.inject.Provider<GetSimilarProductsUseCase> itemList, 
       javax.inject.Provider<ProductFetcher> cart, 
       javax.inject.Provider<PerformanceTraces> logger) {
    this.itemList = itemList;
    this.cart = cart;
    this.logger = logger;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public ProductRecommendationsUseCase create() {
    // The field named cart supplies the ProductFetcher and logger supplies the PerformanceTraces;
    // the order matches the constructor.
    return new ProductRecommendationsUseCase(itemList.get(), cart.get(), logger.get());
  }
  
  public static ListingFactory create(
      javax.inject.Provider<GetSimilarProductsUseCase> itemList, 
      javax.inject.Provider<ProductFetcher> cart, 
      javax.inject.Provider<PerformanceTraces> logger) {
    return new ListingFactory(itemList, cart, logger);
  }
}
