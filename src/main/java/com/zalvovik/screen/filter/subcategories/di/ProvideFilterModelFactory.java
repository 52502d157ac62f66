/*
 * A Dagger factory supplying the FilterPayloadKey stored in SubcategoriesScreenArgs; create just
 * wraps the args, and every get delegates to provide, which reads the key anew.
 */
package com.zalvovik.screen.filter.subcategories.di;

import com.zalvovik.domain.model.filterpayload.FilterPayloadKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFilterModelFactory implements Factory {
  private final SubcategoriesScreenArgs module;

  public ProvideFilterModelFactory(SubcategoriesScreenArgs module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public FilterPayloadKey provide() {
    // If the args carry no key, this throws NullPointerException with the message shown, so no
    // consumer receives a null key.
    return Preconditions.checkNotNull(module.getKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideFilterModelFactory create(SubcategoriesScreenArgs module) {
    return new ProvideFilterModelFactory(module);
  }
}
