/*
 * Declares the cart screen's view contract, through which callers push totals, item lists, dialogs
 * and visibility flags for the implementation to draw. The members in the second group have
 * default bodies that each forward to one drawing member. An implementation only needs the first
 * group, while callers may use either name and end in the same drawing call.
 */
package com.zalvovik.screen.cart.view

import com.zalvovik.screen.cart.view.bottom.CartBottomContainerUiModel
import com.zalvovik.screen.cart.view.topcontainer.CartTopContainerUiModel
import com.zalvovik.screen.core.cart.item.CartItemUiModel
import com.zalvovik.screen.core.view.BaseView

interface CartView : BaseView {

    /**
     * setFooterPrice forwards here, so the footer price and the totals share this one drawing
     * call.
     */
    fun showTotals(amount: Double, currencyKey: String, language: String)

    /**
     * setToolbarCartSize forwards here, so the toolbar size and the item count are drawn by one
     * call.
     */
    fun showItemCount(count: Int)

    /**
     * @param items - goods or items for points.
     * @param bottomContainer - hold promocode form and cart total view.
     * */
    fun showCartContent(
        topContainer: CartTopContainerUiModel,
        items: List<CartItemUiModel>,
        bottomContainer: CartBottomContainerUiModel
    )

    fun setBuyButtonText(text: String)

    fun setLoadingVisible(isVisible: Boolean)

    /**
     * The snackbar is short unless the caller passes false.
     */
    fun showSnackbar(message: String, isShort: Boolean = true)

    fun showNotEnoughPointsDialog()

    fun setPaymentBadges(userCountryName: String)

    fun setCheckoutEnabled(isEnabled: Boolean)

    fun notifyWheelSecondsLeft(secondsLeft: Int)

    fun hideKeyboard()

    fun setRefreshing(isRefreshing: Boolean)

    fun showMinimalOrderDialog()

    fun setPromocodeVisible(isVisible: Boolean)

    /**
     * Secure payment, toolbar and empty-layout states are separate calls, so one call does not
     * change the others.
     */
    fun setSecurePaymentVisible(isVisible: Boolean)

    fun setClearCartItemsLoading(isLoading: Boolean)

    fun setAllItemsSelected(isSelected: Boolean)

    fun setItemSelectionEnabled(isEnabled: Boolean)

    fun setItemDeletionEnabled(enabled: Boolean)

    fun showEmptyLayout(isEmpty: Boolean)

    fun setExpensiveDialogVisible(isVisible: Boolean)

    fun setDeliveryVisible(isVisible: Boolean)

    fun setInStoreMode(isInStoreMode: Boolean)

    fun setBuyButtonAvailable(enabled: Boolean)

    fun showRemoveSelectedDialog()

    fun setFooterVisible(visible: Boolean)

    /**
     * secondsLeft may be null here, unlike the plain Int taken by notifyWheelSecondsLeft, so
     * implementations must accept null.
     */
    fun showOneHourTimer(secondsLeft: Int?)

    fun setBannerVisible(isVisible: Boolean)

    fun setVouchersVisible(isVisible: Boolean)

    fun showFreeItemExpired()

    /*
     * The names CartViewChangeFilter stores each value under before passing it on; each one is the
     * member above that does the drawing.
     */
    fun setFooterLoading(isLoading: Boolean) = setLoadingVisible(isLoading)

    /**
     * Footer button visibility maps onto buy-button availability, not onto setFooterVisible.
     * showFooter below is the call that toggles the whole footer.
     */
    fun showFooterButton(visible: Boolean) = setBuyButtonAvailable(visible)

    fun setFooterPrice(price: Double, currencyKey: String, language: String) = showTotals(price, currencyKey, language)

    fun showFooter(show: Boolean) = setFooterVisible(show)

    fun setFooterButtonEnabled(enabled: Boolean) = setCheckoutEnabled(enabled)

    fun setFooterButtonText(text: String) = setBuyButtonText(text)

    /**
     * Passes a country name for the badges; showSecurePayment toggles visibility on its own.
     */
    fun setSecurePayment(userCountryName: String) = setPaymentBadges(userCountryName)

    fun showSecurePayment(show: Boolean) = setSecurePaymentVisible(show)

    fun setToolbarRemovingItemsLoading(isLoading: Boolean) = setClearCartItemsLoading(isLoading)

    fun setToolbarAllItemsSelected(isSelected: Boolean) = setAllItemsSelected(isSelected)

    fun setToolbarItemSelectionEnabled(isEnabled: Boolean) = setItemSelectionEnabled(isEnabled)

    /**
     * A clear action that is enabled maps onto enabling item deletion.
     */
    fun setToolbarClearEnabled(isEnabled: Boolean) = setItemDeletionEnabled(isEnabled)

    fun setToolbarCartSize(size: Int) = showItemCount(size)

    fun setEmptyView(isEmpty: Boolean) = showEmptyLayout(isEmpty)

    /**
     * Takes the same three parts as showCartContent: the top container, the item rows and the
     * bottom container.
     */
    fun setItems(
        topContainer: CartTopContainerUiModel,
        items: List<CartItemUiModel>,
        bottomContainer: CartBottomContainerUiModel
    ) = showCartContent(topContainer, items, bottomContainer)

    fun setWheelSecondsLeft(secsLeft: Int) = notifyWheelSecondsLeft(secsLeft)

    /**
     * The parameter shares the method's name and is the visibility flag for
     * setExpensiveDialogVisible.
     */
    fun showExpensiveDialog(showExpensiveDialog: Boolean) = setExpensiveDialogVisible(showExpensiveDialog)

    fun setIsInStoreMode(isInStoreMode: Boolean) = setInStoreMode(isInStoreMode)
}
