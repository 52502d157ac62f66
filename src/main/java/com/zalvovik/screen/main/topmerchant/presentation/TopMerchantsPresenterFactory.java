/*
 * Dagger factory that builds a TopMerchantsPresenter from six providers: view, mapper, navigator,
 * merchant page use case, analytics tracker and ProgramBuilder. Construction only stores the
 * providers. Each get() or providePresenter() call resolves all six and creates a new presenter,
 * and nothing is cached between calls.
 */
package com.zalvovik.screen.main.topmerchant.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.factory.cloud.MerchantPageUseCase;
import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.screen.core.navigation.Navigator;

public final class TopMerchantsPresenterFactory implements Factory {
    /**
     * Type arguments, not field names, say what each field supplies; errorHandlerProvider, for
     * instance, yields a ProgramBuilder.
     */
    private final Provider<TopMerchantsView> viewProvider;

    private final Provider<TopMerchantMapper> modelProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<MerchantPageUseCase> merchantsProvider;

    private final Provider<AnalyticsTracker> appProvider;

    private final Provider<ProgramBuilder> errorHandlerProvider;

    public TopMerchantsPresenterFactory(Provider<TopMerchantsView> viewProvider,
                                        Provider<TopMerchantMapper> modelProvider,
                                        Provider<Navigator> navigatorProvider,
                                        Provider<MerchantPageUseCase> merchantsProvider,
                                        Provider<AnalyticsTracker> appProvider,
                                        Provider<ProgramBuilder> errorHandlerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.navigatorProvider = navigatorProvider;
        this.merchantsProvider = merchantsProvider;
        this.appProvider = appProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public TopMerchantsPresenter providePresenter() {
        // Arguments are fetched left to right in the presenter constructor's order. An exception
        // from any provider stops construction before a presenter exists.
        return new TopMerchantsPresenter(viewProvider.get(), modelProvider.get(), navigatorProvider.get(), merchantsProvider.get(), appProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Only forwards to the constructor, keeping the same parameter order.
     */
    public static TopMerchantsPresenterFactory create(
            Provider<TopMerchantsView> viewProvider,
            Provider<TopMerchantMapper> modelProvider,
            Provider<Navigator> navigatorProvider,
            Provider<MerchantPageUseCase> merchantsProvider,
            Provider<AnalyticsTracker> appProvider,
            Provider<ProgramBuilder> errorHandlerProvider) {
        return new TopMerchantsPresenterFactory(viewProvider, modelProvider, navigatorProvider, merchantsProvider, appProvider, errorHandlerProvider);
    }
}
