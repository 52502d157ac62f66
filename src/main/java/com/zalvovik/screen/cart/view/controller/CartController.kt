/*
 * Drives the cart screen as a Conductor controller that only renders what CartPresenter tells it
 * through the CartView methods and forwards user actions back to that presenter. Two flags go from
 * the constructor into the args bundle, and setupComponent passes them with this controller in a
 * CartViewConfig before injecting the presenter. Each time the view is bound, the listeners are
 * wired and a fresh RecyclerView adapter is built, whose rows are one top container, the cart
 * items and one bottom container. Several setters reach into the first or last visible view
 * holder, so they only take effect while that row is laid out.
 */
package com.zalvovik.screen.cart.view.controller

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.zalvovik.R
import com.zalvovik.screen.cart.actions.CartViewConfig
import com.zalvovik.screen.cart.message.WheelSecondsLeft
import com.zalvovik.screen.cart.presenter.CartPresenter
import com.zalvovik.screen.cart.view.CartItemAnimator
import com.zalvovik.screen.cart.view.CartItemDiffCallback
import com.zalvovik.screen.cart.view.CartView
import com.zalvovik.screen.cart.view.bottom.CartBottomContainerAdapter
import com.zalvovik.screen.cart.view.bottom.CartBottomContainerHolder
import com.zalvovik.screen.cart.view.bottom.CartBottomContainerUiModel
import com.zalvovik.screen.cart.view.topcontainer.CartTopContainerAdapter
import com.zalvovik.screen.cart.view.topcontainer.CartTopContainerUiModel
import com.zalvovik.screen.cart.view.topcontainer.CartTopContainerViewHolder
import com.zalvovik.screen.cart.view.widget.CartToolbar
import com.zalvovik.screen.core.delegates.DelegatesManager
import com.zalvovik.screen.core.cartitem.CartItemAdapterDelegate
import com.zalvovik.screen.core.cart.item.CartItemUiModel
import com.zalvovik.screen.core.positioner.ListPositioner
import com.zalvovik.screen.core.filter.BundleBuilder
import com.zalvovik.screen.core.presenter.BasePresenter
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.core.view.base.BaseController2
import com.zalvovik.screen.product.view.CartFooterView
import com.zalvovik.screen.widget.trust.securepayment.SecurePaymentView
import com.zalvovik.utils.AppUtils
import com.zalvovik.utils.decoration.BottomSpacingItemDecoration
import javax.inject.Inject

