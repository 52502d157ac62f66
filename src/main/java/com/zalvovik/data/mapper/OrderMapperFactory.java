/*
 * Supplies the order mapper through dependency injection: get() forwards to provideOrderMapper(),
 * which asks the MapperProvider module for an AddressesOrderMapper on every call and refuses a
 * null result.
 */
package com.zalvovik.data.mapper;

import com.zalvovik.data.mapper2.AddressesOrderMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderMapperFactory implements Factory {
    private final MapperProvider module;

    @Override
    public Object get() {
        return this.provideOrderMapper();
    }

    public OrderMapperFactory(MapperProvider module) {
        this.module = module;
    }

    public AddressesOrderMapper provideOrderMapper() {
        // checkNotNull throws with this message when the module returns null, so callers of get()
        // never see null.
        return Preconditions.checkNotNull(module.createAddressesOrderMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OrderMapperFactory create(MapperProvider module) {
        return new OrderMapperFactory(module);
    }
}
