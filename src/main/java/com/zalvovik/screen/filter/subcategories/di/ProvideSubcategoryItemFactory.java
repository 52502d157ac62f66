/*
 * A Dagger factory that returns the controller stored in SubcategoriesScreenArgs as the
 * SubcategoriesView; get forwards to provide, which fetches it from the args on each call.
 */
package com.zalvovik.screen.filter.subcategories.di;

import com.zalvovik.screen.filter.subcategories.presenter.SubcategoriesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSubcategoryItemFactory implements Factory {
  private final SubcategoriesScreenArgs module;

  public ProvideSubcategoryItemFactory(SubcategoriesScreenArgs module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SubcategoriesView provide() {
    // A null controller from the args fails the null check below with a NullPointerException.
    SubcategoriesView item = module.getController();
    return Preconditions.checkNotNull(item, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSubcategoryItemFactory create(SubcategoriesScreenArgs module) {
    return new ProvideSubcategoryItemFactory(module);
  }
}
