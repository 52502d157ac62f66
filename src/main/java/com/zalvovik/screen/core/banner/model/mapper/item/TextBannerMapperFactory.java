/*
 * Gives a Dagger graph TextBannerMapper objects. The mapper takes no arguments, so one static
 * factory is reused and get() creates a new mapper on every call.
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.TextBannerMapper;

import dagger.internal.Factory;

public final class TextBannerMapperFactory implements Factory<TextBannerMapper> {
  private static final TextBannerMapperFactory INSTANCE = new TextBannerMapperFactory();

  @Override
  public TextBannerMapper get() {
    return new TextBannerMapper();
  }

  public static TextBannerMapperFactory instance() {
    return INSTANCE;
  }
}
