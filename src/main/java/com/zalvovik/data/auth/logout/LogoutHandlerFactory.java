/*
 * Creates a new WheelPrizeMapper for each get call; nothing is cached between calls.
 */
package com.zalvovik.data.auth.logout;

import dagger.internal.Factory;

public final class LogoutHandlerFactory implements Factory<WheelPrizeMapper> {
  /**
   * One stateless instance, exposed through getInstance, serves all callers.
   */
  private static final LogoutHandlerFactory INSTANCE = new LogoutHandlerFactory();

  @Override
  public WheelPrizeMapper get() {
    return createInstance();
  }

  public WheelPrizeMapper createInstance() {
    return new WheelPrizeMapper();
  }

  public static LogoutHandlerFactory getInstance() {
    return INSTANCE;
  }
}
