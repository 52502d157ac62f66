/*
 * Hosts the fortune wheel screen as a Conductor controller: a wheel, a play-now button, a
 * countdown timer and a paginated two-column product grid. User actions (spinning, play now, error
 * retry, paging retry, product taps, the how-it-works link) are forwarded to the injected
 * WheelPresenter. The presenter then calls back through the WheelView methods to toggle layouts
 * and show data. The presenter is injected in setupComponent, and the feed adapter is built in
 * onViewBound before any feed can be shown. The Paginate tracker is built on the first attach, is
 * dropped in onDestroyView, and is rebuilt on the next attach.
 */
package com.zalvovik.screen.wheel.view.controller

import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView

import com.bluelinelabs.conductor.Controller
import com.paginate.Paginate
import com.zalvovik.R
import com.zalvovik.domain.model.wheel.GameItem
import com.zalvovik.domain.model.wheel.WheelStatus
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.feed.item.ProductAdapterDelegate as ProductAdapter
import com.zalvovik.screen.core.retry.view.RetryAdapter
import com.zalvovik.screen.core.spinner.view.SpinnerAdapter2 as SpinnerAdapter
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.underline
import com.zalvovik.screen.main.page.feed.FeedItemList
import com.zalvovik.screen.wheel.di.WheelModule
import com.zalvovik.screen.wheel.presenter.WheelPresenter
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.HourClockWidget
import com.zalvovik.screen.widget.wheel.FortuneWheelWidget
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import com.zalvovik.utils.decoration.ScrollStopListener as StopRecyclerScrollingListener

import javax.inject.Inject

class WheelController : BaseController2(), Paginate.Callbacks, WheelView {

    companion object {
        /**
         * Column count shared by the GridLayoutManager, the span lookup and the spacing
         * decoration, so all three always agree.
         */
        private const val columnCount = 2
        /**
         * Matches the spinner delegate's view type and is passed to the spacing decoration as the
         * full-span type.
         */
        private const val LtViewTypeFullSpanItems = 1
    }

    @Inject
    lateinit var wheelPresenter: WheelPresenter

    @Inject
    lateinit var resourceManager: ResourceManager

    @BindView(R.id.congratulationsLayout)
    lateinit var congratsLayout: ViewGroup

    @BindView(R.id.wheelInitialLoader)
    lateinit var loaderPb: ProgressBar

    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView

    @BindView(R.id.playNow)
    lateinit var playNowBtn: TextView

    @BindView(R.id.productsNumber)
    lateinit var productsNumberTxt: TextView

    @BindView(R.id.rvFeeds)
    lateinit var rvFeeds: RecyclerView

    @BindView(R.id.spinText)
    lateinit var spinText: TextView

    @BindView(R.id.tvHowItWorksLink)
    lateinit var tvHowItWorksLink: TextView

    @BindView(R.id.wheel)
    lateinit var wheel: FortuneWheelWidget

    @BindView(R.id.wheelDisclaimerText)
    lateinit var wheelDisclaimerText: TextView

    @BindView(R.id.wheelFeedDisclaimerLayout)
    lateinit var wheelFeedDisclaimer: ViewGroup

    @BindView(R.id.wheelFeedLayout)
    lateinit var wheelFeedLayout: ViewGroup

    @BindView(R.id.wheelFeedTimer)
    lateinit var wheelFeedTimer: HourClockWidget

    @BindView(R.id.wheelLayout)
    lateinit var wheelLayout: ViewGroup


