/*
 * Creates a FeedLoader from five dependencies: FeedApi, SessionStore, FeedPaginatorMapper,
 * CurrencyRateRepository and NotificationRepository. The constructor keeps the providers as given,
 * and they are resolved only inside create(), in parameter order, so every request makes five
 * provider lookups and returns an unshared loader. get() returns that same result as Object for
 * the raw Factory interface.
 */
package com.zalvovik.domain.catalog;

import com.zalvovik.data.cloud.api.FeedApi;
import com.zalvovik.data.mapper.store.FeedPaginatorMapper;
import com.zalvovik.domain.repository.CurrencyRateRepository;
import com.zalvovik.domain.repository.NotificationRepository;
import com.zalvovik.domain.preferences.SessionStore;
import dagger.internal.Factory;

public final class OrderFactory implements Factory {
  private final javax.inject.Provider<FeedApi> apiService;
  
  private final javax.inject.Provider<SessionStore> repository;
  
  private final javax.inject.Provider<FeedPaginatorMapper> localStore;
  
  private final javax.inject.Provider<CurrencyRateRepository> order;
  
  private final javax.inject.Provider<NotificationRepository> notifier;

  public OrderFactory(javax.inject.Provider<FeedApi> apiService, 
       javax.inject.Provider<SessionStore> repository, 
       javax.inject.Provider<FeedPaginatorMapper> localStore, 
       javax.inject.Provider<CurrencyRateRepository> order, 
       javax.inject.Provider<NotificationRepository> notifier) {
    this.apiService = apiService;
    this.repository = repository;
    this.localStore = localStore;
    this.order = order;
    this.notifier = notifier;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public FeedLoader create() {
    // Field names do not follow the types: localStore gives the FeedPaginatorMapper, order gives
    // the CurrencyRateRepository and notifier gives the NotificationRepository. Keep the positions
    // aligned with FeedLoader's constructor when editing.
    return new FeedLoader(apiService.get(), repository.get(), localStore.get(), order.get(), notifier.get());
  }
  
  public static OrderFactory create(
      javax.inject.Provider<FeedApi> apiService, 
      javax.inject.Provider<SessionStore> repository, 
      javax.inject.Provider<FeedPaginatorMapper> localStore, 
      javax.inject.Provider<CurrencyRateRepository> order, 
      javax.inject.Provider<NotificationRepository> notifier) {
    return new OrderFactory(apiService, repository, localStore, order, notifier);
  }
}
