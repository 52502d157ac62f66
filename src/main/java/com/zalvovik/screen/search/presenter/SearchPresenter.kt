/*
 * Runs the search screen. It logs an open event once on init, and on every resume it reloads
 * recently viewed products and saved search tags, passing results to the view only while one is
 * attached. Each load is an Rx chain whose subscription is handed to the base presenter through
 * addDisposable or bind. The open methods follow one pattern: hide the keyboard, then navigate to
 * a listing, a product or the recent-products screen. Popular searches and recent products also
 * record a suggestion impression.
 */
package com.zalvovik.screen.search.presenter

import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.search.SearchHistoryLoader
import com.zalvovik.domain.factory.store.RecentProductsUseCase
import com.zalvovik.domain.model.CategorizedTextValue
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.rx.EmptySubscriber
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.search.view.controller.SearchControllerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SearchPresenter(
        view: SearchControllerView,
        private val navigator: Navigator,
        private val recentProductsUseCase: RecentProductsUseCase,
        private val getSearchTagsUseCase: SearchHistoryLoader,
        private val analytics: AnalyticsTracker
) : BasePresenter<SearchControllerView>(view) {

    override fun onInit() {
        super.onInit()
        analytics.trackSearchOpened("global")
    }

    override fun onResume() {
        super.onResume()

        // Both loads run again on every resume, so the screen picks up products viewed or searches
        // made elsewhere.
        loadRecentProducts()
        loadSearchTags()
    }

    private fun loadRecentProducts() {

        recentProductsUseCase.getRecentProducts(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : EmptySubscriber<List<FeedItem>>() {
                    override fun onError(e: Throwable) {
                        // A failure hides the recently viewed section, the same as an empty
                        // result.
                        super.onError(e)
                        view()?.hideRecentlyViewed()
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registering the disposable lets the base presenter cancel this request.
                        addDisposable(d)
                    }

                    override fun onSuccess(result: List<FeedItem>) {
                        // An empty list hides the section instead of showing it with no products.
                        if (result.isNotEmpty()) {
                            view()?.showProducts(result)
                        } else {
                            view()?.hideRecentlyViewed()
                        }
                    }
                })
    }

    private fun loadSearchTags() {
        // There is no subscribeOn here, so getHistory() decides which thread does the work.
        getSearchTagsUseCase.getHistory()
                .filter { it.isNotEmpty() }
                .switchIfEmpty(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view()?.showTags(it) }, Timber::e)
                .bind()
    }

    fun openSuggestion(suggestion: String) {
        view()?.hideKeyboard()
        // The raw suggestion text becomes the listing's filter.
        navigator.goToListing(filter = FilterPayload(suggestion))
    }

    fun openPopularSearch(tag: String) {
        analytics.trackSuggestionImpression("Popular Searches", "global")
        view()?.hideKeyboard()
        navigator.goToListing(filter = FilterPayload(tag))
    }

    fun openRecentProducts() {
        view()?.hideKeyboard()
        navigator.goToRecentProducts()
    }

    fun openRecentProduct(product: FeedItem, position: Int) {
        analytics.trackSuggestionImpression("Recently Viewed", "global")

        view()?.hideKeyboard()
        // Passes the tapped position, with fixed recently_viewed listing and bucket ids
        // identifying where the product was opened from.
        navigator.goToProduct(
            product,
            ProductSource.RecentProducts,
            null,
            null,
            position,
            listingId = "recently_viewed",
            bucketId = "recently_viewed"
        )
    }

    fun openCategory(category: CategorizedTextValue) {
        view()?.hideKeyboard()
        // The category's text is used both as the screen title and as the source title.
        navigator.goToListing(categoryId = category.categoryId, title = category.value, sourceTitle = category.value)
    }

}
