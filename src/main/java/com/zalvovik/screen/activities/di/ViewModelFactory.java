/*
 * Derives an EventSource from the BranchRoutingSource given by its provider, via
 * ActivityModule.provideEventSourceFromBranch. Nothing is cached: each get resolves the source and
 * calls the module again, and create only wraps the constructor.
 */
package com.zalvovik.screen.activities.di;

import com.zalvovik.screen.activities.components.EventSource;
import com.zalvovik.screen.activities.view.deeplink.BranchRoutingSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<EventSource> {
  private final ActivityModule module;

  private final Provider<BranchRoutingSource> branchRoutingSourceProvider;

  public ViewModelFactory(ActivityModule module, Provider<BranchRoutingSource> branchRoutingSourceProvider) {
    this.module = module;
    this.branchRoutingSourceProvider = branchRoutingSourceProvider;
  }

  @Override
  public EventSource get() {
    // The source is fetched before the module runs. A null result from the module surfaces as a
    // NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(module.provideEventSourceFromBranch(branchRoutingSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelFactory create(ActivityModule module,
      Provider<BranchRoutingSource> branchRoutingSourceProvider) {
    return new ViewModelFactory(module, branchRoutingSourceProvider);
  }
}
