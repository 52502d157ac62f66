/*
 * Sets the controller's presenter field to the given presenter. Any earlier value is overwritten
 * and null is not rejected.
 */
package com.zalvovik.screen.reservationdetails.view.controller;

import com.zalvovik.screen.reservationdetails.presentation.ReservationDetailsPresenter;

public final class ReservationDetailsController_MembersInjector {
	public static void injectPresenter(ReservationDetailsController instance,
									   ReservationDetailsPresenter presenter) {
		instance.presenter = presenter;
	}
}
