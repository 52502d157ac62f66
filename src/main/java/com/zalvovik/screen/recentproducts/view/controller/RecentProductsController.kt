/*
 * Shows the recently viewed products as a two-column paged grid driven by RecentProductsPresenter.
 * Dagger injects the presenter in setupComponent. Once the views are bound, the recycler view gets
 * a grid layout, the shared delegate adapter, a stop-scroll listener and a Paginate instance whose
 * callbacks ask the presenter whether to load more. Each new list arrives through showItems, which
 * may append a spinner or a retry row. onDestroyView detaches what setupRecyclerView attached.
 */
package com.zalvovik.screen.recentproducts.view.controller

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.button.adapter.ButtonDelegate
import com.zalvovik.screen.core.feed.item.ProductAdapterDelegate as ProductDelegate
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.spinner.view.SpinnerAdapter2
import com.zalvovik.screen.core.positioner.BasePagingPositioner
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.recentproducts.di.RecentProductsModule
import com.zalvovik.screen.recentproducts.presentation.RecentProductsPresenter
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import com.zalvovik.utils.ui.StopRecyclerScrollingListener
import com.paginate.Paginate
import javax.inject.Inject

class RecentProductsController : BaseController2(), Paginate.Callbacks, RecentProductsView {

    @Inject
    @get:JvmName("requirePresenter")
    lateinit var presenter: RecentProductsPresenter

    //region Views
    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView
    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.recycleView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar_products)
    lateinit var toolbar: Toolbar
    //endregion

    private var paginator: Paginate? = null
    /**
     * View type ids 0, 1 and 2 must match the cases in the span size lookup, so a new delegate
     * needs its id handled there or getSpanSize throws. The lambdas read presenter only when
     * clicked, which is after injection.
     */
    private val adapterDelegates = DelegatesManager()
        .addDelegate(
            0,
            SpinnerAdapter2()
        ).addDelegate(
            1,
            ButtonDelegate(R.layout.item_retry) { presenter.retry() }
        ).addDelegate(
            2,
            ProductDelegate { product, position ->
                presenter.onProductClicked(product, position)
            }
        )
    private val adapter = DelegateListAdapter<Any>(
        adapterDelegates
    )

    /**
     * Lazy because the bound reference presenter::onItemsVisible reads the lateinit presenter as
     * soon as it is created, which would fail during construction before injection.
     */
    private val stopScrollListener by lazy {
        StopRecyclerScrollingListener(presenter::onItemsVisible)
    }

    //region Lifecycle
    override fun setupComponent() {
        getActivityComponent()
            .plus(RecentProductsModule(this))
            .inject(this)
    }

    /**
     * The unchecked cast lets the base controller drive the presenter through the generic
     * BasePresenter type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupToolbar()
        setupRecyclerView()
        bindNetworkErrorRetry()
    }

    /**
     * Undoes setupRecyclerView. The adapter is a field that outlives the view, so it is detached
     * here so that it stops referencing the old recycler view.
     */
    override fun onDestroyView(view: View) {
        recyclerView.removeOnScrollListener(stopScrollListener)
        paginator?.unbind()
        paginator = null
        recyclerView.adapter = null
        super.onDestroyView(view)
    }
    //endregion

    //region Public
    override fun showItems(
        items: List<ProductItem>,
        addLoadingSpinner: Boolean,
        addRetryButton: Boolean
    ) {
        // BasePagingPositioner combines the products with the optional spinner and retry rows. The
        // progress bar is hidden after any result, including an empty list.
        adapter.setItems(
            BasePagingPositioner(
                addLoadingSpinner,
                addRetryButton,
                items
            )
        )
        progressBar.hide()
    }

    /**
     * Called by Paginate when the scroll nears the end.
     */
    override fun onLoadMore() {
        presenter.reload()
    }

    override fun hasLoadedAllItems(): Boolean {
        // Paginate stops calling onLoadMore while this returns true or while isLoading returns
        // true.
        return presenter.isLastPage()
    }

    override fun isLoading(): Boolean {
        return presenter.isLoading()
    }
    //endregion

    //region Layout
    override fun getLayoutId(): Int {
        return R.layout.controller_recent_products
    }
    //endregion

    //region Private
    private fun bindNetworkErrorRetry() {
        networkErrorView.setRetryListener {
            presenter.retry()
        }
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener {
            router.handleBack()
        }
        toolbar.menu.clear()
        toolbar.title = resources?.getString(R.string.recently_viewed)
    }

    private fun setupRecyclerView() {
        // Drops any paginator left from an earlier binding before a new one is built.
        paginator?.unbind()

        val layoutManager = GridLayoutManager(activity, 2)
        recyclerView.layoutManager = layoutManager

        // Falls back to no offset when the controller has no activity.
        val topOffset = activity?.resources?.getDimensionPixelSize(R.dimen.base_margin) ?: 0
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                topOffset,
                2
            )
        )

        // Spinner and retry button fill the whole row, products take one column
        layoutManager.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With two columns, a product (type 2) takes one span, so two products sit side by
                // side. The spinner (0) and the retry button (1) take both spans and fill a row.
                val spanCount = when (adapter.getItemViewType(position)) {
                    2 -> 1
                    0,
                    1 -> 2
                    else -> throw IllegalArgumentException(
                        "Unsupported view type at position $position"
                    )
                }
                return spanCount
            }
        }

        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(stopScrollListener)
        // Loading starts within five items of the end. Paginate's own loading row is off because
        // showItems already adds the spinner.
        paginator = Paginate.with(recyclerView, this)
            .setLoadingTriggerThreshold(5)
            .addLoadingListItem(false)
            .setLoadingListItemSpanSizeLookup { 2 }
            .build()
    }
    //endregion

    //region Companion
    companion object
    //endregion
}
