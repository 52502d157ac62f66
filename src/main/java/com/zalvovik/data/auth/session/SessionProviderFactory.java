/*
 * Returns a new PushMapper for each get call, built with its no-argument constructor.
 */
package com.zalvovik.data.auth.session;

import dagger.internal.Factory;

public final class SessionProviderFactory implements Factory<PushMapper> {
  /**
   * Stateless shared instance, so getInstance does not allocate.
   */
  private static final SessionProviderFactory INSTANCE = new SessionProviderFactory();

  @Override
  public PushMapper get() {
    return createInstance();
  }

  public PushMapper createInstance() {
    return new PushMapper();
  }

  public static SessionProviderFactory getInstance() {
    return INSTANCE;
  }
}
