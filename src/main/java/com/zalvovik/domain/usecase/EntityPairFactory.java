/*
 * Builds a CartLoyaltyBalance from a CartRepository and a CatalogRepository, each behind its own
 * Provider. The factory keeps only the providers; get() delegates to provide(), which resolves
 * both and constructs a new instance.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.domain.repository.CartRepository;
import com.zalvovik.domain.repository.CatalogRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntityPairFactory implements Factory<CartLoyaltyBalance> {
    /**
     * Supplies the CartRepository, which is the first constructor argument.
     */
    private final Provider<CartRepository> entityProvider;
    private final Provider<CatalogRepository> catalogProvider;

    public EntityPairFactory(Provider<CartRepository> cart, Provider<CatalogRepository> catalog) {
        this.entityProvider = cart;
        this.catalogProvider = catalog;
    }

    @Override
    public CartLoyaltyBalance get() {
        return provide();
    }

    public CartLoyaltyBalance provide() {
        // The cart repository is passed first and the catalog repository second.
        return new CartLoyaltyBalance(entityProvider.get(), catalogProvider.get());
    }

    public static EntityPairFactory create(Provider<CartRepository> cart, Provider<CatalogRepository> catalog) {
        return new EntityPairFactory(cart, catalog);
    }
}
