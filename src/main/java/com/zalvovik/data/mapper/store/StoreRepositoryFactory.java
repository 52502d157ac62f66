/*
 * Dagger factory that builds a new FeedItemMapper on each get() or create() call. It uses a
 * UrlMapper and a BadgeListMapper, each fetched from its own stored provider only at that call.
 * of() is a static shorthand for the constructor.
 */
package com.zalvovik.data.mapper.store;

import com.zalvovik.data.badges.BadgeListMapper;
import com.zalvovik.data.mapper.UrlMapper;

public final class StoreRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<UrlMapper> provider;
  private final javax.inject.Provider<BadgeListMapper> secondProvider;

  @Override
  public Object get() {
    return create();
  }

  public StoreRepositoryFactory(
      javax.inject.Provider<UrlMapper> provider,
      javax.inject.Provider<BadgeListMapper> secondProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  public FeedItemMapper create() {
    // Java evaluates arguments left to right, so the UrlMapper is requested before the
    // BadgeListMapper, in the constructor's parameter order.
    return new FeedItemMapper(provider.get(), secondProvider.get());
  }

  public static StoreRepositoryFactory of(
      javax.inject.Provider<UrlMapper> provider,
      javax.inject.Provider<BadgeListMapper> secondProvider) {
    return new StoreRepositoryFactory(provider, secondProvider);
  }
}
