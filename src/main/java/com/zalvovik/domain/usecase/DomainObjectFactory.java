/*
 * Supplies a NearestStoreFinder built on a ProductRepository from a Provider; get() and provide()
 * both construct a new finder on each call.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.domain.repository.ProductRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainObjectFactory implements Factory<NearestStoreFinder> {
    private final Provider<ProductRepository> domainProvider;

    public DomainObjectFactory(Provider<ProductRepository> repo) {
        this.domainProvider = repo;
    }

    @Override
    public NearestStoreFinder get() {
        return provide();
    }

    public NearestStoreFinder provide() {
        // The ProductRepository is fetched from the provider here, when called.
        return new NearestStoreFinder(domainProvider.get());
    }

    public static DomainObjectFactory create(Provider<ProductRepository> repo) {
        return new DomainObjectFactory(repo);
    }
}
