/*
 * Dagger factory whose get and newInstance each build a new RefreshSignal, with getInstance
 * returning one shared factory.
 */
package com.zalvovik;

public final class ScreenFactory implements dagger.internal.Factory {
  @Override
  public Object get() {
    return newInstance();
  }

  public RefreshSignal newInstance() {
    return new RefreshSignal();
  }

  public static ScreenFactory getInstance() { return instance; }

  private static final ScreenFactory instance = new ScreenFactory();
}
