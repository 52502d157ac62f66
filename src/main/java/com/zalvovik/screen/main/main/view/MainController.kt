/*
 * Runs the main shopping screen as a Conductor controller. MainPresenter pushes state into it
 * through MainScreenView, and user actions go back to the presenter. The presenter is injected in
 * setupComponent through a MainModule that carries this controller and the openOnLoyalty flag read
 * from the constructor Bundle. onViewBound creates the MainPagerAdapter and wires clicks, Shazam
 * widget callbacks and page selection to the presenter. The screen switches between loading,
 * network-error and category states by toggling the visibility of the same views, and a looping
 * banner pager with an indicator pauses its auto-scroll according to swipe progress.
 */
package com.zalvovik.screen.main.main.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.asksira.loopingviewpager.LoopingViewPager
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.data.cloud.api.model.Category
import com.zalvovik.domain.model.banner.LinkImageBanner
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.main.main.module.MainModule
import com.zalvovik.screen.main.main.presenter.MainPresenter
import com.zalvovik.screen.main.main.presenter.MainScreenView
import com.zalvovik.screen.main.page.feed.RefreshState
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.shazam.ShazamWidget
import com.zalvovik.utils.addOnPageSelectedListener
import com.zalvovik.utils.exhaustive
import com.rd.PageIndicatorView
import javax.inject.Inject

class MainController : BaseController2, MainScreenView{
    @Inject
    lateinit var presenter: MainPresenter

    @BindView(R.id.loadingView)
    lateinit var loadingView: View

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.tabLayout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView

    @BindView(R.id.tvCartItemsCount)
    lateinit var tvCartItemsCount: TextView

