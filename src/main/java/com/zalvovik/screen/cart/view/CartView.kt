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
}
