/*
 * Assembles an AddressPresenter from eleven providers. They supply the edit view, an
 * AddressEditPresenter, the address id string, resources, two analytics trackers, the navigator,
 * the use cases that load and save an address, the session store and the email subscription
 * updater. The constructor and create() only store the providers, and nothing is fetched until
 * get() or newViewModel() runs. Each such call builds a fresh AddressPresenter and calls get()
 * once on every provider. Whether dependencies are shared between presenters is decided by the
 * providers passed in.
 */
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

public final class AddressViewModelFactory implements Factory {
    private final Provider<AddressEditView> viewProvider;
    /**
     * Supplies the second constructor argument, an AddressEditPresenter, which is a separate type
     * from the AddressPresenter this factory builds.
     */
    private final Provider<AddressEditPresenter> flowProvider;
    /**
     * The address id comes in as a plain unqualified String. AddressStringProvider is one shown
     * provider that yields such a String, read from AddressEditArgs.
     */
    private final Provider<String> addressIdProvider;
    private final Provider<ResourceManager> resourcesProvider;
    /**
     * This provider and tagsAnalyticsProvider have different element types, AnalyticsTracker and
     * UserTagsTracker, so passing them in swapped order does not compile.
     */
    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<UserTagsTracker> tagsAnalyticsProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<GetAddressUseCase> getAddressUseCaseProvider;
    private final Provider<SaveAddressUseCase> saveAddressUseCaseProvider;
    private final Provider<SessionStore> sessionProvider;
    /**
     * This is the last argument to AddressPresenter; keep it last if that constructor changes.
     */
    private final Provider<EmailSubscriptionUpdater> updateEmailSendingStatusUseCaseProvider;

    public AddressViewModelFactory(Provider<AddressEditView> viewProvider,
                                   Provider<AddressEditPresenter> flowProvider,
                                   Provider<String> addressIdProvider,
                                   Provider<ResourceManager> resourcesProvider,
                                   Provider<AnalyticsTracker> analyticsServiceProvider,
                                   Provider<UserTagsTracker> tagsAnalyticsProvider,
                                   Provider<Navigator> navigatorProvider,
                                   Provider<GetAddressUseCase> getAddressUseCaseProvider,
                                   Provider<SaveAddressUseCase> saveAddressUseCaseProvider,
                                   Provider<SessionStore> sessionProvider,
                                   Provider<EmailSubscriptionUpdater> updateEmailSendingStatusUseCaseProvider) {
        this.viewProvider = viewProvider;
        this.flowProvider = flowProvider;
        this.addressIdProvider = addressIdProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.tagsAnalyticsProvider = tagsAnalyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.getAddressUseCaseProvider = getAddressUseCaseProvider;
        this.saveAddressUseCaseProvider = saveAddressUseCaseProvider;
        this.sessionProvider = sessionProvider;
        this.updateEmailSendingStatusUseCaseProvider = updateEmailSendingStatusUseCaseProvider;
    }

    @Override
    public Object get() {
        return newViewModel();
    }

    /**
     * Arguments must line up with the AddressPresenter constructor by position.
     */
    public AddressPresenter newViewModel() {
        // Providers are read in argument order, so any side effects run from the view provider
        // first to the email updater last. A provider that throws stops the build before any
        // AddressPresenter exists.
        return new AddressPresenter(
                viewProvider.get(),
                flowProvider.get(),
                addressIdProvider.get(),
                resourcesProvider.get(),
                analyticsServiceProvider.get(),
                tagsAnalyticsProvider.get(),
                navigatorProvider.get(),
                getAddressUseCaseProvider.get(),
                saveAddressUseCaseProvider.get(),
                sessionProvider.get(),
                updateEmailSendingStatusUseCaseProvider.get());
    }

    /**
     * Does the same as the constructor. No provider is read here, so creating the factory never
     * triggers creation of any dependency.
     */
    public static AddressViewModelFactory create(Provider<AddressEditView> viewProvider,
                                                 Provider<AddressEditPresenter> flowProvider,
                                                 Provider<String> addressIdProvider,
                                                 Provider<ResourceManager> resourcesProvider,
                                                 Provider<AnalyticsTracker> analyticsServiceProvider,
                                                 Provider<UserTagsTracker> tagsAnalyticsProvider,
                                                 Provider<Navigator> navigatorProvider,
                                                 Provider<GetAddressUseCase> getAddressUseCaseProvider,
                                                 Provider<SaveAddressUseCase> saveAddressUseCaseProvider,
                                                 Provider<SessionStore> sessionProvider,
                                                 Provider<EmailSubscriptionUpdater> updateEmailSendingStatusUseCaseProvider) {
        return new AddressViewModelFactory(viewProvider, flowProvider, addressIdProvider,
                resourcesProvider, analyticsServiceProvider, tagsAnalyticsProvider, navigatorProvider,
                getAddressUseCaseProvider, saveAddressUseCaseProvider, sessionProvider, updateEmailSendingStatusUseCaseProvider);
    }
}
