/*
 * Supplies a CountryMapper through dependency injection: get() forwards to provideSettings(),
 * which takes the mapper from the module's createInfoListMapper() on every call and refuses a null
 * result.
 */
package com.zalvovik.data.mapper;

import com.zalvovik.data.mapper.country.CountryMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory {
    private final MapperProvider module;

    @Override
    public Object get() {
        return this.provideSettings();
    }

    public SettingsFactory(MapperProvider module) {
        this.module = module;
    }

    public CountryMapper provideSettings() {
        // checkNotNull throws with this message if the module returns null.
        return Preconditions.checkNotNull(module.createInfoListMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SettingsFactory create(MapperProvider module) {
        return new SettingsFactory(module);
    }
}
