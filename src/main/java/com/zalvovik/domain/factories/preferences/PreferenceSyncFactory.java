/*
 * Supplies Dagger with SessionMinutesUpdater objects that need both a SessionStore and a
 * TimeProvider. Both providers are kept from construction and are only queried when create() runs.
 * get() forwards to create(), so each request yields a new updater.
 */
package com.zalvovik.domain.factories.preferences;

import com.zalvovik.domain.repository.TimeProvider;
import com.zalvovik.domain.preferences.SessionStore;

public final class PreferenceSyncFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<SessionStore> preferencesProvider;
    private final javax.inject.Provider<TimeProvider> sessionProvider;

    public PreferenceSyncFactory(javax.inject.Provider<SessionStore> preferencesProvider, javax.inject.Provider<TimeProvider> sessionProvider) {
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Argument order matters: the SessionStore comes first and the TimeProvider second, matching
     * the updater's constructor. Swapping the providers in the static factory would not compile,
     * because their types differ.
     */
    public SessionMinutesUpdater create() {
        return new SessionMinutesUpdater(this.preferencesProvider.get(), this.sessionProvider.get());
    }

    public static PreferenceSyncFactory create(javax.inject.Provider<SessionStore> preferencesProvider, javax.inject.Provider<TimeProvider> sessionProvider) {
        return new PreferenceSyncFactory(preferencesProvider, sessionProvider);
    }
}
