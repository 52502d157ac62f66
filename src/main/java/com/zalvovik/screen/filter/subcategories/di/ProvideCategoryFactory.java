/*
 * A Dagger factory that hands out the parent Category held by a SubcategoriesScreenArgs; get and
 * provide both read the args on each call rather than caching the result.
 */
package com.zalvovik.screen.filter.subcategories.di;

import com.zalvovik.data.cloud.api.model.Category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCategoryFactory implements Factory {
  private final SubcategoriesScreenArgs module;

  public ProvideCategoryFactory(SubcategoriesScreenArgs module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Category provide() {
    // A null parent category causes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(module.getParentCategory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCategoryFactory create(SubcategoriesScreenArgs module) {
    return new ProvideCategoryFactory(module);
  }
}
