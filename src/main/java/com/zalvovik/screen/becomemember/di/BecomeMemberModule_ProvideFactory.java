/*
 * Hands out the BecomeMemberView held by a BecomeMemberViewHolder. Every get call reads the holder
 * again through getView, so the result follows whatever view the holder has at that moment, and a
 * null is refused.
 */
package com.zalvovik.screen.becomemember.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.becomemember.presenter.BecomeMemberView;

public final class BecomeMemberModule_ProvideFactory implements Factory {

  private final BecomeMemberViewHolder provider;

  public BecomeMemberModule_ProvideFactory(BecomeMemberViewHolder provider

  ) {

    this.provider = provider;

  }

  @Override
  public Object get() {
    return provideValue();
  }

  public BecomeMemberView provideValue() {
    
    BecomeMemberView actualValue = provider.getView();
    // A null from the holder becomes a NullPointerException here.
    return Preconditions.checkNotNull(actualValue, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BecomeMemberModule_ProvideFactory create(BecomeMemberViewHolder provider

  ) {
    return new BecomeMemberModule_ProvideFactory(provider);
  }
}
