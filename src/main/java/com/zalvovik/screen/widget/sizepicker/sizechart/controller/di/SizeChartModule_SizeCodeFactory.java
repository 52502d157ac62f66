/*
 * Supplies the size code String by asking a SizeChartModule each time get is called, with a static
 * entry point for callers that hold the module directly.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SizeChartModule_SizeCodeFactory implements Factory<String> {
    private final SizeChartModule module;

    public SizeChartModule_SizeCodeFactory(SizeChartModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return proxySizeCode(this.module);
    }

    public static SizeChartModule_SizeCodeFactory create(SizeChartModule module) {
        return new SizeChartModule_SizeCodeFactory(module);
    }

    public static String proxySizeCode(SizeChartModule instance) {
        // A null from sizeCode is turned into a NullPointerException with this message instead of
        // being passed on.
        return Preconditions.checkNotNull(instance.sizeCode(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
