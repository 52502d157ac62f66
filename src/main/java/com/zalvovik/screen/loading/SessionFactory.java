package com.zalvovik.screen.loading;

import com.zalvovik.screen.core.ResourceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for MessageRotator. It caches nothing, so every get() builds a new rotator.
 */
public final class SessionFactory implements Factory<MessageRotator> {
  private final Provider<ResourceManager> screenProvider;

  private final Provider<MessagesConfig> sessionProvider;

  public SessionFactory(Provider<ResourceManager> screenProvider,
      Provider<MessagesConfig> sessionProvider) {
    this.screenProvider = screenProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MessageRotator get() {
    // Both providers are resolved here on each call, not in the constructor.
    return new MessageRotator(screenProvider.get(), sessionProvider.get());
  }

  public static SessionFactory create(Provider<ResourceManager> screenProvider,
      Provider<MessagesConfig> sessionProvider) {
    return new SessionFactory(screenProvider, sessionProvider);
  }
}
