package com.zalvovik.screen.cart.view

import com.zalvovik.screen.cart.view.bottom.CartBottomContainerUiModel
import com.zalvovik.screen.cart.view.topcontainer.CartTopContainerUiModel
import com.zalvovik.screen.core.cart.item.CartItemUiModel
import com.zalvovik.screen.core.view.BaseView

/**
 * Contract the cart screen exposes. Each visibility and enabled flag is set by its own call.
 */
interface CartView : BaseView {

    fun showTotals(amount: Double, currencyKey: String, language: String)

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

    fun showMessage(message: String)

    fun setLoadingVisible(isVisible: Boolean)

    /**
     * The message is treated as an error unless the caller passes false.
     */
    fun showSnackbar(message: String, isError: Boolean = true)

    fun showEmptyState()

    fun showPromocodeError(error: String)

    fun setCheckoutEnabled(isEnabled: Boolean)

    fun setBadgeCount(badgeCount: Int)

    fun hideKeyboard()

    fun setRefreshing(isRefreshing: Boolean)

    fun navigateBack()

    fun setPromocodeVisible(isVisible: Boolean)

    /**
     * Totals, empty, content and error visibility are separate calls, so one call does not hide
     * the others.
     */
    fun setTotalsVisible(isVisible: Boolean)

    fun setEmptyVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    fun setSwipeEnabled(isEnabled: Boolean)

    fun setCartEnabled(enabled: Boolean)

    fun setButtonsEnabled(enabled: Boolean)

    fun setErrorVisible(isVisible: Boolean)

    fun setDeliveryVisible(isVisible: Boolean)

    fun setInStoreMode(isInStoreMode: Boolean)

    fun showCartWheel(enabled: Boolean)

    fun showRemoveSelectedDialog()

    fun setFooterVisible(visible: Boolean)

    fun showOneHourTimer(secondsLeft: Int?)

    fun setBannerVisible(isVisible: Boolean)

    fun setVouchersVisible(isVisible: Boolean)

    fun showFreeItemExpired()

    /*
     * The names CartViewChangeFilter stores each value under before passing it on; each one is the
     * member above that does the drawing.
     */
    fun setFooterLoading(isLoading: Boolean) = setLoadingVisible(isLoading)

    fun showFooterButton(visible: Boolean) = showCartWheel(visible)

    fun setFooterPrice(price: Double, currencyKey: String, language: String) = showTotals(price, currencyKey, language)

    fun showFooter(show: Boolean) = setFooterVisible(show)

    fun setFooterButtonEnabled(enabled: Boolean) = setCheckoutEnabled(enabled)

    fun setFooterButtonText(text: String) = showMessage(text)

    fun setSecurePayment(userCountryName: String) = showPromocodeError(userCountryName)

    fun showSecurePayment(show: Boolean) = setTotalsVisible(show)

    fun setToolbarRemovingItemsLoading(isLoading: Boolean) = setEmptyVisible(isLoading)

    fun setToolbarAllItemsSelected(isSelected: Boolean) = setContentVisible(isSelected)

    fun setToolbarItemSelectionEnabled(isEnabled: Boolean) = setSwipeEnabled(isEnabled)

    fun setToolbarClearEnabled(isEnabled: Boolean) = setCartEnabled(isEnabled)

    fun setToolbarCartSize(size: Int) = showItemCount(size)

    fun setEmptyView(isEmpty: Boolean) = setButtonsEnabled(isEmpty)

    fun setItems(
        topContainer: CartTopContainerUiModel,
        items: List<CartItemUiModel>,
        bottomContainer: CartBottomContainerUiModel
    ) = showCartContent(topContainer, items, bottomContainer)

    fun setWheelSecondsLeft(secsLeft: Int) = setBadgeCount(secsLeft)

    fun showExpensiveDialog(showExpensiveDialog: Boolean) = setErrorVisible(showExpensiveDialog)

    fun setIsInStoreMode(isInStoreMode: Boolean) = setInStoreMode(isInStoreMode)
}
