/*
 * Provides the MessagesConfig returned by MainModule.provideNavigator, calling the module again on
 * every get.
 */
package com.zalvovik.screen.main.main.module;

import com.zalvovik.screen.loading.MessagesConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNavigatorFactory implements Factory<MessagesConfig> {
  private final MainModule presenter;

  public MainNavigatorFactory(MainModule presenter) {
    this.presenter = presenter;
  }

  @Override
  public MessagesConfig get() {
    return createNavigator();
  }

  public MessagesConfig createNavigator() {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with this
    // message, so this method never returns null.
    return Preconditions.checkNotNull(
        presenter.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainNavigatorFactory create(MainModule presenter) {
    return new MainNavigatorFactory(presenter);
  }
}
