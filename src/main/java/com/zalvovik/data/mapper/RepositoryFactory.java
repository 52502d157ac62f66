/*
 * Supplies a CurrencyMapper through dependency injection: get() forwards to provideRepository(),
 * which takes the mapper from the module's createTypeMapper() on every call and refuses a null
 * result.
 */
package com.zalvovik.data.mapper;

import com.zalvovik.data.mapper.currency.CurrencyMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory {
    private final MapperProvider module;

    @Override
    public Object get() {
        return this.provideRepository();
    }

    public RepositoryFactory(MapperProvider module) {
        this.module = module;
    }

    public CurrencyMapper provideRepository() {
        // checkNotNull throws with this message if the module returns null, so get() never hands
        // out null.
        return Preconditions.checkNotNull(module.createTypeMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RepositoryFactory create(MapperProvider module) {
        return new RepositoryFactory(module);
    }
}
