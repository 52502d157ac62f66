/*
 * Builds a BranchRoutingSource from the MainActivity, the Branch instance and a PushMapper, each
 * taken from its own provider. get() forwards to provide(), and create() wraps the constructor.
 */
package com.zalvovik.screen.activities.view.deeplink;

import dagger.internal.Factory;

import com.zalvovik.data.auth.session.PushMapper;
import com.zalvovik.screen.activities.view.MainActivity;

import io.branch.referral.Branch;

import javax.inject.Provider;

public final class BranchPresenterFactory implements Factory {
  private final Provider<MainActivity> activityProvider;

  private final Provider<Branch> branchProvider;

  private final Provider<PushMapper> pushMapperProvider;

  public BranchPresenterFactory(Provider<MainActivity> activityProvider, Provider<Branch> branchProvider,
      Provider<PushMapper> pushMapperProvider) {
    this.activityProvider = activityProvider;
    this.branchProvider = branchProvider;
    this.pushMapperProvider = pushMapperProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public BranchRoutingSource provide() {
    // All three providers are resolved anew on every call, activity first, so each routing source
    // gets its own set of arguments.
    return new BranchRoutingSource(activityProvider.get(), branchProvider.get(), pushMapperProvider.get());
  }

  public static BranchPresenterFactory create(Provider<MainActivity> activityProvider, Provider<Branch> branchProvider,
      Provider<PushMapper> pushMapperProvider) {
    return new BranchPresenterFactory(activityProvider, branchProvider, pushMapperProvider);
  }
}
