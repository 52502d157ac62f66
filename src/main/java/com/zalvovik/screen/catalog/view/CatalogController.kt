/*
 * Android screen controller that implements CatalogView, showing categories in a three-column grid
 * under a toolbar with back and search actions. Injection supplies catalogPresenter. Clicks from
 * the toolbar, the grid adapter and the error view's retry button are forwarded to it, and the
 * presenter calls back into the show methods to change which of the list, loading and error views
 * is visible.
 */
package com.zalvovik.screen.catalog.view

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.screen.catalog.di.CatalogModule
import com.zalvovik.screen.catalog.presenter.CatalogPresenter
import com.zalvovik.screen.catalog.presenter.CatalogView
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.utils.AppUtils
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import io.reactivex.subjects.BehaviorSubject

class CatalogController : BaseController2(), CatalogView {

    // region Attributes

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.loadingView)
    lateinit var loadingView: View

    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView

    @BindView(R.id.rvCatalog)
    lateinit var rvCatalog: RecyclerView

    lateinit var catalogPresenter: CatalogPresenter

    private val categoriesAdapter = CategoryAdapter()
    private val searchQuerySubject: BehaviorSubject<String> = BehaviorSubject.create()

    private lateinit var searchMenuItem: MenuItem

    // endregion

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupToolbar()
        setupRecyclerView()
    }

    override fun getPresenter(): BasePresenter<BaseView> =
        requirePresenter() as BasePresenter<BaseView>

    override fun getLayoutId(): Int =
        R.layout.controller_catalog

    override fun setupComponent() {
        // Fills catalogPresenter; this must happen before setupRecyclerView, which reads the
        // presenter at once and would otherwise throw on the uninitialized lateinit.
        getActivityComponent().plus(CatalogModule(this)).inject(this)
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { catalogPresenter.onBackClick() }

        // Clearing first keeps a repeated setup from inflating the catalog menu items twice onto
        // the same toolbar.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.catalog)

        searchMenuItem = toolbar.menu.findItem(R.id.catalog_search)
        searchMenuItem.setOnMenuItemClickListener {
            catalogPresenter.onSearchClick()
            true
        }
    }

    private fun setupRecyclerView() {
        // Without an attached activity nothing is set up, so the grid stays empty and no click
        // subscription exists.
        activity?.also {
            rvCatalog.layoutManager = GridLayoutManager(it, 3)
            // The decoration's span count must match the layout manager's 3 columns, and 8 dp is
            // converted to pixels for the current screen density.
            rvCatalog.addItemDecoration(GridSpacingItemDecoration(AppUtils.dpToPx(it, 8), 3))
            rvCatalog.adapter = categoriesAdapter

            // clicks
            val presenter = requirePresenter()
            val clicksDisposable = categoriesAdapter.observeCategoryClicks().subscribe { category -> presenter.processCategoryClick(category) }
            clicksDisposable.bind()
        }
    }

    fun requirePresenter(): CatalogPresenter {
        return catalogPresenter
    }

    override fun showCategories(categories: List<Category>) {
        // After each show method exactly one of the three state views is visible.
        rvCatalog.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        networkErrorView.visibility = View.GONE
        categoriesAdapter.setItems(categories)
    }

    override fun showNetworkError() {
        rvCatalog.visibility = View.GONE
        loadingView.visibility = View.GONE
        networkErrorView.visibility = View.VISIBLE
        // The retry listener is set again on every error; each retry restarts the presenter's
        // load, which calls showLoading first.
        networkErrorView.setRetryListener(object : ErrorView.OnRetryClickListener {
            override fun onClick() {
                requirePresenter().onRetry()
            }
        })
    }

    override fun showLoading() {
        rvCatalog.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        networkErrorView.visibility = View.GONE
    }

}
