package com.zalvovik.screen.filter.filters.panel

import com.zalvovik.screen.core.view.BaseView
import java.math.BigDecimal

/**
 * Contract for the filter panel view; each price bound has separate setters for its numeric value,
 * its display text and its visibility.
 */
interface FilterView : BaseView {

    fun setMinPrice(value: BigDecimal)

    fun setMinPriceText(text: String)

    fun setMinPriceVisible(isVisible: Boolean)

    fun setMaxPriceText(text: String)

    fun setMaxPrice(value: BigDecimal)

    fun setMaxPriceVisible(isVisible: Boolean)

    fun setColorText(text: String)

    fun setClearButtonVisible(isVisible: Boolean)

    fun setFreeShippingFlag(state: Boolean)

    fun setBestSellerFlag(state: Boolean)

    fun setMerchantRatingFlag(state: Boolean)

    fun setProductRatingFlag(state: Boolean)

    fun setGoldFlag(state: Boolean)

    fun setSilverFlag(state: Boolean)

    fun setNewProductFlag(state: Boolean)

    fun resetPrices()

    fun hideKeyboard()

    fun setCategoryPreviewVisible(isVisible: Boolean)

    fun setCategoryPreview(text: String)

    /** Merchant filters render with this false, so the category row takes no clicks. */
    fun setCategoryEnabled(isEnabled: Boolean)

    /** False leaves the colour row showing its summary but no longer opening colour selection. */
    fun setColorsClickable(isClickable: Boolean)

    fun setCurrencySymbol(symbol: String)

    fun setSellerRatingVisible(isVisible: Boolean)

    fun showResetConfirmation()
}
