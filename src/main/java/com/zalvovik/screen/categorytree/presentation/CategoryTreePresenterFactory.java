package com.zalvovik.screen.categorytree.presentation;

import com.zalvovik.domain.category.CategoryNodeProvider;
import com.zalvovik.screen.core.navigation.Navigator;

import javax.inject.Provider;

/**
 * Per-screen values come in through create(); the two dependencies come from providers.
 */
public final class CategoryTreePresenterFactory {
    private final Provider<CategoryNodeProvider> repositoryProvider;
    private final Provider<Navigator> schedulersProvider;

    public CategoryTreePresenterFactory(Provider<CategoryNodeProvider> repositoryProvider, Provider<Navigator> schedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public CategoryTreePresenter create(CategoryTreeView baseView, String categoryId, String categoryTitle) {
        // Both providers are asked on every create() call.
        return new CategoryTreePresenter(baseView, categoryId, categoryTitle, repositoryProvider.get(), schedulersProvider.get());
    }
}
