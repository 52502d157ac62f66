/*
 * Assembles WishlistEnvelopeMapper objects from a PaginatorMapper and a WishlistItemMapper, both
 * obtained from providers when get is called. A new envelope mapper is made every time.
 */
package com.zalvovik.data.auth.refresh;

import com.zalvovik.data.mapper.PaginatorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshUseCaseFactory implements Factory<WishlistEnvelopeMapper> {
  private final Provider<PaginatorMapper> tokenStore;

  private final Provider<WishlistItemMapper> sessionProvider;

  public RefreshUseCaseFactory(Provider<PaginatorMapper> tokenStore,
      Provider<WishlistItemMapper> sessionProvider) {
    this.tokenStore = tokenStore;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WishlistEnvelopeMapper get() {
    return createInstance();
  }

  public WishlistEnvelopeMapper createInstance() {
    // Arguments are evaluated left to right, so the PaginatorMapper provider runs before the
    // WishlistItemMapper provider.
    return new WishlistEnvelopeMapper(tokenStore.get(), sessionProvider.get());
  }

  /**
   * Only stores the providers; neither is called here.
   */
  public static RefreshUseCaseFactory create(Provider<PaginatorMapper> tokenStore,
      Provider<WishlistItemMapper> sessionProvider) {
    return new RefreshUseCaseFactory(tokenStore, sessionProvider);
  }
}
