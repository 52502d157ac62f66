/*
 * Shows one reservation in a Conductor controller and passes every user action to an injected
 * ReservationDetailsPresenter. The convenience constructor packs its arguments into a Bundle, and
 * the Bundle constructor reads them back into fields. setupComponent forwards those fields to
 * ReservationDetailsModule and injects the presenter. onViewBound sets the fixed titles and click
 * handlers and hides blocks that are never shown again. After that, the presenter drives the
 * screen through the view callbacks, which switch among the loading, error and content containers
 * and fill the order view.
 */
package com.zalvovik.screen.reservationdetails.view.controller

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.bluelinelabs.conductor.Controller
import com.zalvovik.R
import com.zalvovik.domain.model.StoreItem
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.orderdetails.view.OrderDetailsOrderView
import com.zalvovik.screen.product.view.merchant.MerchantInfoBlockView
import com.zalvovik.screen.reservationdetails.ReservationDetailsParameters
import com.zalvovik.screen.reservationdetails.ReservationDetailsView
import com.zalvovik.screen.reservationdetails.injection.ReservationDetailsModule
import com.zalvovik.screen.reservationdetails.presentation.ReservationDetailsPresenter
import com.zalvovik.screen.reservationdetails.presentation.ReservationDetailsPresenter.ReservationDetailState as ReservationDetailsState
import com.zalvovik.screen.widget.ErrorView
import com.zalvovik.screen.widget.linkblockview.LinkBlockView
import com.zalvovik.screen.widget.order.OrderTrackView
import com.zalvovik.utils.AppUtils
import com.zalvovik.views.information.InformationView
import com.zalvovik.views.information.SimpleBlockView

class ReservationDetailsController : BaseController2, ReservationDetailsView {
	@BindView(R.id.order_details_merchant_info)
	lateinit var merchant: MerchantInfoBlockView
	@BindView(R.id.order_details_address)
	lateinit var address: InformationView
	@BindView(R.id.orderDetailsOrderView)
	lateinit var orderDetailsOrderView: OrderDetailsOrderView
	@BindView(R.id.order_details_order_num)
	lateinit var sbvOrderNum: SimpleBlockView
	@BindView(R.id.order_details_returns)
	lateinit var sbvReturns: SimpleBlockView
	@BindView(R.id.linkOrderDetailsFaq)
	lateinit var linkOrderDetailsFaq: LinkBlockView
	@BindView(R.id.linkOrderDetailsContactUs)
	lateinit var linkOrderDetailsContactUs: LinkBlockView
	@BindView(R.id.linkGuaranteeView)
	lateinit var linkGuaranteeView: LinkBlockView
	@BindView(R.id.order_details_tracking)
	lateinit var vTracking: OrderTrackView
	@BindView(R.id.networkErrorView)
	lateinit var networkErrorView: ErrorView
	@BindView(R.id.loadingView)
	lateinit var loadingView: FrameLayout
	@BindView(R.id.content)
	lateinit var content: LinearLayout
	@BindView(R.id.toolbar_order_details)
	lateinit var toolbar: Toolbar

	/**
	 * Assigned only by the inject call in setupComponent; reading it before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var presenter: ReservationDetailsPresenter

	/**
	 * Unchecked cast so the base controller can use the presenter through the generic
	 * BasePresenter<BaseView> type.
	 */
	override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

	/**
	 * These three values come only from the arguments Bundle and are forwarded unchanged to
	 * ReservationDetailsParameters.
	 */
	private val reserveId: String
	private val showConfirmDeliveryDialog: Boolean
	private val userConfirmedDeliveryPushwooshEvent: String?

	constructor(
		reserveId: String,
		showConfirmDeliveryDialog: Boolean,
		userConfirmedDelivery: String?
	) : this(
		BundleBuilder()
			.putString(KEY_RESERVE_ID, reserveId)
			.putBoolean(EXTRA_SHOW_CONFIRM_DELIVERY_DIALOG, showConfirmDeliveryDialog)
			.putStringUnchecked(
				EXTRA_USER_CONFIRMED_DELIVERY_PUSHWOOSH_EVENT,
				userConfirmedDelivery
			)
			.build()
	)

