package com.zalvovik.screen.loyaltyprofile.redeempoints.controller

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.button.adapter.ButtonDelegate
import com.zalvovik.screen.core.loyalty.product.ui.LoyaltyProductDelegate
import com.zalvovik.screen.core.positioner.Positioner
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.visible
import com.zalvovik.screen.loyaltyprofile.redeempoints.controller.ProfileFeedControllerInjector
import com.zalvovik.screen.loyaltyprofile.redeempoints.presentation.ProfileFeedsPresenter
import com.zalvovik.screen.loyaltyprofile.redeempoints.presentation.ProfileFeedsView
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.utils.decoration.GridSpacingItemDecoration
import javax.inject.Inject

/**
 * Controller for the redeem-points product grid. The presenter supplies the items, errors and
 * loading state.
 */
class ProfileFeedController : BaseController2(), ProfileFeedsView {

    @Inject lateinit var presenter: ProfileFeedsPresenter

    @field:[BindView(R.id.recyclerView)] lateinit var recyclerView: RecyclerView
    @field:[BindView(R.id.networkErrorView)] lateinit var networkErrorView: ErrorView
    @field:[BindView(R.id.progressBar)] lateinit var progressBar: ProgressBar

    init {
        // Conductor keeps the view when the controller is detached, so the bound views and the
        // adapter survive being off screen.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun getLayoutId(): Int = R.layout.controller_profile_feed

    /**
     * Built at construction. The click lambdas read the presenter only when clicked, which is
     * after setupComponent has injected it.
     */
    private val adapter = DelegateListAdapter<Any>(
        DelegatesManager()
            .addDelegate(LoyaltyProductDelegate { item, from -> presenter.onProductClicked(item, from) })
            .addDelegate(ButtonDelegate(R.layout.item_profile_footer_button) { presenter.goBack() })
    )

    override fun setupComponent() {
        getActivityComponent()
            .plus(ProfileFeedControllerInjector(this))
            .inject(this)
    }

    /**
     * Unchecked cast, so the injected presenter has to accept this controller as its BaseView.
     */
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        val context = view.context
        setupRecycler(context)
        networkErrorView.setRetryListener { presenter.reload() }
    }

    private fun setupRecycler(context: Context) {
        val layoutManager = GridLayoutManager(context, 2)
        // Products fill one column, the footer button spans both
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Only view types 0 and 1 are handled and any other type throws. A new delegate needs
            // its own case here.
            override fun getSpanSize(position: Int): Int = when (adapter.getItemViewType(position)) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException("Unsupported view type at position $position")
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // If the controller has no activity, the spacing falls back to 0 px.
        val spacing = activity?.resources?.getDimensionPixelSize(R.dimen.base_margin) ?: 0
        // The column count passed here must match the grid's span count of 2.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spacing, 2))
    }

    override fun showItems(items: Positioner<Any>) {
        adapter.items = items
    }

    override fun showError(isVisible: Boolean) {
        networkErrorView.visible(isVisible)
    }

    override fun showLoading(isVisible: Boolean) {
        progressBar.visible(isVisible)
    }

    companion object
}
