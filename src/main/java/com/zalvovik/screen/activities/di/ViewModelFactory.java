package com.zalvovik.screen.activities.di;

import com.zalvovik.screen.activities.components.EventSource;
import com.zalvovik.screen.activities.view.deeplink.BranchRoutingSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces an EventSource by passing a BranchRoutingSource through asActivityView.
 */
public final class ViewModelFactory implements Factory<EventSource> {
  private final ActivityModule module;

  private final Provider<BranchRoutingSource> viewProvider;

  public ViewModelFactory(ActivityModule module, Provider<BranchRoutingSource> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public EventSource get() {
    // BranchRoutingSource is resolved on every call. A null result from asActivityView throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideEventSourceFromBranch(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelFactory create(ActivityModule module,
      Provider<BranchRoutingSource> viewProvider) {
    return new ViewModelFactory(module, viewProvider);
  }
}
