/*
 * Drives a screen listing wishlist products that can be redeemed for points: it pages through the
 * wishlist, keeps the loyalty balance inside the list, removes items and records which items were
 * seen. Every change stores a new PointsWishlistState copy in state and pushes it whole to the
 * view through renderState, so the view only mirrors the latest state. Loading restarts from page
 * 1 on onResume, reload or refresh. Each loaded page is appended and the next one is requested at
 * once, until currentPage reaches totalPages or a load fails.
 */
package com.zalvovik.screen.wishlist.points.wishlist

import com.zalvovik.R
import com.zalvovik.analytics.AnalyticsTracker
import com.zalvovik.domain.factories.mapping.WishlistPager
import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.domain.repository.CatalogRepository
import com.zalvovik.domain.repository.SellerRepository
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.domain.repository.ViewedProductRepository
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceMapper
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceUiModel
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.core.wishlist.product.model.WishlistProductMapper
import com.zalvovik.screen.core.wishlist.product.model.WishlistProductUiModel
import com.zalvovik.screen.core.wishlist.product.model.product
import com.zalvovik.screen.product.model.PreloadedProductModel
import com.zalvovik.screen.product.model.ProductSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PointsWishlistPresenter(
    view: PointsWishlistView,
    private val userPreferences: SessionStore,
    private val getWishlistUseCase: WishlistPager,
    private val productMapper: WishlistProductMapper,
    private val loyaltyRepository: CatalogRepository,
    private val balanceMapper: LoyaltyBalanceMapper,
    private val resourceManager: ResourceManager,
    private val wishlistRepository: SellerRepository,
    private val viewedFeedProductsRepository: ViewedProductRepository,
    private val navigator: Navigator,
    private val analytics: AnalyticsTracker,
) : BasePresenter<PointsWishlistView>(view) {

    /**
     * Handle of the page load in flight. reload and refresh dispose it first, so a page from an
     * earlier chain is not appended after the reset; reset does not dispose it.
     */
    private var loadDisposable: Disposable? = null

    private var state = PointsWishlistState()

    override fun onInit() {
        super.onInit()
        // The balance subscription is made once per init, while paging starts in onResume.
        observeBalance()
        analytics.trackListView("Redeem")
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts over with a fresh positioner at page 1, so products loaded before are
        // dropped; isAuthorized reflects whether the session holds a user.
        state = state.copy(
            isLoading = true,
            isFailed = false,
            isRefreshing = false,
            items = PointsWishlistElementsPositioner(isAuthorized = userPreferences.user != null),
            currentPage = 1,
            hasLoadedAllItems = false
        )
        // The load result arrives later on the main thread, so the render just below shows the
        // loading state first.
        loadNextPage()
        renderState(state)
    }

    /**
     * Content stays hidden while loading, and refresh is enabled only when the screen is neither
     * loading nor failed.
     */
    private fun renderState(newState: PointsWishlistState) {
        view()?.let {
            it.setLoading(newState.isLoading)
            it.setContentVisible(!newState.isLoading)
            it.setRefreshing(newState.isRefreshing)
            it.setErrorVisible(newState.isFailed)
            it.setRefreshEnabled(!newState.isFailed && !newState.isLoading)
            it.showItems(newState.items)
            it.setRemovingVisible(newState.isRemovingItem)
        }
    }

    private fun observeBalance() {
        // Balance values can arrive at any time; each one replaces only the balance inside items
        // and leaves the products and paging fields as they are.
        bind(loyaltyRepository.observeCatalogState()
            .subscribeOn(Schedulers.io())
            .map(balanceMapper::toUiModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateBalance))
    }

    private fun loadNextPage() {
        // Requests state.currentPage, which is the page after the last appended one. Mapping runs
        // on the io thread, and the pair carries totalPages to appendPage. Errors are logged, then
        // routed to markFailed.
        loadDisposable = bind(getWishlistUseCase.loadPage(state.currentPage, true)
            .subscribeOn(Schedulers.io())
            .map {
                val mappedItems = it.items.map(productMapper::map)
                mappedItems to it.totalPages
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { Timber.e(it) }
            .subscribe(
                { (mappedItems, totalPages) ->
                    appendPage(mappedItems, totalPages)
                },
                { markFailed() }
            ))
    }


    private fun updateBalance(balance: LoyaltyBalanceUiModel) {
        state = state.copy(
            items = state.items.copy(balance = balance)
        )
        renderState(
            newState = state
        )
    }

    /**
     * Replaces the positioner with an empty one without a spinner, so loaded products are
     * discarded. isFailed makes isFinished true, which stops further paging.
     */
    private fun markFailed() {
        state = state.copy(
            isLoading = false,
            items = PointsWishlistElementsPositioner().copy(hasSpinner = false),
            isFailed = true,
            isRefreshing = false,
            currentPage = 1,
            hasLoadedAllItems = false
        )
        renderState(
            newState = state
        )
    }

    private fun appendPage(products: List<WishlistProductUiModel>, totalPages: Int) {
        // Example: with currentPage 3 and totalPages 3 everything is loaded, the spinner is hidden
        // and no further request is made. With currentPage 1 and totalPages 3 the spinner stays
        // and page 2 is requested at once.
        val hasLoadedAllItems = state.currentPage >= totalPages
        val newItems = state.items.run {
            // During a refresh the first page replaces the products instead of appending to them,
            // because refresh keeps the old list on screen. isRefreshing is cleared below, so
            // pages 2 and later append.
            if (state.isRefreshing) withProducts(products) else appendProducts(products)
        }
        state = state.copy(
            isLoading = false,
            items = newItems.copy(hasSpinner = !hasLoadedAllItems),
            isFailed = false,
            isRefreshing = false,
            currentPage = state.currentPage + 1,
            hasLoadedAllItems = hasLoadedAllItems
        )
        renderState(
            newState = state
        )

        // Chaining loads here fetches the whole wishlist page after page without waiting for
        // scroll input.
        if (!hasLoadedAllItems) {
            loadNextPage()
        }
    }

    /**
     * Full reload: cancels the running chain, shows the loading state with an empty list and
     * starts again from page 1.
     */
    fun reload() {
        loadDisposable?.dispose()
        loadDisposable = null
        state = state.copy(
            isLoading = true,
            isFailed = false,
            isRefreshing = false,
            items = PointsWishlistElementsPositioner(isAuthorized = userPreferences.user != null),
            currentPage = 1,
            hasLoadedAllItems = false
        )
        renderState(
            newState = state
        )
        loadNextPage()
    }

    fun openProduct(product: WishlistModelItem) {
        // Builds a preview from the wishlist item with zero rating data and an empty image string
        // when imageUrl is null, then opens the product in points mode.
        val preloadedModel = PreloadedProductModel(
            id = product.productId,
            name = product.title,
            rating = 0f,
            ratesCount = 0,
            image = product.imageUrl.orEmpty(),
            priceDto = product.localPrice
        )
        navigator.goToProduct(
            item = preloadedModel,
            impressionSource = ProductSource.Wishlist,
            position = null,
            sourceCategoryTitle = null,
            listingId = null,
            impressionList = "wishlist",
            bucketId = product.bucket,
            isForPoints = true,
        )
    }

    /**
     * Unlike reload, keeps the current products visible and shows the refresh indicator instead of
     * the loading screen until the first page replaces them.
     */
    fun refresh() {
        loadDisposable?.dispose()
        loadDisposable = null
        state = state.copy(
            isLoading = false,
            isFailed = false,
            isRefreshing = true,
            items = state.items.copy(hasSpinner = false),
            currentPage = 1,
            hasLoadedAllItems = false
        )
        renderState(
            newState = state
        )
        loadNextPage()
    }

    fun removeItem(wishlistItemId: String) {
        // The removing flag is set on subscribe. Both success and failure drop the item from the
        // list locally and clear the flag; failure also shows a message.
        bind(wishlistRepository.delete(wishlistItemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                state = state.copy(
                    isRemovingItem = true
                )
                renderState(
                    newState = state
                )
            }
            .subscribe(
                {
                    state = state.copy(
                        items = state.items.withoutProduct(wishlistItemId),
                        isRemovingItem = false
                    )
                    renderState(
                        newState = state
                    )
                },
                {
                    state = state.copy(
                        items = state.items.withoutProduct(wishlistItemId),
                        isRemovingItem = false
                    )
                    renderState(
                        newState = state
                    )
                    view()?.showMessage(resourceManager.getString(R.string.favorites_removing_error))
                }
            ))
    }

    fun markItemsViewed(startIndex: Int, endIndex: Int) {
        // Converts the positioner items between startIndex and endIndex into viewed records with
        // fixed "wishlist" ids, zero shipping and the price in points.
        val visibleItems = state.items.getItemsInRange(startIndex, endIndex)
            .map { item ->
                ViewedProduct(
                    productId = item.product.productId,
                    listingId = "wishlist",
                    bucketId = "wishlist",
                    price = item.product.priceInPoints,
                    shippingPrice = 0,
                )
            }
        viewedFeedProductsRepository.setItems(visibleItems)
    }

    /** The scroll listener's name for [markItemsViewed]. */
    fun onScrollStopped(startIndex: Int, endIndex: Int) = markItemsViewed(startIndex, endIndex)

    /**
     * Sets loading and requests currentPage again, without resetting the page or items and without
     * disposing a load already running.
     */
    fun reset() {
        state = state.copy(
            isLoading = true,
        )
        renderState(
            newState = state
        )
        loadNextPage()
    }

    fun isLoading() = state.isLoading

    /**
     * Becomes true once every page has loaded or a load has failed, so callers can stop asking for
     * more.
     */
    fun isFinished() = state.hasLoadedAllItems || state.isFailed

    companion object
}
