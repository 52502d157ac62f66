package com.zalvovik.data.mapper.store;

import com.zalvovik.data.badges.BadgeListMapper;
import com.zalvovik.data.mapper.UrlMapper;

public final class StoreRepositoryFactory implements a.a.c_2 {
  private final javax.a.a_2<UrlMapper> provider;
  private final javax.a.a_2<BadgeListMapper> secondProvider;

  @Override
  public Object get() {
    return create();
  }

  public StoreRepositoryFactory(
      javax.a.a_2<UrlMapper> provider,
      javax.a.a_2<BadgeListMapper> secondProvider) {
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  /**
   * Both providers are called on every create, UrlMapper first and then BadgeListMapper, and the
   * result is always a new StoreRepository.
   */
  public StoreRepository create() {
    return new StoreRepository(provider.get(), secondProvider.get());
  }

  public static StoreRepositoryFactory of(
      javax.a.a_2<UrlMapper> provider,
      javax.a.a_2<BadgeListMapper> secondProvider) {
    return new StoreRepositoryFactory(provider, secondProvider);
  }
}
