/*
 * Creates CategoryTreePresenter instances by combining runtime arguments (the view, the parent
 * category title and the parent id) with a category node provider and a navigator taken from
 * injected providers.
 */
package com.zalvovik.screen.categorytree.presentation;

import com.zalvovik.domain.category.CategoryNodeProvider;
import com.zalvovik.screen.core.navigation.Navigator;

import javax.inject.Provider;

public final class CategoryTreePresenterFactory {
    private final Provider<CategoryNodeProvider> repositoryProvider;
    private final Provider<Navigator> navigatorProvider;

    public CategoryTreePresenterFactory(Provider<CategoryNodeProvider> repositoryProvider, Provider<Navigator> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public CategoryTreePresenter create(CategoryTreeView baseView, String parentCategoryTitle, String parentCategoryId) {
        // Both providers are queried on every create call, so each presenter gets whatever
        // instance their scope yields.
        return new CategoryTreePresenter(baseView, parentCategoryTitle, parentCategoryId, repositoryProvider.get(), navigatorProvider.get());
    }
}
