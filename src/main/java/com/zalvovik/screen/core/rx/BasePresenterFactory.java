package com.zalvovik.screen.core.rx;

import com.zalvovik.screen.core.presenter.BasePresenter;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class BasePresenterFactory implements Factory<AppSchedulers> {
  /**
   * This is a shared factory instance, but every get() still returns a new AppSchedulers.
   */
  private static final BasePresenterFactory INSTANCE = new BasePresenterFactory();

  @Override
  public AppSchedulers get() {
    return new AppSchedulers();
  }

  public static BasePresenterFactory create() {
    return INSTANCE;
  }
}
