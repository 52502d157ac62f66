/*
 * Builds a BusinessCategoryCache on top of a ColorDao obtained from the held provider, creating a
 * new cache for each get call.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.cache.database.ColorDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheColorDaoFactory implements Factory<BusinessCategoryCache> {
  private final Provider<ColorDao> colorDao;

  public CacheColorDaoFactory(Provider<ColorDao> colorDao) {
    this.colorDao = colorDao;
  }

  @Override
  public BusinessCategoryCache get() {
    return createInstance();
  }

  public BusinessCategoryCache createInstance() {
    // The ColorDao is resolved here, per call, so building the factory itself does not touch the
    // DAO.
    return new BusinessCategoryCache(colorDao.get());
  }

  public static CacheColorDaoFactory create(Provider<ColorDao> colorDao) {
    return new CacheColorDaoFactory(colorDao);
  }
}
