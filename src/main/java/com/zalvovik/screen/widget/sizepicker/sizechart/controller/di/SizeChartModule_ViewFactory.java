/*
 * Hands out the SizeChartView that a SizeChartModule returns from view, calling the module anew on
 * each get and through the static proxyView.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.widget.sizepicker.sizechart.controller.view.SizeChartView;

public final class SizeChartModule_ViewFactory implements Factory<SizeChartView> {
    private final SizeChartModule module;

    public SizeChartModule_ViewFactory(SizeChartModule module) {
        this.module = module;
    }

    @Override
    public SizeChartView get() {
        return proxyView(this.module);
    }

    public static SizeChartModule_ViewFactory create(SizeChartModule module) {
        return new SizeChartModule_ViewFactory(module);
    }

    public static SizeChartView proxyView(SizeChartModule instance) {
        // If the module returns null the call throws here, so no null view leaves this factory.
        return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
