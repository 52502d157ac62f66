/*
 * Supplies a CountryToDbMapper through dependency injection: get() forwards to provideSession(),
 * which takes the mapper from the module's createInfoMapper() on every call and refuses a null
 * result.
 */
package com.zalvovik.data.mapper;

import com.zalvovik.data.mapper.country.CountryToDbMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory {
    private final MapperProvider module;

    @Override
    public Object get() {
        return this.provideSession();
    }

    public SessionFactory(MapperProvider module) {
        this.module = module;
    }

    public CountryToDbMapper provideSession() {
        // checkNotNull throws with this message if the module returns null.
        return Preconditions.checkNotNull(module.createInfoMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SessionFactory create(MapperProvider module) {
        return new SessionFactory(module);
    }
}
