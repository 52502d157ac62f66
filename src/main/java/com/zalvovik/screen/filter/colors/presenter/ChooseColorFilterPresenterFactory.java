/*
 * Builds a new ChooseColorFilterPresenter every time get or provideColorPresenter is called. The
 * view, filter key, PriceCalculator and Navigator come from four Providers stored at construction.
 * Nothing is resolved early, so each presenter gets whatever those providers return at that
 * moment, shared or fresh as each provider decides.
 */
package com.zalvovik.screen.filter.colors.presenter;

import com.zalvovik.domain.model.filterpayload.FilterPayloadKey;
import com.zalvovik.domain.repository.PriceCalculator;
import com.zalvovik.screen.core.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChooseColorFilterPresenterFactory implements Factory {
  private final Provider<ChooseColorFilterView> colorSelectionProvider;

  private final Provider<FilterPayloadKey> colorModelProvider;

  /**
   * Yields the PriceCalculator that becomes the presenter's third constructor argument.
   */
  private final Provider<PriceCalculator> filterPayloadRepoProvider;

  private final Provider<Navigator> navigatorProvider;

  @Override public Object get() {
    return provideColorPresenter();
  }

  public ChooseColorFilterPresenterFactory(Provider<ChooseColorFilterView> colorSelectionProvider,
      Provider<FilterPayloadKey> colorModelProvider, Provider<PriceCalculator> filterPayloadRepoProvider,
      Provider<Navigator> navigatorProvider) {
    this.colorSelectionProvider = colorSelectionProvider;
    this.colorModelProvider = colorModelProvider;
    this.filterPayloadRepoProvider = filterPayloadRepoProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public ChooseColorFilterPresenter provideColorPresenter() {
    // Each provider is queried once per call, in order: view, key, calculator, navigator. That
    // order must match the ChooseColorFilterPresenter constructor.
    return new ChooseColorFilterPresenter(colorSelectionProvider.get(), colorModelProvider.get(), filterPayloadRepoProvider.get(), navigatorProvider.get());
  }

  public static ChooseColorFilterPresenterFactory create(
      Provider<ChooseColorFilterView> colorSelectionProvider,
      Provider<FilterPayloadKey> colorModelProvider, Provider<PriceCalculator> filterPayloadRepoProvider,
      Provider<Navigator> navigatorProvider) {
    return new ChooseColorFilterPresenterFactory(colorSelectionProvider, colorModelProvider, filterPayloadRepoProvider, navigatorProvider);
  }
}
