/*
 * Runs the loyalty points history screen: a list of entries, plus a loading indicator and a
 * network error view whose visibility the presenter drives. The presenter calls showItems,
 * setErrorVisible and setLoadingVisible on this view. User actions go back the other way: retry on
 * the error view calls presenter.reload, and a tap on a row goes to presenter.onItemClicked
 * through the adapter's listener. Injection goes through ViewAccessor and attach.
 */
package com.zalvovik.screen.loyalty.pointshistory

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import butterknife.BindView

import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.loyalty.pointshistory.adapter.PointsHistoryAdapter
import com.zalvovik.screen.loyalty.pointshistory.adapter.PointsHistoryView
import com.zalvovik.screen.loyalty.pointshistory.di.ViewAccessor
import com.zalvovik.screen.loyalty.pointshistory.model.PointsHistoryUiModel
import com.zalvovik.screen.loyalty.pointshistory.presenter.PointsHistoryPresenter
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.utils.decoration.DividerItemDecoration

import javax.inject.Inject

class PointsHistoryController : BaseController2(), PointsHistoryView {

    @Inject
    lateinit var presenter: PointsHistoryPresenter

    @BindView(R.id.rvPointsHistory)
    lateinit var rvPointsHistory: RecyclerView
    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView
    @BindView(R.id.loadingView)
    lateinit var loadingView: View

    /**
     * Created with the controller rather than the view, so it outlives view rebinding and keeps
     * the last items it was given.
     */
    private val adapter = PointsHistoryAdapter()

    init {
        // Keep the view while the controller is detached
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        setupRecyclerView(view)
        // Retry only asks the presenter to reload; the presenter decides which of the error,
        // loading and list states to show.
        networkErrorView.setRetryListener { presenter.reload() }
    }

    private fun setupRecyclerView(view: View) {
        rvPointsHistory.layoutManager = LinearLayoutManager(view.context)
        rvPointsHistory.addItemDecoration(DividerItemDecoration(view.context))
        rvPointsHistory.adapter = adapter
        // Uses a bound method reference, so the presenter needs to be injected before the view is
        // bound.
        adapter.itemClickListener = presenter::onItemClicked
    }

    /**
     * Assigning a new list to the adapter's property is the only way items reach the list from
     * here.
     */
    override fun showItems(items: List<PointsHistoryUiModel>) { adapter.items = items }

    override fun setErrorVisible(isVisible: Boolean) = networkErrorView.setVisible(isVisible)

    override fun setLoadingVisible(isVisible: Boolean) = loadingView.setVisible(isVisible)

    /**
     * Injection runs through the activity component's plus(ViewAccessor(this)) subcomponent, and
     * that is where presenter is filled in.
     */
    override fun setupComponent() = getActivityComponent().plus(ViewAccessor(this)).attach(this)

    override fun getLayoutId(): Int
        = R.layout.controller_points_history

    /**
     * Widens the presenter to the base type that BaseController2 works with.
     */
    override fun getPresenter() = presenter as BasePresenter<BaseView>
}
