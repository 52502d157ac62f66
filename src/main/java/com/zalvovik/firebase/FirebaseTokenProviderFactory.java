/*
 * Supplies Dagger with FirebaseRemoteConfigSource objects built from an AppPreferences2 taken from
 * the stored provider. get() forwards to create(), so every request constructs a new instance.
 */
package com.zalvovik.firebase;

import com.zalvovik.domain.preferences.AppPreferences2;

public final class FirebaseTokenProviderFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<AppPreferences2> configProvider;

    public FirebaseTokenProviderFactory(javax.inject.Provider<AppPreferences2> provider) {
        this.configProvider = provider;
    }

    @Override
    public Object get() {
        return create();
    }

    /**
     * Preferences are fetched from the provider each time, so provider scoping decides whether
     * instances share them.
     */
    public FirebaseRemoteConfigSource create() {
        return new FirebaseRemoteConfigSource(this.configProvider.get());
    }

    public static FirebaseTokenProviderFactory create(javax.inject.Provider<AppPreferences2> provider) {
        return new FirebaseTokenProviderFactory(provider);
    }
}
