/*
 * Shows one order's details in a Conductor controller, sends user actions to an injected presenter
 * and renders the state the presenter pushes back. Arguments come in a Bundle, are read into
 * fields at construction, and are packed into parameters for the module that injects the presenter
 * in setupComponent. onViewBound wires the fixed click listeners once, while showState,
 * showAddress and showEvent bind data and may run many times. setLoading and showNetworkError
 * switch among the loading, content and error panes, and each dialog reports the user's choice
 * back to the presenter.
 */
package com.zalvovik.screen.orderdetails.view.controller

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.filter.BundleUtils
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.orderdetails.OrderDetailsView
import com.zalvovik.screen.orderdetails.OrderDetailsParameters
import com.zalvovik.screen.orderdetails.module.OrderDetailsModule
import com.zalvovik.screen.orderdetails.presenter.OrderDetailState
import com.zalvovik.screen.orderdetails.presenter.OrderDetailsPresenter
import com.zalvovik.screen.orderdetails.view.OrderDetailsOrderView
import com.zalvovik.screen.orderdetails.view.address.AddressInfo
import com.zalvovik.screen.product.view.merchant.MerchantInfoBlockView
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.linkblockview.LinkBlockView
import com.zalvovik.screen.widget.order.OrderTrackView
import com.zalvovik.views.information.InformationView
import com.zalvovik.views.information.SimpleBlockView
import java.io.Serializable
import javax.inject.Inject

class OrderDetailsController : BaseController2, OrderDetailsView{

    /**
     * Gives the base controller the injected presenter under its generic type. Because presenter
     * is lateinit, reading it before setupComponent has injected it throws.
     */
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.controller_orders_details


    constructor(args: Bundle) : super(args)
    /**
     * Packs every argument into a Bundle and delegates to the Bundle constructor, so the
     * controller can be rebuilt from args alone. isOffline goes through putBooleanIfNotNull, so a
     * null leaves the key out and the field below reads it back with getBooleanOrNull.
     */
    constructor(orderId: String, productId: String, showDialog: Boolean, pushwooshEvent: String?, isOffline: Boolean?) : this(
            BundleBuilder()
                    .putString(KEY_ORDER_ID, orderId)
                    .putString(KEY_PRODUCT_ID, productId)
                    .putBoolean(SHOW_DIALOG_KEY, showDialog)
                    .putSerializable(PUSHWOOSH_EVENT_KEY, pushwooshEvent as Serializable?)
                    .putBooleanIfNotNull(IS_OFFLINE_KEY, isOffline)
                    .build())

    /**
     * A missing order or product id becomes an empty string rather than null.
     */
    private val orderId: String = args.getString(KEY_ORDER_ID,"")
    private val productId: String = args.getString(KEY_PRODUCT_ID,"")
    /**
     * getBoolean yields false when the key is absent, so the confirm-delivery dialog is off by
     * default.
     */
    private val showConfirmDeliveryDialog = args.getBoolean(SHOW_DIALOG_KEY)
    /**
     * This uses getString without a default, so the value is null when no event string was passed.
     */
    private val userConfirmedDeliveryPushwooshEvent = args.getString(PUSHWOOSH_EVENT_KEY)
    private val isOffline = BundleUtils.getBooleanOrNull(args,IS_OFFLINE_KEY)

    /**
     * The constructor and the field reads share these keys. A value written under one key and read
     * under another would silently fall back to its default.
     */
    companion object {
        const val KEY_ORDER_ID = "OrderDetailsController.orderId"
        const val KEY_PRODUCT_ID = "OrderDetailsController.productId"
        const val SHOW_DIALOG_KEY = "OrderDetailsController.showConfirmDeliveryDialog"
        const val PUSHWOOSH_EVENT_KEY = "OrderDetailsController.userConfirmedDeliveryPushwooshEvent"
        const val IS_OFFLINE_KEY = "OrderDetailsController.isOffline"
    }

    /**
     * Set by the inject call in setupComponent; every listener below relies on it.
     */
    @Inject
    lateinit var presenter: OrderDetailsPresenter

