/*
 * Shows a paged two-column grid of products for a category or filter, with a search bar that
 * offers suggestions, filter chips, sorting and pull-to-refresh. Arguments arrive in a Bundle,
 * which the secondary constructor can build, and are read into fields. setupComponent then hands
 * the category and filter to the injected presenter. onViewBound wires the toolbar, refresh
 * layout, list and filter widget to presenter calls, and the ListingView overrides let the
 * presenter update loading, error, empty and list state. Paginate asks the presenter whether a
 * page is loading or all items are loaded, and calls onNextPage as the user nears the end.
 */
package com.zalvovik.screen.listing.view

import android.os.Bundle
import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import butterknife.BindView

import com.bluelinelabs.conductor.Controller
import com.paginate.Paginate
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.CategorizedTextValue
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.model.fromBundle
import com.zalvovik.domain.model.toBundle
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.announcement.view.AnnouncementImageAdapter
import com.zalvovik.screen.core.banner.view.BannerCategoryAdapter
import com.zalvovik.screen.core.banner.ui.slider.BannerSliderAdapter
import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.button.adapter.ButtonDelegate
import com.zalvovik.screen.core.feed.item.ProductAdapterDelegate as ProductDelegate
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.spinner.view.SpinnerAdapter2
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.listing.di.ListingCommand
import com.zalvovik.screen.listing.effects.CategoryListingPresenter
import com.zalvovik.screen.listing.effects.ListingView
import com.zalvovik.screen.main.page.feed.FeedItemList
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.ExtendedSearchView
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.FilterWidget
import com.zalvovik.screen.widget.filter.SortType
import com.zalvovik.screen.widget.suggestion.SuggestionsClickListener
import com.zalvovik.screen.widget.suggestion.SuggestionsWrapper
import com.zalvovik.utils.hasText
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import com.zalvovik.utils.ui.StopRecyclerScrollingListener

import javax.inject.Inject

