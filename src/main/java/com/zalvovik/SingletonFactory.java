/*
 * Nothing is cached here: every get or newInstance call builds a new CheckoutStore, and
 * getInstance returns one shared factory.
 */
package com.zalvovik;

public final class SingletonFactory implements dagger.internal.Factory {
  @Override
  public Object get() {
    return newInstance();
  }

  public CheckoutStore newInstance() {
    return new CheckoutStore();
  }

  public static SingletonFactory getInstance() { return instance; }

  private static final SingletonFactory instance = new SingletonFactory();
}
