/*
 * A shared factory that creates a new CategorySelector on each get or create call. getInstance
 * returns the single static factory object.
 */
package com.zalvovik.screen.main.main.presenter;

import dagger.internal.Factory;

public final class MainHelperFactory implements Factory<CategorySelector> {
  private static final MainHelperFactory instance = new MainHelperFactory();

  @Override
  public CategorySelector get() {
    return create();
  }

  public CategorySelector create() {
    return new CategorySelector();
  }

  public static MainHelperFactory getInstance() {
    return instance;
  }
}
