/*
 * Builds OneHourPrompts through PresenterModule's provideOneHourPrompts, which needs five inputs:
 * a CartItemsStreamUseCase, a SettingsRepository2, a SessionStore, a TypedPreferences and an
 * OutputScheduler, each taken from its own injected provider. The constructor and the static of
 * method store those providers in the same order, and provideScreenFeature resolves them only when
 * get is called.
 */
package com.zalvovik.di;

import com.zalvovik.domain.repository.SettingsRepository2;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.preferences.TypedPreferences;
import com.zalvovik.domain.cart.CartItemsStreamUseCase;
import com.zalvovik.screen.core.rx.OutputScheduler;
import com.zalvovik.screen.prompt.onehour.OneHourPrompts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenFeatureProvider implements Factory<OneHourPrompts> {
  private final PresenterModule module;

  private final Provider<CartItemsStreamUseCase> statisticsProvider;

  private final Provider<SettingsRepository2> userProvider;

  private final Provider<SessionStore> repositoryProvider;

  private final Provider<TypedPreferences> tokenProvider;

  private final Provider<OutputScheduler> screenProvider;

  public ScreenFeatureProvider(PresenterModule module,
      Provider<CartItemsStreamUseCase> statisticsProvider,
      Provider<SettingsRepository2> userProvider,
      Provider<SessionStore> repositoryProvider,
      Provider<TypedPreferences> tokenProvider,
      Provider<OutputScheduler> screenProvider) {
    this.module = module;
    this.statisticsProvider = statisticsProvider;
    this.userProvider = userProvider;
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
    this.screenProvider = screenProvider;
  }

  @Override
  public OneHourPrompts get() {
    return provideScreenFeature();
  }

  /**
   * Static construction shortcut that forwards all six arguments unchanged to the constructor.
   */
  public static ScreenFeatureProvider of(PresenterModule module,
      Provider<CartItemsStreamUseCase> statisticsProvider,
      Provider<SettingsRepository2> userProvider,
      Provider<SessionStore> repositoryProvider,
      Provider<TypedPreferences> tokenProvider,
      Provider<OutputScheduler> screenProvider) {
    return new ScreenFeatureProvider(module, statisticsProvider, userProvider, repositoryProvider, tokenProvider, screenProvider);
  }

  /**
   * All five providers are resolved on each call, left to right, before the module runs; a null
   * OneHourPrompts from the module makes checkNotNull throw a NullPointerException with the
   * message shown.
   */
  public OneHourPrompts provideScreenFeature() {
    return Preconditions.checkNotNull(module.provideOneHourPrompts(statisticsProvider.get(), userProvider.get(), repositoryProvider.get(), tokenProvider.get(), screenProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
