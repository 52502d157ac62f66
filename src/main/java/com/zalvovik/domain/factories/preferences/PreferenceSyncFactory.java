package com.zalvovik.domain.factories.preferences;

import com.zalvovik.domain.repository.TimeProvider;
import com.zalvovik.domain.preferences.SessionStore;

public final class PreferenceSyncFactory implements a.a.c_2 {
    private final javax.a.a_2<SessionStore> preferencesProvider;
    private final javax.a.a_2<TimeProvider> sessionProvider;

    public PreferenceSyncFactory(javax.a.a_2<SessionStore> preferencesProvider, javax.a.a_2<TimeProvider> sessionProvider) {
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Builds a new SessionMinutesUpdater per call. The session store goes first and the
     * TimeProvider second, which is also the order the factory takes them in.
     */
    public SessionMinutesUpdater create() {
        return new SessionMinutesUpdater(this.preferencesProvider.get(), this.sessionProvider.get());
    }

    public static PreferenceSyncFactory create(javax.a.a_2<SessionStore> preferencesProvider, javax.a.a_2<TimeProvider> sessionProvider) {
        return new PreferenceSyncFactory(preferencesProvider, sessionProvider);
    }
}
