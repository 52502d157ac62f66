/*
 * Conductor controller that shows the wishlist as a two-column grid with paging, pull-to-refresh
 * and error states, and forwards user actions to an injected presenter. setupComponent injects the
 * presenter, and onViewBound then wires the views. A delegate manager sends spinner rows, retry
 * rows and product cells to their own adapters. Paginate asks the presenter whether it is loading
 * or finished, and calls loadNextPage as the list nears its end. The presenter pushes state back
 * through the ProductsWishlistView methods, each of which toggles one view or replaces the whole
 * list.
 */
package com.zalvovik.screen.wishlist.products.view.controller

import android.app.ProgressDialog
import android.support.constraint.ConstraintLayout
import android.support.design.widget.Snackbar
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.paginate.Paginate
import com.zalvovik.R
import com.zalvovik.domain.model.WishlistModelItem
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.positioner.BasePagingPositioner
import com.zalvovik.screen.core.retry.view.RetryAdapter
import com.zalvovik.screen.core.spinner.view.SpinnerAdapter2
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils.setVisible
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.NetworkErrorSmallView
import com.zalvovik.screen.wishlist.products.binding.ViewProvider
import com.zalvovik.screen.wishlist.products.presenter.WishlistPresenter
import com.zalvovik.screen.wishlist.products.view.ProductsWishlistView
import com.zalvovik.screen.wishlist.products.view.adapter.WishlistAdapter
import com.zalvovik.screen.wishlist.products.view.adapter.WishlistItemClickListener
import com.zalvovik.screen.wishlist.products.view.adapter.WishlistLikeClickListener
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import com.zalvovik.utils.ui.StopRecyclerScrollingListener

class ProductsWishlistController : BaseController2(), Paginate.Callbacks, ProductsWishlistView, WishlistItemClickListener, WishlistLikeClickListener {

    companion object {
    }

    /**
     * Filled by the bind(this) call in setupComponent, and reading it before then throws.
     */
    lateinit var presenter: WishlistPresenter
    /**
     * Kept so setupScrollDetector can unbind the old helper before attaching a new one.
     */
    private var paginationHelper: Paginate? = null
    private var progressDialog: ProgressDialog? = null
    init {
        // RETAIN_DETACH keeps the view when the controller is detached instead of destroying it,
        // so the list survives a detach.
        this.retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }
    @BindView(R.id.parentLayout) lateinit var parentLayout: ConstraintLayout
    @BindView(R.id.refresh) lateinit var refresh: SwipeRefreshLayout
    @BindView(R.id.vEmptyLayout) lateinit var emptyLayout: View
    @BindView(R.id.error) lateinit var networkErrorView: ErrorView
    @BindView(R.id.ordersNetworkSmallErrorView) lateinit var networkErrorSmall: NetworkErrorSmallView
    @BindView(R.id.progress) lateinit var progressBar: ProgressBar
    @BindView(R.id.recyclerview) lateinit var recyclerView: RecyclerView

    /**
     * Each delegate is registered under its own key. The retry lambda reads presenter only when
     * tapped, so building this before injection does not touch it.
     */
    private val delegateManager: DelegatesManager = DelegatesManager()
            .addDelegate(0, SpinnerAdapter2())
            .addDelegate(1, RetryAdapter { presenter.reload() })
            .addDelegate(2, WishlistAdapter(this, this))
    private val adapter: DelegateListAdapter<Any> = DelegateListAdapter(delegateManager)

