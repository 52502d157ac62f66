/*
 * Creates a CountrySearch over a CountryRepository obtained from a Provider; get() forwards to
 * provide(), which builds a new CountrySearch on each call.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.domain.repository.CountryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomainInstanceFactory implements Factory<CountrySearch> {
    /**
     * Supplies the CountryRepository that every CountrySearch built here receives.
     */
    private final Provider<CountryRepository> domainProvider;

    public DomainInstanceFactory(Provider<CountryRepository> repo) {
        this.domainProvider = repo;
    }

    @Override
    public CountrySearch get() {
        return provide();
    }

    public CountrySearch provide() {
        return new CountrySearch(domainProvider.get());
    }

    public static DomainInstanceFactory create(Provider<CountryRepository> repo) {
        return new DomainInstanceFactory(repo);
    }
}
