/*
 * Builds a FirebaseEventLoggerFactory from a Context supplied by an injected Provider. Both get
 * and create construct a new instance on each call, reading the Context from the provider every
 * time.
 */
package com.zalvovik.analytics.firebase;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<FirebaseEventLoggerFactory> {
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseEventLoggerFactory get() {
    return create();
  }

  public FirebaseEventLoggerFactory create() {
    return new FirebaseEventLoggerFactory(contextProvider.get());
  }

  public static ContextBoundFactory of(Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }
}
