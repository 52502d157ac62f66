/*
 * Holds one cart row's display strings and visibility flags, built by CartItemUiMapper.toUiModel,
 * together with the source CartItem.
 */
package com.zalvovik.screen.core.cart.item

import com.zalvovik.domain.model.CartItem
import org.joda.time.DateTime

/**
 * msrpPrice is nullable, while the mapper fills pfand and the merchant strings with "" when their
 * data is missing.
 */
data class CartItemUiModel(
        val source: CartItem,
        val id: String,
        val isForPoints: Boolean,
        val name: String,
        val price: String,

        val msrpPrice: String?,
        val isMsrpPriceVisible: Boolean,

        val pfand: String,
        val isPfandVisible: Boolean,

        val imageUrl: String,

        val isShippingVisible: Boolean,
        val shippingText: String,

        val isDiscountVisible: Boolean,
        val discountText: String,

        val merchantId: String,
        val isMerchantVisible: Boolean,
        val merchantText: String,

        val deliveryDateRange: String,
        val isDeliveryDateRangeVisible: Boolean,

        val isWheelTimerVisible: Boolean,
        val isVatFreeVisible: Boolean,
        val isInactiveLabelVisible: Boolean,
        val dealEndDate: DateTime?,
        val quantityText: String,

        val isPropertiesVisible: Boolean,
        val propertiesText: String,
        val isSelected: Boolean,
        val isSelectionEnabled: Boolean,
        val isCheckboxVisible: Boolean
) {
    /**
     * isChecked, isSelectable and cartItem are read-only aliases of isSelected, isSelectionEnabled
     * and source.
     */
    val isChecked: Boolean get() = isSelected
    /**
     * The mapper sets isSelectionEnabled from canBePaid, so for mapped models isSelectable is the
     * opposite of isDisabled.
     */
    val isSelectable: Boolean get() = isSelectionEnabled
    val cartItem: CartItem get() = source
    // An item that cannot be paid for is shown disabled.
    val isDisabled: Boolean get() = !source.canBePaid
}
