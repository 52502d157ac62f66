/*
 * Builds a new MessageRotator on each get from a ResourceManager and a MessagesConfig, resolved
 * from their providers in that order. It calls the constructor directly, with no module in
 * between, and neither value is null-checked here.
 */
package com.zalvovik.screen.loading;

import com.zalvovik.screen.core.ResourceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<MessageRotator> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MessagesConfig> configProvider;

  public SessionFactory(Provider<ResourceManager> resourceManagerProvider,
      Provider<MessagesConfig> configProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MessageRotator get() {
    return new MessageRotator(resourceManagerProvider.get(), configProvider.get());
  }

  public static SessionFactory create(Provider<ResourceManager> resourceManagerProvider,
      Provider<MessagesConfig> configProvider) {
    return new SessionFactory(resourceManagerProvider, configProvider);
  }
}