	/**
	 * Conductor restores controllers through a Bundle constructor, so all state is read from
	 * arguments. A missing id becomes "", a missing flag becomes false and a missing event string
	 * stays null.
	 */
	constructor(args: Bundle) : super(args) {
		this.reserveId = getArgs().getString(KEY_RESERVE_ID, "")
		this.showConfirmDeliveryDialog = getArgs().getBoolean(EXTRA_SHOW_CONFIRM_DELIVERY_DIALOG)
		this.userConfirmedDeliveryPushwooshEvent =
			getArgs().getString(EXTRA_USER_CONFIRMED_DELIVERY_PUSHWOOSH_EVENT)
	}

	override fun getLayoutId(): Int
		= R.layout.controller_reservation_details

	override fun onViewBound(view: View) {
		super.onViewBound(view)
		// RETAIN_DETACH keeps the view hierarchy when the controller is detached, so bound content
		// survives without being rebuilt.
		retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
		linkOrderDetailsFaq.setOnClickListener { presenter.openSupportList() }
		linkOrderDetailsContactUs.setOnClickListener { presenter.openSupport() }
		// The guarantee, tracking, certification badge and returns blocks are hidden here, and
		// nothing in this controller shows them again.
		linkGuaranteeView.hide()
		vTracking.hide()
		merchant.tvCertifiedByFm.hide()
		sbvReturns.hide()
		// Tapping the number row asks the presenter to copy; the presenter answers through
		// copyToClipboard.
		sbvOrderNum.setOnLayoutClick { presenter.copyReservationId() }
		address.setTitle(view.context.getString(R.string.pickup_address))
		sbvOrderNum.setTitle(view.context.getString(R.string.reservation_number))
		toolbar.setTitle(R.string.reservation_details)
	}

	override fun setupComponent() {
		getActivityComponent()
			.add(
				ReservationDetailsModule(
					this, ReservationDetailsParameters(
						reserveId,
						showConfirmDeliveryDialog, userConfirmedDeliveryPushwooshEvent
					)
				)
			)
			.inject(this)
	}

	/**
	 * A state without a reservation item changes nothing, so the screen keeps whatever was bound
	 * before. The merchant click does nothing when the item has no merchant.
	 */
	override fun onModelLoaded(model: ReservationDetailsState) {
		val reservationItem = model.reservationItem
		if (reservationItem != null) {
			bindOrderDetails(model)
			setupCancelButton()
			val merchantModel = reservationItem.merchant
			merchant.setModel(merchantModel)
			merchant.setOnClickListener { merchantModel?.let { presenter.openMerchant(it.id.value) } }
		}
	}

	private fun bindOrderDetails(model: ReservationDetailsState) {
		val reservationItem = model.reservationItem
		if (reservationItem != null) {
			// Clearing before inflating stops each repeated model load from stacking duplicate
			// menu items.
			toolbar.menu.clear()
			toolbar.inflateMenu(R.menu.order_details)
			val item = toolbar.menu.findItem(R.id.menu_order_details_cancel)
			// The menu's cancel action stays hidden; cancellation goes through the button set up
			// in setupCancelButton.
			item.isVisible = false
			toolbar.setNavigationOnClickListener { presenter.close() }
			orderDetailsOrderView.setImageByTemplate(reservationItem.image)
			sbvOrderNum.setBody(reservationItem.publicId)
			orderDetailsOrderView.setProductName(reservationItem.title)
			// The unit price is set only when both the country language and the item price are
			// present; otherwise the previous text stays.
			model.country?.language?.let {
				reservationItem.price?.let { price -> orderDetailsOrderView.setPrice(AppUtils.formatLocalPrice(price, it)) }
			}
			// joinToString uses ", " by default, so props valued "Red" and "XL" show as "Red, XL".
			orderDetailsOrderView.setProps(reservationItem.props.orEmpty().joinToString { it.value })
			orderDetailsOrderView.setQuantity(reservationItem.quantity)
			orderDetailsOrderView.setTotalPrice(model.totalPrice)
			orderDetailsOrderView.setOrderDate(
				reservationItem.reservationDate,
				R.string.reservation_date_format
			)
			orderDetailsOrderView.setExpirationDate(
				reservationItem.reservationExpirationDate,
				R.string.reservation_expires_format
			)

			// The order status line and the shipping price are hidden, so only the reservation
			// fields show.
			val view: TextView =
				orderDetailsOrderView.findCachedViewById(R.id.tvOrderStatus) as TextView
			view.hide()
			orderDetailsOrderView.setShippingPriceVisibility(false)
			orderDetailsOrderView.setOnClickListener { presenter.openProduct() }
		}
	}