    override fun setupComponent() {
        this.getActivityComponent()
                .plus(ViewProvider(this))
                .bind(this)
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun getLayoutId(): Int {
        return com.zalvovik.R.layout.controller_wishlist_products
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupSwipeRefresh()
        setupRecyclerView()
        setupScrollDetector()
        createProgressDialog()
        networkErrorView.setRetryListener { this.presenter.reload() }
        networkErrorSmall.setRetryListener { this.presenter.onSmallErrorRetry() }
    }

    /**
     * The listener is removed and the dialog dismissed before the base teardown, so neither stays
     * tied to the destroyed view or its window.
     */
    override fun onDestroyView(view: View) {
        recyclerView.removeOnScrollListener(stopScrollListener)
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView(view)
    }

    private fun createProgressDialog() {
        // Without an activity no dialog is made, and showProgressDialog then does nothing through
        // its null-safe calls.
        val activity = activity ?: return
        progressDialog = ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.please_wait_a_few_seconds))
        }
    }

    private fun setupRecyclerView() {
        val activity = activity ?: return
        // There are two spans, and SpanSizeLookup gives every row one span, so spinner and retry
        // rows also take half the width.
        val layoutManager = GridLayoutManager(activity, 2)
        layoutManager.spanSizeLookup = SpanSizeLookup()
        recyclerView.layoutManager = layoutManager
        // 8dp between grid items
        val spacing = (8 * activity.resources.displayMetrics.density).toInt()
        // At density 2.0 the 8dp spacing becomes 16 px. The 2 here must match the span count
        // above.
        val itemDecoration = GridSpacingItemDecoration(spacing, 2)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.addOnScrollListener(stopScrollListener)
        recyclerView.adapter = adapter
    }

    /**
     * The listener is lazy so the presenter::onScrollStopped reference is taken only after
     * injection. The same instance is removed in onDestroyView.
     */
    private val stopScrollListener by lazy {
        StopRecyclerScrollingListener(presenter::onScrollStopped)
    }

    private fun setupScrollDetector() {
        // Any earlier helper is unbound so it stops calling onLoadMore for a previous
        // RecyclerView. addLoadingListItem(false) is used because showProducts adds its own
        // spinner row.
        this.paginationHelper?.unbind()
        this.paginationHelper = Paginate.with(recyclerView, this)
                .addLoadingListItem(false)
                .build()
    }

    override fun onLikeClick(item: WishlistModelItem) {
        presenter.removeFromWishlist(item)
    }

    override fun onItemClick(item: WishlistModelItem) {
        presenter.openProduct(item)
    }

    private fun setupSwipeRefresh() {
        refresh.setColorSchemeResources(R.color.brandYellow, R.color.brandYellow, R.color.brandYellow)
        // Pull-to-refresh calls retry, not reload. The indicator keeps spinning until the
        // presenter calls setRefreshing(false).
        refresh.setOnRefreshListener {
            presenter.retry()
        }
    }

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    /**
     * Paginate checks this and hasLoadedAllItems before calling onLoadMore, and the presenter owns
     * both flags.
     */
    override fun isLoading(): Boolean {
        return presenter.isLoading()
    }

    override fun hasLoadedAllItems(): Boolean {
        return presenter.hasLoadedAllItems()
    }

    override fun showProgressDialog(show: Boolean) {
        // hide keeps the dialog for reuse, and only onDestroyView dismisses it.
        if (show) progressDialog?.show()
        else progressDialog?.hide()
    }

    override fun showEmptyState(show: Boolean) {
        setVisible(emptyLayout, show)
    }

    /**
     * For example, three products with hasSpinner true and hasRetryButton false give four rows,
     * the last one drawn by SpinnerAdapter2.
     */
    override fun showProducts(products: List<WishlistModelItem>, hasSpinner: Boolean, hasRetryButton: Boolean) {
        // Replaces the whole list each time, with any spinner or retry row after the products.
        adapter.setItems(BasePagingPositioner(hasSpinner, hasRetryButton, products))
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        refresh.isEnabled = enabled
    }

    override fun showNetworkError(show: Boolean) {
        setVisible(networkErrorView, show)
    }

    override fun showProgressBar(show: Boolean) {
        setVisible(progressBar, show)
    }

    override fun showRecyclerView(show: Boolean) {
        setVisible(recyclerView, show)
    }

    override fun showNetworkErrorSmall(show: Boolean) {
        setVisible(networkErrorSmall, show)
    }

    override fun setRefreshing(refreshing: Boolean) {
        refresh.isRefreshing = refreshing
    }

    /**
     * The Snackbar is anchored to parentLayout, so it needs the view to be bound.
     */
    override fun showMessage(message: String) {
        Snackbar.make(parentLayout, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Every position takes one of the two columns, whatever its row type.
     */
    class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }
}
