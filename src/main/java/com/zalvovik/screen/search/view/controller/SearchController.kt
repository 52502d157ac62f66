/*
 * Drives the search screen: a toolbar search action that opens already expanded, a suggestions
 * panel, a two-column product grid and a chip list of popular search tags. After view binding, the
 * toolbar, grid and chips are set up, and each user action (product tap, tag tap, category or
 * suggestion pick, "view more") is forwarded to the injected SearchPresenter. Data comes back
 * through the SearchControllerView methods, which fill the grid, reveal the tags or hide the
 * recently viewed block. Collapsing the search action leaves the screen through the router, unless
 * the collapse started from a tap on the shadow.
 */
package com.zalvovik.screen.search.view.controller

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import butterknife.BindView
import javax.inject.Inject

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.domain.model.CategorizedTextValue
import com.zalvovik.domain.model.common.Color2
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.activities.view.MainActivity
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.listing.view.FeedAdapter
import com.zalvovik.screen.search.di.SearchModule
import com.zalvovik.screen.search.presenter.SearchPresenter
import com.zalvovik.screen.widget.ExtendedSearchView
import com.zalvovik.screen.widget.suggestion.SuggestionsClickListener
import com.zalvovik.screen.widget.suggestion.SuggestionsWrapper
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import com.zalvovik.utils.decoration.HorizontalSpacingItemDecoration
import com.zalvovik.utils.decoration.TopSpacingItemDecoration

class SearchController : BaseController2(), SearchControllerView {

    @BindView(R.id.recentlyLayout)
    lateinit var flRecentrlyViewed: View
    @BindView(R.id.rvProducts)
    lateinit var rvProducts: RecyclerView
    @BindView(R.id.rvSuggestions)
    lateinit var rvSuggestions: RecyclerView

    @BindView(R.id.rvTags)
    lateinit var rvTags: RecyclerView

    @BindView(R.id.toolbar_search)
    lateinit var toolbar: Toolbar
    @BindView(R.id.tvTagsTitle)
    lateinit var tvTagsTitle: TextView

    @BindView(R.id.view_more)
    lateinit var tvViewMore: TextView
    @BindView(R.id.search_shadow)
    lateinit var vSuggestionsShadow: View

    // ---------------------------------------------------------------------------------------------

    private val productsAdapter = FeedAdapter(Color2.Yellow)
    // Cleared when the search is collapsed from the shadow, so collapsing does not leave the screen
    private var popOnCollapse: Boolean = true

    /**
     * Assigned in setupToolbar; the shadow-click callback reads it later to collapse the search.
     */
    private lateinit var searchMenuItem: MenuItem

    /**
     * Stays null unless the toolbar's search item carries an ExtendedSearchView.
     */
    private var searchView: ExtendedSearchView? = null

    @Inject
    lateinit var searchPresenter: SearchPresenter

    /**
     * Created only in the ExtendedSearchView branch of setupToolbar, the same branch that attaches
     * the expand listener that uses it.
     */
    private lateinit var suggests: SuggestionsWrapper

    /**
     * The lambda reads searchPresenter only when a tag is tapped, so building the adapter before
     * injection is fine.
     */
    private val tagsAdapter: TextPickerAdapter = TextPickerAdapter { searchPresenter.openPopularSearch(it) }
    // ---------------------------------------------------------------------------------------------

    override fun getPresenter(): BasePresenter<BaseView> = searchPresenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int = R.layout.controller_search

    // ---------------------------------------------------------------------------------------------

    override fun hideRecentlyViewed() {
        ViewUtils.hide(flRecentrlyViewed)
    }

    override fun showProducts(result: List<FeedItem>) {
        productsAdapter.setItems(result)
    }

    // #############################################################################################

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        setupToolbar()
        setupProductsList()

        tvViewMore.setOnClickListener { searchPresenter.openRecentProducts() }

