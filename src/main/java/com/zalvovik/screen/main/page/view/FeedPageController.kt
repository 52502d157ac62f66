/*
 * Shows one paged product feed in a two-column grid, with banners, a lootbox, a spinner row and a
 * retry row mixed in. The bundle arguments become OpenFeedPageParameters, which go with a
 * PageViewProxy wrapping this controller to the presenter factory. The presenter drives the screen
 * through the FeedPageView methods here, such as showPage and the visibility setters. User
 * actions, scroll positions and paging requests from Paginate go back to the presenter. The
 * recycler setup runs on the first attach after construction or after the view is destroyed, and
 * is undone in onDestroyView.
 */
package com.zalvovik.screen.main.page.view

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.paginate.Paginate
import com.zalvovik.R
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.feed.banner.image.BannerImageDelegate
import com.zalvovik.screen.core.banner.plain.PlainBannerAdapter
import com.zalvovik.screen.core.feed.banner.product.BannerProductListDelegate
import com.zalvovik.screen.core.banner.ui.slider.BannerSliderAdapter
import com.zalvovik.screen.core.banner.ui.text.BannerTextAdapter
import com.zalvovik.screen.core.feed.banner.text.BannerTextDelegate
import com.zalvovik.screen.core.banner.timer.TimerBannerAdapter
import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.banner.model.LootboxFeedUiModel
import com.zalvovik.screen.core.button.adapter.ButtonDelegate
import com.zalvovik.screen.core.feed.item.ProductAdapterDelegate as FeedItemDelegate
import com.zalvovik.screen.core.feed.item.LootboxAdapterDelegate as LoadingDelegate
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.spinner.view.SpinnerAdapter2
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.screen.main.page.feed.FeedItemList
import com.zalvovik.screen.main.page.feed.FeedPageLoader
import com.zalvovik.screen.main.page.feed.FeedPagePresenter
import com.zalvovik.screen.main.page.feed.FeedPageView
import com.zalvovik.screen.main.page.feed.PagePresenterFactory
import com.zalvovik.screen.main.page.feed.PageViewProxy
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import com.zalvovik.utils.ui.StopRecyclerScrollingListener
import javax.inject.Inject

