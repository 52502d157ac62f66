/*
 * Drives the merchant screen: a header with merchant stats, a paged two-column product grid with
 * swipe refresh, filter chips and sort, and toolbar search with suggestions. The merchant id
 * travels in the args bundle, and setupComponent uses it to build the injected presenter.
 * onViewBound wires the toolbar, filters and adapter. onAttach builds the grid and pagination once
 * per view, and onDestroyView tears them down and keeps the scroll position for the next view.
 * User actions are forwarded to the presenter, which pushes state back through the MerchantView
 * methods such as showPages, showMerchant and the visibility setters.
 */
package com.zalvovik.screen.merchant.view

import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.CoordinatorLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView

import com.paginate.Paginate
import com.zalvovik.R
import com.zalvovik.domain.model.CategorizedTextValue
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.button.adapter.ButtonDelegate
import com.zalvovik.screen.core.feed.item.ProductAdapterDelegate as ProductDelegate
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.delegates.items.spinner.adapter.SpinnerDelegate
import com.zalvovik.screen.core.positioner.BasePagingPositioner
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.merchant.contract.MerchantPresenter
import com.zalvovik.screen.merchant.contract.MerchantView
import com.zalvovik.screen.merchant.provider.MerchantScreenHolder
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.ExtendedSearchView
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.FilterWidget
import com.zalvovik.screen.widget.filter.SortType
import com.zalvovik.screen.widget.suggestion.SuggestionsClickListener
import com.zalvovik.screen.widget.suggestion.SuggestionsWrapper
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import com.zalvovik.utils.ui.StopRecyclerScrollingListener

import javax.inject.Inject

class MerchantController(args: Bundle) : BaseController2(args), MerchantView {

    /**
     * Packs merchantId into a bundle so both constructors end with the same args, which the
     * merchantId property reads back.
     */
    constructor(merchantId: String) : this(BundleBuilder()
            .putString(MERCHANT_ID, merchantId)
            .build())

    companion object {
        // Key for merchantId inside args; it is written only by the secondary constructor and read
        // only by the merchantId property.
        private const val MERCHANT_ID = "MerchantController.MERCHANT_ID"
    }

    override fun getLayoutId() = R.layout.controller_merchant