class CartController(args: Bundle) :
        BaseController2(args),
        CartView {

    init {
        // With RELEASE_DETACH the view is dropped on every detach, so onViewBound, and with it
        // every listener and the adapter, runs again each time the view is recreated.
        retainViewMode = Controller.RetainViewMode.RELEASE_DETACH
    }

    /**
     * Packs both flags into the bundle under the companion keys, so the primary constructor can
     * read them back when Conductor recreates the controller from its args.
     */
    constructor(
            isInStoreMode: Boolean,
            shouldSendCartViewEvent: Boolean
    ) : this(
            BundleBuilder()
                    .putBoolean(KEY_IN_STORE_MODE, isInStoreMode)
                    .putBoolean(KEY_CART_SHOULD_SEND_POINTS_EARNED, shouldSendCartViewEvent)
                    .bundle
    )

    @BindView(R.id.toolbar_cart)
    lateinit var toolbar: CartToolbar

    @BindView(R.id.layout)
    lateinit var layout: View

    @BindView(R.id.cart_recycler)
    lateinit var cartRecycler: RecyclerView

    @BindView(R.id.cart_continue_shopping)
    lateinit var continueShopping: TextView

    @BindView(R.id.cart_empty_layout)
    lateinit var emptyLayout: LinearLayout

    @BindView(R.id.clSnackbarContainer)
    lateinit var clSnackbarContainer: CoordinatorLayout

    @BindView(R.id.continueShoppingDivider)
    lateinit var continueShoppingDivider: View

    @BindView(R.id.cvSecurePayment)
    lateinit var cvSecurePayment: SecurePaymentView

    @BindView(R.id.cart_footer_view)
    lateinit var footerView: CartFooterView

    @Inject
    lateinit var presenter: CartPresenter

    /**
     * Assigned only in setupRecycler, and only when an activity is present; showCartContent,
     * bottomContainer and notifyWheelSecondsLeft read it, and a Kotlin lateinit read before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CartItemDiffCallback

    private val isInStoreMode = args.getBoolean(KEY_IN_STORE_MODE)

    private val shouldSendCartViewEvent = args.getBoolean(KEY_CART_SHOULD_SEND_POINTS_EARNED)

    /**
     * Survives recreation through onSaveInstanceState and onRestoreInstanceState under its own
     * key.
     */
    private var sentCartViewAnalyticsEvent = false

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId() = R.layout.controller_cart

    /**
     * The presenter field is only usable after this injection, since it is lateinit and filled by
     * the component's bind call.
     */
    override fun setupComponent() = getActivityComponent()
            .cartComponent(CartViewConfig(this, shouldSendCartViewEvent, isInStoreMode))
            .bind(this)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(KEY_CART_SENT_CART_VIEW_ANALYTICS_EVENT, sentCartViewAnalyticsEvent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Reads with a default of false, so a bundle that lacks the key leaves the flag unset.
        sentCartViewAnalyticsEvent = savedInstanceState.getBoolean(KEY_CART_SENT_CART_VIEW_ANALYTICS_EVENT, false)

        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onViewBound(view: View) {
        super.onViewBound(view)

        // Gives focus to the root layout, so that no child view holds it when the screen opens.
        layout.requestFocus()

        // Hides the keyboard as soon as a transition begins for this controller, before the super
        // call runs.
        addLifecycleListener(object : Controller.LifecycleListener() {
            override fun onChangeStart(controller: Controller, changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
                hideKeyboard()
                super.onChangeStart(controller, changeHandler, changeType)
            }
        })
        setupFooterListeners()
        setupToolbarListeners()
        setupRecycler()
        // Starts in the non-empty state, showing the list and footer until the presenter reports
        // an empty cart.
        showEmptyLayout(false)
    }

    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeStarted(changeHandler, changeType)

        hideKeyboard()
    }

    override fun setInStoreMode(isInStoreMode: Boolean) {
        toolbar.setInStoreMode(isInStoreMode)
    }

    override fun showSnackbar(message: String, isShort: Boolean) {
        // Snackbar.make needs a view in the hierarchy, so messages sent while detached are
        // dropped, not queued.
        if (!isAttached) {
            return
        }

        val duration = if (isShort) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG
        Snackbar.make(clSnackbarContainer, message, duration).show()
    }

    override fun showCartContent(
            topContainer: CartTopContainerUiModel,
            items: List<CartItemUiModel>,
            bottomContainer: CartBottomContainerUiModel
    ) {
        // Replaces the whole row list: with 3 cart items the adapter gets 5 rows, the top
        // container at 0, the items at 1 to 3 and the bottom container at 4, wrapped in a
        // ListPositioner.
        adapter.items = (ListPositioner(mutableListOf<Any>().apply {
            add(topContainer)
            addAll(items)
            add(bottomContainer)
        }))
    }

    override fun showTotals(price: Double, currencyKey: String, language: String) {
        // Formatting with the currency key and language is left to AppUtils.formatPrice; the
        // footer only receives the resulting string.
        footerView.setPrice(AppUtils.formatPrice(price, currencyKey, language))
    }

    override fun setCheckoutEnabled(enabled: Boolean) {
        footerView.setBuyBtnEnabled(enabled)
    }

    override fun setLoadingVisible(visible: Boolean) {
        footerView.setIsLoading(visible)
    }

    override fun setBuyButtonAvailable(enabled: Boolean) {
        footerView.setBuyBtnAvailable(enabled)
    }

    override fun showMinimalOrderDialog() {
        val builder = AlertDialog.Builder(activity as Context)

        builder.setMessage(R.string.minimal_order_amount_dialog_message)
        // The OK button and the cancel listener below both call presenter.onCheckoutClicked, so
        // dismissing the dialog either way lets the checkout call through.
        builder.setPositiveButton(R.string.dialog_ok) { di, _ ->
            presenter.onCheckoutClicked()
            di.dismiss()
        }
        builder.setOnCancelListener { presenter.onCheckoutClicked() }

        builder.show()
    }

    override fun setExpensiveDialogVisible(visible: Boolean) {
        // A false value returns at once without touching any dialog; only true builds and shows
        // one.
        if (!visible) {
            return
        }

        val builder = AlertDialog.Builder(activity as Context)

        builder.setTitle(R.string.expansive_dialog_title)
        builder.setMessage(R.string.expansive_dialog_message)
        builder.setNegativeButton(R.string.dialog_cancel) { di, _ ->
            presenter.onCheckoutClicked()
            di.dismiss()
        }
        builder.setOnCancelListener { presenter.onCheckoutClicked() }

        builder.show()
    }

    override fun showNotEnoughPointsDialog() {
        val builder = AlertDialog.Builder(activity as Context)

        builder.setTitle(R.string.not_enough_points)
        builder.setMessage(R.string.not_enough_points)
        // The positive button only dismisses and calls nothing on the presenter.
        builder.setPositiveButton(R.string.dialog_ok, NotEnoughPointsDismissListener)
        builder.setOnCancelListener { it.dismiss() }

        builder.show()
    }

    override fun showRemoveSelectedDialog() {
        // Builds nothing when the controller has no activity; only the Yes button calls
        // onRemoveCheckedConfirmed, while No and cancel just dismiss.
        activity?.let {
            android.support.v7.app.AlertDialog.Builder(it)
                    .setMessage(R.string.are_you_sure_you_want_to_remove_selected)
                    .setPositiveButton(R.string.yes, { di: DialogInterface, i: Int ->
                        presenter.onRemoveCheckedConfirmed()
                        di.dismiss()
                    })
                    .setNegativeButton(R.string.no, RemoveCancelDismissListener)
                    .setOnCancelListener { it.dismiss() }
                    .show()
        }
    }

    override fun setSecurePaymentVisible(visible: Boolean) {
        ViewUtils.setVisible(cvSecurePayment, visible)
    }

    override fun setPaymentBadges(userCountryName: String) {
        cvSecurePayment.setPaymentBadges(userCountryName)
    }

    override fun setFooterVisible(visible: Boolean) {
        ViewUtils.setVisible(footerView, visible)
    }

    override fun showOneHourTimer(secondsLeft: Int?) {
        // A null count does nothing, and nothing happens either while the top row is off screen,
        // because topContainer returns null then.
        secondsLeft?.let { topContainer()?.vouchersPager?.updateTimer(it) }
    }

    // The banner is the secure-payment badge row under the list.
    override fun setBannerVisible(isVisible: Boolean) {
        setSecurePaymentVisible(isVisible)
    }

    override fun setVouchersVisible(isVisible: Boolean) {
        // Both this and setDeliveryVisible drop the call silently when the first row has no bound
        // view holder.
        topContainer()?.vouchersPager?.let { ViewUtils.setVisible(it, isVisible) }
    }

    override fun setDeliveryVisible(isVisible: Boolean) {
        topContainer()?.deliveryDetails?.let { ViewUtils.setVisible(it, isVisible) }
    }

    override fun setPromocodeVisible(isVisible: Boolean) {
        // The promocode field and its divider are toggled together, so they always share the same
        // visibility.
        bottomContainer()?.let {
            ViewUtils.setVisible(it.applyPromocodeView, isVisible)
            ViewUtils.setVisible(it.promocodeDividerView, isVisible)
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Refreshing reuses the footer's loading indicator.
        setLoadingVisible(isRefreshing)
    }

    override fun showFreeItemExpired() {
        val builder = AlertDialog.Builder(activity as Context)

        builder.setMessage(R.string.cart_free_item_expired)
        builder.setPositiveButton(R.string.dialog_ok, NotEnoughPointsDismissListener)

        builder.show()
    }

    // The containers are the first and last rows; either is null while it is not laid out.
    private fun topContainer() =
            cartRecycler.findViewHolderForAdapterPosition(0) as? CartTopContainerViewHolder

    /**
     * Uses the last adapter position, which showCartContent always fills with the bottom
     * container; with 5 rows that is position 4.
     */
    private fun bottomContainer() =
            cartRecycler.findViewHolderForAdapterPosition(adapter.itemCount - 1) as? CartBottomContainerHolder

    override fun notifyWheelSecondsLeft(secondsLeft: Int) {
        // refreshes every row below the top container
        adapter.notifyItemRangeChanged(
                BADGE_ITEM_INDEX,
                adapter.itemCount - BADGE_ITEM_INDEX,
                WheelSecondsLeft(secondsLeft)
        )
    }

    override fun handleBack(): Boolean {
        val isPromoDialogVisible = presenter.handleBackPressed()
        // The presenter returns true when it consumed the back press, such as when a promo dialog
        // is open; otherwise the default back handling of the router applies.
        return if (isPromoDialogVisible) true else super.handleBack()
    }

    private fun setupFooterListeners() {
        footerView.setOnButtonClickListener { presenter.onBuyClicked() }
        continueShopping.setOnClickListener { presenter.onStartShoppingClicked() }
    }

    private fun setupToolbarListeners() {
        // Back from the toolbar pops this controller directly, without calling
        // presenter.handleBackPressed as handleBack does.
        toolbar.setOnBackClick { router.popCurrentController() }
        toolbar.onCheckboxClick = { presenter.onSelectAllChanged(it) }
        toolbar.onClearClick = { presenter.onRemoveCheckedClicked() }
        toolbar.onBarcodeScannerClick = { presenter.openCartInfo() }
    }

    private fun setupRecycler() {
        activity?.let {
            // The top and bottom container delegates are registered under fixed keys 0 and 1, and
            // the cart item delegate is added without a key; every callback is routed to the
            // presenter.
            val delegatesManager = DelegatesManager()
                    .addDelegate(CART_TOP_CONTAINER_ADAPTER_INDEX, CartTopContainerAdapter(
                            presenter::onVoucherClicked,
                            presenter::onAddressClicked,
                            presenter::onOpenFlowClicked
                    ))
                    .addDelegate(CART_BOTTOM_CONTAINER_ADAPTER_INDEX, CartBottomContainerAdapter(
                            presenter::onPromocodeChanged,
                            presenter::onApplyPromocodeClicked
                    ))
                    .addDelegate(CartItemAdapterDelegate(
                            selectable = true,
                            onChangeCount = { presenter.onChangeItemCount(it) },
                            onImageClick = { presenter.onCartItemClicked(it) },
                            onMerchantClick = { presenter.onMerchantClicked(it) },
                            onSelect = { item, checked -> presenter.onItemCheckedChanged(item, checked) }
                    ))
            // A new adapter is created on every view bind, so rows shown before the view was
            // released are gone until the presenter calls showCartContent again.
            adapter = CartItemDiffCallback(delegatesManager)

            val resources = (it as Context).resources
            // Converts 4 dp to pixels and truncates the result: at density 2.75 this gives 4 ×
            // 2.75 = 11.0, so 11 px of bottom spacing per row.
            val paddingInDp = (4 * resources.displayMetrics.density).toInt()
            cartRecycler.addItemDecoration(BottomSpacingItemDecoration(paddingInDp))
            cartRecycler.adapter = adapter
            cartRecycler.itemAnimator = CartItemAnimator()
        }
    }

    override fun showEmptyLayout(isEmpty: Boolean) {
        // Only the empty branch hides the secure-payment view; the non-empty branch leaves it to
        // setSecurePaymentVisible and setBannerVisible.
        if (isEmpty) {
            emptyLayout.visibility = View.VISIBLE
            cartRecycler.visibility = View.GONE
            footerView.visibility = View.GONE
            continueShopping.visibility = View.VISIBLE
            continueShoppingDivider.visibility = View.VISIBLE
            cvSecurePayment.visibility = View.GONE
        } else {
            emptyLayout.visibility = View.GONE
            cartRecycler.visibility = View.VISIBLE
            footerView.visibility = View.VISIBLE
            continueShopping.visibility = View.GONE
            continueShoppingDivider.visibility = View.GONE
        }
    }

    override fun setBuyButtonText(text: String) {
        footerView.setBuyBtnText(text)
    }

    override fun setClearCartItemsLoading(isLoading: Boolean) {
        toolbar.setClearCartItemsLoading(isLoading)
    }

    override fun setAllItemsSelected(isSelected: Boolean) {
        toolbar.setAllItemsSelected(isSelected)
    }

    override fun setItemSelectionEnabled(enabled: Boolean) {
        toolbar.setItemSelectionEnabled(enabled)
    }

    override fun setItemDeletionEnabled(enabled: Boolean) {
        toolbar.setItemDeletionEnabled(enabled)
    }

    override fun showItemCount(count: Int) {
        toolbar.setCartSize(count)
    }

    /**
     * Both listener objects are stateless singletons that only dismiss the dialog they are
     * attached to.
     */
    private object NotEnoughPointsDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, lastClickedBtnIndex: Int) {
            di.dismiss()
        }
    }

    private object RemoveCancelDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, lastClickedBtnIndex: Int) {
            di.dismiss()
        }
    }

    companion object {
        private const val KEY_IN_STORE_MODE = "CartController.isInStoreMode"
        private const val KEY_CART_SENT_CART_VIEW_ANALYTICS_EVENT = "CartController.sentCartViewAnalyticsEvent"
        private const val KEY_CART_SHOULD_SEND_POINTS_EARNED = "CartController.shouldSendCartViewEvent"

        /**
         * Keys passed to DelegatesManager.addDelegate for the top and bottom container adapters.
         */
        private const val CART_TOP_CONTAINER_ADAPTER_INDEX = 0
        private const val CART_BOTTOM_CONTAINER_ADAPTER_INDEX = 1
        /**
         * First row after the top container; notifyWheelSecondsLeft starts here, so with 5 rows it
         * refreshes positions 1 to 4, the count being 5 − 1 = 4.
         */
        private const val BADGE_ITEM_INDEX = 1
    }
}
