/*
 * Shows a local-store feed page as a two-column grid of product tiles, a lootbox, a store card,
 * banners, and spinner or retry rows, all driven by a FeedPagePresenter. The controller rebuilds
 * its page parameters from the Bundle, gets the presenter in setupComponent, and forwards each
 * user action to it: clicks, pull-to-refresh, retries, scroll positions and page loading. The
 * presenter pushes state back through the FeedPageView methods. showPage replaces the adapter's
 * items, and the set*Visible methods toggle the refresh indicator, error view, progress bar and
 * list. The adapter is built in onViewBound, and span sizes, spacing and pagination are wired on
 * the first attach.
 */
package com.zalvovik.screen.main.localstore.view

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ProgressBar
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel
import com.zalvovik.screen.core.feed.banner.image.BannerImageDelegate
import com.zalvovik.screen.core.banner.plain.PlainBannerAdapter
import com.zalvovik.screen.core.feed.banner.product.BannerProductListDelegate
import com.zalvovik.screen.core.banner.ui.slider.BannerSliderAdapter
import com.zalvovik.screen.core.banner.ui.text.BannerTextAdapter
import com.zalvovik.screen.core.feed.banner.text.BannerTextDelegate
import com.zalvovik.screen.core.banner.timer.TimerBannerAdapter
import com.zalvovik.screen.core.button.adapter.ButtonDelegate
import com.zalvovik.screen.core.feed.item.LootboxAdapterDelegate as LootboxDelegate
import com.zalvovik.screen.core.feed.item.ProductAdapterDelegate as ProductDelegate
import com.zalvovik.screen.core.feed.item.StoreAdapterDelegate as StoreDelegate
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.spinner.view.SpinnerAdapter2
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.main.localstore.commands.LocalStoreFeedDataSource
import com.zalvovik.screen.main.localstore.commands.LocalStoreFeedPage
import com.zalvovik.screen.main.page.feed.FeedPagePresenter
import com.zalvovik.screen.main.page.feed.FeedPageView
import com.zalvovik.screen.main.page.feed.PagePresenterFactory
import com.zalvovik.screen.main.page.feed.PageViewProxy
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import com.zalvovik.utils.decoration.ScrollStopListener
import com.paginate.Paginate
import timber.log.Timber
import javax.inject.Inject

/**
 * Acts as the Paginate callbacks for infinite scrolling and as the lootbox click listener, so both
 * routes reach the presenter through this instance.
 */
class LocalStoreFeedsController(args: Bundle) : BaseController2(args), Paginate.Callbacks, LootboxDelegate.LootboxClickListener, FeedPageView {

