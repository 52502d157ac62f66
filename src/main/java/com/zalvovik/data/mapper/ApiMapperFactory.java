/*
 * Supplies the API address mapper through dependency injection: get() forwards to
 * provideApiMapper(), which asks the MapperProvider module for an AddressDtoMapper on every call
 * and refuses a null result.
 */
package com.zalvovik.data.mapper;

import com.zalvovik.data.mapper2.AddressDtoMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiMapperFactory implements Factory {
    private final MapperProvider module;

    @Override
    public Object get() {
        return this.provideApiMapper();
    }

    public ApiMapperFactory(MapperProvider module) {
        this.module = module;
    }

    public AddressDtoMapper provideApiMapper() {
        // A null from the module makes checkNotNull throw here instead of passing null on to
        // callers.
        return Preconditions.checkNotNull(module.createAddressDtoMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiMapperFactory create(MapperProvider module) {
        return new ApiMapperFactory(module);
    }
}