class ListingController(args: Bundle) : BaseController2(args),
	Paginate.Callbacks,
	ListingView {

	/**
	 * The rename is needed because the property's default JVM getter, getPresenter(), would clash
	 * with the overridden getPresenter() function below.
	 */
	@Inject
	@get:JvmName("listingPresenter")
	lateinit var presenter: CategoryListingPresenter

	/**
	 * Gives the base class the injected presenter as its BasePresenter.
	 */
	override fun getPresenter(): BasePresenter<*> = presenter

	@BindView(R.id.products_toolbar)
	lateinit var toolbar: Toolbar

	@BindView(R.id.products_filters_layout)
	lateinit var filtersLayout: FilterWidget

	@BindView(R.id.products_progress)
	lateinit var progressBar: ProgressBar

	@BindView(R.id.products_error_view)
	lateinit var networkErrorView: ErrorView

	@BindView(R.id.products_refresh_layout)
	lateinit var swipeContainer: SwipeRefreshLayout

	@BindView(R.id.products_recycler_view)
	lateinit var recyclerView: RecyclerView

	@BindView(R.id.products_feed_empty)
	lateinit var emptyResultView: ListingEmptyView

	@BindView(R.id.rv_suggestions)
	lateinit var rvSuggestions: RecyclerView

	@BindView(R.id.shadow)
	lateinit var vSearchShadow: View

	@Inject
	lateinit var dataRepository: SessionStore

	/**
	 * Set only inside initToolbar when the search action view is an ExtendedSearchView, so it must
	 * be initialised before setSearchExpanded or the collapse listener touch it.
	 */
	lateinit var suggestionsWrapper: SuggestionsWrapper

	/**
	 * Kept so that a rebound view can unbind the previous Paginate before a new one is attached.
	 */
	private var endlessScroll: Paginate? = null

	/**
	 * Lazy, so the presenter reference is taken only after injection; the same instance is added
	 * in initRecyclerView and removed in onDestroyView.
	 */
	private val stopScrollListener by lazy { StopRecyclerScrollingListener(presenter::onScrollStopped) }

	// view types: 0 spinner, 1 retry button, 2 product, 3 category banner, 4 announcement, 5 banner slider
	private val delegateRegistry = DelegatesManager()
		.addDelegate(0, SpinnerAdapter2())
		.addDelegate(1, ButtonDelegate(R.layout.item_retry, clickCallback = { presenter.onRetryClicked() }))
		.addDelegate(2, ProductDelegate(
			onItemClick = this::onFeedItemClick
		))
		.addDelegate(3, BannerCategoryAdapter())
		.addDelegate(4, AnnouncementImageAdapter { presenter.onActionClicked(it) })
		.addDelegate(5, BannerSliderAdapter { action, _ -> presenter.onActionConfirmed(action) })

	/**
	 * Lives as long as the controller, so its items stay across view rebinds.
	 */
	private val adapter = DelegateListAdapter<Any>(delegateRegistry)

	/**
	 * Packs the arguments into a Bundle so the primary Bundle constructor can restore them; a null
	 * filter is stored as a null bundle.
	 */
	constructor(
			categoryId: String?,
			title: String?,
			sourceTitle: String?,
			filter: FilterPayload?
	) : this(BundleBuilder()
		.put(ARG_EXTRA_CATEGORY_ID, categoryId)
		.put(ARG_EXTRA_TITLE, title)
		.put(ARG_EXTRA_SOURCE_TITLE, sourceTitle)
		.put(ARG_EXTRA_FILTER, filter?.toBundle())
		.build())

	private val title: String? = args.getString(ARG_EXTRA_TITLE, "")
	/**
	 * Empty when absent, and setupComponent then builds no Category.
	 */
	private val categoryId: String = args.getString(ARG_EXTRA_CATEGORY_ID, "")
	private val sourceTitle: String? = args.getString(ARG_EXTRA_SOURCE_TITLE, "")
	/**
	 * A var because onSearchSubmitted replaces it with a copy holding the new query, which the
	 * next search expansion shows; falls back to an empty FilterPayload when fromBundle yields
	 * null.
	 */
	private var filter: FilterPayload = FilterPayload.fromBundle(args.getBundle(ARG_EXTRA_FILTER)) ?: FilterPayload()

	init {
		// Keeps the view while the controller is detached, so list contents and scroll position
		// survive another screen being pushed on top.
		retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
	}

	override fun setupComponent() {
		// For example, categoryId "" gives a null category, and the presenter gets only the
		// filter.
		val category = if (categoryId.hasText()) {
			Category(
				id = categoryId,
				title = title ?: "",
				sourceTitle = sourceTitle ?: ""
			)
		} else null

		// Builds the subcomponent with this view, the category and the filter, then injects this
		// controller's fields; presenter and dataRepository are usable only after this.
		getActivityComponent()
			.plus(ListingCommand(this, category, filter))
			.handle(this)
	}

	override fun onViewBound(view: View) {
		super.onViewBound(view)
		initToolbar()
		initSwipeRefresh()
		initRecyclerView()
		initFilters()
		// Retrying from the full-screen error view reloads from the first page.
		networkErrorView.setRetryListener { presenter.loadFirstPage() }
	}

	private fun onFeedItemClick(product: FeedItem, position: Int) {
		presenter.onProductClicked(product, position)
	}

	private fun initFilters() = filtersLayout.run {
		setOnFilterClickListener { presenter.openCategoryFilter() }
		setOnClearFilterListener { presenter.onClearFilters() }
		setOnDeleteFilterClickListener { presenter.onDeleteChip(it) }
		setOnSortChangedListener { presenter.onSortChanged(it) }
	}

	private fun initSwipeRefresh() {
		// The same colour three times gives a single-coloured refresh spinner.
		swipeContainer.setColorSchemeResources(R.color.brandYellow, R.color.brandYellow, R.color.brandYellow)
		swipeContainer.setOnRefreshListener {
			presenter.onSwipeRefresh()
		}
	}

	private fun initToolbar() {
		toolbar.setNavigationOnClickListener { presenter.navigateBack() }
		toolbar.inflateMenu(R.menu.products)
		val searchMenuItem: MenuItem = toolbar.menu.findItem(R.id.products_search)
		// Tapping anywhere on the toolbar opens the search field.
		toolbar.setOnClickListener {
			searchMenuItem.expandActionView()
		}
		(searchMenuItem.actionView as? ExtendedSearchView)?.run {
			// Each expansion pre-fills the current query without submitting it (false) and logs a
			// category view.
			onViewExpanded = {
				it.setQuery(filter.searchQuery, false)
				presenter.logCategoryView()
			}
			suggestionsWrapper = SuggestionsWrapper(this, rvSuggestions, vSearchShadow, object : SuggestionsClickListener{
				override fun onCategoryChosen(category: CategorizedTextValue) {
					// Suggestions are closed before collapsing; the collapse then runs
					// onMenuItemActionCollapse, which hides the search and tells the presenter.
					suggestionsWrapper.isExpanded = false
					searchMenuItem.collapseActionView()
					presenter.onCategorySelected(category)
				}

				override fun onSearchSubmitted(suggestion: String) {
					searchMenuItem.collapseActionView()
					// Stored locally so the next expansion pre-fills this query.
					filter = filter.copy(searchQuery = suggestion)
					presenter.onSuggestionClicked(suggestion)
				}

				override fun onSearchCleared() {
				}

				override fun onSearchCloseButtonClicked(suggests: SuggestionsWrapper) {
					suggests.hideSearch()
				}

				override fun onShadowClicked() {
					searchMenuItem.collapseActionView()
				}
			}, activity as MainActivity)

			searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
				// Returning true lets the menu item go on expanding or collapsing.
				override fun onMenuItemActionExpand(item: MenuItem): Boolean {
					presenter.onSearchExpandedChanged(true)
					vSearchShadow.setVisible()
					return true
				}

				override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
					suggestionsWrapper.hideSearch()
					presenter.onSearchExpandedChanged(false)
					return true
				}
			})

			suggestionsWrapper.init()
		}
	}

	override fun setSearchExpanded(expanded: Boolean) {
		suggestionsWrapper.isExpanded = expanded
	}

	/**
	 * Always consumes back; the presenter decides whether to close search or navigate.
	 */
	override fun handleBack(): Boolean {
		presenter.onBackPressed()
		return true
	}

	override fun showChips(chips: List<ChipsModel>) {
		filtersLayout.setChips(chips)
	}

	override fun getLayoutId() = R.layout.controller_products

	override fun setBackgroundColor(color: String) {
		// parseColor throws IllegalArgumentException on a string it cannot parse, and the
		// background then stays unchanged.
		try {
			recyclerView.setBackgroundColor(Color.parseColor(color))
		} catch (e: IllegalArgumentException) {
		}
	}

	override fun setSortType(sortType: SortType) {
		filtersLayout.sortType = sortType
	}

	override fun setLoading(loading: Boolean) {
		progressBar.setVisible(loading)
	}

	override fun setErrorVisible(visible: Boolean) {
		networkErrorView.setVisible(visible)
	}

	override fun setRefreshingVisible(visible: Boolean) {
		swipeContainer.isRefreshing = visible
	}

	private fun initRecyclerView() {
		// Detaches the Paginate from the earlier view binding before a new one is built.
		endlessScroll?.unbind()
		val layoutManager = GridLayoutManager(activity, ITEMS_IN_ROW)
		layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			// product items take one column, everything else spans the whole row
			override fun getSpanSize(position: Int): Int {
				// With ITEMS_IN_ROW = 2, products take span 1, so two share a row, while spinner,
				// retry and banner items take span 2 and fill a row alone.
				val itemViewType = adapter.getItemViewType(position)
				return when (itemViewType) {
					0,
					1,
					3,
					4,
					5 -> ITEMS_IN_ROW

					2 -> 1

					else -> throw IllegalArgumentException("Unsupported viewType $itemViewType")
				}
			}
		}
		recyclerView.layoutManager = layoutManager

		// Spacing uses base_margin, or 0 when there is no activity.
		val offsetDecoration = GridSpacingItemDecoration(
			activity?.resources?.getDimensionPixelSize(R.dimen.base_margin) ?: 0,
			ITEMS_IN_ROW,
			arrayOf(1)
		)

		recyclerView.addItemDecoration(offsetDecoration)
		recyclerView.adapter = adapter
		recyclerView.addOnScrollListener(stopScrollListener)
		// Loading triggers when the user scrolls within 22 items of the end; Paginate adds no
		// loading row of its own because the list shows a spinner item through showItems'
		// showSpinner flag.
		endlessScroll = Paginate.with(recyclerView, this)
			.setLoadingTriggerThreshold(22)
			.addLoadingListItem(false)
			.setLoadingListItemSpanSizeLookup { ITEMS_IN_ROW }
			.build()
	}

	/**
	 * Paginate calls this only while isLoading and hasLoadedAllItems both return false.
	 */
	override fun onLoadMore() = presenter.onNextPage()

	override fun isLoading(): Boolean = presenter.isPageLoading()

	override fun hasLoadedAllItems(): Boolean = presenter.hasLoadedAllItems()

	override fun onDestroyView(view: View) {
		// Removed here because initRecyclerView adds it again on every view bind.
		recyclerView.removeOnScrollListener(stopScrollListener)
		super.onDestroyView(view)
	}

	override fun showItems(feeds: List<ProductItem>, banners: List<Pair<BannerUiModel, Int>>, showSpinner: Boolean, showRetry: Boolean) {
		// FeedItemList combines products, banners paired with an Int, and spinner and retry flags
		// into the list the delegates render.
		adapter.setItems(FeedItemList(feeds, banners, null, showSpinner, showRetry))
	}

	override fun setEmptyResultVisible(visible: Boolean) {
		emptyResultView.setVisible(visible)
	}

	override fun showTitle(title: String) {
		toolbar.title = title
	}

	companion object {
		/**
		 * Column count shared by the grid, the span lookup, the spacing decoration and Paginate's
		 * loading-item span.
		 */
		private const val ITEMS_IN_ROW = 2

		/**
		 * Keys carry the class name as a prefix so they do not collide with other keys in the
		 * Bundle.
		 */
		private const val ARG_EXTRA_TITLE = "ListingController.title"
		private const val ARG_EXTRA_CATEGORY_ID = "ListingController.categoryId"
		private const val ARG_EXTRA_SOURCE_TITLE = "ListingController.sourceTitle"
		private const val ARG_EXTRA_FILTER = "ListingController.filter"
	}
}
