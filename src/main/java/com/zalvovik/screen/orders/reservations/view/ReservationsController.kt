package com.zalvovik.screen.orders.reservations.view

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import butterknife.BindView
import com.bluelinelabs.conductor.Controller.RetainViewMode
import com.zalvovik.R
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.base.BaseController
import com.zalvovik.screen.orders.reservations.di.ReservationsPresenterProvider
import com.zalvovik.screen.orders.reservations.mvp.ReservationsPresenter
import com.zalvovik.screen.orders.reservations.mvp.ReservationsView
import com.zalvovik.screen.orders.reservations.view.list.ReservationUiModel
import com.zalvovik.screen.orders.reservations.view.list.ReservationsAdapter
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.utils.decoration.DividerItemDecoration
import javax.inject.Inject

class ReservationsController :
  BaseController<BaseView, BasePresenter<BaseView>>(),
  ReservationsView {

  @BindView(R.id.loadingView) lateinit var loadingView: View
  @BindView(R.id.networkErrorView) lateinit var networkErrorView: ErrorView
  @BindView(R.id.reservationsRecycler) lateinit var recycler: RecyclerView
  @BindView(R.id.reservationsEmptyLayout) lateinit var emptyLayout: LinearLayout
  @BindView(R.id.swipeContainer) lateinit var swipeContainer: SwipeRefreshLayout

  @Inject override lateinit var presenter: ReservationsPresenter

  private lateinit var adapter: ReservationsAdapter

  /**
   * RETAIN_DETACH keeps the view when the controller is detached, so bound views and the adapter
   * survive being pushed off and popped back.
   */
  init {
    retainViewMode = RetainViewMode.RETAIN_DETACH
  }

  /**
   * The presenter provider gets this controller as its view, and injection then fills presenter.
   */
  override fun setupComponent() {
    getActivityComponent()
      .plus(ReservationsPresenterProvider(this))
      .inject(this)
  }

  override fun onViewBound(view: View) {
    super.onViewBound(view)

    // Retry from the error view reloads through the presenter.
    networkErrorView.retryListener = { presenter.refresh() }

    setupRecycler()
    setupSwipeRefresh()
  }

  private fun setupRecycler() {
    // The divider needs the activity context, so without an attached activity the recycler is left
    // without an adapter or divider.
    val activity = activity ?: return

    // Clicks go to the presenter with the domain item, not the UI model.
    adapter = ReservationsAdapter(presenter::onReservationClick)
    recycler.adapter = adapter
    recycler.addItemDecoration(DividerItemDecoration(activity, R.drawable.line_divider_8dp))
  }

  private fun setupSwipeRefresh() {
    // Three identical colours keep the spinner one brand colour through its whole colour cycle.
    swipeContainer.setColorSchemeResources(R.color.brandYellow, R.color.brandYellow, R.color.brandYellow)
    swipeContainer.setOnRefreshListener { presenter.reportLoadFailure() }
  }

  /**
   * Replaces the whole list, and the adapter redraws every row.
   */
  override fun setReservations(reservations: List<ReservationUiModel>) {
    adapter.items = reservations
  }

  override fun setEmptyVisible(visible: Boolean) {
    emptyLayout.setVisible(visible)
  }

  override fun setReservationsVisible(visible: Boolean) {
    recycler.setVisible(visible)
  }

  override fun setRefreshing(refreshing: Boolean) {
    swipeContainer.isRefreshing = refreshing
  }

  override fun setContentVisible(visible: Boolean) {
    swipeContainer.isEnabled = visible
  }

  override fun setErrorVisible(visible: Boolean) {
    networkErrorView.setVisible(visible)
  }

  override fun setLoadingVisible(visible: Boolean) {
    loadingView.setVisible(visible)
  }

  override val layoutId: Int
    get() = R.layout.controller_reservations
}
