/*
 * Shows the top merchants screen and carries out the presenter's display calls. It updates the
 * full-screen progress bar, the error view, pull-to-refresh and the list adapter. User actions go
 * straight to the presenter: refresh, full-screen retry, the in-list retry row and merchant
 * clicks. Paginate drives paging. It asks the presenter whether loading is blocked or finished and
 * calls loadNextPage when the list nears its end. The presenter shows and hides the adapter's
 * spinner row through showLoadingMore.
 */
package com.zalvovik.screen.main.topmerchant.view

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar

import butterknife.BindView

import com.bluelinelabs.conductor.Controller
import com.paginate.Paginate
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.main.topmerchant.di.PresenterFactory
import com.zalvovik.screen.main.topmerchant.presentation.TopMerchantViewData
import com.zalvovik.screen.main.topmerchant.presentation.TopMerchantsPresenter
import com.zalvovik.screen.main.topmerchant.presentation.TopMerchantsView
import com.zalvovik.screen.widget.ErrorView

import javax.inject.Inject

class TopMerchantsController : BaseController2(), Paginate.Callbacks, TopMerchantsView {

    private var paginator: Paginate? = null

    @BindView(R.id.progressBar) lateinit var progressBar : ProgressBar
    @BindView(R.id.swipeContainer) lateinit var swipeContainer : SwipeRefreshLayout
    @BindView(R.id.recyclerView) lateinit var recyclerView : RecyclerView
    @BindView(R.id.networkErrorView) lateinit var networkErrorView : ErrorView

    private lateinit var merchantAdapter : MerchantAdapter
    @Inject lateinit var topMerchantsPresenter: TopMerchantsPresenter

    init {
        // With RETAIN_DETACH, Conductor keeps the view when the controller detaches. So onAttach
        // can run again on the same view, and the paginator is built only the first time.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    /**
     * This is an unchecked cast from the concrete presenter to the base type the parent class
     * expects.
     */
    override fun getPresenter(): BasePresenter<BaseView> =
        topMerchantsPresenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int =
        R.layout.controller_top_merchants

    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * Builds the screen's subcomponent around this view and injects topMerchantsPresenter. No
     * listener set up below can reach the presenter before this has run.
     */
    override fun setupComponent() {
        getActivityComponent()
                .plus(PresenterFactory(this))
                .inject(this)
    }

    /**
     * The adapter is created here, before any presenter call to showMerchants, showLoadingMore or
     * showRetryButton can reach it.
     */
    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupSwipeRefresh()
        setupErrorRetry()
        setupRecyclerView()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Built in onAttach rather than onViewBound. The retained view makes the null check keep a
        // single paginator across detach and reattach.
        if(paginator == null) {
            setupPaginator()
        }
    }

    private fun setupSwipeRefresh() {
        swipeContainer.setColorSchemeResources(R.color.brandYellow)
        swipeContainer.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                topMerchantsPresenter.refresh()
            }
        })
    }

    private fun setupErrorRetry() {
        networkErrorView.btnRetry.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                // This retries the full-screen load, while the retry row in the list calls
                // retry().
                topMerchantsPresenter.retryFullscreen()
            }
        })
    }

    private fun setupRecyclerView() {
        merchantAdapter = MerchantAdapter(
                onRetryClickListener = { topMerchantsPresenter.retry() },
                onMerchantClickListener = {  merchant -> topMerchantsPresenter.onMerchantClicked(merchant) })

        recyclerView.adapter = merchantAdapter
        (recyclerView.layoutManager as LinearLayoutManager).recycleChildrenOnDetach = true
        // Removes any scroll listeners already on the RecyclerView before the paginator adds its
        // own in onAttach.
        recyclerView.clearOnScrollListeners()
    }

    private fun setupPaginator() {
        if(paginator != null) paginator?.unbind()
        // Paging triggers when the visible items come within 15 of the list's end. The library's
        // own loading row is turned off because the adapter's spinner row fills that role.
        paginator =  Paginate.with(recyclerView, this)
                .setLoadingTriggerThreshold(15)
                .addLoadingListItem(false)
                .build()
    }

    override fun showRetryButton(shown: Boolean) {
        merchantAdapter.retryShown = shown
    }

    override fun showErrorState(shown: Boolean) {
        ViewUtils.setVisible(networkErrorView, shown)
    }

    override fun setRefreshingEnabled(enabled: Boolean) {
        swipeContainer.isEnabled = enabled
    }

    override fun showLoading(shown: Boolean) {
        ViewUtils.setVisible(progressBar, shown)
    }

    override fun onLoadMore() {
        topMerchantsPresenter.loadNextPage()
    }

    /**
     * Paginate does not call onLoadMore while this returns true, so the presenter's block also
     * stops duplicate page requests.
     */
    override fun isLoading(): Boolean {
        return topMerchantsPresenter.isLoadMoreBlocked()
    }

    /**
     * Once this returns true, scrolling to the end no longer calls onLoadMore.
     */
    override fun hasLoadedAllItems(): Boolean {
        return topMerchantsPresenter.hasLoadedAllPages()
    }

    /**
     * This toggles the spinner row after the last merchant, not the full-screen progress bar that
     * showLoading controls.
     */
    override fun showLoadingMore(show: Boolean) {
        merchantAdapter.spinnerShown = show
    }

    override fun showRefreshing(shown: Boolean) {
        swipeContainer.isRefreshing = shown
    }

    /**
     * The adapter copies the list and redraws all rows. Any spinner or retry row stays after the
     * new last merchant.
     */
    override fun showMerchants(merchants: List<TopMerchantViewData>) {
        merchantAdapter.setMerchants(merchants)
    }
}