    /**
     * Null before the first attach and again after onDestroyView; onAttach builds a new tracker
     * only while this is null.
     */
    private var scrollTracker: Paginate? = null
    /**
     * Assigned in setupFeeds; calling showFeeds before onViewBound would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DelegateListAdapter<Any>

    init {
        // With RETAIN_DETACH the view outlives detach, so re-attaching keeps the same RecyclerView
        // and the same scroll tracker.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun getPresenter(): BasePresenter<BaseView> =
        wheelPresenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int =
        R.layout.wheel_layout

    /**
     * Both injected fields are lateinit, so any use of the presenter or resource manager before
     * this injection throws.
     */
    override fun setupComponent() {

        getActivityComponent()
                .plus(WheelModule(this))
                .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        tvHowItWorksLink.underline()
        tvHowItWorksLink.setOnClickListener {
            // Passes wheel.isEnabled, which showGame sets to false once the game status is Ended.
            wheelPresenter.openHowItWorks(this, wheel.isEnabled)
        }

        wheel.setAnimationSpinEndListener {
            wheelPresenter.onSpinAnimationEnd()
        }

        wheel.setOnClickListener {
            wheelPresenter.onRollClicked()
        }

        playNowBtn.setOnClickListener {
            wheelPresenter.onPlayNowClicked()
        }
        setupFeeds()

        networkErrorView.setRetryListener {
            wheelPresenter.onErrorRetry()
        }
    }

    /**
     * Reloads the wheel by reusing the same presenter path as a tap on the wheel.
     */
    fun reloadWheel() {
        wheelPresenter.onRollClicked()
    }

    override fun showFeeds(feeds: List<ProductItem>, showSpinner: Boolean, showRetry: Boolean) {
        // FeedItemList combines the products with the optional spinner and retry rows that the
        // delegates 1 and 2 render.
        adapter.items = FeedItemList(feeds, showSpinner = showSpinner, showRetry = showRetry)
    }

    override fun setFeedLayoutVisible(isVisible: Boolean) {
        wheelFeedLayout.setVisible(isVisible)
    }

    override fun setNetworkErrorVisible(isVisible: Boolean) {
        networkErrorView.setVisible(isVisible)
    }

    override fun setCongratsVisible(isVisible: Boolean) {
        congratsLayout.setVisible(isVisible)
    }

    override fun startSpinAnimation(startAnimation: Boolean) {
        // Passing false leaves any running animation alone instead of stopping it.
        if (startAnimation)
            wheel.startAnimation()
    }

    override fun setFeedsVisible(isVisible: Boolean) {
        rvFeeds.setVisible(isVisible)
    }

    override fun stopAtPosition(position: Int) {
        wheel.stopAnimationAtPos(position)
    }

    override fun showGame(game: GameItem) {
        wheel.setValues(game.sectors.map { it.value })
        wheel.isEnabled = game.status != WheelStatus.Ended
    }

    override fun showFeedTimer(secondsLeft: Long) {
        // toInt keeps only the low 32 bits, so values outside the Int range would wrap.
        wheelFeedTimer.time = secondsLeft.toInt()
    }

    override fun setWheelLayoutState(enabled: Boolean, slidingTooltipEnabled: Boolean) {
        wheelLayout.setVisible(enabled)
        // The prompt text is updated even when enabled is false and the layout is hidden.
        spinText.setText(if (slidingTooltipEnabled) {
            R.string.spin_to_unlock_your_bonus
        } else {
            R.string.try_your_luck_again_tomorrow
        })
    }

    override fun setLoaderVisible(isVisible: Boolean) {
        loaderPb.setVisible(isVisible)
    }

    override fun setDisclaimerUrgent(timerUrgent: Boolean) {
        // Urgent shows black text on a yellow background with white digit backgrounds; otherwise
        // the text is white on red with yellow digit backgrounds.
        if (timerUrgent) {
            wheelDisclaimerText.setText(R.string.use_the_discounts_before_time_runs_out)
            // With no application context the text colour keeps its previous value, while the
            // text, background and timer styling still change.
            applicationContext?.let {
                wheelDisclaimerText.setTextColor(
                        ContextCompat.getColor(it, R.color.black))
            }
            wheelFeedDisclaimer.setBackgroundResource(R.color.yellow_7)
            wheelFeedTimer.setDigitsBackgroundRes(R.drawable.white_rounded)
            wheelFeedTimer.setDotsColor(R.color.black)
        } else {
            wheelDisclaimerText.setText(R.string.time_is_almost_up)
            applicationContext?.let {
                wheelDisclaimerText.setTextColor(
                        ContextCompat.getColor(it, R.color.white))
            }
            wheelFeedDisclaimer.setBackgroundResource(R.color.red_12)
            wheelFeedTimer.setDigitsBackgroundRes(R.drawable.yellow_rounded)
            wheelFeedTimer.setDotsColor(R.color.white)
        }
    }

