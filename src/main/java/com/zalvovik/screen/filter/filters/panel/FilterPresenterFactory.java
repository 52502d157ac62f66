/*
 * Creates a new FilterPresenter on every get or provideFilterPresenter call, using eleven
 * Providers captured at construction. None is resolved until that call, so each presenter receives
 * whatever the providers return at that moment. Two of them share the type Provider<String>, so
 * the title and subtitle are told apart only by position, in both the constructor and create.
 */
package com.zalvovik.screen.filter.filters.panel;

import com.zalvovik.analytics.AnalyticsTracker;
import com.zalvovik.domain.category.CategoryLoader;
import com.zalvovik.domain.factory.store.GetAvailableColorsUseCase;
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey;
import com.zalvovik.domain.preferences.SessionStore;
import com.zalvovik.domain.repository.PriceCalculator;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FilterPresenterFactory implements Factory {
  private final Provider<FilterView> filterProvider;

  private final Provider<PriceCalculator> filterPayloadRepoProvider;

  /**
   * Supplies the presenter's third argument. subtitleProvider has the same type, so swapping the
   * two in a caller would still compile and would silently exchange the two strings.
   */
  private final Provider<String> titleProvider;

  private final Provider<String> subtitleProvider;

  private final Provider<FilterPayloadKey> modelProvider;

  /**
   * Yields the GetAvailableColorsUseCase. Wire this one and the next three by type, not by name:
   * eventsProvider gives a CategoryLoader, coreProvider a ResourceManager and flagsProvider a
   * SessionStore.
   */
  private final Provider<GetAvailableColorsUseCase> repositoryProvider;

  private final Provider<CategoryLoader> eventsProvider;

  private final Provider<ResourceManager> coreProvider;

  private final Provider<SessionStore> flagsProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the AnalyticsTracker, the last of the eleven constructor arguments.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  @Override public Object get() {
    return provideFilterPresenter();
  }

  public FilterPresenterFactory(Provider<FilterView> filterProvider,
      Provider<PriceCalculator> filterPayloadRepoProvider, Provider<String> titleProvider,
      Provider<String> subtitleProvider, Provider<FilterPayloadKey> modelProvider,
      Provider<GetAvailableColorsUseCase> repositoryProvider,
      Provider<CategoryLoader> eventsProvider, Provider<ResourceManager> coreProvider,
      Provider<SessionStore> flagsProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.filterProvider = filterProvider;
    this.filterPayloadRepoProvider = filterPayloadRepoProvider;
    this.titleProvider = titleProvider;
    this.subtitleProvider = subtitleProvider;
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventsProvider = eventsProvider;
    this.coreProvider = coreProvider;
    this.flagsProvider = flagsProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public FilterPresenter provideFilterPresenter() {
    // Each provider's get runs once per call, in field order from the view to the
    // AnalyticsTracker. This order must match the FilterPresenter constructor exactly, above all
    // for the two String arguments.
    return new FilterPresenter(filterProvider.get(), filterPayloadRepoProvider.get(), titleProvider.get(), subtitleProvider.get(), modelProvider.get(), repositoryProvider.get(), eventsProvider.get(), coreProvider.get(), flagsProvider.get(), navigatorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point that takes the same eleven providers in the same order as the constructor
   * and passes them to it unchanged.
   */
  public static FilterPresenterFactory create(Provider<FilterView> filterProvider,
      Provider<PriceCalculator> filterPayloadRepoProvider, Provider<String> titleProvider,
      Provider<String> subtitleProvider, Provider<FilterPayloadKey> modelProvider,
      Provider<GetAvailableColorsUseCase> repositoryProvider,
      Provider<CategoryLoader> eventsProvider, Provider<ResourceManager> coreProvider,
      Provider<SessionStore> flagsProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new FilterPresenterFactory(filterProvider, filterPayloadRepoProvider, titleProvider, subtitleProvider, modelProvider, repositoryProvider, eventsProvider, coreProvider, flagsProvider, navigatorProvider, analyticsProvider);
  }
}
