/*
 * Android screen that shows a checkout confirmation with one cart item, address, payment method,
 * promocode and totals, and forwards taps to ConfirmationPresenter. It is built from a Bundle
 * carrying a FlowId and a flow-start flag. setupComponent injects it through the flow component
 * holder keyed by that FlowId. onViewBound wires the list, toolbar, footer and promocode widget to
 * the presenter, and the ConfirmationView methods write presenter output into the
 * ButterKnife-bound views. When this screen started the flow, onDestroy releases that flow's
 * component.
 */
package com.zalvovik.screen.confirmation.view

import android.app.AlertDialog
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.zalvovik.R
import com.zalvovik.screen.cart.view.CartItemDiffCallback
import com.zalvovik.screen.confirmation.checkout.ConfirmationPresenter
import com.zalvovik.screen.confirmation.checkout.ConfirmationView
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.cartitem.CartItemAdapterDelegate
import com.zalvovik.screen.core.cart.item.CartItemUiModel
import com.zalvovik.screen.core.positioner.ListPositioner
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.screen.flow.FlowId
import com.zalvovik.screen.product.view.CartFooterView
import com.zalvovik.screen.widget.ApplyPromocodeView

class ConfirmationController : BaseController2, ConfirmationView {
    /**
     * Read from args; it selects the flow component both for injection and for release.
     */
    private val flowId: FlowId
    /**
     * True only when this screen opened the flow, which makes it responsible for releasing it.
     */
    private val isFlowStart: Boolean

