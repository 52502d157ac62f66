/*
 * Drives the points history screen: it loads and maps history items, keeps loading, error and rows
 * in one immutable state, and pushes each new state to the view. onResume re-renders it, reload
 * repeats the load, and tapping a row opens its order.
 */
package com.zalvovik.screen.loyalty.pointshistory.presenter

import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.loyalty.pointshistory.adapter.PointsHistoryView
import com.zalvovik.screen.loyalty.pointshistory.model.PointsHistoryUiModel
import com.zalvovik.utils.ErrorUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class PointsHistoryPresenter(view: PointsHistoryView,
                             private val loyaltyRepository: CatalogRepository,
                             private val navigator: Navigator,
                             private val mapper: PointsHistoryMapper
) : BasePresenter<PointsHistoryView>(view) {

	/**
	 * Logs a failed load; runs before ErrorReporter and before the subscriber's error handler.
	 */
	private object ErrorLogger : Consumer<Throwable> {
		override fun accept(throwable: Throwable) = timber.log.Timber.e(throwable)
	}

	private object ErrorReporter : Consumer<Throwable> {
		override fun accept(throwable: Throwable) = ErrorUtils.logNetworkError(throwable)
	}

	/**
	 * Replaced rather than mutated by each load step; onResume renders whatever it holds.
	 */
	private var state = PointsHistoryState()

	override fun onInit() {
		super.onInit()
		loadItems()
	}

	override fun onResume() {
		super.onResume()
		renderState(state)
	}

	private fun renderState(state: PointsHistoryState) {
        // Rendering is skipped when no view is attached.
        view()?.apply {
            setLoadingVisible(state.isLoading)
            setErrorVisible(state.isAfterError)
            showItems(state.items)
        }
	}

	private fun loadItems() {
		// Items are sorted newest first by date before mapping, and each step after observeOn runs
		// on the Android main thread.
		val disposable = loyaltyRepository.getCategories()
				.map { items -> mapper.mapItems(items.sortedByDescending { it.date }) }
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe {
					// Starting a load clears old rows and the error flag, so the view gets a
					// loading state with nothing else.
					state = state.copy(isLoading = true, isAfterError = false, items = emptyList())
					renderState(state)
				}
				.doOnError(ErrorLogger)
				.doOnError(ErrorReporter)
				.subscribe(
				{
					state = state.copy(isLoading = false, isAfterError = false, items = it)
					renderState(state)
				},
				{
					state = state.copy(isLoading = false, isAfterError = true, items = emptyList())
					renderState(state)
				})
		bind(disposable)
	}

	fun reload() = loadItems()

	fun onItemClicked(model: PointsHistoryUiModel) {
		// Navigation depends only on orderId being non-null.
		model.orderId?.let { navigator.goToOrderDetails(it, isOffline = null) }
	}

}