    @BindView(R.id.orderDetailsOrderInfoView)
    lateinit var orderDetailsOrderView: OrderDetailsOrderView

    @BindView(R.id.address)
    lateinit var address: InformationView

    @BindView(R.id.linkOrderDetailsFaq)
    lateinit var linkOrderDetailsFaq: LinkBlockView

    @BindView(R.id.linkGuaranteeView)
    lateinit var linkGuaranteeView: LinkBlockView

    @BindView(R.id.linkOrderDetailsContactUs)
    lateinit var linkOrderDetailsContactUs: SimpleBlockView

    @BindView(R.id.sbvReturns)
    lateinit var sbvReturns: SimpleBlockView

    @BindView(R.id.sbvOrderNum)
    lateinit var sbvOrderNum: SimpleBlockView

    @BindView(R.id.vTracking)
    lateinit var vTracking: OrderTrackView

    @BindView(R.id.merchant)
    lateinit var merchant: MerchantInfoBlockView

    @BindView(R.id.loadingView)
    lateinit var loadingView: FrameLayout

    @BindView(R.id.contentView)
    lateinit var content: LinearLayout

    @BindView(R.id.networkErrorView)
    lateinit var networkErrorView: ErrorView

    @BindView(R.id.controller_orders_details_toolbar)
    lateinit var toolbar: Toolbar

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.controller_orders_details, container, false)
    }

    /**
     * Builds the order-details module with this view and the parameters read from args, then
     * injects this controller. It must run before any presenter call.
     */
    override fun setupComponent(){
        getActivityComponent().plus(OrderDetailsModule(this,
                OrderDetailsParameters(orderId,productId,showConfirmDeliveryDialog,userConfirmedDeliveryPushwooshEvent,isOffline))).inject(this)
    }

    /**
     * RETAIN_DETACH keeps the view while the controller is detached, so bound data and listeners
     * survive. Each listener only forwards the tap to the presenter; all decisions are made there.
     */
    override fun onViewBound(view: View) {
        super.onViewBound(view)
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        linkOrderDetailsFaq.setOnClickListener{ _ -> presenter.onFaqClick() }
        linkOrderDetailsContactUs.setOnClickListener { _ -> presenter.onContactUsClick() }
        linkGuaranteeView.setOnClickListener {  _ -> presenter.onGuaranteeClick() }
        vTracking.setWhyWaitSoLongListener { presenter.onWhyWaitSoLongClick() }
        sbvReturns.applyStyle()
        sbvReturns.setOnClickListener { presenter.onReturnsClick() }
        sbvOrderNum.setOnLayoutClick { presenter.onOrderNumberClick() }
        merchant.applyTitleStyle()
    }

    /**
     * Nothing is bound while the state has no order. The merchant block's visibility is set more
     * than once, and the last call wins: it is shown only when a merchant exists and the order is
     * not for points. For example, a merchant with isForPoints true ends up hidden.
     */
    override fun showState(model: OrderDetailState) {
        model.order?.also {
            bindToolbar(it)
             bindOrderInfo(model)
            bindActionButton(model)
            val merchantModel = model.merchant

            if (merchantModel != null) {
                ViewUtils.setVisible(merchant, !model.order!!.isForPoints)
                merchant.setModel(merchantModel)
                merchant.setOnClickListener { presenter.onMerchantClick(merchantModel.id) }
            } else {
                ViewUtils.setVisible(merchant, false)
            }
            // The guarantee link is hidden for points orders and shown otherwise.
            ViewUtils.setVisible(linkGuaranteeView, !model.order!!.isForPoints)
            ViewUtils.setVisible(merchant, merchantModel != null && !model.order!!.isForPoints)
        }
    }

    override fun setReturnsVisible(isVisible: Boolean) {
        ViewUtils.setVisible(sbvReturns, isVisible)
    }

    /**
     * Inside apply, isOffline resolves to the order's own property, not the controller's nullable
     * field. Props are shown only when state.isRelevant; joinToString uses ", " by default, so
     * names Red and XL become "Red, XL", and a non-relevant state passes null.
     */
    private fun bindOrderInfo(state: OrderDetailState) {
        state.order?.apply {
            imageUrl?.let { orderDetailsOrderView.setImage(it) }
            sbvOrderNum.setBody(publicId)
            productName?.let { orderDetailsOrderView.setProductName(it) }
            orderDetailsOrderView.run {
                setPrice(state.price)
                setShippingPrice(state.shippingPrice)
                setShippingPriceVisibility(!isOffline)
                setQuantity(quantity)
                setTotalPrice(state.totalPrice)
                setOrderDate(orderCreatedAt)
                setProps((if (state.isRelevant) props else null)?.joinToString { it.name })
                setStatus(trackingStatus)
                setOnClickListener { presenter.onOrderClick() }
            }
        }
    }

    private fun  bindToolbar(order: OrderItem) {
        // The menu is cleared before inflating because showState can run many times. Without the
        // clear, each call would add another set of items.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.order_details)
        // Cancel is shown only when canBeCancelled is exactly true, so null counts as false, and
        // the order is not for points.
        val cancelButton = toolbar.menu.findItem(R.id.menu_order_details_cancel).apply { isVisible = order.canBeCancelled == true && !order.isForPoints }
        toolbar.menu.findItem(R.id.menu_order_details_cancel).apply {
            // The menu click only asks for confirmation. cancelOrder runs only from the OK button,
            // and returning true marks the click as consumed.
            setOnMenuItemClickListener {
                AlertDialog.Builder(activity)
                        .setMessage(R.string.cancel_order_confirmation_message)
                        .setPositiveButton(R.string.dialog_ok) { di: DialogInterface, _: Int ->
                            di.dismiss()
                            presenter.cancelOrder()
                        }
                        .setNegativeButton(R.string.dialog_cancel) { di: DialogInterface, _: Int ->
                            di.dismiss()
                        }
                        .show()
                return@setOnMenuItemClickListener true
            }
        }
        toolbar.setNavigationOnClickListener { _-> presenter.onNavigationClick() }
    }

    /**
     * The address block is hidden unless the item is expanded, but its text is filled in either
     * way.
     */
    override fun showAddress(item: AddressInfo) {
        ViewUtils.setVisible(address,item.expanded)
        address.setTitle(item.nameLine)
        address.setLineOne(item.extraLines)
        address.setLineTwo(item.addressLine)
    }

    override fun showEvent(tracking: OrderDetailsPresenter.TrackingUiModel) {
            // Visibility comes from the model, while the date and description are set even when
            // the block is hidden.
            ViewUtils.setVisible(vTracking,tracking.isVisible)
            vTracking.setDate(tracking.expectedArrivalDateRange)
            vTracking.setDescription(tracking.description)
            // A tap opens tracking only when the presenter marks the event clickable.
            vTracking.setOnLayoutClickListener { if (tracking.needToHandleClick) presenter.onTrackingClick() }
    }

    /**
     * Picks at most one action button, in priority order. Closed statuses (cancelled, refund)
     * return first, then write review, then delivery confirmation, then tracking. When no case
     * matches, the button keeps its earlier state, which setLoading hides. For example, slug
     * shipped, no review allowed and haveYouReceived true gives delivery confirmation.
     */
    private fun bindActionButton(state: OrderDetailState){
        val orderCloseList = listOf("cancelled","refund")
        // This return leaves the button untouched, so after a loading pass it stays hidden for
        // closed orders.
        state.order?.status?.slug?.also { if (orderCloseList.contains(it)) return }
        if (state.canCreateReview) {
           orderDetailsOrderView.setButtonVisibility(true)
            orderDetailsOrderView.setButtonText(orderDetailsOrderView.resources.getString(R.string.write_review))
            orderDetailsOrderView.setButtonBackground(R.drawable.btn_add_to_cart_background)
            orderDetailsOrderView.setButtonOnClickListener { presenter.onWriteReviewClick(state) }
            return
        }
        state.order?.apply {
            // haveYouReceived must be exactly true; null does not show the confirmation button.
            if (status?.slug != "cancelled" && haveYouReceived == true) {
                orderDetailsOrderView.setButtonVisibility(true)
                orderDetailsOrderView.setButtonText(orderDetailsOrderView.resources.getString(R.string.delivery_confirmation))
                orderDetailsOrderView.setButtonBackground(R.drawable.btn_add_to_cart_background)
                orderDetailsOrderView.setButtonOnClickListener {presenter.onConfirmDeliveryClick() }
                return
            }
            // A null checkpoints list skips tracking altogether.
            checkpoints?.apply {
                // Tracking is offered only with at least one checkpoint while the status is not
                // completed, sale_completed or delivered; it uses the bordered background instead
                // of the filled one.
                if (isNotEmpty() && !listOf("completed","sale_completed","delivered").contains(status?.slug)) {
                    orderDetailsOrderView.setButtonVisibility(true)
                    orderDetailsOrderView.setButtonBackground(R.drawable.btn_with_borders)
                    orderDetailsOrderView.setButtonText(orderDetailsOrderView.resources.getString(R.string.toolbar_title_tracking))
                    orderDetailsOrderView.setButtonOnClickListener {presenter.onTrackingClick() }
                    return
                }
            }
        }
    }

    /**
     * Both buttons dismiss the dialog, and each reports its own choice, so the presenter learns
     * which answer was picked.
     */
    override fun showConfirmDeliveryDialog() {
        AlertDialog.Builder(activity)
                .setMessage(R.string.order_details_dialog)
                .setNegativeButton(R.string.order_details_dialog_negative) { di: DialogInterface, _: Int ->
                     di.dismiss()
                    presenter.onOrderDialogNegativeClick()
                }
                .setPositiveButton(R.string.order_details_dialog_positive) { di: DialogInterface, _: Int ->
                        di.dismiss()
                    presenter.onOrderDialogPositiveClick()
                }
                .show()
    }

    /**
     * Hides loading and content together, so only the error pane is visible. Its retry listener is
     * replaced on every call, so only one is ever active.
     */
    override fun showNetworkError() {
        loadingView.visibility = View.GONE
        content.visibility = View.GONE
        networkErrorView.visibility = View.VISIBLE
        networkErrorView.setRetryListener { presenter.loadOrder(true) }
    }

    /**
     * Loading also hides the action button, but finishing does not show it again; the next
     * bindActionButton decides that.
     */
    override fun setLoading(isLoading: Boolean){
        if (isLoading) {
            orderDetailsOrderView.setButtonVisibility(false)
            networkErrorView.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            content.visibility = View.GONE
        } else {
            loadingView.visibility = View.GONE
            networkErrorView.visibility = View.GONE
            content.visibility = View.VISIBLE
        }
    }

    /**
     * When the view is gone, for example after it is destroyed, no snackbar is shown.
     */
    override fun showMessage(errorText: String) {
        view?.run { Snackbar.make(this,errorText,Snackbar.LENGTH_LONG).show() }
    }

    /**
     * Back is always consumed here, so the presenter alone decides what navigation follows.
     */
    override fun handleBack(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Returns quietly when there is no activity or no clipboard service. The formatted template is
     * used as both the clip label and its text.
     */
    override fun copyToClipboard(orderId: String, productTitle: String) {
        val activity = activity ?: return
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.also{
            val template = activity.getString(R.string.order_details_clipboard_template, orderId, productTitle)
            val clipData = ClipData.newPlainText(template,template)
            it.primaryClip = clipData
        }
    }

    /**
     * Only the contact-us button notifies the presenter; cancel just closes the dialog.
     */
    override fun showReturnsDialog(regretsMessage: String) {
        AlertDialog.Builder(activity)
                .setMessage(regretsMessage)
                .setNegativeButton(R.string.cancel) { di: DialogInterface, _: Int ->
                        di.dismiss()
                }
                .setPositiveButton(R.string.contact_us) { di: DialogInterface, _: Int ->
                        di.dismiss()
                        presenter.onRegretsContactUsClick()
               }
                .show()

    }

}