    @Inject
    lateinit var presenterFactory: PagePresenterFactory
    @Inject
    lateinit var localStoreFeedPageHandler: LocalStoreFeedDataSource
    lateinit var localStorePresenter: FeedPagePresenter
    lateinit var adapter: DelegateListAdapter<Any>
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.swipeContainer)
    lateinit var swipeContainer: SwipeRefreshLayout
    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView
    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar
    private var visibilityTracker: Paginate? = null
    /**
     * Lazy because localStorePresenter is lateinit and only assigned in setupComponent. The first
     * access happens in onAttach, once the presenter exists.
     */
    private val stopScrollListener: ScrollStopListener by lazy {
        ScrollStopListener(localStorePresenter::onScrollStopped)
    }
    private val feedPageArgs: OpenFeedPageParameters

    override fun getLayoutId(): Int = R.layout.controller_main_feed_page

    /**
     * Packs the page parameters into a Bundle under the companion keys, which init reads back. The
     * nullable source title goes through putStringUnchecked, while the others use putString.
     */
    constructor(feedMode: FeedSection, categoryId: String, sourceCategoryTitle: String?, categoryTitle: String)
            : this(BundleBuilder()
        .putString(KEY_CATEGORY_ID, categoryId)
        .putInt(KEY_FEED_MODE, feedMode.value)
        .putStringUnchecked(KEY_SRC_CATEGORY_TITLE, sourceCategoryTitle)
        .putString(KEY_CATEGORY_TITLE, categoryTitle)
        .build())

    init {
        val categoryId = args.getString(KEY_CATEGORY_ID, "")
        // A missing mode falls back to FeedSection.Discover.
        val feedMode = FeedSection.fromValue(args.getInt(KEY_FEED_MODE, FeedSection.Discover.value))
        val sourceCategoryTitle = args.getString(KEY_SRC_CATEGORY_TITLE)
        val categoryTitle = args.getString(KEY_CATEGORY_TITLE)
        feedPageArgs = OpenFeedPageParameters(categoryId, feedMode, sourceCategoryTitle, categoryTitle)
        // RETAIN_DETACH keeps the view across detach and attach. That is why onAttach only sets up
        // the grid while visibilityTracker is still null.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun setupComponent() {
        getActivityComponent().inject(this)
        // Must run after inject, since presenterFactory is lateinit. The presenter talks to this
        // view through a PageViewProxy rather than directly.
        localStorePresenter = presenterFactory.create(PageViewProxy(this), feedPageArgs, localStoreFeedPageHandler)
    }

    /**
     * Unchecked cast of the presenter to the base type expected by BaseController2.
     */
    override fun getPresenter(): BasePresenter<BaseView> =
            localStorePresenter as BasePresenter<BaseView>

    override fun onViewBound(view: android.view.View) {
        super.onViewBound(view)
        // Each view-type id is registered here with its delegate. The same ids must also appear in
        // the span lookup in setupRecyclerView, or getSpanSize throws for that type.
        adapter = DelegateListAdapter<Any>(
            DelegatesManager()
                .addDelegate(TYPE_SPINNER, SpinnerAdapter2())
                .addDelegate(TYPE_BUTTON_RETRY, ButtonDelegate(R.layout.item_retry) {
                    // Retries only the failed page load, unlike the fullscreen retry on the error
                    // view.
                    localStorePresenter.retryLoad()
                })
                .addDelegate(TYPE_DEAL_TILE, ProductDelegate(onItemClick = ::onFeedItemClick))
                .addDelegate(TYPE_LOOTBOX, LootboxDelegate(this))
                .addDelegate(TYPE_STORE_CARD, StoreDelegate(localStorePresenter::requestLocalStoreReset))

                // Banners
                .addDelegate(TYPE_BANNER_SLIDER, BannerSliderAdapter(localStorePresenter::onBannerClick))
                .addDelegate(TYPE_BANNER_IMAGE, BannerImageDelegate(localStorePresenter::onBannerClick))
                .addDelegate(TYPE_BANNER_TEXT, BannerTextAdapter(localStorePresenter::onBannerClick))
                .addDelegate(TYPE_BANNER_PRODUCT_LIST, BannerProductListDelegate(localStorePresenter::onProductBannerClick, localStorePresenter::onBannerProductsScrollStopped))
                .addDelegate(TYPE_BANNER_TEXT_V2, BannerTextDelegate())
                .addDelegate(TYPE_BANNER_TIMER, TimerBannerAdapter(localStorePresenter::onProductTimerBannerClick, localStorePresenter::onDohScrollStopped))
                .addDelegate(TYPE_BANNER_PLAIN, PlainBannerAdapter())
        )
        val gridLayoutManager = GridLayoutManager(activity, SPAN_COUNT)
        recyclerView.layoutManager = gridLayoutManager
        // Must come after the layout manager is set, because initScrollListener requires a
        // GridLayoutManager and fails otherwise.
        initScrollListener()
        initSwipeContainer()

        networkErrorView.btnRetry.setOnClickListener {
            localStorePresenter.retryFullscreen()
        }
    }

    private fun initSwipeContainer() {
        // One color is passed three times, so the refresh spinner shows a single brand color.
        swipeContainer.setColorSchemeResources(R.color.brandYellow, R.color.brandYellow, R.color.brandYellow)
        swipeContainer.setOnRefreshListener {
            localStorePresenter.refreshPage()
        }
    }

    private fun initScrollListener() {
        val gridLayoutManager = checkNotNull(recyclerView.layoutManager as? GridLayoutManager) { "Expected to be attached to GridLayoutManager" }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Reports the first visible adapter position on every scroll event, whatever the
            // direction. dx and dy are unused.
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                val firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition()
                localStorePresenter.emitScrollPosition(firstVisiblePosition)
            }
        })
    }

    /**
     * Paginate calls this when the list nears its end, unless isLoading or hasLoadedAllItems
     * returns true.
     */
    override fun onLoadMore() {
        localStorePresenter.loadNextPage()
    }

    /**
     * While the presenter blocks loading more, Paginate treats a load as in progress and does not
     * trigger onLoadMore.
     */
    override fun isLoading(): Boolean {
        return localStorePresenter.isLoadMoreBlocked()
    }

    override fun hasLoadedAllItems(): Boolean {
        return localStorePresenter.hasLoadedAllPages()
    }

    private fun setupRecyclerView() {
        // Releases any earlier Paginate binding before a new one is built for the same
        // RecyclerView.
        visibilityTracker?.unbind()
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With SPAN_COUNT 2, full-width rows take 2 spans, while lootbox and product tiles
                // take 2 / 2 = 1, so two of them sit side by side.
                return when (val viewType = adapter.getItemViewType(position)) {
                    TYPE_SPINNER,
                    TYPE_BUTTON_RETRY,
                    TYPE_STORE_CARD,
                    TYPE_BANNER_SLIDER,
                    TYPE_BANNER_IMAGE,
                    TYPE_BANNER_TEXT,
                    TYPE_BANNER_PRODUCT_LIST,
                    TYPE_BANNER_TEXT_V2,
                    TYPE_BANNER_TIMER,
                    TYPE_BANNER_PLAIN -> SPAN_COUNT
                    TYPE_LOOTBOX,
                    TYPE_DEAL_TILE -> SPAN_COUNT / 2
                    else -> throw IllegalArgumentException("Unsupported viewType $viewType")
                }
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        // The span lookup is in place before the adapter is attached, so the first layout already
        // uses it.
        recyclerView.adapter = adapter

        // Falls back to zero spacing if the controller has no activity.
        val dimensionPixelSize = activity?.resources?.getDimensionPixelSize(R.dimen.base_margin) ?: 0
        // Retry rows are excluded from the grid spacing decoration.
        val noSpacingRVs = arrayOf(TYPE_BUTTON_RETRY)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(dimensionPixelSize, SPAN_COUNT, noSpacingRVs))

        // Paginate triggers onLoadMore once the visible items come within 22 of the list end.
        // addLoadingListItem(false) adds no built-in loading row, because the feed shows its own
        // spinner item.
        visibilityTracker = Paginate.with(recyclerView, this)
                .setLoadingTriggerThreshold(THRESHOLD_DEALS)
                .addLoadingListItem(false)
                .build()
    }

    fun onFeedItemClick(item: FeedItem, position: Int) {
        localStorePresenter.onDealClicked(item, position)
    }

    override fun onAttach(view: android.view.View) {
        super.onAttach(view)
        // Added on every attach and removed on every detach, so the retained view never carries
        // duplicate stop listeners.
        recyclerView.addOnScrollListener(stopScrollListener)
        // Grid setup runs only on the first attach; a reattached retained view keeps its
        // decoration and pagination.
        if (visibilityTracker == null) setupRecyclerView()
    }

    override fun onDetach(view: android.view.View) {
        recyclerView.removeOnScrollListener(stopScrollListener)
        super.onDetach(view)
    }

    override fun onLootboxClicked(lootbox: LootboxFeedUiModel) {
        localStorePresenter.onLootboxOpened(lootbox)
    }

    override fun showPage(products: List<ProductItem>, banners: List<Pair<BannerUiModel, Int>>, lootbox: LootboxFeedUiModel?, showSpinner: Boolean, showRetry: Boolean, storeButtonTitle: String?) {
        // Replaces the whole item list on each call. A null store button title becomes an empty
        // string.
        adapter.items = LocalStoreFeedPage(products, banners, lootbox, showSpinner, showRetry, storeButtonTitle.orEmpty())
    }

    override fun scrollToPosition(position: Int) {
        Timber.d("scrollToPosition not implemented")
    }

    override fun setRefreshingVisible(loading: Boolean) {
        swipeContainer.isRefreshing = loading
    }

    override fun setRefreshingEnabled(enabled: Boolean) {
        swipeContainer.isEnabled = enabled
    }

    override fun setErrorVisible(visible: Boolean) {
        networkErrorView.setVisible(visible)
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar.setVisible(visible)
    }

    override fun setListVisible(visible: Boolean) {
        recyclerView.setVisible(visible)
    }

    override fun showMessage(message: String) {
        // Shows nothing when the view is gone, for example after it has been destroyed.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    companion object {
        /**
         * Bundle keys written by the secondary constructor and read back in init.
         */
        private const val KEY_CATEGORY_ID = "FeedPageController.categoryId"
        private const val KEY_FEED_MODE = "FeedPageController.mode"
        private const val KEY_SRC_CATEGORY_TITLE = "FeedPageController.sourceCategoryTitle"
        private const val KEY_CATEGORY_TITLE = "FeedPageController.categoryTitle"

        /**
         * Number of grid columns. Tiles take half of it and every other row takes all of it.
         */
        private const val SPAN_COUNT = 2
        /**
         * How many items from the end of the list Paginate starts loading the next page.
         */
        private const val THRESHOLD_DEALS = 22

        /**
         * View-type ids shared by the DelegatesManager registration and the span lookup. They must
         * stay unique.
         */
        private const val TYPE_SPINNER = 0
        private const val TYPE_BUTTON_RETRY = 1
        private const val TYPE_DEAL_TILE = 2
        private const val TYPE_BANNER_SLIDER = 3
        private const val TYPE_BANNER_IMAGE = 4
        private const val TYPE_BANNER_TEXT = 5
        private const val TYPE_BANNER_PRODUCT_LIST = 6
        private const val TYPE_BANNER_TEXT_V2 = 7
        private const val TYPE_BANNER_TIMER = 8
        private const val TYPE_BANNER_PLAIN = 9
        private const val TYPE_LOOTBOX = 10
        private const val TYPE_STORE_CARD = 11
    }
}
