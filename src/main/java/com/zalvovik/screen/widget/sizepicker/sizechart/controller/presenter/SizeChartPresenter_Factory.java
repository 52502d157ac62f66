/*
 * Builds a SizeChartPresenter from five providers: the chart view, a size code, a target, a stock
 * repository and a resource manager.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.presenter;

import dagger.internal.Factory;

import com.zalvovik.domain.repository.StockRepository;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.widget.sizepicker.sizechart.controller.view.SizeChartView;

import javax.inject.Provider;

public final class SizeChartPresenter_Factory implements Factory<SizeChartPresenter> {
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<StockRepository> sizesRepositoryProvider;
    private final Provider<String> sizeCodeProvider;
    private final Provider<String> targetProvider;
    private final Provider<SizeChartView> viewProvider;

    /**
     * Parameter order here and in create matches the presenter's constructor, not the field order
     * above.
     */
    public SizeChartPresenter_Factory(Provider<SizeChartView> viewProvider, Provider<String> sizeCodeProvider, Provider<String> targetProvider, Provider<StockRepository> sizesRepositoryProvider, Provider<ResourceManager> resourceManagerProvider) {
        this.viewProvider = viewProvider;
        this.sizeCodeProvider = sizeCodeProvider;
        this.targetProvider = targetProvider;
        this.sizesRepositoryProvider = sizesRepositoryProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    /**
     * Each call pulls a value from every provider and builds a new presenter, so nothing is shared
     * between calls unless a provider itself reuses its instance.
     */
    @Override
    public SizeChartPresenter get() {
        // sizeCode and target are both String providers, so swapping them in the wiring compiles
        // but hands the presenter the wrong values.
        return new SizeChartPresenter(this.viewProvider.get(), this.sizeCodeProvider.get(), this.targetProvider.get(), this.sizesRepositoryProvider.get(), this.resourceManagerProvider.get());
    }

    public static SizeChartPresenter_Factory create(Provider<SizeChartView> viewProvider, Provider<String> sizeCodeProvider, Provider<String> targetProvider, Provider<StockRepository> sizesRepositoryProvider, Provider<ResourceManager> resourceManagerProvider) {
        return new SizeChartPresenter_Factory(viewProvider, sizeCodeProvider, targetProvider, sizesRepositoryProvider, resourceManagerProvider);
    }
}
