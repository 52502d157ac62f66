/*
 * Drives the redeem-points feed screen: on init it loads the points feed, maps feed items to
 * product UI models, and renders loading, success or error through ProfileFeedsView. One
 * ProfileFeedsState is replaced by a copy on every change and pushed to the view in full. It is
 * pushed again on resume, so a returning view shows the latest state. Back presses and product
 * clicks go to the Navigator, and clicks carry the stored points category id.
 */
package com.zalvovik.screen.loyaltyprofile.redeempoints.presentation

import timber.log.Timber
import com.zalvovik.domain.catalog.PointsFeedUseCase
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductMapper
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel
import com.zalvovik.screen.core.navigation.Navigator
import com.zalvovik.screen.product.model.ProductSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileFeedsPresenter(
    view: ProfileFeedsView,
    private val getProfileFeedsUseCase: PointsFeedUseCase,
    private val loyaltyProductUiModelMapper: LoyaltyProductMapper,
    private val navigator: Navigator
) : BasePresenter<ProfileFeedsView>(view) {

    /**
     * Starts with no products, not loading and no error; only the show methods replace it.
     */
    private var state: ProfileFeedsState = ProfileFeedsState(
        items = ProfileFeedsElementsPositioner()
    )

    override fun onInit() {
        super.onInit()

        loadFeeds()
    }

    override fun onResume() {
        super.onResume()

        render(state)
    }

    private fun render(state: ProfileFeedsState) {
        // When view() returns null nothing is drawn, but the state is kept and drawn again on the
        // next onResume.
        view()?.apply {
            showItems(state.items)
            showError(state.isAfterError)
            showLoading(state.isLoading)
        }
    }

    private fun loadFeeds() {
        // Clears products and sets loading before the request, so a reload hides the old items
        // while it runs.
        showLoadingState()

        getProfileFeedsUseCase.loadPointsFeed()
            .subscribeOn(Schedulers.io())
            .map { feed ->
                val products = mutableListOf<LoyaltyProductUiModel>()

                // Mapping runs on the io scheduler; items the mapper turns into null are dropped,
                // so 5 feed items with 2 unmappable give 3 products.
                feed.items.forEach { feedItem ->
                    val product = loyaltyProductUiModelMapper.toUiModel(feedItem)

                    if (product != null) {
                        products.add(product)
                    }
                }

                // The category id travels with the products so showFeeds can store it for later
                // product clicks.
                return@map Pair(products, feed.pointsCategoryId)
            }
            .doOnError { e -> Timber.e(e) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                showFeeds(result.first, result.second)
            }, {
                // Runs after the error is passed to Timber.e; products are cleared so only the error
                // is shown.
                showErrorState()
            })
            .also { bind(it) }
    }

    private fun showErrorState() {
        // pointsCategoryId is not reset here, so it keeps the value from the last successful load.
        state = state.copy(
            items = state.items.withoutProducts(),
            isLoading = false,
            isAfterError = true
        )

        render(state)
    }

    private fun showFeeds(feedItems: List<LoyaltyProductUiModel>, pointsCategoryId: String?) {
        state = state.copy(
            items = state.items.withProducts(feedItems),
            isLoading = false,
            isAfterError = false,
            pointsCategoryId = pointsCategoryId
        )

        render(state)
    }

    private fun showLoadingState() {
        state = state.copy(
            items = state.items.withoutProducts(),
            isLoading = true,
            isAfterError = false
        )

        render(state)
    }

    fun reload() {
        loadFeeds()
    }

    fun goBack() {
        navigator.goBack()
    }

    /**
     * clickedIndex is passed on unchanged as position; categoryId is null until a feed has loaded.
     */
    fun onProductClicked(item: FeedItem, clickedIndex: Int) {
        navigator.goToProduct(
            item = item,
            impressionSource = ProductSource.Home,
            categoryId = state.pointsCategoryId,
            sourceCategoryTitle = null,
            position = clickedIndex,
            isTemplate = false,
            isForPoints = true
        )
    }
}
