/*
 * Produces a PointsFeedUseCase from a CategoryLoader and a FeedLoader, the types that CartFactory
 * and OrderFactory build. A single create() call can therefore cascade into constructing both
 * loaders and all of their own dependencies.
 */
package com.zalvovik.domain.catalog;

import dagger.internal.Factory;

public final class PagerFactory implements Factory {
  private final javax.inject.Provider<CategoryLoader> itemList;
  
  private final javax.inject.Provider<FeedLoader> pager;
  
  public PagerFactory(javax.inject.Provider<CategoryLoader> itemList, 
       javax.inject.Provider<FeedLoader> pager) {
    this.itemList = itemList;
    this.pager = pager;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public PointsFeedUseCase create() {
    return new PointsFeedUseCase(itemList.get(), pager.get());
  }
  
  public static PagerFactory create(
      javax.inject.Provider<CategoryLoader> itemList, 
      javax.inject.Provider<FeedLoader> pager) {
    return new PagerFactory(itemList, pager);
  }
}
