/*
 * Supplies the FirebaseJobDispatcher by calling the application module's provideJobDispatcher with
 * the Application from an injected provider, rather than the Context most sibling providers use.
 */
package com.zalvovik.di;

import android.app.Application;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobDispatcherProvider implements Factory<FirebaseJobDispatcher> {
  private final ApplicationComponent.ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public JobDispatcherProvider(ApplicationComponent.ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseJobDispatcher get() {
    return provideJobDispatcher();
  }

  public static JobDispatcherProvider of(ApplicationComponent.ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new JobDispatcherProvider(module, applicationProvider);
  }

  /**
   * The Application is resolved on every call and handed straight to the module; a null dispatcher
   * is turned into a NullPointerException carrying the message below.
   */
  public FirebaseJobDispatcher provideJobDispatcher() {
    return Preconditions.checkNotNull(module.provideJobDispatcher(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
