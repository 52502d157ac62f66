/*
 * Hosts a screen for choosing a payment address, with a ViewPager of delivery addresses and, in
 * DELIVERY_AND_STORE mode, a second tab of stores. Its arguments go into a Bundle and are read
 * back in the Bundle constructor. setupComponent injects the presenter using those arguments.
 * onViewBound wires the toolbar and the continue button and builds the pager adapter. The
 * presenter then pushes data through the PaymentAddressView methods, which forward lists to
 * AddressPagerAdapter and update the loading button. User actions in the pager go back to the
 * presenter through lambdas.
 */
package com.zalvovik.screen.paymentaddress.view.controller

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.Snackbar
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.domain.model.AddressItem
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.address.AddressEntryPoint
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.paymentaddress.injection.ChoosePaymentAddressArgs
import com.zalvovik.screen.paymentaddress.presenter.ChoosePaymentAddressPresenter
import com.zalvovik.screen.paymentaddress.presenter.PaymentAddressType
import com.zalvovik.screen.paymentaddress.view.AddressPagerAdapter
import com.zalvovik.screen.paymentaddress.view.PaymentAddressView
import com.zalvovik.screen.widget.button.LoadableButton
import javax.inject.Inject

class ChoosePaymentAddressController : BaseController2, PaymentAddressView {

    @BindView(R.id.btnContinue) lateinit var applyContinue: LoadableButton
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.tabLayout) lateinit var tabLayout: TabLayout
    @BindView(R.id.viewPager) lateinit var viewPager: ViewPager
    @BindView(R.id.appBarLayout) lateinit var appBarLayout: AppBarLayout
    @BindView(R.id.addressControllerContainer) lateinit var addressControllerContainer: ViewGroup

    @Inject lateinit var presenter: ChoosePaymentAddressPresenter

    private val navMode: AddressEntryPoint
    private val selectionMode: PaymentAddressType
    private val flowId: FlowId?
    private val isFlowStart: Boolean

    /**
     * Assigned only in setupAdapter. showStoreList and showAddresses need it to be set, or the
     * lateinit access throws.
     */
    private lateinit var adapter: AddressPagerAdapter

    /**
     * Puts every argument into the Bundle and delegates to the Bundle constructor, so both
     * creation paths read their state the same way.
     */
    constructor(
        flowId: FlowId?,
        isFlowStart: Boolean,
        selectionMode: PaymentAddressType,
        navMode: AddressEntryPoint
    ) : this(
        BundleBuilder()
            .putParcelableIfNotNull(KEY_FLOW_ID, flowId)
            .putBoolean(KEY_IS_START_FLOW, isFlowStart)
            .putSerializable(KEY_NAV_MODE, navMode)
            .putSerializable(KEY_SELECTION_MODE, selectionMode)
            .build()
    )

    /**
     * Conductor can rebuild the controller from this Bundle alone. A missing nav mode fails the
     * non-null cast, and a missing selection mode throws with a message. flowId may be null, and
     * isFlowStart defaults to false.
     */
    constructor(args: Bundle) : super(args) {
        navMode = args.getSerializable(KEY_NAV_MODE) as AddressEntryPoint
        selectionMode = args.getSerializable(KEY_SELECTION_MODE) as? PaymentAddressType
            ?: throw IllegalStateException("Selection mode must be provided")

        flowId = args.getParcelable<FlowId>(KEY_FLOW_ID)
        isFlowStart = args.getBoolean(KEY_IS_START_FLOW)

        // RETAIN_DETACH keeps the view when the controller is detached, so the pager and its lists
        // survive without rebinding.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
    }

    override fun getLayoutId(): Int {
        return R.layout.choose_payment_address
    }

    /**
     * The presenter is injected here with this view, the nav mode and the flow id. Anything that
     * touches presenter before this runs would hit an uninitialized lateinit.
     */
    override fun setupComponent() {
        getActivityComponent()
            .addressComponent(ChoosePaymentAddressArgs(this, navMode, flowId))
            .inject(this)
    }

    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        toolbar.setNavigationOnClickListener { router.popCurrentController() }

        applyContinue.setOnClickListener { presenter.onApply() }

        setupAdapter()
    }

    /**
     * A controller that joined an existing flow has isFlowStart false and leaves the flow alone.
     */
    override fun onDestroy() {
        super.onDestroy()

        // The flow component is released by the screen that started the flow
        if (isFlowStart && flowId != null) {
            getFlowComponentHolder().releaseFlow(flowId)
        }
    }

    private fun setupAdapter() {
        // Nothing is built while there is no activity.
        activity?.let { context ->
            adapter = AddressPagerAdapter(
                context = context,
                mode = selectionMode,
                onAddNewAddress = { presenter.onAddAddress() },
                onSelectDeliveryAddress = { presenter.onSelectAddress(it) },
                onEditDeliveryAddress = { presenter.onEditAddress(it) },
                onAddressSwiped = { presenter.onDeleteAddress(it) },
                onStoreSelected = { presenter.onStoreSelected(it) }
            )

            viewPager.adapter = adapter
            // The tabs are shown only in DELIVERY_AND_STORE mode. In other modes the pager still
            // works, but the tab strip is hidden.
            tabLayout.setVisible(selectionMode == PaymentAddressType.DELIVERY_AND_STORE)
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    override fun showStoreList(stores: List<StoreItem>, selectedStoreId: String?) {
        adapter.setStores(stores, selectedStoreId)
    }

    override fun showAddresses(addresses: List<AddressItem>) {
        adapter.setDeliveryAddresses(addresses)
    }

    override fun setLoadingVisible(visible: Boolean) {
        applyContinue.isLoading = visible
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        applyContinue.isEnabled = enabled
    }

    override fun setButtonText(text: String) {
        applyContinue.setText(text)
    }

    override fun showError(errorText: String) {
        // With no view, for example after the view is destroyed, the error is dropped without a
        // Snackbar.
        view?.let { Snackbar.make(it, errorText, Snackbar.LENGTH_LONG).show() }
    }

    /**
     * These keys are shared by the two constructors. Changing one breaks reading back arguments
     * that were saved earlier.
     */
    companion object {
        private const val KEY_NAV_MODE = "ChoosePaymentAddressController.keyNavMode"
        private const val KEY_FLOW_ID = "ChooseDeliveryAddressController.flowId"
        private const val KEY_IS_START_FLOW = "ChooseDeliveryAddressController.isFlowStart"
        private const val KEY_SELECTION_MODE = "ChooseDeliveryAddressController.SelectionMode"
    }
}
