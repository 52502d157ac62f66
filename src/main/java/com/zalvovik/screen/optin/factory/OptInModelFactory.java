/*
 * Supplies a NavigatorOptInFlow to the dependency graph: each request resolves a Navigator from
 * the held provider and wraps it in a new NavigatorOptInFlow.
 */
package com.zalvovik.screen.optin.factory;

import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptInModelFactory implements Factory<NavigatorOptInFlow> {

    private final Provider<Navigator> navigatorProvider;

    public OptInModelFactory(Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public NavigatorOptInFlow get() {
        return createModel();
    }

    /**
     * Builds a new NavigatorOptInFlow on every call, so get and any direct caller share this one
     * construction path.
     */
    public NavigatorOptInFlow createModel() {
        return new NavigatorOptInFlow(navigatorProvider.get());
    }

    public static OptInModelFactory create(Provider<Navigator> provider) {
        return new OptInModelFactory(provider);
    }
}
