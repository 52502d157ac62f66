/*
 * A Conductor controller that implements StoresView for a screen listing stores. It injects its
 * presenter from a component built on the activity component, binds its views, and routes
 * navigation, retry, apply and store-row clicks to the presenter. The presenter then drives the
 * screen through the view methods: the list, progress, error, content visibility, the apply button
 * state and snackbar messages.
 */
package com.zalvovik.screen.stores.view.controller

import android.support.design.widget.Snackbar
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ProgressBar

import butterknife.BindView

import com.zalvovik.R
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.delegates.adapter.DelegateListAdapter
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.positioner.ListPositioner
import com.zalvovik.screen.core.store.list.StoreDelegate
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.offline.store.OfflineStoreUiModel
import com.zalvovik.screen.stores.di.StoresComponentBuilder
import com.zalvovik.screen.stores.mvp.StoresPresenter
import com.zalvovik.screen.stores.mvp.StoresView
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.button.LoadableButton

import javax.inject.Inject

class ChooseLocalStoreController : BaseController2(), StoresView {

    @Inject lateinit var presenter: StoresPresenter

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.recyclerView) lateinit var recyclerView: RecyclerView
    @BindView(R.id.networkErrorView) lateinit var networkErrorView: ErrorView
    @BindView(R.id.progressBar) lateinit var progressBar: ProgressBar
    @BindView(R.id.btnApply) lateinit var btnApply: LoadableButton
    @BindView(R.id.clSnackbarContainer) lateinit var clSnackbarContainer: View

    /**
     * Assigned only in onViewBound, so calling showStores before the view is bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DelegateListAdapter<Any>

    init {
        // RETAIN_DETACH tells Conductor to keep the view instance when the controller detaches
        // instead of destroying it, so bound views and the adapter survive the detach.
        setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH)
    }

    override fun setupComponent() {
        getActivityComponent().plus(StoresComponentBuilder(this)).inject(this)
    }

    /**
     * An unchecked cast: generics are erased at runtime, so it succeeds whenever the presenter is
     * a BasePresenter.
     */
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        toolbar.setNavigationOnClickListener { presenter.close() }
        // Store rows are registered under view type 1
        adapter = DelegateListAdapter(
            DelegatesManager().addDelegate(
                1, StoreDelegate(clickCallback = presenter::onStoreClicked)
            )
        )

        recyclerView.adapter = adapter
        networkErrorView.setRetryListener { presenter.onRetry() }
        btnApply.setOnClickListener { presenter.onApplyClicked() }
    }

    override fun showStores(stores: List<OfflineStoreUiModel>) {
        // Each call replaces the adapter's whole item set with a new ListPositioner over the given
        // list.
        adapter.items = ListPositioner(stores)
    }

    override fun setApplyLoading(isLoading: Boolean) { btnApply.isLoading = isLoading }
    override fun setApplyEnabled(isEnabled: Boolean) = btnApply.setEnabled(isEnabled)
    override fun setProgressVisible(isVisible: Boolean) = ViewUtils.setVisible(progressBar, isVisible)

    override fun setNetworkErrorVisible(isVisible: Boolean) = ViewUtils.setVisible(networkErrorView, isVisible)

    /**
     * The apply button and the list are shown or hidden together as one content block.
     */
    override fun setContentVisible(isVisible: Boolean) {
        ViewUtils.setVisible(btnApply, isVisible)
        ViewUtils.setVisible(recyclerView, isVisible)
    }

    override fun showMessage(message: String) {
        // The snackbar is anchored to clSnackbarContainer and shown for the short duration.
        Snackbar.make(clSnackbarContainer, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun getLayoutId(): Int = R.layout.controller_choose_local_store

    companion object
}
