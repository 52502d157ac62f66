/*
 * Supplies a ReservationDetailsView taken from ReservationDetailsModule.getView as a Dagger
 * Factory. It asks the module again on each call.
 */
package com.zalvovik.screen.reservationdetails.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zalvovik.screen.reservationdetails.ReservationDetailsView;

public final class ReservationDetailsModule_ProvideOrderFactory implements Factory {
	private final ReservationDetailsModule module;

	public ReservationDetailsModule_ProvideOrderFactory(ReservationDetailsModule module) {
		this.module = module;
	}

	@Override
	public Object get() {
		return provide();
	}

	public ReservationDetailsView provide() {
		// If getView returns null, checkNotNull throws a NullPointerException with this message
		// instead of passing the null on.
		return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static ReservationDetailsModule_ProvideOrderFactory create(ReservationDetailsModule module) {
		return new ReservationDetailsModule_ProvideOrderFactory(module);
	}
}
