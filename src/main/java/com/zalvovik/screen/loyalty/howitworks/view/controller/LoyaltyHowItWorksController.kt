package com.zalvovik.screen.loyalty.howitworks.view.controller

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.presentation.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.loyalty.howitworks.binding.LoyaltyHowItWorksControllerHolder
import com.zalvovik.screen.loyalty.howitworks.presentation.LoyaltyHowItWorksPresenter

import javax.inject.Inject

/**
 * The adapter is created in onViewBound, so showPoints must not be called before the view is
 * bound.
 */
class LoyaltyHowItWorksController : BaseController2(), LoyaltyHowItWorksView {

    @Inject
    lateinit var presenter: LoyaltyHowItWorksPresenter
    @Inject
    lateinit var resourceManager: ResourceManager

    private lateinit var adapter: HowItWorksAdapter

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.rvGetPoints)
    lateinit var rvGetPoints: RecyclerView
    @BindView(R.id.tvGetPoints)
    lateinit var tvGetPoints: TextView

    /**
     * This is an unchecked cast; the presenter's view type is widened to BaseView.
     */
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override val layoutId: Int
        get() = R.layout.controller_loyalty_how_it_works

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // The adapter needs the injected resourceManager, and it must exist before
        // setupRecyclerView attaches it.
        adapter = HowItWorksAdapter(resourceManager)
        setupToolbar()
        setupRecyclerView()
        tvGetPoints.setOnClickListener { presenter.onLearnMoreClicked() }
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { presenter.onCloseClicked() }
    }

    private fun setupRecyclerView() {
        rvGetPoints.layoutManager = LinearLayoutManager(activity)
        rvGetPoints.adapter = adapter
    }

    override fun setupComponent() = getActivityComponent().plus(LoyaltyHowItWorksControllerHolder(this)).inject(this)

    /**
     * Each call rebuilds all items. Before onViewBound the lateinit adapter is unset, so this call
     * would throw.
     */
    override fun showPoints(points: Int) = adapter.updatePoints(points)
}
