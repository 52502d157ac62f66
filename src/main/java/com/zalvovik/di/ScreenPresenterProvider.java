/*
 * Builds ExtraTenPrompts through PresenterModule's provideExtraTenPrompts, taking the same five
 * inputs as the one-hour prompt provider: a CartItemsStreamUseCase, a SettingsRepository2, a
 * SessionStore, a TypedPreferences and an OutputScheduler. Each comes from its own injected
 * provider, stored by the constructor or the static of method, and none is resolved before get.
 */
package com.zalvovik.di;

import com.zalvovik.domain.repository.SettingsRepository2;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.preferences.TypedPreferences;
import com.zalvovik.domain.cart.CartItemsStreamUseCase;
import com.zalvovik.screen.core.rx.OutputScheduler;
import com.zalvovik.screen.prompt.extraten.ExtraTenPrompts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenPresenterProvider implements Factory<ExtraTenPrompts> {
  /**
   * Module whose provideExtraTenPrompts method does the actual construction; here it is
   * PresenterModule, not the application module.
   */
  private final PresenterModule module;

  private final Provider<CartItemsStreamUseCase> statisticsProvider;

  private final Provider<SettingsRepository2> userProvider;

  private final Provider<SessionStore> repositoryProvider;

  private final Provider<TypedPreferences> tokenProvider;

  private final Provider<OutputScheduler> screenProvider;

  public ScreenPresenterProvider(PresenterModule module,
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
  public ExtraTenPrompts get() {
    return provideScreenPresenter();
  }

  /**
   * Forwards its six arguments unchanged to the constructor.
   */
  public static ScreenPresenterProvider of(PresenterModule module,
      Provider<CartItemsStreamUseCase> statisticsProvider,
      Provider<SettingsRepository2> userProvider,
      Provider<SessionStore> repositoryProvider,
      Provider<TypedPreferences> tokenProvider,
      Provider<OutputScheduler> screenProvider) {
    return new ScreenPresenterProvider(module, statisticsProvider, userProvider, repositoryProvider, tokenProvider, screenProvider);
  }

  /**
   * Values are fetched from the providers in declaration order on each call and passed
   * positionally to the module; if the module returns null, checkNotNull throws a
   * NullPointerException with the message shown.
   */
  public ExtraTenPrompts provideScreenPresenter() {
    return Preconditions.checkNotNull(module.provideExtraTenPrompts(statisticsProvider.get(), userProvider.get(), repositoryProvider.get(), tokenProvider.get(), screenProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