    @BindView(R.id.ivCartItemsBackground)
    lateinit var ivCartItemsBackground: ImageView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.flCartMenu)
    lateinit var flCartMenu: FrameLayout

    @BindView(R.id.layout)
    lateinit var layout: CoordinatorLayout

    @BindView(R.id.ivSearch)
    lateinit var ivSearch: ImageView

    @BindView(R.id.ivScanner)
    lateinit var ivScanner: ImageView

    @BindView(R.id.ivNavigation)
    lateinit var ivNavigation: ImageView

    /**
     * Each use of this field and of bannerPager below goes through a safe call, so banner work is
     * skipped while either is null.
     */
    @JvmField
    @BindView(R.id.bannerIndicator)
    var bannerIndicator: PageIndicatorView? = null

    @JvmField
    @BindView(R.id.bannerPager)
    var bannerPager: LoopingViewPager? = null

    @BindView(R.id.bannerLayout)
    lateinit var bannerLayout: View

    @BindView(R.id.logoView)
    lateinit var logoView: ImageView

    @BindView(R.id.shazamWidget)
    lateinit var shazamWidget: ShazamWidget

    @BindView(R.id.tvLoadingMessage)
    lateinit var tvLoadingMessage: TextView

    private lateinit var pagerAdapter: MainPagerAdapter

    /**
     * Inflated at most once and reused on later showCategories calls; setTabTextsActive recolors
     * its tvLeft and tvRight texts.
     */
    private var myStoreTab: View? = null

    // Auto-scroll is paused while a page is only partly swiped in
    private val bannerPageListener = object : LoopingViewPager.IndicatorPageChangeListener {
        // Any offset under this counts as mid-swipe: 0.5 pauses auto-scroll and 0.9995 resumes it,
        // and an offset of exactly 0.0 also pauses until a page change resumes it.
        private val threshold = 0.999f

        private fun isBelowThreshold(offset: Float): Boolean = offset < threshold

        override fun onIndicatorProgress(position: Int, positionOffset: Float) {
            bannerIndicator?.setProgress(position, positionOffset)
            if (isBelowThreshold(positionOffset)) {
                bannerPager?.pauseAutoScroll()
            } else {
                bannerPager?.resumeAutoScroll()
            }
        }

        override fun onIndicatorPageChange(position: Int) {
            bannerPager?.resumeAutoScroll()
        }
    }
    /**
     * Read from args rather than kept only as a constructor value, so it is restored whenever the
     * controller is rebuilt through the Bundle constructor.
     */
    private val openOnLoyalty: Boolean

    /**
     * Both shorter constructors funnel into the Bundle constructor, with false as the default
     * flag.
     */
    constructor() : this(false) {}
    constructor(openOnLoyalty: Boolean) : this(BundleBuilder().putBoolean(OPEN_ON_LOYALTY, openOnLoyalty).build())
    constructor(args: Bundle) : super(args) {
        // RETAIN_DETACH keeps the view when the controller is detached, so bound views, adapters
        // and banners survive being covered by another screen.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        openOnLoyalty = this.args.getBoolean(OPEN_ON_LOYALTY, false)
    }

    /**
     * Unchecked cast that exposes the injected presenter as the generic base type BaseController2
     * expects.
     */
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int = R.layout.controller_main

    /**
     * Fills the lateinit presenter; any presenter access before this throws.
     */
    override fun setupComponent(){
            getActivityComponent()
                .plus(MainModule(this, openOnLoyalty))
                .inject(this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        pagerAdapter = MainPagerAdapter(this)
        pagerAdapter.setMaxPagesToStateSave(0)
        ivSearch.setOnClickListener {
            presenter.onSearchClicked()
        }

        ivScanner.setOnClickListener {
            presenter.onScannerClicked()
        }

        ivNavigation.setOnClickListener {
            presenter.openDrawer()
        }
        flCartMenu.setOnClickListener {
            presenter.onCartClicked()
        }
        logoView.setOnClickListener {
            presenter.onLogoClicked()
        }
        shazamWidget.onShazamExpand = { presenter.onShazamExpanded() }
        shazamWidget.onShazamCollapse = { presenter.onShazamCollapsed() }
        shazamWidget.onShazamClick = { presenter.onShazamClicked() }
        shazamWidget.onSkipClick = { presenter.onShazamSkipped() }
        // The selected index is looked up in the adapter's category list, so the list must match
        // what the pager currently shows.
        viewPager.addOnPageSelectedListener{ presenter.onCategoryClicked(pagerAdapter.categories[it])}
    }

    /**
     * Stops banner auto-scroll and any running fade on the loading message while the view is
     * detached.
     */
    override fun onDetach(view: View) {
        super.onDetach(view)
        bannerPager?.pauseAutoScroll()
        tvLoadingMessage.clearAnimation()
    }

    override fun setBannerIndicatorVisibility(visible: Boolean) {
        bannerIndicator?.setVisible(visible)
    }

    /**
     * Banners are dropped without effect when there is no activity or no bound banner pager.
     * Clicks report the banner together with the pager's current indicator position.
     */
    override fun showBanners(banner: List<LinkImageBanner>) {
        val activity = activity
        if (activity != null) {
            val pager = bannerPager
            if (pager != null) {
                bannerLayout.setVisible()
                val adapter = BannerAdapter(activity, banner)
                adapter.onBannerClick = {
                    presenter.onTopBannerClicked(it, pager.indicatorPosition) }
                pager.adapter = adapter
                // The count is read from the pager after the new adapter is set, so it reflects
                // this banner list.
                bannerIndicator?.setCount(pager.indicatorCount)
                pager.setIndicatorPageChangeListener(bannerPageListener)
            }
        }
    }

    /**
     * The message is only used when showing; hiding keeps the current text.
     */
    override fun setLoadingVisible(visible: Boolean, message: String) {
        if (visible) showLoadingMessage(message) else hideLoadingMessage()
    }

    private fun showLoadingMessage(loadingMessage: String) {
        tvLoadingMessage.text = loadingMessage
        // Fades in over 500 ms; hiding fades alpha back to 0 without changing visibility, so the
        // view keeps its place in the layout.
        tvLoadingMessage.animate()
            .alpha(1f)
            .setDuration(500)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    private fun hideLoadingMessage() {
        tvLoadingMessage.animate()
            .alpha(0f)
            .setDuration(500)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    override fun showNetworkError() {
        // The retry listener is set again on every error display.
        networkErrorView.setRetryListener { presenter.onRetryClicked() }
        networkErrorView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        viewPager.visibility = View.GONE
        tabLayout.visibility = View.GONE
    }

    override fun showLoading() {
        networkErrorView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        viewPager.visibility = View.GONE
        tabLayout.visibility = View.GONE
        // Emptying the adapter before detaching it from the pager lets the next showCategories
        // attach it again and rebuild the tabs.
        pagerAdapter.categories = listOf()
        pagerAdapter.notifyDataSetChanged()
        viewPager.adapter = null
    }

    override fun setCartCount(text: String) {
        tvCartItemsCount.text = text
    }

    override fun setCartVisible(visible: Boolean) {
        tvCartItemsCount.setVisible(visible)
        ivCartItemsBackground.setVisible(visible)
    }

    override fun showCategories(categories: List<Category>) {
        networkErrorView.visibility = View.GONE
        loadingView.visibility = View.GONE
        viewPager.visibility = View.VISIBLE
        tabLayout.visibility = View.VISIBLE
        pagerAdapter.categories = categories
        // The adapter is attached and tabs linked only when no adapter is set and the list is
        // non-empty; an empty list leaves a visible but empty pager.
        if (viewPager.adapter == null && categories.isNotEmpty()) {
            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)
        }
        // Always returns to the first page, and the presenter receives a copy of the list.
        viewPager.currentItem = 0
        presenter.onCategoriesLoaded(categories.toList())
        // indexOfFirst gives -1 when no category matches, and TabLayout.getTabAt returns null for
        // it, so the custom tab is simply not added.
        addWheelTab(tabLayout, categories.indexOfFirst { it.id == WHEEL_ID })
        addMyStoreTab(tabLayout, categories.indexOfFirst { it.id == MY_STORE_ID })
        // Categories whose setting or options are null count as non-loyalty; each loyalty category
        // gets its own icon tab.
        categories.forEachIndexed { index, category ->
            if (category.setting?.options?.isLoyalty == true) {
                addLoyaltyTab(tabLayout, index)
            }
        }
    }

    override fun setTabTextsActive(active: Boolean) {
        // Does nothing without an application context; active tabs use black, inactive ones
        // gray_8.
        applicationContext?.let {
            val color = if (active)
                Color.BLACK
            else
                ContextCompat.getColor(it, R.color.gray_8)
            myStoreTab?.findViewById<TextView?>(R.id.tvLeft)?.setTextColor(color)
            myStoreTab?.findViewById<TextView?>(R.id.tvRight)?.setTextColor(color)
        }
    }

    override fun selectCategory(position: Int, scrollToSection: String?, animate: Boolean) {
        // An out-of-range position skips the presenter call, yet the pager is still asked to move.
        pagerAdapter.categories
            .getOrNull(position)
            ?.let(presenter::onCategoryClicked)
        viewPager.setCurrentItem(position, animate)
        // Scrolls inside the page only when a section is given.
        scrollToSection?.let{pagerAdapter.scrollPageTo(position, scrollToSection)}
    }

    override fun setShazamState(state: RefreshState) {
        when (state) {
            RefreshState.REFRESHING -> shazamWidget.setLoading()
            RefreshState.HIDDEN -> shazamWidget.hide()
            RefreshState.ACTIVE -> shazamWidget.expand()
            RefreshState.PINNED_TO_BOTTOM -> shazamWidget.pinToBottom()
        }.exhaustive
    }

    override fun setScannerVisible(visible: Boolean) {
        ivScanner.setVisible(visible)
    }

    @SuppressLint("InflateParams")
    private fun addLoyaltyTab(layout: TabLayout, position: Int) {

        // Inflated with no parent, which is why the lint warning is suppressed; a fresh view is
        // made on each call.
        val iv = LayoutInflater.from(activity).inflate(R.layout.redeem_points_tab, null) as ImageView

        layout.getTabAt(position)?.setCustomView(iv)
    }

    @SuppressLint("InflateParams")
    private fun addWheelTab(layout: TabLayout, position: Int){
        val iv = LayoutInflater.from(activity).inflate(R.layout.wheel_tab, null) as ImageView

        // A missing tab, such as position -1, leaves the layout unchanged.
        layout.getTabAt(position)?.setCustomView(iv)
    }

    @SuppressLint("InflateParams")
    private fun addMyStoreTab(layout: TabLayout, position: Int) {
        // Created only once so that setTabTextsActive always targets the same view instance.
        if (myStoreTab == null) {
            myStoreTab = LayoutInflater.from(activity).inflate(R.layout.my_store_tab, null) as View
        }
        layout.getTabAt(position)?.setCustomView(myStoreTab)
    }

    companion object {

        /**
         * Bundle key under which the loyalty flag is stored in the controller's args.
         */
        private const val OPEN_ON_LOYALTY = "MainController.openOnLoyality"

        /**
         * Categories with these fixed ids get custom tab views in showCategories.
         */
        private const val WHEEL_ID = "00000000-0000-0000-0000-000000000004"

        private const val MY_STORE_ID = "00000000-0000-0000-0000-000000000005"
    }



}
