/*
 * Builds SubcategoriesPresenter instances for Dagger from seven providers: the view, price
 * calculator, filter key, parent category, category tree loader, navigator and analytics tracker.
 * The constructor or static create only stores the providers; no dependency is resolved until get
 * or createPresenter runs. Each such call asks every provider again and constructs a new
 * presenter, so scoping or reuse depends entirely on what the providers themselves return.
 */
package com.zalvovik.screen.filter.subcategories.presenter;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.data.cloud.api.model.Category;
import com.zalvovik.domain.category.CategoryTreeLoader;
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey;
import com.zalvovik.domain.repository.PriceCalculator;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubcategoryPresenter_Factory implements Factory {
  private final Provider<SubcategoriesView> subcategoryProvider;

  private final Provider<PriceCalculator> useCaseProvider;

  private final Provider<FilterPayloadKey> modelProvider;

  private final Provider<Category> categoryProvider;

  private final Provider<CategoryTreeLoader> repositoryProvider;

  private final Provider<Navigator> routerProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public SubcategoryPresenter_Factory(Provider<SubcategoriesView> subcategoryProvider, Provider<PriceCalculator> useCaseProvider, Provider<FilterPayloadKey> modelProvider, Provider<Category> categoryProvider, Provider<CategoryTreeLoader> repositoryProvider, Provider<Navigator> routerProvider, Provider<AnalyticsTracker> trackerProvider) {
    this.subcategoryProvider = subcategoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.modelProvider = modelProvider;
    this.categoryProvider = categoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Each provider is asked in this fixed order, one argument per presenter constructor parameter;
   * a provider that throws aborts construction before the presenter exists.
   */
  public SubcategoriesPresenter createPresenter() {
    return new SubcategoriesPresenter(subcategoryProvider.get(), useCaseProvider.get(), modelProvider.get(), categoryProvider.get(), repositoryProvider.get(), routerProvider.get(), trackerProvider.get());
  }

  /**
   * Equivalent to calling the constructor, offered as a static entry point.
   */
  public static SubcategoryPresenter_Factory create(Provider<SubcategoriesView> subcategoryProvider, Provider<PriceCalculator> useCaseProvider, Provider<FilterPayloadKey> modelProvider, Provider<Category> categoryProvider, Provider<CategoryTreeLoader> repositoryProvider, Provider<Navigator> routerProvider, Provider<AnalyticsTracker> trackerProvider) {
    return new SubcategoryPresenter_Factory(subcategoryProvider, useCaseProvider, modelProvider, categoryProvider, repositoryProvider, routerProvider, trackerProvider);
  }
}
