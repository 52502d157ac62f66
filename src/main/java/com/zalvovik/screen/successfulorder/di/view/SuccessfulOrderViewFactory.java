/*
 * Exposes to Dagger the SuccessfulOrderView held by a ViewHolder module. get() delegates to
 * provideOrderView, which reads module.getView() on each call and throws a NullPointerException
 * when it returns null. create is a static shorthand for the constructor.
 */
package com.zalvovik.screen.successfulorder.di.view;

import com.zalvovik.screen.successfulorder.view.SuccessfulOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuccessfulOrderViewFactory implements Factory {
  private final ViewHolder module;

  @Override
  public Object get() {
    return provideOrderView();
  }

  public SuccessfulOrderViewFactory(ViewHolder moduleParam) {
    super();
    this.module = moduleParam;
  }

  public SuccessfulOrderView provideOrderView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SuccessfulOrderViewFactory create(ViewHolder moduleParam) {
    return new SuccessfulOrderViewFactory(moduleParam);
  }
}