	/**
	 * Replaces the "pickup address" title set in onViewBound with the store name and hides the
	 * unused second line.
	 */
	override fun showAddress(item: StoreItem) {
		address.setTitle(item.name)
		address.setLineOne(item.address)
		address.tvLineTwo.hide()
	}

	private fun setupCancelButton() {
		orderDetailsOrderView.setButtonVisibility(true)
		orderDetailsOrderView.setButtonBackground(R.drawable.btn_with_borders)
		orderDetailsOrderView.setButtonText(orderDetailsOrderView.resources.getString(R.string.cancel_reservation))
		// The reservation is cancelled only from the dialog's positive button, after the dialog is
		// dismissed; the negative button just dismisses it.
		orderDetailsOrderView.setButtonOnClickListener {
			AlertDialog.Builder(activity)
				.setMessage(R.string.cancel_order_confirmation_message)
				.setPositiveButton(
					R.string.dialog_ok
				) { di: DialogInterface, _: Int ->
					di.dismiss()
					presenter.cancelReservation()
				}
				.setNegativeButton(
					R.string.dialog_cancel
				) { di, _ -> di.dismiss() }
				.show()
		}
	}

	// Shows the network error state with a retry action
	override fun showNetworkError() {
		// Loading and content are hidden so the error view is the only visible container.
		loadingView.visibility = View.GONE
		content.visibility = View.GONE
		networkErrorView.visibility = View.VISIBLE
		networkErrorView.setRetryListener { presenter.loadDetails(true) }
	}

	/**
	 * Calling this with false hides the error view. showNetworkError must therefore come after
	 * setRefreshing(false), or the error is hidden right away.
	 */
	override fun setRefreshing(refreshing: Boolean) {
		if (refreshing) {
			// The button is hidden while loading, and false does not bring it back; it reappears
			// only when onModelLoaded calls setupCancelButton.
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

	override fun showMessage(errorText: String) {
		// When the controller has no view, such as after detach, the message is dropped.
		view?.let {
			Snackbar.make(it, errorText, Snackbar.LENGTH_LONG).show()
		}
	}

	/**
	 * Always returning true stops Conductor from popping this controller itself; the presenter
	 * decides where back leads.
	 */
	override fun handleBack(): Boolean {
		presenter.navigateBack()
		return true
	}

	override fun copyToClipboard(
		orderId: String,
		productTitle: String
	) {
		// The copied text is the clipboard template filled with orderId and productTitle, used as
		// both label and text. Without an activity or a ClipboardManager, nothing is copied.
		activity?.let {
			(it.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.also { clipboard ->
				val msg = it.getString(R.string.order_details_clipboard_template, orderId, productTitle)
				val clip = ClipData.newPlainText(msg, msg)
				clipboard.primaryClip = clip
			}
		}
	}

	/**
	 * Both constructors must use these same keys; otherwise the Bundle constructor falls back to
	 * its defaults.
	 */
	companion object {
		private const val KEY_RESERVE_ID = "OrderDetailsController.reserveId"
		private const val EXTRA_USER_CONFIRMED_DELIVERY_PUSHWOOSH_EVENT =
			"OrderDetailsController.userConfirmedDeliveryPushwooshEvent"
		private const val EXTRA_SHOW_CONFIRM_DELIVERY_DIALOG =
			"OrderDetailsController.showConfirmDeliveryDialog"
	}
}
