/*
 * Creates an AppOpenLogger from four dependencies: a CloudApi, a SessionStore, an AnalyticsTracker
 * and a RoutingParameterHolder, each reached through its own Provider. The constructor and the
 * static create() only store the providers, so nothing is resolved until get() or provide() runs.
 * Each such call pulls all four values and builds a new AppOpenLogger.
 */
package com.zalvovik.domain.usecase;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.data.cloud.api.CloudApi;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.di.misc.RoutingParameterHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FourDependencyFactory implements Factory<AppOpenLogger> {
    private final Provider<CloudApi> cloudApiProvider;
    /**
     * Supplies the SessionStore, second in the AppOpenLogger argument list.
     */
    private final Provider<SessionStore> helperProvider;
    /**
     * Supplies the AnalyticsTracker; commonProvider below supplies the RoutingParameterHolder.
     */
    private final Provider<AnalyticsTracker> appProvider;
    private final Provider<RoutingParameterHolder> commonProvider;

    public FourDependencyFactory(Provider<CloudApi> api,
                                  Provider<SessionStore> prefs,
                                  Provider<AnalyticsTracker> app,
                                  Provider<RoutingParameterHolder> common) {
        this.cloudApiProvider = api;
        this.helperProvider = prefs;
        this.appProvider = app;
        this.commonProvider = common;
    }

    @Override
    public AppOpenLogger get() {
        return provide();
    }

    public AppOpenLogger provide() {
        // The arguments follow the order the providers were given in: CloudApi, SessionStore,
        // AnalyticsTracker, RoutingParameterHolder.
        return new AppOpenLogger(cloudApiProvider.get(), helperProvider.get(), appProvider.get(), commonProvider.get());
    }

    /**
     * Takes the four providers in the same order as the constructor and simply forwards them to
     * it.
     */
    public static FourDependencyFactory create(Provider<CloudApi> api,
                                                Provider<SessionStore> prefs,
                                                Provider<AnalyticsTracker> app,
                                                Provider<RoutingParameterHolder> common) {
        return new FourDependencyFactory(api, prefs, app, common);
    }
}
