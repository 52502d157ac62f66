/*
 * Shows a paged list of orders and hands every user action to the injected OrdersPresenter, which
 * drives the screen back through the OrdersView setters. A DelegatesManager maps spinner, retry
 * and order rows to view types for one shared adapter, and showOrders replaces that adapter's
 * items. Paginate ties the recycler to the presenter on attach and is unbound in onDestroyView.
 * The adapter lambdas read presenter only when they run, so it must be injected in setupComponent
 * before any row is clicked.
 */
package com.zalvovik.screen.orders.orders.view.controller

import android.app.AlertDialog
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.retry.view.RetryAdapter
import com.zalvovik.screen.core.spinner.view.SpinnerAdapter2
import com.zalvovik.screen.core.positioner.BasePagingPositioner
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.orders.orders.injection.OrdersPresenterModule
import com.zalvovik.screen.orders.orders.injection2.OrdersPresenter
import com.zalvovik.screen.orders.orders.view.OrdersView
import com.zalvovik.screen.orders.orders.view.action.OrderAdapterDelegate
import com.zalvovik.screen.orders.orders.view.action.OrderClickListener
import com.zalvovik.screen.orders.orders.view.action.OrderUiModel
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.NetworkErrorSmallView

import javax.inject.Inject

class OrdersController : BaseController2(), OrdersView, OrderClickListener {
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SwipeRefreshLayout
    @BindView(R.id.orders_recycler)
    lateinit var recycler: RecyclerView
    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView
    @BindView(R.id.ordersNetworkSmallErrorView)
    lateinit var networkErrorSmall: NetworkErrorSmallView
    @BindView(R.id.loadingView)
    lateinit var loadingView: View
    @BindView(R.id.orders_empty_layout)
    lateinit var ordersEmptyLayout: LinearLayout
    @BindView(R.id.orders_continue_shopping)
    lateinit var continueShopping: TextView

    /**
     * Stays null until the first attach; onAttach builds it only while null and onDestroyView clears
     * it, so it is created once per view.
     */
    private var recyclerHelper: com.paginate.Paginate? = null
    // View types: 0 loading spinner, 1 retry item, 2 order item
    private val delegateManager = DelegatesManager()
            .addDelegate(0, SpinnerAdapter2())
            .addDelegate(1, RetryAdapter { presenter.onRetryNextPage() })
            .addDelegate(2, OrderAdapterDelegate(this) { o -> selectOrder(o) })
    /**
     * Builds rows through the three delegates above; showOrders swaps its whole item list at once.
     */
    private val adapter = DelegateListAdapter<Any>(delegateManager)

    @Inject
    lateinit var presenter: OrdersPresenter

    /**
     * Gives the base controller the injected presenter under the generic BaseView type.
     */
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    companion object {}

    override fun getLayoutId(): Int
        = R.layout.controller_orders

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // RETAIN_DETACH keeps the view when the controller detaches, so bound views and
        // recyclerHelper last until onDestroyView.
        retainViewMode = com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        toolbar.setNavigationOnClickListener { router.popCurrentController() }
        // In the orders container (its tab or its placeholder) the container's toolbar stands for this one.
        if (parentController != null) toolbar.visibility = View.GONE
        // The full-screen error retries the next page, while the small sync error below starts a
        // refresh instead.
        networkErrorView.setRetryListener { presenter.onRetryNextPage() }
        networkErrorSmall.setRetryListener { presenter.onRefresh() }
        continueShopping.setOnClickListener { presenter.onBackPressed() }

        setupRefreshLayout()
    }

    override fun setupComponent() {
        getActivityComponent()
                .add(OrdersPresenterModule(this))
                .inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Skips rebuilding on a re-attach, so the same Paginate instance serves every attach of
        // one view.
        if (recyclerHelper == null) {
            setupRecycler()
        }
    }

    override fun onDestroyView(view: View) {
        // Unbinds before super so Paginate lets go of the recycler before the view is torn down;
        // clearing the field makes the next attach build a fresh one.
        recyclerHelper?.unbind()
        recyclerHelper = null
        super.onDestroyView(view)
    }

    private fun setupRefreshLayout() {
        refreshLayout.setColorSchemeResources(R.color.brandYellow,
                R.color.brandYellow, R.color.brandYellow)
        // A swipe reloads the whole screen through onRetryScreen rather than onRefresh.
        refreshLayout.setOnRefreshListener { presenter.onRetryScreen() }
    }

    override fun onItemClick(item: OrderUiModel) {
        presenter.onItemClicked(item)
    }

    override fun onActionClick(item: OrderUiModel) {
        presenter.onButtonClicked(item)
    }

    private fun setupRecycler() {
        // Drops any earlier binding, so two helpers never listen to the same recycler.
        recyclerHelper?.unbind()
        // The presenter acts as the Paginate callbacks; the built-in loading row is off because
        // the spinner row comes from delegate 0.
        recyclerHelper = com.paginate.Paginate.with(recycler, presenter)
                .addLoadingListItem(false)
                .build()
    }

    override fun showOrders(orders: List<OrderUiModel>, hasSpinner: Boolean, hasRetryButton: Boolean) {
        // BasePagingPositioner receives the spinner and retry flags together with the orders and
        // becomes the adapter's item list.
        adapter.items = BasePagingPositioner(hasSpinner, hasRetryButton, orders)

    }

    override fun setEmptyVisible(visible: Boolean) {
        ViewUtils.setVisible(ordersEmptyLayout, visible)
    }

    override fun setRefreshing(refreshing: Boolean) {
        refreshLayout.isRefreshing = refreshing
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout.isEnabled = enabled
    }

    override fun setErrorState(visible: Boolean) {
        ViewUtils.setVisible(networkErrorView, visible)
    }

    override fun setLoadingVisible(visible: Boolean) {
        timber.log.Timber.d("orders triggerLoading $visible")
        ViewUtils.setVisible(loadingView, visible)
    }

    override fun setListVisible(visible: Boolean) {
        ViewUtils.setVisible(recycler, visible)
    }

    override fun setSyncErrorVisible(visible: Boolean) {
        ViewUtils.setVisible(networkErrorSmall, visible)
    }

    /**
     * attachToRoot is false so the controller, not the inflater, adds the view to the container.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View = inflater.inflate(R.layout.controller_orders, container, false)

    override fun showConfirmDeliveryDialog(orderId: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(R.string.order_details_dialog)
                .setNegativeButton(R.string.order_details_dialog_negative) { dialog, _ ->
                    presenter.hideDeliveredDialog()
                    // The negative button clears the presenter's dialog state before dismissing.
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.order_details_dialog_positive) { dialog, _ ->
                    dialog.dismiss()
                    // Dismisses first, then confirms; this path does not call hideDeliveredDialog.
                    presenter.confirmDelivery(orderId)
                }
                .setOnCancelListener { presenter.hideDeliveredDialog() }
                .show()
    }

    /**
     * Invoked from the order delegate's lambda with the row's OrderItem.
     */
    private fun selectOrder(orderItem: OrderItem) = presenter.openOrder(orderItem)
}
