/*
 * Builds FeedPagePresenter instances by combining three per-page values from the caller with
 * fifteen dependencies taken from injected providers. The constructor only stores the providers,
 * and nothing is resolved until create runs. Each create call asks every provider again, so
 * whether two presenters share a dependency instance is decided by how that provider is
 * configured, not here. The arguments reach FeedPagePresenter by position, so the order in create
 * must follow that constructor's parameter order.
 */
package com.zalvovik.screen.main.page.feed;

import com.zalvovik.RefreshSignal;
import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.repository.AuthRepository;
import com.zalvovik.domain.repository.CartRepository2;
import com.zalvovik.domain.repository.ProductSearchRepository;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.elm.ProgramBuilder;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.data.PageLoader;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.core.rx.OutputScheduler;
import com.zalvovik.screen.core.banner.model.BannerUiModelMapper;
import com.zalvovik.screen.core.feed.ProductItem;
import com.zalvovik.screen.main.events.MsgDispatcher;
import com.zalvovik.screen.main.localstore.commands.LocalStoreFeedsFeature;
import com.zalvovik.screen.main.main.presenter.CategorySelector;
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters;

import javax.inject.Provider;

public final class PagePresenterFactory {
    /**
     * Providers are held instead of instances, so each dependency is fetched only when a presenter
     * is built.
     */
    private final Provider<MsgDispatcher> msgDispatcher;
    private final Provider<RefreshSignal> refreshSignal;
    private final Provider<SessionStore> sessionStore;
    private final Provider<Navigator> navigator;
    private final Provider<ProductSearchRepository> productSearchRepository;
    private final Provider<BannerUiModelMapper> bannerUiModelMapper;
    private final Provider<OutputScheduler> outputScheduler;
    private final Provider<CategorySelector> categorySelector;
    private final Provider<AnalyticsTracker> analyticsTracker;
    private final Provider<CartRepository2> cartRepository;
    private final Provider<AuthRepository> authRepository;
    private final Provider<ResourceManager> resourceManager;
    /**
     * FeedPageCommandHandler objects of this kind are what PageStoreFactory.createPresenter in
     * this package builds.
     */
    private final Provider<FeedPageCommandHandler> feedPageCommandHandler;
    private final Provider<ProgramBuilder> programBuilder;
    private final Provider<LocalStoreFeedsFeature> localStoreFeedsFeature;

    /**
     * Only stores the providers and calls none of them. A null provider here would surface only as
     * a NullPointerException on the first create.
     */
    public PagePresenterFactory(
            Provider<MsgDispatcher> msgDispatcher,
            Provider<RefreshSignal> refreshSignal,
            Provider<SessionStore> sessionStore,
            Provider<Navigator> navigator,
            Provider<ProductSearchRepository> productSearchRepository,
            Provider<BannerUiModelMapper> bannerUiModelMapper,
            Provider<OutputScheduler> outputScheduler,
            Provider<CategorySelector> categorySelector,
            Provider<AnalyticsTracker> analyticsTracker,
            Provider<CartRepository2> cartRepository,
            Provider<AuthRepository> authRepository,
            Provider<ResourceManager> resourceManager,
            Provider<FeedPageCommandHandler> feedPageCommandHandler,
            Provider<ProgramBuilder> programBuilder,
            Provider<LocalStoreFeedsFeature> localStoreFeedsFeature) {
        this.msgDispatcher = msgDispatcher;
        this.refreshSignal = refreshSignal;
        this.sessionStore = sessionStore;
        this.navigator = navigator;
        this.productSearchRepository = productSearchRepository;
        this.bannerUiModelMapper = bannerUiModelMapper;
        this.outputScheduler = outputScheduler;
        this.categorySelector = categorySelector;
        this.analyticsTracker = analyticsTracker;
        this.cartRepository = cartRepository;
        this.authRepository = authRepository;
        this.resourceManager = resourceManager;
        this.feedPageCommandHandler = feedPageCommandHandler;
        this.programBuilder = programBuilder;
        this.localStoreFeedsFeature = localStoreFeedsFeature;
    }

    /**
     * view, parameters and pageLoader differ per page and are passed straight through. pageLoader
     * loads ProductItem pages driven by FeedPageFetchParams.
     */
    public FeedPagePresenter create(
            FeedPageView view,
            OpenFeedPageParameters parameters,
            PageLoader<ProductItem, FeedPageFetchParams> pageLoader) {
        // The three caller values come first, then one get() per provider in field declaration
        // order. If any provider throws from get(), the whole call fails before a presenter
        // exists, and the providers already called are not undone.
        return new FeedPagePresenter(
                view,
                parameters,
                pageLoader,
                msgDispatcher.get(),
                refreshSignal.get(),
                sessionStore.get(),
                navigator.get(),
                productSearchRepository.get(),
                bannerUiModelMapper.get(),
                outputScheduler.get(),
                categorySelector.get(),
                analyticsTracker.get(),
                cartRepository.get(),
                authRepository.get(),
                resourceManager.get(),
                feedPageCommandHandler.get(),
                programBuilder.get(),
                localStoreFeedsFeature.get()
        );
    }

}