    @BindView(R.id.root) lateinit var root: CoordinatorLayout
    @BindView(R.id.search_shadow) lateinit var vSearchShadow: View
    @BindView(R.id.rvSuggestions) lateinit var rvSuggestions: RecyclerView
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.filtersLayout) lateinit var filtersLayout: FilterWidget

    @BindView(R.id.swipeContainer) lateinit var swipeContainer: SwipeRefreshLayout
    @BindView(R.id.recyclerView) lateinit var recyclerView: RecyclerView
    @BindView(R.id.progressBar) lateinit var progressBar: ProgressBar
    @BindView(R.id.networkErrorView) lateinit var networkErrorView: ErrorView

    @BindView(R.id.tvMerchantLogo) lateinit var tvMerchantLogo: TextView
    @BindView(R.id.tvRating) lateinit var tvRating: TextView
    @BindView(R.id.tvProducts) lateinit var tvProducts: TextView
    @BindView(R.id.tvOrders) lateinit var tvOrders: TextView
    @BindView(R.id.tvCertifiedByFm) lateinit var tvCertifiedByFm: TextView
    @BindView(R.id.tvBestSeller) lateinit var tvBestSeller: TextView
    @BindView(R.id.tvToolbarTitle) lateinit var tvToolbarTitle: TextView
    @BindView(R.id.tvToolbarSubtitle) lateinit var tvToolbarSubtitle: TextView

    @Inject lateinit var presenter: MerchantPresenter

    /**
     * Created in onViewBound, so the span lookup in setupRecyclerView relies on onViewBound having
     * run before onAttach.
     */
    lateinit var adapter: DelegateListAdapter<Any>
    /**
     * Null means the current view has no grid or paginator yet; onAttach checks it and
     * onDestroyView resets it.
     */
    private var loadMoreHelper: Paginate? = null
    private lateinit var searchView: ExtendedSearchView
    /**
     * Last query passed to showSearchQuery, put back into the search field each time the search
     * view expands.
     */
    private var currentQuery: String? = null

    /**
     * Grid scroll state captured in onDestroyView and restored in the next setupRecyclerView.
     */
    private var savedLayoutState: Parcelable? = null

    /**
     * Lazy, so presenter is read only after injection; the single instance lets onDestroyView
     * remove exactly the listener that setupRecyclerView added.
     */
    private val stopScrollListener by lazy { StopRecyclerScrollingListener(presenter::onScrollStopped) }

    val merchantId: String = args.getString(MERCHANT_ID)

    override fun getPresenter(): BasePresenter<MerchantView> = presenter

    override fun setupComponent() {
        // Builds a screen subcomponent from this view and merchantId, then injects presenter into
        // this controller.
        getActivityComponent()
                .plus(MerchantScreenHolder(this, merchantId))
                .bind(this)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View =
            inflater.inflate(R.layout.controller_merchant, container, false)

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Toolbar, refresh and filters are wired before the adapter exists; none of them touches
        // adapter.
        setupToolbar()
        setupSwipeRefresh()
        setupFilters()

        // view types: 0 - loading spinner, 1 - retry button, 2 - product card
        adapter = DelegateListAdapter(
                DelegatesManager()
                        .addDelegate(0, SpinnerDelegate())
                        .addDelegate(1, ButtonDelegate(R.layout.item_retry) { presenter.onRetryClicked() })
                        .addDelegate(2, ProductDelegate(onItemClick = ::onFeedItemClick))
        )

        // The full-screen error view calls onRetry, while the retry row inside the list calls
        // onRetryClicked.
        networkErrorView.btnRetry.setOnClickListener { presenter.onRetry() }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Runs only once per view: re-attaching the same view adds no second decoration or
        // paginator, and a recreated view gets a fresh setup because onDestroyView nulled
        // loadMoreHelper.
        if (loadMoreHelper == null) setupRecyclerView()
    }

    private fun onFeedItemClick(feedItem: FeedItem, position: Int) {
        presenter.onFeedItemClick(feedItem, position)
    }

    private fun setupSwipeRefresh() {
        swipeContainer.apply {
            setColorSchemeResources(R.color.brandYellow, R.color.brandYellow, R.color.brandYellow)
            setOnRefreshListener { presenter.onSwipeRefresh() }
        }
    }

    private fun setupFilters() {
        filtersLayout.setOnFilterClickListener { presenter.onFilterClick() }
        filtersLayout.setOnClearFilterListener { presenter.onClearFilters() }
        filtersLayout.setOnDeleteFilterClickListener { filter -> presenter.onDeleteChip(filter) }
        filtersLayout.setOnSortChangedListener { sort -> presenter.onSortChanged(sort) }
    }

    private fun setupToolbar() {
        toolbar.inflateMenu(R.menu.products)
        val searchMenuItem = toolbar.menu.findItem(R.id.products_search)
        // If the action view is not an ExtendedSearchView, the method returns here and skips
        // navigation, toolbar click and suggestion wiring.
        searchView = searchMenuItem.actionView as? ExtendedSearchView ?: return
        toolbar.setNavigationOnClickListener { router.popCurrentController() }
        // Tapping anywhere on the toolbar opens the search field.
        toolbar.setOnClickListener { searchMenuItem.expandActionView() }
        // Each expansion shows suggestions and restores the last query, if any.
        searchView.onViewExpanded = {
            ViewUtils.setVisible(rvSuggestions)
            currentQuery?.let { showSearchQuery(it) }
        }
        val suggestionsWrapper = SuggestionsWrapper(
                searchView = searchView,
                recycler = rvSuggestions,
                shadow = vSearchShadow,
                listener = object : SuggestionsClickListener {
                    override fun onSearchCleared() { /* no-op */ }

                    override fun onCategoryChosen(category: CategorizedTextValue) { /* no-op */ }

                    // Hides suggestions and collapses search before handing the submitted text to
                    // the presenter as the new query.
                    override fun onSearchSubmitted(suggestion: String) {
                        ViewUtils.hide(rvSuggestions)
                        searchMenuItem.collapseActionView()
                        presenter.onSearchQueryChanged(query = suggestion)
                    }

                    override fun onSearchCloseButtonClicked(suggests: SuggestionsWrapper) {
                        ViewUtils.hide(rvSuggestions)
                    }

                    // Tapping outside the suggestions closes search and hides both the list and
                    // the shadow.
                    override fun onShadowClicked() {
                        searchMenuItem.collapseActionView()
                        ViewUtils.hide(rvSuggestions)
                        ViewUtils.hide(vSearchShadow)
                    }
                },
                activity = activity as MainActivity,
                )

        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Returning true lets the menu item go on expanding; the shadow and wrapper state
            // follow the expansion.
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                ViewUtils.setVisible(vSearchShadow)
                suggestionsWrapper.isExpanded = true
                return true
            }

            // Returning true lets the collapse proceed after the wrapper hides its search UI.
            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                suggestionsWrapper.hideSearch()
                suggestionsWrapper.isExpanded = false
                return true
            }
        })

        // Called only after the listener and expand handling are in place.
        suggestionsWrapper.init()
    }

    override fun onDestroyView(view: View) {
        // Clearing this makes the next onAttach rebuild the grid for a new view.
        loadMoreHelper = null
        recyclerView.removeOnScrollListener(stopScrollListener)
        // Read before super so recyclerView and its layout manager are still reachable.
        savedLayoutState = (recyclerView.layoutManager as? GridLayoutManager)?.onSaveInstanceState()
        super.onDestroyView(view)
    }


    private fun setupRecyclerView() {
        // Releases any earlier paginator before a new one is bound.
        loadMoreHelper?.unbind()

        // Two columns; the span lookup below decides how many each row takes.
        val layoutManager = GridLayoutManager(activity, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // product cards take one of the two columns, spinner and retry rows take the whole width
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter.getItemViewType(position)
                return when (viewType) {
                    0, 1 -> 2
                    2 -> 1
                    else -> throw IllegalArgumentException("Unsupported viewType $viewType")
                }
            }
        }
        recyclerView.layoutManager = layoutManager
        // Falls back to a zero gap when the controller has no activity.
        val gap = activity?.resources?.getDimensionPixelSize(R.dimen.base_margin) ?: 0
        recyclerView.addItemDecoration(GridSpacingItemDecoration(gap, 2))

        // Keeps the existing adapter when one is already attached, so setItems goes on updating
        // the same list.
        if (recyclerView.adapter == null) recyclerView.adapter = adapter

        // Restores the saved scroll position before pagination starts watching the list.
        savedLayoutState?.also { layoutManager.onRestoreInstanceState(it) }
        // Removes every scroll listener, stale ones included, so stopScrollListener is registered
        // only once.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(stopScrollListener)

        // The presenter supplies the Paginate callbacks, and loading starts when the user is
        // within 5 items of the end. No loading row is added here because the spinner comes from
        // BasePagingPositioner.
        loadMoreHelper = Paginate.with(recyclerView, presenter)
                .setLoadingTriggerThreshold(5)
                .addLoadingListItem(false)
                .build()
    }

    override fun handleBack(): Boolean {
        // Back is always consumed here; the presenter decides what leaving the screen means.
        presenter.onBackPressed()
        return true
    }

    override fun showPages(products: List<ProductItem>, hasSpinner: Boolean, hasRetryButton: Boolean) {
        // The positioner combines products with optional spinner and retry rows, which become view
        // types 0 and 1 in the adapter.
        adapter.setItems(BasePagingPositioner(hasSpinner, hasRetryButton, products))
    }

    override fun setRefreshingEnabled(enabled: Boolean) {
        swipeContainer.isEnabled = enabled
    }

    override fun setErrorVisible(visible: Boolean) = ViewUtils.setVisible(networkErrorView, visible)

    override fun setProgressVisible(visible: Boolean) = ViewUtils.setVisible(progressBar, visible)

    override fun setRefreshingVisible(refreshing: Boolean) {
        swipeContainer.isRefreshing = refreshing
    }

    override fun setListVisible(visible: Boolean) = ViewUtils.setVisible(recyclerView, visible)

    override fun showMerchant(merchant: MerchantModel) {
        // The logo shows the first letter upper-cased, so "shop" gives "S"; a null or empty name
        // gives an empty logo.
        tvMerchantLogo.text = if (merchant.name.isNullOrEmpty()) "" else merchant.name[0].uppercaseChar().toString()
        tvRating.text = merchant.normalizedRating.toString()
        tvProducts.text = merchant.productCount.toString()
        tvOrders.text = merchant.ordersCount.toString()
        // Badges are shown or hidden directly from the merchant's flags.
        ViewUtils.setVisible(tvCertifiedByFm, merchant.isCertifiedByFm)
        ViewUtils.setVisible(tvBestSeller, merchant.isBestSeller)
    }

    override fun showLocation(title: String, subtitle: String) {
        tvToolbarTitle.text = title
        // The subtitle is hidden when blank, but its text is still assigned.
        ViewUtils.setVisible(tvToolbarSubtitle, !subtitle.isNullOrBlank())
        tvToolbarSubtitle.text = subtitle
    }

    override fun showSearchQuery(query: String) {
        searchView.setQuery(query, false)
        // Saved so the query reappears the next time search expands.
        currentQuery = query
    }

    override fun showChips(chips: List<ChipsModel>) {
        filtersLayout.setChips(chips)
    }

    override fun showSortType(sortType: SortType) {
        // Setting the property updates the sort shown in the filter widget.
        filtersLayout.sortType = sortType
    }
}
