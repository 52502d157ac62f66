/*
 * Supplies ReservationDetailsParameters from a ReservationDetailsModule as a Dagger Factory. Every
 * get or provide calls module.getDetailsParameters again, and nothing is cached here.
 */
package com.zalvovik.screen.reservationdetails.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.reservationdetails.ReservationDetailsParameters;

public final class ReservationDetailsModule_ProvideDetailsFactory implements Factory {
	private final ReservationDetailsModule module;

	public ReservationDetailsModule_ProvideDetailsFactory(ReservationDetailsModule module) {
		this.module = module;
	}

	@Override
	public Object get() {
		return provide();
	}

	public ReservationDetailsParameters provide() {
		// A null from the module becomes a NullPointerException with this message, so it fails
		// here instead of reaching the presenter.
		return Preconditions.checkNotNull(module.getDetailsParameters(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ReservationDetailsModule_ProvideDetailsFactory create(ReservationDetailsModule module) {
		return new ReservationDetailsModule_ProvideDetailsFactory(module);
	}
}
