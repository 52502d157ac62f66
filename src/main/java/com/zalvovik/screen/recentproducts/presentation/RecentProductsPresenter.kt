/*
 * Drives the recently viewed products list. It fetches one page at a time from the use case on the
 * io scheduler, maps products to UI items using the session country's language, and renders on the
 * main thread. All screen state sits in one RecentProductsState replaced through copy, while
 * loaded pages are written into its sorted map keyed by page number. onInit and refresh restart at
 * page 1, and retry and reload request the current page again after an error.
 */
package com.zalvovik.screen.recentproducts.presentation

import timber.log.Timber
import com.zalvovik.domain.factory.store.RecentAndCachedProductsUseCase
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.feed.ProductItemMapper
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.recentproducts.view.controller.RecentProductsView
import com.zalvovik.utils.reactive.errorAfterDelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RecentProductsPresenter(
    view: RecentProductsView,
    private val getRecentProductsUseCase: RecentAndCachedProductsUseCase,
    private val feedProductUiModelMapper: ProductItemMapper,
    private val viewedFeedProductsRepository: ViewedProductRepository,
    private val userPreferences: SessionStore,
    private val navigator: Navigator
) : BasePresenter<RecentProductsView>(view) {

    /**
     * Data class copy is shallow, so every copy shares the same pages map until a reset assigns a
     * fresh one; the subscriber writes into that shared map.
     */
    private var state = RecentProductsState()

    override fun onInit() {
        super.onInit()

        state = state.copy(
            page = 1,
            isLoading = true,
            isAfterError = false,
            pages = sortedMapOf(),
        )
        render(state)
        loadPage()
    }

    private fun render(newState: RecentProductsState) {
        view()?.showItems(newState.items, newState.isLoading, newState.isAfterError)
    }

    private fun loadPage() {
        // Captured at call time because state.page only advances on completion, and the callbacks
        // store items and advance the page from this value.
        val page = state.page
        val disposable: Disposable = getRecentProductsUseCase.getRecentAndCachedProducts(state.page)
            .subscribeOn(Schedulers.io())
            .errorAfterDelay(50, TimeUnit.MILLISECONDS)
            .map { paginator ->
                val countryCode = userPreferences.getCountry().language
                // Pairs the mapped items with totalPages so one emission updates both.
                feedProductUiModelMapper.toItems(paginator.items, countryCode) to paginator.totalPages
            }
            .doOnError { Timber.e(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (items, totalPages) ->
                state.pages[page] = items
                state = state.copy(totalPages = totalPages)
                render(state)
            }, {
                // page is not advanced here, so a later retry or reload asks for the same page
                // that failed.
                state = state.copy(isLoading = false, isAfterError = true)
                render(state)
            }, {
                // For example, completing page 2 sets page to 3, the next one to fetch.
                state = state.copy(page = page + 1, isLoading = false)
                render(state)
            })

        disposable.bind()
    }

    fun onProductClicked(product: FeedItem, position: Int) {
        navigator.goToProduct(
            item = product,
            impressionSource = ProductSource.RecentProducts,
            categoryId = null,
            sourceCategoryTitle = null,
            position = position,
            listingId = "recently_viewed",
            bucketId = product.meta?.bucketId
        )
    }

    fun onItemsVisible(from: Int, to: Int) {
        // Clamped to the last loaded index: with 10 items, from 8 and to 12 give the range 8..9
        // and two products. If from exceeds the clamped end, the range is empty and no products
        // are sent.
        val clampedTo = to.coerceAtMost(state.items.lastIndex)
        val range = from..clampedTo
        val products = state.items.slice(range).map { productItemUiModel ->
            ViewedProduct(
                productId = productItemUiModel.product.id,
                listingId = "recently_viewed",
                bucketId = "recently_viewed",
                price = productItemUiModel.product.priceLocal.value,
                shippingPrice = productItemUiModel.product.shippingPrice.value
            )
        }
        viewedFeedProductsRepository.setItems(products)
    }

    fun refresh() {
        // Unlike onInit, this also resets totalPages to 1, so isLastPage returns false (1 > 1)
        // until the first page reports its real count.
        state = state.copy(
            page = 1,
            totalPages = 1,
            isLoading = true,
            isAfterError = false,
            pages = sortedMapOf(),
        )
        render(state)
        loadPage()
    }

    fun retry() {
        // page and the loaded pages are kept, so only the page that failed is requested again.
        state = state.copy(isLoading = true, isAfterError = false)
        render(state)
        loadPage()
    }

    fun reload() {
        state = state.copy(isLoading = true, isAfterError = false)
        render(state)
        loadPage()
    }

    fun isLoading(): Boolean {
        return state.isLoading
    }

    fun isLastPage(): Boolean {
        // Page is the next page to load. After pages 1–3 of 3, page is 4, so 4 > 3 is true.
        // After pages 1–2 of 3, page is 3, so 3 > 3 is false and the last page is still fetched.
        return state.page > state.totalPages
    }
}