        setupTagsList()
    }

    // ---------------------------------------------------------------------------------------------

    override fun setupComponent() {
        // Builds a sub-component with a SearchModule bound to this controller and fills the
        // @Inject fields, searchPresenter among them.
        getActivityComponent()
                .plus(SearchModule(this))
                .inject(this)
    }

    private fun setupProductsList() {
        // The span count here and the column count given to the spacing decoration are both 2 and
        // must stay equal.
        rvProducts.layoutManager = GridLayoutManager(activity, 2)

        // Falls back to zero spacing when the controller has no activity.
        val gridSpacingSize = activity?.resources?.getDimensionPixelSize(R.dimen.base_margin) ?: 0
        rvProducts.addItemDecoration(GridSpacingItemDecoration(gridSpacingSize, 2))

        // Each click carries a pair whose two parts go to the presenter unchanged; the
        // subscription is collected in disposables.
        val productClickSubscription = productsAdapter.clicks
                .subscribe { searchPresenter.openRecentProduct(it.first, it.second) }
        disposables.add(productClickSubscription)

        rvProducts.adapter = productsAdapter
    }

    private fun setupTagsList() {
        // With no activity the tag list gets no layout manager, decorations or adapter.
        val activity = activity ?: return
        rvTags.layoutManager = ChipsLayoutManager.newBuilder(activity).build()

        // Converts 8 dp to pixels; for example a density of 2.75 gives 22 px.
        val topMargin = (8 * activity.resources.displayMetrics.density).toInt()
        rvTags.addItemDecoration(TopSpacingItemDecoration(topMargin))

        val horizontalMargin = (8 * activity.resources.displayMetrics.density).toInt()
        rvTags.addItemDecoration(HorizontalSpacingItemDecoration(horizontalMargin))

        rvTags.adapter = tagsAdapter
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { router.handleBack() }
        // Clearing first keeps a second bind from inflating the products menu on top of the
        // existing items.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.products)

        searchMenuItem = toolbar.menu.findItem(R.id.products_search)
        searchMenuItem.isVisible = true

        val actionView = searchMenuItem.actionView
        // For any other action view the search is not expanded, no listener is set and no
        // suggestions wrapper is built.
        if ( actionView !is ExtendedSearchView ) return

        // Expanding before the listener is attached keeps this first expansion from running the
        // callback, which would touch suggests before it exists.
        searchMenuItem.expandActionView()

        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                suggests.isExpanded = true
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                suggests.isExpanded = false
                suggests.hideSearch()
                hideKeyboard()

                // A normal collapse pops the screen; after a shadow tap the flag is false, so the
                // screen stays and the flag is reset to true for the next collapse.
                if (popOnCollapse) {
                    router.handleBack()
                } else {
                    popOnCollapse = true
                }
                return true
            }
        })

        searchView = searchMenuItem.actionView as ExtendedSearchView
        searchView?.let {
            suggests = SuggestionsWrapper(
                    it, rvSuggestions, vSuggestionsShadow,
                    object : SuggestionsClickListener {
                        override fun onCategoryChosen(category: CategorizedTextValue) {
                            searchPresenter.openCategory(category)
                        }

                        override fun onSearchSubmitted(suggestion: String) {
                            searchPresenter.openSuggestion(suggestion)
                        }

                        // The parameter shadows the field; the wrapper passed in is the one
                        // hidden.
                        override fun onSearchCloseButtonClicked(suggests: SuggestionsWrapper) {
                            suggests.hideSearch()
                        }

                        override fun onShadowClicked() {
                            popOnCollapse = false
                            searchMenuItem.collapseActionView()
                        }

                        override fun onSearchCleared() {
                        }
                    },
                    activity as MainActivity, true
            )
            suggests.init()
        }
    }

    /**
     * Unhides the chip list and its title, then hands over the tags.
     */
    override fun showTags(tags: List<String>) {
        ViewUtils.show(rvTags)
        ViewUtils.show(tvTagsTitle)
        tagsAdapter.setTags(tags)
    }
}
