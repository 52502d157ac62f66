/*
 * Supplies AnnouncementBannerMapper objects to a Dagger graph. One shared factory, reached through
 * instance(), builds a new mapper with no arguments on every get().
 */
package com.zalvovik.screen.core.banner.model.mapper.item;

import com.zalvovik.screen.core.banner.model.AnnouncementBannerMapper;

import dagger.internal.Factory;

public final class AnnouncementBannerMapperFactory implements Factory<AnnouncementBannerMapper> {
  private static final AnnouncementBannerMapperFactory INSTANCE = new AnnouncementBannerMapperFactory();

  @Override
  public AnnouncementBannerMapper get() {
    return new AnnouncementBannerMapper();
  }

  public static AnnouncementBannerMapperFactory instance() {
    return INSTANCE;
  }
}
