/*
 * Supplies the Branch object by calling the application module's provideBranch with a Context from
 * an injected provider.
 */
package com.zalvovik.di;

import android.content.Context;

import io.branch.referral.Branch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BranchProvider implements Factory<Branch> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<Context> contextProvider;

  public BranchProvider(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Branch get() {
    return provideBranch();
  }

  public static BranchProvider of(ApplicationComponent.ApplicationModule module,
      Provider<Context> contextProvider) {
    return new BranchProvider(module, contextProvider);
  }

  /**
   * The Context is fetched on every call, and a null Branch from the module makes checkNotNull
   * throw a NullPointerException.
   */
  public Branch provideBranch() {
    return Preconditions.checkNotNull(module.provideBranch(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
