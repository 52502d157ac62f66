/*
 * Conductor controller that draws the redeem-points grid and forwards every user event to the
 * injected presenter. setupComponent binds the presenter first; the delegate callbacks and the
 * scroll listener only read it later, when they fire or are first used. onViewBound wires the
 * adapter, span sizes, spacing, scroll tracking, retry and swipe-to-refresh, and onAttach adds the
 * paginator. renderItems rebuilds the whole list through RedeemPointsItemsPositioner.
 * onDestroyView clears the paginator so the next attached view gets a new one.
 */
package com.zalvovik.screen.main.redeempoints.view

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar

import butterknife.BindView

import com.bluelinelabs.conductor.Controller
import com.paginate.Paginate
import com.zalvovik.R
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.loyalty.balance.model.LoyaltyBalanceUiModel
import com.zalvovik.screen.core.loyalty.balance.ui.LoyaltyBalanceDelegate
import com.zalvovik.screen.core.loyalty.product.ui.LoyaltyProductDelegate
import com.zalvovik.screen.core.loyalty.product.model.LoyaltyProductUiModel
import com.zalvovik.screen.core.loyalty.signup.ui.SignUpDelegate
import com.zalvovik.screen.core.retry.view.RetryAdapter
import com.zalvovik.screen.core.spinner.view.SpinnerAdapter2
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.main.redeempoints.binding.RedeemPointsScreen
import com.zalvovik.screen.main.redeempoints.feed.RedeemPointsItemsPositioner
import com.zalvovik.screen.main.redeempoints.feed.RedeemPointsPresenter
import com.zalvovik.screen.main.redeempoints.feed.RedeemPointsView
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import com.zalvovik.utils.ui.StopRecyclerScrollingListener

