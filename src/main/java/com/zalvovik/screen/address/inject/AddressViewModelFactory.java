package com.zalvovik.screen.address.inject;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.analytics.UserTagsTracker;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.usecase.EmailSubscriptionUpdater;
import com.zalvovik.domain.address.GetAddressUseCase;
import com.zalvovik.domain.address.SaveAddressUseCase;
import com.zalvovik.screen.address.view.controller.AddressEditView;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;

/**
 * Creates a new AddressPresenter on each get(), pulling every dependency fresh from its provider.
 * Nothing is cached between calls.
 */
public final class AddressViewModelFactory implements Factory {
    private final Provider<AddressEditView> routerProvider;
    private final Provider<AddressEditPresenter> presenterStateProvider;
    private final Provider<String> titleProvider;
    private final Provider<ResourceManager> resourcesProvider;
    private final Provider<AnalyticsTracker> settingsProvider;
    private final Provider<UserTagsTracker> apiClientProvider;
    private final Provider<Navigator> screenSettingsProvider;
    private final Provider<GetAddressUseCase> addressDataSourceProvider;
    private final Provider<SaveAddressUseCase> validatorProvider;
    private final Provider<SessionStore> sessionProvider;
    private final Provider<EmailSubscriptionUpdater> deliveryRepositoryProvider;

    /**
     * Providers are only stored here. None is invoked until newViewModel runs, so building this
     * factory resolves no dependency.
     */
    public AddressViewModelFactory(Provider<AddressEditView> routerProvider,
                                   Provider<AddressEditPresenter> presenterStateProvider,
                                   Provider<String> titleProvider,
                                   Provider<ResourceManager> resourcesProvider,
                                   Provider<AnalyticsTracker> settingsProvider,
                                   Provider<UserTagsTracker> apiClientProvider,
                                   Provider<Navigator> screenSettingsProvider,
                                   Provider<GetAddressUseCase> addressDataSourceProvider,
                                   Provider<SaveAddressUseCase> validatorProvider,
                                   Provider<SessionStore> sessionProvider,
                                   Provider<EmailSubscriptionUpdater> deliveryRepositoryProvider) {
        this.routerProvider = routerProvider;
        this.presenterStateProvider = presenterStateProvider;
        this.titleProvider = titleProvider;
        this.resourcesProvider = resourcesProvider;
        this.settingsProvider = settingsProvider;
        this.apiClientProvider = apiClientProvider;
        this.screenSettingsProvider = screenSettingsProvider;
        this.addressDataSourceProvider = addressDataSourceProvider;
        this.validatorProvider = validatorProvider;
        this.sessionProvider = sessionProvider;
        this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    }

    @Override
    public Object get() {
        return newViewModel();
    }

    /**
     * Arguments must line up with the AddressPresenter constructor by position. Several fields are
     * named for other roles than the type they supply, for example validatorProvider yields
     * SaveAddressUseCase and deliveryRepositoryProvider yields EmailSubscriptionUpdater. Reorder
     * by type, not by name.
     */
    public AddressPresenter newViewModel() {
        return new AddressPresenter(
                routerProvider.get(),
                presenterStateProvider.get(),
                titleProvider.get(),
                resourcesProvider.get(),
                settingsProvider.get(),
                apiClientProvider.get(),
                screenSettingsProvider.get(),
                addressDataSourceProvider.get(),
                validatorProvider.get(),
                sessionProvider.get(),
                deliveryRepositoryProvider.get());
    }

    /**
     * Static counterpart of the constructor. Its eleven parameters must stay in the same order, or
     * providers of equal type would be silently swapped.
     */
    public static AddressViewModelFactory create(Provider<AddressEditView> routerProvider,
                                                 Provider<AddressEditPresenter> presenterStateProvider,
                                                 Provider<String> titleProvider,
                                                 Provider<ResourceManager> resourcesProvider,
                                                 Provider<AnalyticsTracker> settingsProvider,
                                                 Provider<UserTagsTracker> apiClientProvider,
                                                 Provider<Navigator> screenSettingsProvider,
                                                 Provider<GetAddressUseCase> addressDataSourceProvider,
                                                 Provider<SaveAddressUseCase> validatorProvider,
                                                 Provider<SessionStore> sessionProvider,
                                                 Provider<EmailSubscriptionUpdater> deliveryRepositoryProvider) {
        return new AddressViewModelFactory(routerProvider, presenterStateProvider, titleProvider,
                resourcesProvider, settingsProvider, apiClientProvider, screenSettingsProvider,
                addressDataSourceProvider, validatorProvider, sessionProvider, deliveryRepositoryProvider);
    }
}
