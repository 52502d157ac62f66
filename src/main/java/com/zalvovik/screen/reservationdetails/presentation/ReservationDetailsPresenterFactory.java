/*
 * Builds a ReservationDetailsPresenter from seven javax.inject providers through Dagger's untyped
 * Factory interface. Each provide call resolves every provider once and passes the values
 * positionally to the presenter constructor. The view and the parameters normally come from module
 * factories such as ReservationDetailsModule_ProvideOrderFactory and
 * ReservationDetailsModule_ProvideDetailsFactory, which fail fast on null. Because nothing is
 * cached, each call produces a new presenter, and how its dependencies are scoped is up to the
 * providers.
 */
package com.zalvovik.screen.reservationdetails.presentation;

import dagger.internal.Factory;

import com.zalvovik.domain.factories.repository.CancelReservation;
import com.zalvovik.domain.factories.repository.GetReservation;
import com.zalvovik.domain.preferences.AppPreferences2;
import com.zalvovik.screen.core.ResourceManager;
import com.zalvovik.screen.core.navigation.Navigator;
import com.zalvovik.screen.reservationdetails.ReservationDetailsParameters;
import com.zalvovik.screen.reservationdetails.ReservationDetailsView;

public final class ReservationDetailsPresenterFactory implements Factory {
	/**
	 * This provider supplies the view even though it is named detailsProvider. The one for
	 * ReservationDetailsParameters is paramsProvider, on the next line.
	 */
	private final javax.inject.Provider<ReservationDetailsView> detailsProvider;
	private final javax.inject.Provider<ReservationDetailsParameters> paramsProvider;
	private final javax.inject.Provider<GetReservation> getReservationDetailsUseCaseProvider;
	private final javax.inject.Provider<CancelReservation> cancelReservationItemUseCaseProvider;
	private final javax.inject.Provider<Navigator> navigatorProvider;
	private final javax.inject.Provider<ResourceManager> resourceManagerProvider;
	private final javax.inject.Provider<AppPreferences2> userPrefsProvider;

	/**
	 * The constructor only stores the providers and does not call them, so a provider whose graph
	 * is incomplete fails only when provide runs.
	 */
	public ReservationDetailsPresenterFactory(javax.inject.Provider<ReservationDetailsView> detailsProvider,
											  javax.inject.Provider<ReservationDetailsParameters> paramsProvider,
											  javax.inject.Provider<GetReservation> getReservationDetailsUseCaseProvider,
											  javax.inject.Provider<CancelReservation> cancelReservationItemUseCaseProvider,
											  javax.inject.Provider<Navigator> navigatorProvider,
											  javax.inject.Provider<ResourceManager> resourceManagerProvider,
											  javax.inject.Provider<AppPreferences2> userPrefsProvider) {
		this.detailsProvider = detailsProvider;
		this.paramsProvider = paramsProvider;
		this.getReservationDetailsUseCaseProvider = getReservationDetailsUseCaseProvider;
		this.cancelReservationItemUseCaseProvider = cancelReservationItemUseCaseProvider;
		this.navigatorProvider = navigatorProvider;
		this.resourceManagerProvider = resourceManagerProvider;
		this.userPrefsProvider = userPrefsProvider;
	}

	@Override
	public Object get() {
		// get delegates to provide, so the untyped and typed entry points build the same
		// presenter.
		return provide();
	}

	public ReservationDetailsPresenter provide() {
		// The positions must match the presenter constructor: view, parameters, get-reservation
		// use case, cancel use case, navigator, resource manager, preferences. Swapping two
		// providers of the same type would compile but wire the wrong objects.
		return new ReservationDetailsPresenter(
				detailsProvider.get(),
				paramsProvider.get(),
				getReservationDetailsUseCaseProvider.get(),
				cancelReservationItemUseCaseProvider.get(),
				navigatorProvider.get(),
				resourceManagerProvider.get(),
				userPrefsProvider.get());
	}

	public static ReservationDetailsPresenterFactory create(javax.inject.Provider<ReservationDetailsView> detailsProvider,
														  javax.inject.Provider<ReservationDetailsParameters> paramsProvider,
														  javax.inject.Provider<GetReservation> getReservationDetailsUseCaseProvider,
														  javax.inject.Provider<CancelReservation> cancelReservationItemUseCaseProvider,
														  javax.inject.Provider<Navigator> navigatorProvider,
														  javax.inject.Provider<ResourceManager> resourceManagerProvider,
														  javax.inject.Provider<AppPreferences2> userPrefsProvider) {
		// create is a static shortcut for the constructor and passes the providers on in the same
		// order.
		return new ReservationDetailsPresenterFactory(detailsProvider, paramsProvider, getReservationDetailsUseCaseProvider, cancelReservationItemUseCaseProvider, navigatorProvider, resourceManagerProvider, userPrefsProvider);
	}
}
