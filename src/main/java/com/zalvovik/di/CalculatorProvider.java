/*
 * Binds the TextCopier interface to whatever the application module's provideTextCopier returns
 * when given a ClipboardTextCopier from an injected provider.
 */
package com.zalvovik.di;

import com.zalvovik.domain.usecase.ClipboardTextCopier;
import com.zalvovik.domain.usecase.TextCopier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalculatorProvider implements Factory<TextCopier> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<ClipboardTextCopier> provider;

  public CalculatorProvider(ApplicationComponent.ApplicationModule module,
      Provider<ClipboardTextCopier> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TextCopier get() {
    return provideCalculator();
  }

  public static CalculatorProvider of(ApplicationComponent.ApplicationModule module,
      Provider<ClipboardTextCopier> provider) {
    return new CalculatorProvider(module, provider);
  }

  /**
   * The ClipboardTextCopier is requested anew on each call, and a null from the module becomes a
   * NullPointerException with the message shown.
   */
  public TextCopier provideCalculator() {
    return Preconditions.checkNotNull(module.provideTextCopier(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