class FeedPageController :
    BaseController2,
    Paginate.Callbacks,
    LoadingDelegate.LootboxClickListener,
    FeedPageView {

    /**
     * Bundle keys carrying the page arguments, prefixed with the class name.
     */
    companion object {
        private const val KEY_CATEGORY_ID = "FeedPageController.categoryId"
        private const val KEY_FEED_MODE = "FeedPageController.mode"
        private const val KEY_CATEGORY_TITLE = "FeedPageController.categoryTitle"
        private const val KEY_SOURCE_CATEGORY_TITLE = "FeedPageController.sourceCategoryTitle"
    }

    /**
     * Set by getActivityComponent().inject in setupComponent, like the other injected fields.
     */
    @Inject lateinit var sessionStore: SessionStore

    @Inject lateinit var presenterFactory: PagePresenterFactory
    @Inject lateinit var feedPageHandler: FeedPageLoader

    /**
     * Created in setupComponent, and read by the delegates and listeners built in onViewBound.
     */
    lateinit var feedPresenter: FeedPagePresenter

    /**
     * Set in onViewBound, so showPage or setupRecyclerView before then throws an uninitialized
     * lateinit error.
     */
    lateinit var adapter: DelegateListAdapter<Any>
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> = feedPresenter as BasePresenter<BaseView>

    @BindView(R.id.swipe_container) lateinit var swipeContainer: SwipeRefreshLayout
    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.net_error_view) lateinit var networkErrorView: ErrorView
    @BindView(R.id.progress) lateinit var progressBar: ProgressBar

    /**
     * Null means the recycler has not been set up; onAttach checks it to decide whether to run
     * setupRecyclerView.
     */
    private var endlessScroller: Paginate? = null

    override fun getLayoutId(): Int = R.layout.controller_main_feed_page

    /**
     * Packs the arguments into a Bundle so the instance can be rebuilt through the Bundle
     * constructor; the source title may be null.
     */
    constructor(feedMode: FeedSection, categoryId: String, sourceCategoryTitle: String?, categoryTitle: String) : this(
        BundleBuilder().putString(KEY_CATEGORY_ID, categoryId)
            .putInt(KEY_FEED_MODE, feedMode.value)
            .putStringUnchecked(KEY_SOURCE_CATEGORY_TITLE, sourceCategoryTitle)
            .putString(KEY_CATEGORY_TITLE, categoryTitle)
            .build()
    )

    /**
     * A missing category id becomes "" and a missing mode becomes FeedSection.Discover.
     */
    constructor(args: Bundle) : super(args) {
        val categoryId = args.getString(KEY_CATEGORY_ID, "")
        val feedMode = FeedSection.fromValue(args.getInt(KEY_FEED_MODE, FeedSection.Discover.value))

        val sourceCategoryTitle = args.getString(KEY_SOURCE_CATEGORY_TITLE)
        val categoryTitle = args.getString(KEY_CATEGORY_TITLE)
        pageParameters = OpenFeedPageParameters(categoryId, feedMode, sourceCategoryTitle, categoryTitle)

        // Keeps the view across detach, which lets onAttach reuse the adapter and pagination
        // helper.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH)
    }

    private val pageParameters: OpenFeedPageParameters

    /**
     * One lazily built instance, so the listener removed in onDetach is the same one added in
     * onAttach.
     */
    private val stopScrollListener by lazy { StopRecyclerScrollingListener(feedPresenter::onScrollStopped) }

    override fun setupComponent() {
        getActivityComponent().inject(this)
        val pageView = PageViewProxy(this)
        // The presenter gets the proxy rather than this controller directly.
        feedPresenter = presenterFactory.create(pageView, pageParameters, feedPageHandler)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        // the view type numbers registered here are also used for the span sizes in setupRecyclerView
        adapter = DelegateListAdapter(
            DelegatesManager()
                .addDelegate(0, SpinnerAdapter2())
                .addDelegate(1, ButtonDelegate(
                    R.layout.item_retry,
                    clickCallback = {
                        feedPresenter.retryLoad()
                    }
                ))
                .addDelegate(2, FeedItemDelegate(
                    onItemClick = this::onFeedItemClick
                ))
                .addDelegate(3, BannerSliderAdapter(
                    feedPresenter::onBannerClick
                ))
                .addDelegate(4, BannerImageDelegate(
                    feedPresenter::onBannerClick
                ))
                .addDelegate(5, BannerTextAdapter(
                    feedPresenter::onBannerClick
                ))
                .addDelegate(6, BannerProductListDelegate(
                    feedPresenter::onProductBannerClick,
                    feedPresenter::onBannerProductsScrollStopped
                ))
                .addDelegate(7, BannerTextDelegate())
                .addDelegate(8, TimerBannerAdapter(
                    feedPresenter::onProductTimerBannerClick,
                    feedPresenter::onDohScrollStopped
                ))
                .addDelegate(9, PlainBannerAdapter())
                .addDelegate(10, LoadingDelegate(this))
        )

        // Must be set before setupScrollListener, which fails with error() if the layout manager
        // is not a GridLayoutManager.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)

        setupScrollListener()
        setupSwipeRefresh()
        networkErrorView.btnRetry.setOnClickListener {
            feedPresenter.retryFullscreen()
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        recyclerView.addOnScrollListener(stopScrollListener)
        // Builds the pagination helper only while endlessScroller is null, which is the first
        // attach after construction or after the view was destroyed. Because the view is retained on detach,
        // later attaches reuse the adapter, decoration and helper instead of adding them again.
        endlessScroller ?: setupRecyclerView()
    }

    override fun onDetach(view: View) {
        recyclerView.removeOnScrollListener(stopScrollListener)
        super.onDetach(view)
    }

    /**
     * Unbinding and clearing the helper makes the next onAttach run setupRecyclerView again for
     * the new view.
     */
    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        adapter.onDestroy()
        endlessScroller?.unbind()
        endlessScroller = null
    }

    override fun onDestroy() {
        super.onDestroy()
        endlessScroller = null
    }

    override fun showPage(
        products: List<ProductItem>,
        banners: List<Pair<BannerUiModel, Int>>,
        lootbox: LootboxFeedUiModel?,
        showSpinner: Boolean,
        showRetry: Boolean,
        storeButtonTitle: String?
    ) {
        // The whole list is rebuilt and replaced on every call, so the presenter passes the full
        // page state each time.
        val items = FeedItemList(products, banners, lootbox, showSpinner, showRetry)
        adapter.setItems(items)
    }

    override fun setListVisible(visible: Boolean) {
        recyclerView.setVisible(visible)
    }

    fun onFeedItemClick(item: FeedItem, position: Int) {
        feedPresenter.onDealClicked(item, position)
    }

    private fun setupSwipeRefresh() {
        // The same brand colour is passed three times, so the refresh indicator does not change
        // colour while it cycles.
        swipeContainer.setColorSchemeResources(
            R.color.brandYellow,
            R.color.brandYellow,
            R.color.brandYellow
        )

        swipeContainer.setOnRefreshListener {
            feedPresenter.refreshPage()
        }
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

    /**
     * Clears any earlier Paginate binding so the same RecyclerView never has two helpers calling
     * onLoadMore.
     */
    private fun setupRecyclerView() {
        endlessScroller?.unbind()

        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 2 columns, two product items in a row share one line, while a banner at the
                // next position takes a full line of 2 spans.
                val viewType = adapter.getItemViewType(position)
                // feed items (2) and type 10 take one column, everything else the full row
                val spanSize = when (viewType) {
                    0 -> 2
                    1 -> 2
                    2 -> 1
                    10 -> 1
                    3 -> 2
                    4 -> 2
                    5 -> 2
                    6 -> 2
                    7 -> 2
                    8 -> 2
                    9 -> 2
                    else -> throw IllegalArgumentException("Unsupported viewType $viewType")
                }
                return spanSize
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The spacing falls back to 0 pixels when the controller has no activity.
        val itemDecoration = GridSpacingItemDecoration(
            activity?.resources?.getDimensionPixelSize(R.dimen.base_margin) ?: 0,
            2,
            arrayOf(1)
        )
        recyclerView.addItemDecoration(itemDecoration)

        // Paginate adds no loading row: the feed shows its own spinner row. Its isLoading and
        // hasLoadedAllItems callbacks below are answered by the presenter.
        endlessScroller = Paginate.with(recyclerView, this)
            .setLoadingTriggerThreshold(22)
            .addLoadingListItem(false)
            .build()
    }

    private fun setupScrollListener() {
        // The manager is captured once; setupRecyclerView changes this same object instead of
        // replacing it, so the captured reference stays valid.
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
            ?: error("Expected to be attached to GridLayoutManager")

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Runs on every scroll step, so the presenter receives a stream of last-visible
            // positions, possibly repeating the same value.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val lastVisible = layoutManager.findLastVisibleItemPosition()
                feedPresenter.emitScrollPosition(lastVisible)
            }
        })
    }

    override fun showMessage(message: String) {
        // The message is dropped when no view is present, for example after onDestroyView.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    /**
     * Paginate callback; the presenter decides what the next page is and loads it.
     */
    override fun onLoadMore() {
        feedPresenter.loadNextPage()
    }

    /**
     * Returning true stops Paginate from calling onLoadMore while the presenter blocks loading.
     */
    override fun isLoading(): Boolean {
        return feedPresenter.isLoadMoreBlocked()
    }

    /**
     * Once the presenter reports all pages loaded, Paginate no longer asks for more.
     */
    override fun hasLoadedAllItems(): Boolean {
        return feedPresenter.hasLoadedAllPages()
    }

    /**
     * The presenter resolves the section name to a position and answers through scrollToPosition.
     */
    fun scrollToSection(scrollTo: String) {
        feedPresenter.scrollToSection(scrollTo)
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the cast succeeds, and an offset of 0 puts
     * the item at the top edge of the list.
     */
    override fun scrollToPosition(position: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Called by the delegate registered as view type 10, which received this controller as its
     * listener.
     */
    override fun onLootboxClicked(lootbox: LootboxFeedUiModel) {
        feedPresenter.onLootboxOpened(lootbox)
    }
}
