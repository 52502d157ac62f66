/*
 * Hosts the store picker as a Conductor controller inside a bottom sheet and also acts as its
 * view. After injection it builds the presenter from the two caller callbacks. It wires taps on
 * the button, close icon, sheet shadow, retry and picker rows to presenter calls, and turns each
 * render call into widget visibility and state. The back key takes the same cancel path as the
 * close icon. The sheet is shown when the controller is pushed in and hidden when it is popped
 * out.
 */
package com.zalvovik.screen.selectstore.view

import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.view.View
import butterknife.BindView
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.zalvovik.R
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BackHandler
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.widget.BottomSheetContainerView
import com.zalvovik.screen.paymentaddress.view.StoreAddressPickerView
import com.zalvovik.screen.selectstore.presenter.SelectStorePresenter
import com.zalvovik.screen.selectstore.presenter.SelectStorePresenterFactory
import com.zalvovik.screen.selectstore.presenter.SelectStoreView
import com.zalvovik.screen.selectstore.presenter.SelectStoreViewProxy
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.button.LoadableButton
import com.zalvovik.utils.identity
import javax.inject.Inject

class SelectStoreController(
    private val onStoreSelected: ((storeId: String) -> Unit)?,
    private val onSelectionCancelled: (() -> Unit)?
) : BaseController2(), BackHandler, SelectStoreView {

    /**
     * Leaves both callbacks null, which setupComponent answers by popping this controller instead
     * of building a presenter.
     */
    @Suppress("UNUSED")
    constructor() : this(onStoreSelected = null, onSelectionCancelled = null)

    @Inject
    lateinit var presenterFactory: SelectStorePresenterFactory

    private lateinit var presenter: SelectStorePresenter

    @BindView(R.id.clSnackbarContainer) lateinit var clSnackbarContainer: CoordinatorLayout
    @BindView(R.id.dialogContainer) lateinit var container: BottomSheetContainerView
    @BindView(R.id.errorView) lateinit var errorView: ErrorView
    @BindView(R.id.ivClose) lateinit var ivClose: View
    @BindView(R.id.pbLoading) lateinit var pbLoading: View
    @BindView(R.id.storeAddressPickerView) lateinit var storeAddressPickerView: StoreAddressPickerView
    @BindView(R.id.tvSelectStore) lateinit var tvSelectStore: LoadableButton
    @BindView(R.id.vSelectStoreDivider) lateinit var vSelectStoreDivider: View

    override fun setupComponent() {
        getActivityComponent().inject(this)
        val onStoreSelected = onStoreSelected
        val onSelectionCancelled = onSelectionCancelled
        // Both callbacks must be present; otherwise presenter stays unassigned and the controller
        // removes itself from the router.
        if (onStoreSelected != null && onSelectionCancelled != null) {
            presenter = presenterFactory.create(
                SelectStoreViewProxy(this),
                onStoreSelected,
                onSelectionCancelled
            )
        }
        else {
            router.popController(this)
        }
    }

    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeStarted(changeHandler, changeType)

        // Only the entering push and the exiting pop animate the sheet; the other two change types
        // do nothing.
        identity(when (changeType) {
            ControllerChangeType.PUSH_ENTER -> container.show()
            ControllerChangeType.PUSH_EXIT -> {
            }
            ControllerChangeType.POP_ENTER -> {
            }
            ControllerChangeType.POP_EXIT -> container.hide()
        })
    }

    override fun getLayoutId() = R.layout.controller_select_store
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter() = presenter as BasePresenter<BaseView>

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        tvSelectStore.setOnClickListener { presenter.confirmSelection() }
        ivClose.setOnClickListener { presenter.cancel() }
        // A tap on the shade around the sheet calls dismiss, which the presenter treats the same
        // as cancel.
        container.onShadowClick = { presenter.dismiss() }
        errorView.setRetryListener { presenter.retry() }
        // Tapping a store only highlights it; nothing is saved until the select button calls
        // confirmSelection.
        storeAddressPickerView.onStoreSelected = { presenter.selectStore(storeId = it.id) }
    }

    /**
     * Always consumes back, routing it through cancel so the caller is told the choice was
     * abandoned.
     */
    override fun handleBack(): Boolean {
        presenter.cancel()
        return true
    }

    override fun showLoading(isLoading: Boolean) = pbLoading.setVisible(isLoading)

    override fun showError(isError: Boolean) = errorView.setVisible(isError)

    override fun showStoreListVisible(isVisible: Boolean) {
        // When hidden, the divider uses INVISIBLE, which keeps its space in the layout.
        vSelectStoreDivider.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        storeAddressPickerView.setVisible(isVisible)
        tvSelectStore.setVisible(isVisible)
    }

    override fun showStores(stores: List<StoreItem>, defaultStoreId: String?) {
        storeAddressPickerView.showStores(stores, defaultStoreId)
    }

    override fun setButtonLoading(isLoading: Boolean) {
        // Disabled while loading, so the button cannot fire confirmSelection during a save.
        tvSelectStore.isLoading = isLoading
        tvSelectStore.isEnabled = !isLoading
    }

    override fun showMessage(message: String) {
        // Shown briefly on the coordinator container; the presenter calls this only when saving
        // fails.
        Snackbar.make(clSnackbarContainer, message, Snackbar.LENGTH_SHORT).show()
    }
}
