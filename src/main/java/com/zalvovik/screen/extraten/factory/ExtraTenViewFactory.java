/*
 * Supplies the ExtraTenView held by an ExtraTenModule through Dagger's Factory interface. Both get
 * and provideView ask the module again on every call.
 */
package com.zalvovik.screen.extraten.factory;

import com.zalvovik.screen.extraten.view.ExtraTenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtraTenViewFactory implements Factory {
  private final ExtraTenModule module;

  @Override public Object get() {
    return provideView();
  }

  public ExtraTenViewFactory(ExtraTenModule module) {
    this.module = module;
  }

  public ExtraTenView provideView() {
    // If getView returns null, this check throws a NullPointerException with the given message, so
    // no null view is passed on.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtraTenViewFactory create(ExtraTenModule module) {
    return new ExtraTenViewFactory(module);
  }
}
