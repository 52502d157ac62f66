/*
 * Sets the presenter field of a SizeChartController from a provider; the controller has a
 * presenter only after injectMembers or injectPresenter has run.
 */
package com.zalvovik.screen.widget.sizepicker.sizechart.controller.view;

import dagger.MembersInjector;

import com.zalvovik.screen.widget.sizepicker.sizechart.controller.presenter.SizeChartPresenter;

import javax.inject.Provider;

public final class SizeChartController_MembersInjector implements MembersInjector<SizeChartController> {
    private final Provider<SizeChartPresenter> presenterProvider;

    public SizeChartController_MembersInjector(Provider<SizeChartPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SizeChartController> create(Provider<SizeChartPresenter> presenterProvider) {
        return new SizeChartController_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SizeChartController instance) {
        // Asks the provider on each injection, so injecting the same controller twice may replace
        // its presenter with another instance.
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Usable without an injector instance when a presenter is already at hand.
     */
    public static void injectPresenter(SizeChartController instance, SizeChartPresenter presenter) {
        instance.presenter = presenter;
    }
}