    private fun setupFeeds() {
        // Delegate keys 0, 1 and 2 are the view types the span lookup below switches on, so adding
        // a delegate also needs a span case.
        adapter = DelegateListAdapter(
                DelegatesManager()
                        .addDelegate(0, ProductAdapter { item, position ->
                            wheelPresenter.openProduct(item, position)
                        })
                        .addDelegate(1, SpinnerAdapter())
                        .addDelegate(2, RetryAdapter {
                            wheelPresenter.onPagingRetry()
                        })
        )

        val layoutManager = GridLayoutManager(activity, columnCount)
        // Product cards take one column; spinner and retry rows span the full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A product (type 0) takes 1 of 2 columns, so two products share a row, while a
                // spinner or retry row (type 1 or 2) takes 2 columns, the whole row; any other
                // type throws.
                return when (val viewType = adapter.getItemViewType(position)) {
                    1, 2 -> columnCount
                    0 -> 1
                    else -> throw IllegalArgumentException("Unsupported viewType $viewType")
                }
            }
        }
        rvFeeds.layoutManager = layoutManager
        rvFeeds.adapter = adapter
        rvFeeds.addOnScrollListener(stopScrollListener)

        rvFeeds.addItemDecoration(GridSpacingItemDecoration(
                activity?.resources?.getDimensionPixelSize(R.dimen.base_margin) ?: 0,
                columnCount,
                arrayOf(LtViewTypeFullSpanItems)))
    }

    /**
     * Lazy makes the listener that is added here the same instance that onDestroyView removes.
     */
    private val stopScrollListener by lazy {
        StopRecyclerScrollingListener(wheelPresenter::onVisibleItemsChanged)
    }


    fun attachScrollTracker() {
        // Unbinding the old tracker first keeps two Paginate instances from firing onLoadMore on
        // the same list.
        scrollTracker?.unbind()

        // Paginate asks for more once the last visible item is within 22 items of the end; its own
        // loading row is off because the spinner row comes from FeedItemList.
        scrollTracker = Paginate.with(rvFeeds, this)
                .setLoadingTriggerThreshold(22)
                .addLoadingListItem(false)
                .build()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // With a retained view a re-attach skips this step; after onDestroyView the tracker is
        // null, so a fresh one binds to the new RecyclerView.
        if (scrollTracker == null)
            attachScrollTracker()
    }

    override fun onLoadMore() {
        wheelPresenter.onPagingLoadMore()
    }

    /**
     * Paginate polls these two methods before calling onLoadMore, so the presenter's paging state
     * decides whether a load starts.
     */
    override fun isLoading() = wheelPresenter.isFeedLoading()

    override fun hasLoadedAllItems() = wheelPresenter.hasLoadedAllPages()

    override fun setPlayNowBlocked(blocked: Boolean) {
        // This and setPlayNowLoading both write the same isEnabled flag, so whichever call came
        // last decides.
        playNowBtn.isEnabled = !blocked
    }

    override fun setPlayNowLoading(isLoading: Boolean) {
        // No second tap while the game reloads after play now.
        playNowBtn.isEnabled = !isLoading
    }

    override fun showProductsNumber(number: Int) {
        // The count is inserted into the n_products format string.
        productsNumberTxt.text = resourceManager.getFormattedString(R.string.n_products, number)
    }

    override fun onDestroyView(view: View) {
        // The lazy listener instance is removed before the view goes away, and the wheel is
        // disposed while still bound.
        rvFeeds.removeOnScrollListener(stopScrollListener)
        wheel.dispose()
        super.onDestroyView(view)
        adapter.onDestroy()
        // Clearing the tracker makes the next onAttach build one for the new view.
        scrollTracker = null
    }

    override fun setSpinButtonClickable(isClickable: Boolean) {
        wheel.setButtonClickable(isClickable)
    }
}