class RedeemPointsController(args: Bundle) : BaseController2(args),
    RedeemPointsView {

    /**
     * Conductor rebuilds controllers through the Bundle constructor, so the category id has to
     * travel in the args rather than in a field.
     */
    constructor(categoryId: String) : this(
        Bundle().apply {
            putString(KEY_CATEGORY_ID, categoryId)
        }
    )

    init {
        // The view is kept while the controller is only detached, so onViewBound does not run
        // again on reattach; this is why onAttach creates the paginator only when none exists.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView

    @BindView(R.id.rvProducts)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.swipeContainer)
    lateinit var swipeContainer: SwipeRefreshLayout

    lateinit var presenter: RedeemPointsPresenter
    private var paginator: Paginate? = null
    private var adapter: DelegateListAdapter<Any>? = null

    /**
     * Falls back to an empty string when the args have no category id.
     */
    private val categoryId: String = args.getString(KEY_CATEGORY_ID, "")

    /**
     * The keys 0 to 4 are the view types that configureSpanSize switches on; a delegate added
     * under a new key also needs a case there, or getSpanSize throws. The lambdas read presenter
     * only when clicked, after injection.
     */
    private val delegates = DelegatesManager()
        .addDelegate(0, SpinnerAdapter2())
        .addDelegate(1, RetryAdapter { presenter.retryLoad() })
        .addDelegate(2, SignUpDelegate(
            { presenter.openRedeemHistory() },
            { presenter.goBack() },
            { presenter.startFlow() })
        )
        .addDelegate(3, LoyaltyBalanceDelegate())
        .addDelegate(4, LoyaltyProductDelegate { p, pos -> presenter.openProduct(p, pos) })

    /**
     * Lazy because the bound reference reads presenter when it is created; deferring it to the
     * first use in onViewBound means the lateinit has already been set by setupComponent.
     */
    private val scrollListener by lazy {
        StopRecyclerScrollingListener(presenter::onProductsScrollStopped)
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        // Unchecked cast to the generic base type the base controller expects.
        return presenter as BasePresenter<BaseView>
    }

    override fun setupComponent() {
        getActivityComponent().plus(RedeemPointsScreen(categoryId, this)).bind(this)
    }

    override fun getLayoutId(): Int = R.layout.controller_redeem_products

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        adapter = DelegateListAdapter(delegates)
        recyclerView.adapter = adapter

        // Span sizes and spacing both depend on spanCount, so any other layout manager in the
        // layout is rejected at once.
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
            ?: throw IllegalArgumentException("Should be GridLayoutManager")

        configureSpanSize(layoutManager)

        addItemDecoration(layoutManager)

        recyclerView.addOnScrollListener(scrollListener)

        networkErrorView.btnRetry.setOnClickListener {
            presenter.retryFullscreen()
        }

        swipeContainer.setColorSchemeResources(R.color.brandYellow, R.color.brandYellow, R.color.brandYellow)
        swipeContainer.setOnRefreshListener { presenter.refreshPage() }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        if (paginator == null) {
            createPaginator()
        }
    }

    override fun onDestroyView(view: View) {
        recyclerView.removeOnScrollListener(scrollListener)
        adapter?.onDestroy()
        paginator = null
        super.onDestroyView(view)
    }

    override fun setRefreshing(refreshing: Boolean) {
        swipeContainer.isRefreshing = refreshing
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar.setVisible(visible)
    }

    override fun setErrorVisible(visible: Boolean) {
        networkErrorView.setVisible(visible)
    }

    override fun setListVisible(visible: Boolean) {
        recyclerView.setVisible(visible)
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        swipeContainer.isEnabled = enabled
    }

    override fun renderItems(
        items: List<LoyaltyProductUiModel>,
        hasSpinner: Boolean,
        hasRetryButton: Boolean,
        balance: LoyaltyBalanceUiModel?,
        isAuthorized: Boolean,
        registerPoints: Int
    ) {
        // Each call replaces the full adapter contents; the positioner combines the flags,
        // balance, points and products into the row list.
        adapter?.setItems(
            RedeemPointsItemsPositioner(
                registerPoints,
                hasSpinner,
                hasRetryButton,
                balance,
                isAuthorized,
                items
            )
        )
    }

    /**
     * Any earlier paginator is unbound before a new one is bound to the same RecyclerView.
     */
    private fun createPaginator() {
        paginator?.unbind()
        paginator = Paginate.with(recyclerView, object : Paginate.Callbacks {

            override fun onLoadMore() {
                presenter.loadNextPage()
            }

            override fun isLoading(): Boolean {
                // While this returns true the library does not call onLoadMore, so the presenter's
                // blocking flag stops duplicate page requests.
                return presenter.isLoadMoreBlocked()
            }

            override fun hasLoadedAllItems(): Boolean {
                return presenter.hasLoadedAllPages()
            }

        })
            .setLoadingTriggerThreshold(30)
            .addLoadingListItem(false)
            .build()
    }

    private fun addItemDecoration(layoutManager: GridLayoutManager) {
        val spacingResId = R.dimen.base_margin
        // Spacing is 0 when no activity is attached.
        val spacing = activity?.resources?.getDimensionPixelSize(spacingResId) ?: 0
        val span = layoutManager.spanCount
        val excludeIds = arrayOf(
            1
        )
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spacing, span, excludeIds))
    }

    private fun configureSpanSize(layoutManager: GridLayoutManager) {
        // With spanCount 2, the spinner, retry, sign-up and balance rows fill a whole row, and
        // products sit two to a row. A null adapter gives a null view type, which falls into the
        // throwing branch.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter?.getItemViewType(position)
                return when (viewType) {
                    0, // spinner
                    1, // retry
                    3, // balance
                    2 -> { // sign up
                        layoutManager.spanCount
                    }
                    4 -> 1
                    else -> {
                        throw IllegalArgumentException("Unsupported view type $viewType at position $position")
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_CATEGORY_ID = "RedeemPointsController.categoryId"
    }

}