    @BindView(R.id.applyPromocodeView)
    lateinit var applyPromocodeView: ApplyPromocodeView
    @BindView(R.id.clSnackbarContainer)
    lateinit var clSnackbarContainer: ViewGroup
    @BindView(R.id.footer)
    lateinit var footer: CartFooterView
    @BindView(R.id.ivEditAddressChevron)
    lateinit var ivEditAddressChevron: View
    @BindView(R.id.rvItems)
    lateinit var rvItems: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.tvDeliveryAddress)
    lateinit var tvDeliveryAddress: TextView
    @BindView(R.id.tvDeliveryTitle)
    lateinit var tvDeliveryTitle: TextView
    @BindView(R.id.tvEditPaymentChevron)
    lateinit var tvEditPaymentChevron: View
    @BindView(R.id.tvPaymentMethod)
    lateinit var tvPaymentMethod: TextView
    @BindView(R.id.tvShippingLabel)
    lateinit var tvShippingLabel: TextView
    @BindView(R.id.tvShippingValue)
    lateinit var tvShippingValue: TextView
    @BindView(R.id.tvTotalPriceValue)
    lateinit var tvTotalPriceValue: TextView
    @BindView(R.id.vEditAddress)
    lateinit var vEditAddress: View
    @BindView(R.id.vEditPayment)
    lateinit var vEditPayment: View

    /**
     * Created in onViewBound, and the field is lateinit, so calling showCartItem before that
     * throws.
     */
    private lateinit var adapter: CartItemDiffCallback
    /**
     * Must be set before getPresenter or any listener runs, or the lateinit access throws.
     */
    lateinit var presenter: ConfirmationPresenter

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun getLayoutId(): Int = R.layout.controller_instant_payment

    /**
     * Packs both values into a Bundle, so the Bundle constructor is the only place that reads
     * them.
     */
    constructor(flowId: FlowId, isFlowStart: Boolean) : this(Bundle().apply {
        putParcelable(KEY_FLOW_ID, flowId)
        putBoolean(KEY_IS_FLOW_START, isFlowStart)
    })

    constructor(args: Bundle) : super(args) {
        this.flowId = args.getParcelable(KEY_FLOW_ID)
        // getBoolean returns false when the key is absent, so a screen built without it never
        // releases the flow.
        this.isFlowStart = args.getBoolean(KEY_IS_FLOW_START)
    }

    override fun setupComponent() {
        getFlowComponentHolder().inject(flowId, this)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)
        // Fixed to false on this screen and passed as the delegate's first argument.
        val isDeleteCartItemAllowed = false
        // Count-change, product and merchant taps go straight to the presenter; the fifth argument
        // is null.
        val adapterDelegate = CartItemAdapterDelegate(
            isDeleteCartItemAllowed,
            { presenter.changeCartItemCount(it) },
            { presenter.openProduct(it) },
            { presenter.openMerchant(it) },
            null
        )
        val delegates = DelegatesManager()
            .addDelegate(adapterDelegate)
        // The DelegatesManager holds one delegate, so every row is drawn by the cart item
        // delegate.
        adapter = CartItemDiffCallback(delegates)
        rvItems.adapter = adapter

        toolbar.setNavigationOnClickListener { presenter.onCloseClicked() }

        footer.setOnButtonClick { presenter.confirmPayment() }
        footer.setBuyBtnTextCaps(false)

        applyPromocodeView.setOnApplyClick(presenter::applyPromocode)

        // Every emission of the promocode change stream calls presenter.clearError.
        applyPromocodeView.observePromocodeChanges()
            .subscribe { presenter.clearError() }
            .bind()
    }

    override fun onDestroy() {
        super.onDestroy()
        // if this screen is start node of flow then we need to release component
        if (isFlowStart) {
            // Only the start screen releases the component for flowId.
            getFlowComponentHolder().releaseFlow(flowId)
        }
    }

    override fun setAddressEditable(editable: Boolean) {
        ivEditAddressChevron.setVisible(editable)
        // The chevron and the click listener change together; false removes the listener, so the
        // address row stops opening the chooser.
        when (editable) {
            true -> vEditAddress.setOnClickListener { presenter.openAddressChooser() }
            false -> vEditAddress.setOnClickListener(null)
        }
    }

    override fun showDeliveryAddress(address: String) {
        tvDeliveryAddress.text = address
    }

    override fun showDeliveryTitle(title: String) {
        tvDeliveryTitle.setText(title)
    }

    override fun showPaymentMethod(method: String) {
        tvPaymentMethod.text = method
    }

    override fun setPaymentEditable(editable: Boolean) {
        tvEditPaymentChevron.setVisible(editable)
        when (editable) {
            // Tapping the payment row calls presenter.closeScreen.
            true -> vEditPayment.setOnClickListener { presenter.closeScreen() }
            false -> vEditPayment.setOnClickListener(null)
        }
    }

    /**
     * The label and the value are shown or hidden together.
     */
    override fun setShippingVisible(visible: Boolean) {
        tvShippingValue.setVisible(visible)
        tvShippingLabel.setVisible(visible)
    }

    override fun showCartItem(item: CartItemUiModel) {
        // Replaces the whole list with a one-element ListPositioner, so only the given item is
        // shown.
        adapter.items = ListPositioner(listOf(item))
    }

    override fun setLoading(loading: Boolean) {
        footer.setIsLoading(loading)
    }

    override fun showFooterButtonText(text: String) {
        footer.setBuyBtnText(text)
    }

    override fun showPromocodeError(message: String?) {
        applyPromocodeView.setError(message)
    }

    override fun setPromocodeApplied(applied: Boolean) {
        applyPromocodeView.setPromocodeAppliedVisibility(applied)
    }

    override fun showShippingPrice(shippingPrice: String) {
        tvShippingValue.text = shippingPrice
    }

    override fun showTotalPrice(totalPrice: String) {
        tvTotalPriceValue.text = totalPrice
        // The same total string also goes to the footer's price.
        footer.setPrice(totalPrice)
    }

    override fun clearPromocodeInput() {
        applyPromocodeView.clearInput()
    }

    override fun showSnackbar(message: String) {
        // The snackbar is anchored in clSnackbarContainer with a short duration.
        Snackbar.make(clSnackbarContainer, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun showMinimalOrderDialog() {
        // The dialog is built on the host activity, and its OK button only dismisses it.
        AlertDialog.Builder(activity)
            .setMessage(R.string.minimal_order_amount_dialog_message)
            .setPositiveButton(R.string.dialog_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        /**
         * Bundle keys written by the FlowId constructor and read back by the Bundle constructor.
         */
        private const val KEY_FLOW_ID = "InstantPaymentConfirmationController.flowId"
        private const val KEY_IS_FLOW_START = "InstantPaymentConfirmationController.isFlowStart"
    }
}
