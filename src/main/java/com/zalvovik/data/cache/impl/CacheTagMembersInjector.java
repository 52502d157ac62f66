/*
 * Writes the CountryToDbMapper field of an existing CountryCacheImpl directly, overwriting any
 * earlier value without checks.
 */
package com.zalvovik.data.cache.impl;

import com.zalvovik.data.mapper.country.CountryToDbMapper;

public final class CacheTagMembersInjector {
  public static void injectStore(CountryCacheImpl instance,
      CountryToDbMapper countryToDbMapper) {
    instance.countryToDbMapper = countryToDbMapper;
  }
}
