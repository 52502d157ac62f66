/*
 * Declares the rendering calls a checkout confirmation screen must support, extending BaseView;
 * ConfirmationController implements each one by writing into its bound widgets.
 */
package com.zalvovik.screen.confirmation.checkout

import com.zalvovik.screen.core.cart.item.CartItemUiModel
import com.zalvovik.screen.core.view.BaseView

interface ConfirmationView : BaseView {
    fun showCartItem(item: CartItemUiModel)
    fun setLoading(loading: Boolean)
    fun showFooterButtonText(text: String)
    /**
     * Accepts null, and the controller passes the value straight to the promocode widget's
     * setError.
     */
    fun showPromocodeError(message: String?)
    fun setPromocodeApplied(applied: Boolean)
    fun setAddressEditable(editable: Boolean)
    fun showDeliveryAddress(address: String)
    fun showPaymentMethod(method: String)
    fun setPaymentEditable(editable: Boolean)
    fun setShippingVisible(visible: Boolean)
    fun showSnackbar(message: String)
    fun showShippingPrice(shippingPrice: String)
    /**
     * The controller writes this text to both the summary line and the footer.
     */
    fun showTotalPrice(totalPrice: String)
    fun clearPromocodeInput()
    fun showDeliveryTitle(title: String)
    fun showMinimalOrderDialog()
}
