/*
 * Supplies the address converter through dependency injection: get() forwards to
 * provideAddressMapper(), which asks the shared MapperProvider module for a converter on every
 * call and refuses a null result.
 */
package com.zalvovik.data.mapper;

import com.zalvovik.data.mapper2.AddressConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressMapperFactory implements Factory {
    private final MapperProvider module;

    @Override
    public Object get() {
        return this.provideAddressMapper();
    }

    public AddressMapperFactory(MapperProvider module) {
        this.module = module;
    }

    public AddressConverter provideAddressMapper() {
        // Dagger's checkNotNull throws with this message when the module returns null, so callers
        // of get() never receive null.
        return Preconditions.checkNotNull(module.createAddressConverter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AddressMapperFactory create(MapperProvider module) {
        return new AddressMapperFactory(module);
    }
}
