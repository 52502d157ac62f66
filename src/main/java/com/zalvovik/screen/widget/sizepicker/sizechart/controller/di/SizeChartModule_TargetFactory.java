/*
 * Supplies the target String by calling target on the held SizeChartModule on every get, without
 * caching the result.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SizeChartModule_TargetFactory implements Factory<String> {
    private final SizeChartModule module;

    public SizeChartModule_TargetFactory(SizeChartModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return proxyTarget(this.module);
    }

    public static SizeChartModule_TargetFactory create(SizeChartModule module) {
        return new SizeChartModule_TargetFactory(module);
    }

    public static String proxyTarget(SizeChartModule instance) {
        // Rejects a null result with a NullPointerException, so consumers of this String never see
        // null.
        return Preconditions.checkNotNull(instance.target(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
