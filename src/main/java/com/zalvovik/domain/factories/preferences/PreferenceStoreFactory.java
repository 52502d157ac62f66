/*
 * Supplies Dagger with SessionTracker objects built from a SessionStore taken from the stored
 * provider. get() forwards to create(), and each call constructs a new tracker rather than
 * returning a cached one.
 */
package com.zalvovik.domain.factories.preferences;

import com.zalvovik.domain.preferences.SessionStore;

public final class PreferenceStoreFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<SessionStore> preferencesProvider;

    public PreferenceStoreFactory(javax.inject.Provider<SessionStore> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * The store is fetched from the provider on every call, not once in the constructor.
     */
    public SessionTracker create() {
        return new SessionTracker(this.preferencesProvider.get());
    }

    public static PreferenceStoreFactory create(javax.inject.Provider<SessionStore> provider) {
        return new PreferenceStoreFactory(provider);
    }
}
