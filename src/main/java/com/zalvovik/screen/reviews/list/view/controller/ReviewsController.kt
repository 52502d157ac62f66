/*
 * Shows the reviews of one entity, whose id travels in the args bundle. The controller inflates
 * its layout, asks a subcomponent to inject the presenter, and renders what the presenter pushes
 * in a RecyclerView. Each row is handled by a spinner, retry or review delegate. Paginate drives
 * endless loading by asking the presenter whether it is loading or finished and calling loadMore
 * near the end of the list. It is bound on the first attach and unbound when the view is
 * destroyed. Both the error view and the retry row call refresh.
 */
package com.zalvovik.screen.reviews.list.view.controller

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.paginate.Paginate
import com.zalvovik.R
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.retry.view.RetryAdapter
import com.zalvovik.screen.core.spinner.view.SpinnerAdapter2
import com.zalvovik.screen.core.positioner.BasePagingPositioner
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.reviews.Review
import com.zalvovik.screen.reviews.list.factory.ReviewsControllerRef
import com.zalvovik.screen.reviews.list.presenter.ReviewsPresenter
import com.zalvovik.screen.reviews.list.view.ReviewsView
import com.zalvovik.screen.reviews.list.view.adapter.ReviewsAdapter2
import com.zalvovik.screen.widget.ErrorView
import javax.inject.Inject

class ReviewsController(args: Bundle) : BaseController2(args), Paginate.Callbacks, ReviewsView {

  companion object {
    private const val KEY_ENTITY_ID = "ReviewsController.entityId"
  }

  /**
   * Puts the id into the args bundle, and the primary constructor reads it back into entityId.
   */
  constructor(entityId: String) : this(
      BundleBuilder()
          .putString(KEY_ENTITY_ID, entityId)
          .build()
  )

  /**
   * Falls back to an empty string when the bundle has no id.
   */
  private val entityId: String = args.getString(KEY_ENTITY_ID, "")

  @BindView(R.id.toolbar)
  lateinit var toolbar: Toolbar

  @BindView(R.id.recycler)
  lateinit var recycler: RecyclerView

  @BindView(R.id.networkErrorView)
  lateinit var networkErrorView: ErrorView

  @BindView(R.id.loadingView)
  lateinit var loadingView: View

  @Inject
  lateinit var reviewsPresenter: ReviewsPresenter

  private val delegateManager = DelegatesManager()
      .addDelegate(0, SpinnerAdapter2())
      .addDelegate(1, RetryAdapter { reviewsPresenter.refresh() })
      .addDelegate(2, ReviewsAdapter2())
  /**
   * Typed Any because one list mixes spinner, retry and Review rows.
   */
  private val adapter = DelegateListAdapter<Any>(delegateManager)

  private var paginator: Paginate? = null

  override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
    return inflater.inflate(R.layout.controller_reviews, container, false)
  }

  override fun onViewBound(view: View) {
    super.onViewBound(view)

    setupToolbar()
    setupRecycler(view)

    networkErrorView.setRetryListener {
      reviewsPresenter.refresh()
    }
  }

  override fun onAttach(view: View) {
    super.onAttach(view)

    // Binds once per view; later attaches of the same view keep the existing paginator.
    if (paginator == null) {
      bindPaginator()
    }
  }

  override fun onDestroyView(view: View) {
    // Setting the field back to null lets the next onAttach bind a fresh paginator to the new
    // recycler.
    paginator?.unbind()
    paginator = null
    super.onDestroyView(view)
  }

  override fun setupComponent() {
    // Builds the subcomponent with this controller and entityId, then injects fields such as
    // reviewsPresenter.
    getActivityComponent().plus(ReviewsControllerRef(this, entityId))
        .attachController(this)
  }

  override fun onLoadMore() {
    reviewsPresenter.loadMore()
  }

  /**
   * Paginate checks this and hasLoadedAllItems before calling onLoadMore, so the presenter's flags
   * decide whether another page is requested.
   */
  override fun isLoading(): Boolean = reviewsPresenter.isLoading()

  override fun hasLoadedAllItems(): Boolean = reviewsPresenter.hasLoadedAll()

  override fun showReviews(items: List<Review>, isSpinner: Boolean, needRetry: Boolean) {
    // The positioner combines the reviews with the spinner and retry flags into the list that the
    // three delegates render.
    adapter.items = BasePagingPositioner(isSpinner, needRetry, items)
  }

  override fun showTitle(title: String) {
    toolbar.title = title
  }

  override fun getLayoutId(): Int = R.layout.controller_reviews

  /**
   * Unchecked cast so the base controller can work with the presenter through the generic BaseView
   * type.
   */
  override fun getPresenter(): BasePresenter<BaseView> = reviewsPresenter as BasePresenter<BaseView>

  private fun bindPaginator() {
    // Unbinds any earlier paginator first, so only one paginator listens to the recycler.
    paginator?.unbind()
    paginator = Paginate.with(recycler, this)
        .setLoadingTriggerThreshold(10)
        .addLoadingListItem(false)
        .build()
  }

  override fun showNetworkError(visible: Boolean) {
    networkErrorView.setVisible(visible)
  }

  override fun showLoading(visible: Boolean) {
    loadingView.setVisible(visible)
  }

  override fun showContent(visible: Boolean) {
    recycler.setVisible(visible)
  }

  private fun setupRecycler(view: View) {
    with(recycler) {
      layoutManager = LinearLayoutManager(view.context)
      isNestedScrollingEnabled = false

      addItemDecoration(DividerItemDecoration(view.context,
          DividerItemDecoration.VERTICAL))

      // Qualified because inside with(recycler) a bare adapter would refer to the RecyclerView's
      // own property.
      adapter = this@ReviewsController.adapter
    }
  }

  private fun setupToolbar() {
    toolbar.setNavigationOnClickListener {
      // Back navigation from the toolbar goes through the router.
      router.handleBack()
    }
  }
}
