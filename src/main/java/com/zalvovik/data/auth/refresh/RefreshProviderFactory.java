/*
 * Builds a WishlistItemMapper around a UrlMapper taken from the held provider, producing a new
 * mapper on every get call.
 */
package com.zalvovik.data.auth.refresh;

import com.zalvovik.data.mapper.UrlMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshProviderFactory implements Factory<WishlistItemMapper> {
  private final Provider<UrlMapper> userProvider;

  public RefreshProviderFactory(Provider<UrlMapper> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public WishlistItemMapper get() {
    return createInstance();
  }

  public WishlistItemMapper createInstance() {
    // The UrlMapper is fetched when a mapper is requested, not when the factory is built, so the
    // provider is not touched until then.
    return new WishlistItemMapper(userProvider.get());
  }

  public static RefreshProviderFactory create(Provider<UrlMapper> userProvider) {
    return new RefreshProviderFactory(userProvider);
  }
}
