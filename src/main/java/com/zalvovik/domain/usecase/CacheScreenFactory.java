/*
 * Assembles a SupportRequestFactory from three providers: a SessionStore, a ResourceManager and a
 * FileCache. The constructor and create() only store the providers. Each get() or provide() call
 * pulls all three values and passes them to a new SupportRequestFactory.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.data.cache.store.FileCache;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.ResourceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheScreenFactory implements Factory<SupportRequestFactory> {
    /**
     * Supplies the SessionStore, which is the first constructor argument of SupportRequestFactory.
     */
    private final Provider<SessionStore> helperProvider;
    private final Provider<ResourceManager> screenCoreProvider;
    private final Provider<FileCache> cacheProvider;

    public CacheScreenFactory(Provider<SessionStore> prefs, Provider<ResourceManager> screen, Provider<FileCache> cache) {
        this.helperProvider = prefs;
        this.screenCoreProvider = screen;
        this.cacheProvider = cache;
    }

    @Override
    public SupportRequestFactory get() {
        return provide();
    }

    public SupportRequestFactory provide() {
        // The arguments follow the SupportRequestFactory constructor order: session store,
        // resource manager, then file cache.
        return new SupportRequestFactory(helperProvider.get(), screenCoreProvider.get(), cacheProvider.get());
    }

    public static CacheScreenFactory create(Provider<SessionStore> prefs, Provider<ResourceManager> screen, Provider<FileCache> cache) {
        return new CacheScreenFactory(prefs, screen, cache);
    }
}
