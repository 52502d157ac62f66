/*
 * Creates GetSimilarProductsUseCase instances from a SearchRepository2 and a SettingsRepository,
 * each taken from its provider at creation time. The static create is a plain constructor wrapper,
 * and get() forwards to create(), so the graph receives a new use case per request.
 */
package com.zalvovik.domain.catalog;

import com.zalvovik.domain.repository.SearchRepository2;
import com.zalvovik.domain.repository.SettingsRepository;
import dagger.internal.Factory;

public final class FeedFactory implements Factory {
  private final javax.inject.Provider<SearchRepository2> session;
  
  private final javax.inject.Provider<SettingsRepository> settings;
  
  public FeedFactory(javax.inject.Provider<SearchRepository2> session, 
       javax.inject.Provider<SettingsRepository> settings) {
    this.session = session;
    this.settings = settings;
  }
  
  @Override
  public Object get() {
    return create();
  }
  
  public GetSimilarProductsUseCase create() {
    // The field named session supplies the SearchRepository2, which is passed first.
    return new GetSimilarProductsUseCase(session.get(), settings.get());
  }
  
  public static FeedFactory create(
      javax.inject.Provider<SearchRepository2> session, 
      javax.inject.Provider<SettingsRepository> settings) {
    return new FeedFactory(session, settings);
  }
}
