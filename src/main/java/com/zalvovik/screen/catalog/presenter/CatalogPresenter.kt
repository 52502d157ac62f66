/*
 * Loads the category list for the catalog screen and turns user actions into navigation. On init
 * it starts one load and records an analytics event. The load runs on an io thread and delivers on
 * the output scheduler's main thread, moving the view through its loading, content or error state.
 * The last loaded list is kept in categories, and a retry repeats the same load.
 */
package com.zalvovik.screen.catalog.presenter

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.category.CategoriesLoader
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.rx.OutputScheduler
import com.zalvovik.utils.ErrorUtils
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CatalogPresenter(
        view: CatalogView,
        private val navigator: Navigator,
        private val getCategoriesUseCase: CategoriesLoader,
        private val analytics: AnalyticsTracker,
        private val outputSchedulerProvider: OutputScheduler) : BasePresenter<CatalogView>(view) {

    /**
     * Holds the latest successful result; it stays empty until the first load succeeds and is left
     * unchanged by a failed load.
     */
    var categories: List<Category> = emptyList()

    override fun onInit() {
        super.onInit()

        loadCategories()
        analytics.trackProductCatalogue()
    }

    private fun loadCategories() {
        val categoriesObservable = getCategoriesUseCase.loadCategories("")
                .subscribeOn(Schedulers.io())
                .observeOn(outputSchedulerProvider.mainThread())
                .doOnSubscribe { view()?.showLoading() }

        val categoriesLoadDisposable = categoriesObservable.subscribe(
                { categories ->
                    this.categories = categories
                    view()?.showCategories(this.categories)
                },
                { error ->
                    view()?.showNetworkError()
                    ErrorUtils.logNetworkError(error)
                    Timber.e(error)
                }
        )

        // Each call to loadCategories creates and binds a new subscription.
        categoriesLoadDisposable.bind()
    }

    fun onBackClick() {
        navigator.clearBackStack()
    }

    fun processCategoryClick(category: Category) {
        // A count of 0 opens the listing for this category; any other count, e.g. 5, opens its
        // subcategories instead.
        if (category.count == 0) {
            navigator.goToListing(category.id, category.title, category.sourceTitle)
        } else {
            navigator.goToSubcategories(category.id, category.title)
        }
    }

    fun onRetry() {
        loadCategories()
    }

    fun onSearchClick() {
        navigator.goToSearch()
    }

}
