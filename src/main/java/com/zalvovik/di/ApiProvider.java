/*
 * Supplies the UserTagsTracker binding by handing a CompositeUserTagsTracker, obtained from an
 * injected provider, to the application module's provideUserTagsTracker.
 */
package com.zalvovik.di;

import com.zalvovik.analytics.CompositeUserTagsTracker;
import com.zalvovik.analytics.UserTagsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiProvider implements Factory<UserTagsTracker> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<CompositeUserTagsTracker> provider;

  public ApiProvider(ApplicationComponent.ApplicationModule module,
      Provider<CompositeUserTagsTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserTagsTracker get() {
    return provideApi();
  }

  public static ApiProvider of(ApplicationComponent.ApplicationModule module,
      Provider<CompositeUserTagsTracker> provider) {
    return new ApiProvider(module, provider);
  }

  /**
   * The composite is requested from its provider on each call, and a null return from the module
   * is turned into a NullPointerException with the message shown.
   */
  public UserTagsTracker provideApi() {
    return Preconditions.checkNotNull(module.provideUserTagsTracker(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
