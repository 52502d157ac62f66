/*
 * Builds a RecentProductsPresenter from six javax.inject providers, through Dagger's untyped
 * Factory interface. Each call to get or provide asks all six providers for a value and passes the
 * results to the presenter constructor in a fixed order. Whether those values are shared or new
 * depends on the providers, because this class caches nothing. The static create method only wraps
 * the constructor.
 */
package com.zalvovik.screen.recentproducts.presentation;

import com.zalvovik.domain.factory.store.RecentAndCachedProductsUseCase;
import com.zalvovik.domain.repository.ViewedProductRepository;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.core.feed.ProductItemMapper;
import com.zalvovik.screen.recentproducts.view.controller.RecentProductsView;

import dagger.internal.Factory;

public final class RecentProductsPresenterFactory implements Factory {
	/**
	 * The providers are kept unresolved, so making the factory builds no view, use case or
	 * navigator until provide runs.
	 */
	private final javax.inject.Provider<RecentProductsView> controllerProvider;
	private final javax.inject.Provider<RecentAndCachedProductsUseCase> repositoryProvider;
	private final javax.inject.Provider<ProductItemMapper> feedProductUiModelMapperProvider;
	private final javax.inject.Provider<ViewedProductRepository> dataProvider;
	private final javax.inject.Provider<SessionStore> userPreferencesProvider;
	private final javax.inject.Provider<Navigator> navigatorProvider;

	public RecentProductsPresenterFactory(javax.inject.Provider<RecentProductsView> controllerProvider,
									   javax.inject.Provider<RecentAndCachedProductsUseCase> repositoryProvider,
									   javax.inject.Provider<ProductItemMapper> feedProductUiModelMapperProvider,
									   javax.inject.Provider<ViewedProductRepository> dataProvider,
									   javax.inject.Provider<SessionStore> userPreferencesProvider,
									   javax.inject.Provider<Navigator> navigatorProvider) {
		this.controllerProvider = controllerProvider;
		this.repositoryProvider = repositoryProvider;
		this.feedProductUiModelMapperProvider = feedProductUiModelMapperProvider;
		this.dataProvider = dataProvider;
		this.userPreferencesProvider = userPreferencesProvider;
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public Object get() {
		// get delegates to provide, so callers using the untyped Factory contract get the same
		// presenter that typed callers get.
		return provide();
	}

	public RecentProductsPresenter provide() {
		// The argument order must match the presenter constructor: view, use case, mapper,
		// viewed-product repository, session store, then navigator. Several field names do not
		// match their types, so match by type when reordering.
		return new RecentProductsPresenter(
				controllerProvider.get(),
				repositoryProvider.get(),
				feedProductUiModelMapperProvider.get(),
				dataProvider.get(),
				userPreferencesProvider.get(),
				navigatorProvider.get());
	}

	public static RecentProductsPresenterFactory create(javax.inject.Provider<RecentProductsView> controllerProvider,
													  javax.inject.Provider<RecentAndCachedProductsUseCase> repositoryProvider,
													  javax.inject.Provider<ProductItemMapper> feedProductUiModelMapperProvider,
													  javax.inject.Provider<ViewedProductRepository> dataProvider,
													  javax.inject.Provider<SessionStore> userPreferencesProvider,
													  javax.inject.Provider<Navigator> navigatorProvider) {
		return new RecentProductsPresenterFactory(controllerProvider, repositoryProvider, feedProductUiModelMapperProvider, dataProvider, userPreferencesProvider, navigatorProvider);
	}
}
