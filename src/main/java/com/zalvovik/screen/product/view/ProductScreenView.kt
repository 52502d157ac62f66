/*
 * Lists the product card's screen operations as single-purpose setters, each drawing one block or
 * flag from values ProductPresenter2.render derives from ProductState, plus dialogs, messages and
 * navigation actions. render calls the visibility, button, count and row setters on every state,
 * and the product blocks only once a product is loaded, so the same values can arrive many times.
 */
package com.zalvovik.screen.product.view

import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.Optional
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.screen.core.badge.model.BadgeUiModel
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.view.BaseView
import com.zalvovik.screen.product.clicks.PurchaseState
import com.zalvovik.screen.product.model.ProductSummary
import com.zalvovik.screen.product.view.delivery.DeliveryReturnPaymentBlockView
import com.zalvovik.screen.reviews.Review
import com.zalvovik.screen.widget.sizepicker.SizeItem
import org.joda.time.DateTime

/**
 * The product card as ProductPresenter2 renders it: one call a block. ProductViewChangeFilter
 * forwards each call to the controller only when its arguments changed.
 */
interface ProductScreenView : BaseView {
    fun setSkeletonVisibility(show: Boolean)
    fun setProgressBarVisibility(isVisible: Boolean)
    fun setContentVisibility(isVisible: Boolean)
    fun setContentLayoutVisibility(isVisible: Boolean)
    /**
     * render passes the error flag together with the state's isScanError.
     */
    fun setErrorVisibility(isVisible: Boolean, isScanError: Boolean)
    /**
     * Receives an empty list before reviews load and rating 0 before the product loads.
     */
    fun renderReviews(reviews: List<Review>, rating: Float, reviewsCount: Int)
    fun renderSimilarProducts(items: List<ProductItem>, hasRetry: Boolean, hasSpinner: Boolean)
    fun renderAlsoBoughtProducts(items: List<ProductItem>, hasRetry: Boolean, hasSpinner: Boolean)
    /**
     * True for buy-now cards and for a loaded product that can be reserved.
     */
    fun setHasInstantPayment(hasInstantPayment: Boolean)
    fun setFooterVisibility(isVisible: Boolean)
    /**
     * render passes the user's country language as userCountryCode, and the same value goes to
     * setFooterOldPrice and showShippingBlock.
     */
    fun setFooterPrice(price: LocalPriceItem?, userCountryCode: String)
    fun setFooterOldPrice(oldPrice: LocalPriceItem?, userCountryCode: String)
    /**
     * Receives the cheapest points price, or 0 when the product has none.
     */
    fun setFooterPointsPrice(priceInPoints: Int)
    fun setFooterVatExcludedVisible(isVatExcludedVisible: Boolean)
    /**
     * Receives 0 until the cart stream first reports.
     */
    fun setFooterCartCount(count: Int)
    /**
     * Receives NotEnoughPoints on a points card with a known shortfall; otherwise, the reducer's
     * button state.
     */
    fun setAddToCartState(state: PurchaseState)
    fun setAddToCartVisible(isVisible: Boolean)
    fun setInstantPaymentLoading(isLoading: Boolean)
    fun setProductInfo(productName: String, imageUrl: String)
    fun setProductIsInWishlist(isInWishlist: Boolean)
    fun setWishlistButtonLoading(isLoading: Boolean)
    fun setCartButtonVisibility(isVisible: Boolean)
    /**
     * render passes ProductState.colorUiModels, the built picker items, rather than raw colours.
     */
    fun setColors(selectedColor: Labeled?, colors: List<*>)
    fun setColorPickerVisibility(isVisible: Boolean)
    /**
     * availableSizes equals sizes when the state has no availability list.
     */
    fun setSizes(sizes: List<SizeItem>, availableSizes: List<SizeItem>)
    fun setChartSizes(target: String, sizes: List<SizeItem>)
    /**
     * Receives an empty Optional when no size is chosen.
     */
    fun setSelectedSize(selectedSize: Optional<SizeItem>)
    fun setSizePickerVisibility(isVisible: Boolean)
    fun showDiscretePackaging(is18Plus: Boolean)
    fun showDeliveryReturnPayment(
        model: DeliveryReturnPaymentBlockView.ShippingInfo?,
        userCountryCode: String,
        showPointsPrice: Boolean,
        isReservation: Boolean
    )
    fun setDealEndDate(date: DateTime?)
    fun setMerchantInfoVisibility(isVisible: Boolean)
    fun showMerchantInfo(model: MerchantModel)
    fun showBadges(badges: List<BadgeUiModel>)
    /**
     * hasFreeShipping receives shouldShowFreeShippingBanner, and the day range comes from the
     * product's minimum and maximum shipping times.
     */
    fun showShippingBlock(
        hasFreeShipping: Boolean,
        shippingPrice: LocalPriceItem?,
        userCountryCode: String,
        minDays: Int,
        maxDays: Int
    )
    fun showDescription(show: Boolean, description: String)
    /**
     * isDiscountVisible comes from shouldShowDiscount, and the discount value is passed either
     * way.
     */
    fun showDiscount(discount: Int, isDiscountVisible: Boolean)
    fun setProductImages(images: List<String>)
    fun setProductHeader(model: ProductHeaderView.ProductHeaderModel)
    fun renderBottomLoader(show: Boolean)
    fun setTrustDialogAddToCartEnabled(isEnabled: Boolean)
    fun setHighRatingBlockVisible(isVisible: Boolean)
    fun setAvailableOfflineBlockVisible(isVisible: Boolean)
    fun setAddToCartErrorVisible(visible: Boolean)
    fun showPickColorDialog(availableColors: List<Labeled>)
    fun showPickSizeDialog(availableSizes: List<SizeItem>)
    fun dismissDialog()
    fun setAddToCartSuccessSheetVisibility(isVisible: Boolean)
    fun showShareDialog(payload: ProductSummary)
    fun setShoppingWithTrustDialogVisibility(isVisible: Boolean)
    fun setProductMessage(message: String, useHtml: Boolean)
    fun setSizeChartButtonVisibility(show: Boolean)
    fun setSizeChartDialogVisibility(show: Boolean)
    fun showSimilarProducts(isVisible: Boolean)
    fun showAlsoBought(isVisible: Boolean)
    fun showLoading()
    fun hideLoading()
    fun setSelectProductQuantityVisibility(isShown: Boolean)
    fun setupSelectProductQuantityWidget(productModel: ProductModel, currencyItem: CurrencyItem)
    /**
     * Receives true when the product can be reserved, the same check that sends the one-click
     * button's click to reservation.
     */
    fun setInstantPaymentBtnText(isReservation: Boolean)
    /**
     * Receives true for cards opened on an in-store product.
     */
    fun showOfflineMoreInfoButton(show: Boolean)

    // Asked for by ProductCommandHandler's view actions.
    fun showMessage(message: String, isError: Boolean = false)
    fun showError(message: String)
    fun openSellerInfo()
    fun openGallery()
    fun openSpecs()
}
