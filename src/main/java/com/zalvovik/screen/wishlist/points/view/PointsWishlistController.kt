/*
 * Shows a paginated points wishlist in a two-column grid and sends user actions to an injected
 * presenter, which updates the screen through the view setters below. The presenter must be
 * injected before onViewBound runs, because the adapter's click lambdas, the lazy scroll listener
 * and the pagination callbacks all read it. onViewBound sets up swipe refresh, the grid,
 * pagination, retry and the removal dialog, and onDestroyView unhooks the scroll listener and
 * drops the dialog. The adapter is a field, so the same instance is reattached whenever the view
 * is rebuilt.
 */
package com.zalvovik.screen.wishlist.points.view

import android.app.ProgressDialog
import android.support.design.widget.Snackbar
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.emptywishlist.view.EmptyWishlistAdapter
import com.zalvovik.screen.core.loyalty.balance.ui.LoyaltyBalanceDelegate
import com.zalvovik.screen.core.wishlist.product.view.WishlistProductAdapter
import com.zalvovik.screen.core.spinner.view.SpinnerAdapter2
import com.zalvovik.screen.core.positioner.Positioner
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.toggle
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.wishlist.points.di.PointsWishlistModule
import com.zalvovik.screen.wishlist.points.wishlist.PointsWishlistPresenter
import com.zalvovik.screen.wishlist.points.wishlist.PointsWishlistView
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import com.zalvovik.utils.ui.StopRecyclerScrollingListener
import com.paginate.Paginate
import javax.inject.Inject

class PointsWishlistController : BaseController2(), PointsWishlistView, Paginate.Callbacks {

    @Inject
    lateinit var presenter: PointsWishlistPresenter

    @BindView(R.id.rvWishlist)
    lateinit var rvWishlist: RecyclerView
    @BindView(R.id.srlRefreshWishlist)
    lateinit var srlRefreshWishlist: SwipeRefreshLayout
    @BindView(R.id.pbWishlistLoading)
    lateinit var pbWishlistLoading: ProgressBar
    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView

    private var paginationHelper: Paginate? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * Lazy so that presenter is not read at construction, before injection. Because it is a single
     * instance, onDestroyView removes the same listener that setupRecyclerView added.
     */
    private val stopScrollListener: StopRecyclerScrollingListener by lazy { StopRecyclerScrollingListener(presenter::onScrollStopped) }

    /**
     * The view type keys 0, 1, 2 and 4 must match the cases in the span size lookup, which throws
     * for any other type.
     */
    private val adapter = DelegateListAdapter<Any>(
        DelegatesManager()
            .addDelegate(1, LoyaltyBalanceDelegate())
            .addDelegate(2, SpinnerAdapter2())
            .addDelegate(4, EmptyWishlistAdapter())
            .addDelegate(
                0, WishlistProductAdapter(
                    clickListener = {
                        presenter.openProduct(it)
                    },
                    likeClickListener = { _, wishlistItemId ->
                        presenter.removeItem(wishlistItemId)
                    }
                )
            )
    )

    init {
        // The view is kept while the controller is detached, so onViewBound is not rerun each
        // time.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    /**
     * Unchecked cast that lets the base class treat the presenter generically.
     */
    override fun getPresenter() = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.controller_points_wishlist

    override fun setupComponent() {
        getActivityComponent()
            .plus(PointsWishlistModule(this))
            .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        setupSwipeRefresh()
        setupRecyclerView()
        setupPagination()

        networkErrorView.setRetryListener { presenter.reload() }
        initProgressDialog()
    }

    override fun onDestroyView(view: View) {
        rvWishlist.removeOnScrollListener(stopScrollListener)
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView(view)
    }

    /**
     * Paginate checks this and isLoading before calling onLoadMore, so no call is made while a
     * load is running or after the presenter reports it is finished.
     */
    override fun hasLoadedAllItems(): Boolean = presenter.isFinished()

    override fun onLoadMore() {
        presenter.reset()
    }

    override fun isLoading(): Boolean = presenter.isLoading()

    /**
     * The dialog is null if there was no activity at bind time, and then this does nothing. hide
     * keeps the dialog for reuse, and it is dismissed only in onDestroyView.
     */
    override fun setRemovingVisible(enabled: Boolean) {
        if (enabled) {
            progressDialog?.show()
        } else {
            progressDialog?.hide()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        pbWishlistLoading.toggle(isLoading)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        srlRefreshWishlist.isEnabled = enabled
    }

    override fun setRefreshing(refreshing: Boolean) {
        srlRefreshWishlist.isRefreshing = refreshing
    }

    override fun setContentVisible(visible: Boolean) {
        rvWishlist.toggle(visible)
    }

    override fun setErrorVisible(visible: Boolean) {
        networkErrorView.toggle(visible)
    }

    override fun showItems(items: Positioner<Any>) {
        adapter.setItems(items)
    }

    override fun showMessage(text: String) {
        // When the controller has no view, the message is dropped.
        view?.let { Snackbar.make(it, text, Snackbar.LENGTH_SHORT).show() }
    }

    private fun initProgressDialog() {
        // Without an attached activity, no dialog is created.
        val activity = activity ?: return
        progressDialog = ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.please_wait_a_few_seconds))
        }
    }

    private fun setupSwipeRefresh() {
        srlRefreshWishlist.setColorSchemeResources(
            R.color.brandYellow, R.color.brandYellow, R.color.brandYellow
        )
        srlRefreshWishlist.setOnRefreshListener { presenter.refresh() }
    }

    private fun setupRecyclerView() {
        val activity = activity ?: return
        // If the layout manager is not a GridLayoutManager, the rest is skipped, including setting
        // the adapter.
        val layoutManager = rvWishlist.layoutManager as? GridLayoutManager ?: return
        // Products take one column, every other item spans the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For example, two products followed by the spinner get spans 1, 1 and 2: the products
            // share a row and the spinner takes a full row.
            override fun getSpanSize(position: Int): Int = when (adapter.getItemViewType(position)) {
                0 -> 1
                4, 1, 2 -> 2
                else -> throw IllegalArgumentException("Unknown view type at position $position")
            }
        }
        val spanCount = 2
        // Converts 8dp to pixels. At density 2.625 this gives 21.
        val offset = (activity.resources.displayMetrics.density * 8).toInt()
        rvWishlist.addItemDecoration(GridSpacingItemDecoration(offset, spanCount))
        rvWishlist.addOnScrollListener(stopScrollListener)
        rvWishlist.adapter = adapter
    }

    private fun setupPagination() {
        // Unbinds any earlier helper so that a rebound view does not get a second pagination
        // listener.
        paginationHelper?.unbind()
        // With a threshold of 1, Paginate requests more items once scrolling gets within one item
        // of the end. It adds no loading row of its own, because the spinner delegate provides
        // one.
        paginationHelper = Paginate.with(rvWishlist, this)
            .setLoadingTriggerThreshold(1)
            .addLoadingListItem(false)
            .build()
    }

    companion object
}
