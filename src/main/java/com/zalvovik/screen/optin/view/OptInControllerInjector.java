/*
 * Fills an OptInController's presenterFactory field: injectMembers resolves the factory from the
 * provider and hands it to the static injectPresenter, which other code can also call directly
 * with a factory it already has.
 */
package com.zalvovik.screen.optin.view;

import com.zalvovik.screen.optin.factory.OptInPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptInControllerInjector implements MembersInjector<OptInController> {

    private final Provider<OptInPresenterFactory> presenterFactoryProvider;

    public OptInControllerInjector(Provider<OptInPresenterFactory> presenterFactoryProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static void injectPresenter(OptInController optInController, OptInPresenterFactory optInPresenterFactory) {
        // The field is written directly, so presenterFactory must stay visible within this
        // package.
        optInController.presenterFactory = optInPresenterFactory;
    }

    @Override
    public void injectMembers(OptInController target) {
        injectPresenter(target, presenterFactoryProvider.get());
    }
}
