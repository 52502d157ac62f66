package com.zalvovik.domain.factories.preferences;

import com.zalvovik.domain.preferences.SessionStore;

public final class PreferenceStoreFactory implements a.a.c_2 {
    private final javax.a.a_2<SessionStore> preferencesProvider;

    public PreferenceStoreFactory(javax.a.a_2<SessionStore> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Builds a new SessionTracker on every call. The SessionStore comes from the provider at call
     * time, not at construction.
     */
    public SessionTracker create() {
        return new SessionTracker(this.preferencesProvider.get());
    }

    public static PreferenceStoreFactory create(javax.a.a_2<SessionStore> provider) {
        return new PreferenceStoreFactory(provider);
    }
}
