package com.zalvovik.screen.loyalty.getpoints

import android.support.design.widget.Snackbar
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.screen.loyalty.getpoints.inject.GetPointsModule
import com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsPresenter
import com.zalvovik.screen.loyalty.getpoints.presentation.LoyaltyGetPointsUiModel
import javax.inject.Inject

class LoyaltyGetPointsController : BaseController(), LoyaltyGetPointsView {

    @Inject
    lateinit var getPointsPresenter: LoyaltyGetPointsPresenter

    @BindView(R.id.scrollView)
    lateinit var scrollView: NestedScrollView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.toolbar_get_points)
    lateinit var toolbar: Toolbar

    @BindView(R.id.parentLayout)
    lateinit var parent: View

    @BindView(R.id.rvGetPoints)
    lateinit var rvGetPoints: RecyclerView

    private val pointsAdapter = PointsAdapter()

    override fun getPresenter(): BasePresenter<BaseView> {
        return resolvePresenter() as BasePresenter<BaseView>
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        toolbar.setNavigationOnClickListener { getPointsPresenter.onCloseClicked() }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rvGetPoints.layoutManager = LinearLayoutManager(activity)
        rvGetPoints.adapter = pointsAdapter
    }

    /**
     * Must run before the presenter is used: getPointsPresenter is lateinit and throws if read
     * before injection. GetPointsModule(this) supplies this controller as the
     * LoyaltyGetPointsView.
     */
    override fun setupComponent() {
        getActivityComponent()
                .plus(GetPointsModule(this))
                .inject(this)
    }

    fun resolvePresenter(): LoyaltyGetPointsPresenter {
        return getPointsPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.controller_loyalty_get_points
    }

    override fun showItems(operationItems: List<LoyaltyGetPointsUiModel>) {
        pointsAdapter.setPoints(operationItems)
        // An empty list hides the scroll view, so no blank content area is shown.
        ViewUtils.setVisible(scrollView, operationItems.isNotEmpty())
    }

    override fun showProgress(visible: Boolean) {
        ViewUtils.setVisible(progressBar, visible)
    }

    override fun showError(error: String) {
        ViewUtils.setVisible(scrollView)
        // The error is shown on parent with a long Snackbar.
        Snackbar.make(parent, error, Snackbar.LENGTH_LONG).show()
    }

}
