/*
 * A shared factory that hands out a new MsgDispatcher on every get or create call. getInstance
 * always returns the one static factory object, never a new factory.
 */
package com.zalvovik.screen.main.events;

import dagger.internal.Factory;

public final class TabPresenterFactory implements Factory<MsgDispatcher> {
  private static final TabPresenterFactory instance = new TabPresenterFactory();

  @Override
  public MsgDispatcher get() {
    return create();
  }

  public MsgDispatcher create() {
    return new MsgDispatcher();
  }

  public static TabPresenterFactory getInstance() {
    return instance;
  }
}
