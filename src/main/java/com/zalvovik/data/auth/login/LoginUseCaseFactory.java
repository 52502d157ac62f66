/*
 * Builds a ProductMapper from four providers and asks each one for its current value every time
 * get runs, so no mapper is cached here. The static create method and the constructor take the
 * same four providers in the same order.
 */
package com.zalvovik.data.auth.login;

import com.zalvovik.data.mapper.UrlMapper;
import com.zalvovik.data.badges.BadgeListMapper;
import com.zalvovik.data.auth.profile.ImageMapper;
import com.zalvovik.domain.preferences.AppPreferences2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginUseCaseFactory implements Factory<ProductMapper> {
  private final Provider<UrlMapper> userRepository;

  private final Provider<ImageMapper> profileProvider;

  private final Provider<AppPreferences2> sessionRepository;

  private final Provider<BadgeListMapper> tokenStore;

  public LoginUseCaseFactory(Provider<UrlMapper> userRepository,
      Provider<ImageMapper> profileProvider, Provider<AppPreferences2> sessionRepository,
      Provider<BadgeListMapper> tokenStore) {
    this.userRepository = userRepository;
    this.profileProvider = profileProvider;
    this.sessionRepository = sessionRepository;
    this.tokenStore = tokenStore;
  }

  @Override
  public ProductMapper get() {
    return createInstance();
  }

  public ProductMapper createInstance() {
    // Java evaluates arguments left to right, so the providers are called in the order UrlMapper,
    // ImageMapper, AppPreferences2, BadgeListMapper. If one throws, the later ones are not called.
    return new ProductMapper(userRepository.get(), profileProvider.get(), sessionRepository.get(), tokenStore.get());
  }

  /**
   * Wraps the providers without calling them; no dependency is resolved until get or
   * createInstance runs.
   */
  public static LoginUseCaseFactory create(Provider<UrlMapper> userRepository,
      Provider<ImageMapper> profileProvider, Provider<AppPreferences2> sessionRepository,
      Provider<BadgeListMapper> tokenStore) {
    return new LoginUseCaseFactory(userRepository, profileProvider, sessionRepository, tokenStore);
  }
}
