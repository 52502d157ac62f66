package com.zalvovik.screen.core.rx;

import com.zalvovik.screen.core.presenter.BasePresenter;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class BasePresenterFactory implements Factory<BasePresenter> {
  /**
   * This is a shared factory instance, but every get() still returns a new BasePresenter.
   */
  private static final BasePresenterFactory INSTANCE = new BasePresenterFactory();

  @Override
  public BasePresenter get() {
    return new BasePresenter();
  }

  public static BasePresenterFactory create() {
    return INSTANCE;
  }
}
