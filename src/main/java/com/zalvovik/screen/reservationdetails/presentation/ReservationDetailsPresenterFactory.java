package com.zalvovik.screen.reservationdetails.presentation;

import dagger.internal.Factory;

import com.zalvovik.domain.factories.repository.CancelReservation;
import com.zalvovik.domain.factories.repository.GetReservation;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.reservationdetails.ReservationDetailsParameters;
import com.zalvovik.screen.reservationdetails.ReservationDetailsView;

/**
 * Creates a new ReservationDetailsPresenter on each get(). All seven providers are queried every
 * time, so the presenter receives whatever each provider returns at that moment.
 */
public final class ReservationDetailsPresenterFactory implements Factory {
	private final javax.inject.Provider<ReservationDetailsView> detailsProvider;
	private final javax.inject.Provider<ReservationDetailsParameters> detailsPresenterProvider;
	private final javax.inject.Provider<GetReservation> clockProvider;
	private final javax.inject.Provider<CancelReservation> resourcesProvider;
	private final javax.inject.Provider<Navigator> schedulerProvider;
	private final javax.inject.Provider<ResourceManager> errorHandlerProvider;
	private final javax.inject.Provider<AppPreferences2> trackingProvider;

	public ReservationDetailsPresenterFactory(javax.inject.Provider<ReservationDetailsView> detailsProvider,
											  javax.inject.Provider<ReservationDetailsParameters> detailsPresenterProvider,
											  javax.inject.Provider<GetReservation> clockProvider,
											  javax.inject.Provider<CancelReservation> resourcesProvider,
											  javax.inject.Provider<Navigator> schedulerProvider,
											  javax.inject.Provider<ResourceManager> errorHandlerProvider,
											  javax.inject.Provider<AppPreferences2> trackingProvider) {
		this.detailsProvider = detailsProvider;
		this.detailsPresenterProvider = detailsPresenterProvider;
		this.clockProvider = clockProvider;
		this.resourcesProvider = resourcesProvider;
		this.schedulerProvider = schedulerProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.trackingProvider = trackingProvider;
	}

	@Override
	public Object get() {
		return provide();
	}

	/**
	 * The presenter constructor is positional: ReservationDetailsView,
	 * ReservationDetailsParameters, GetReservation, CancelReservation, Navigator, ResourceManager,
	 * AppPreferences2. Each argument slot is matched by type, not by the provider's field name, so
	 * keep this order unchanged when editing.
	 */
	public ReservationDetailsPresenter provide() {
		return new ReservationDetailsPresenter(
				detailsProvider.get(),
				detailsPresenterProvider.get(),
				clockProvider.get(),
				resourcesProvider.get(),
				schedulerProvider.get(),
				errorHandlerProvider.get(),
				trackingProvider.get());
	}

	/**
	 * Same as the constructor and takes the providers in the identical order. Callers must pass
	 * them in the typed order listed above.
	 */
	public static ReservationDetailsPresenterFactory create(javax.inject.Provider<ReservationDetailsView> detailsProvider,
														  javax.inject.Provider<ReservationDetailsParameters> detailsPresenterProvider,
														  javax.inject.Provider<GetReservation> clockProvider,
														  javax.inject.Provider<CancelReservation> resourcesProvider,
														  javax.inject.Provider<Navigator> schedulerProvider,
														  javax.inject.Provider<ResourceManager> errorHandlerProvider,
														  javax.inject.Provider<AppPreferences2> trackingProvider) {
		return new ReservationDetailsPresenterFactory(detailsProvider, detailsPresenterProvider, clockProvider, resourcesProvider, schedulerProvider, errorHandlerProvider, trackingProvider);
	}
}
