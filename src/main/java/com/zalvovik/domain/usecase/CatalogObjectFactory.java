/*
 * Produces a LoyaltyHistorySync backed by a CatalogRepository from a Provider; get() delegates to
 * provide(), which builds a new instance on each call.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.domain.repository.CatalogRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogObjectFactory implements Factory<LoyaltyHistorySync> {
    private final Provider<CatalogRepository> catalogProvider;

    public CatalogObjectFactory(Provider<CatalogRepository> catalog) {
        this.catalogProvider = catalog;
    }

    @Override
    public LoyaltyHistorySync get() {
        return provide();
    }

    public LoyaltyHistorySync provide() {
        // The repository is fetched from the provider at this point rather than when the factory
        // is made.
        return new LoyaltyHistorySync(catalogProvider.get());
    }

    public static CatalogObjectFactory create(Provider<CatalogRepository> catalog) {
        return new CatalogObjectFactory(catalog);
    }
}
