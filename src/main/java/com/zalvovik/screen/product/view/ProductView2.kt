/*
 * Declares what a product screen view must support so a presenter can drive it without knowing the
 * widgets behind it. This covers loading and error states, price and points display, size and
 * color selection, the photo gallery, reviews, delivery, the merchant and related or feed
 * products. Most sections come as a pair: a setter that fills the section with data and a separate
 * boolean setter that shows or hides it. The interface holds no state and imposes no call order,
 * so the presenter decides which combinations appear together.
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
import com.zalvovik.screen.product.view.delivery.DeliveryReturnPaymentBlockView.ShippingInfo
import com.zalvovik.screen.reviews.Review
import com.zalvovik.screen.widget.sizepicker.SizeItem
import org.joda.time.DateTime

interface ProductView2 : BaseView {
    fun setActionsEnabled(enabled: Boolean, isDeal: Boolean)

    fun setRatingText(isDeal: Boolean, ratingText: String)

    fun showOneHourDialog()

    fun scrollToPhoto(position: Int)

    fun setPoints(color: LocalPriceItem, badgeLabel: String)

    fun setPurchaseState(state: PurchaseState)

    fun setSizeSelected(position: Int, selected: Boolean)

    fun setSelectedPhoto(position: Int)

    fun setLoading(value: Boolean)

    /**
     * The product model and the currency item arrive in the same call, so an implementation can
     * format prices against that currency while rendering the product.
     */
    fun showProduct(data: ProductModel, product: CurrencyItem)

    fun setLabeledItems(points: Labeled, colorItems: List<Any>)

    /**
     * Optional lets the caller express that no size is selected without passing null.
     */
    fun setSelectedSize(size: Optional<SizeItem>)

    fun setPointsPrice(pointsPrice: LocalPriceItem, badgeLabel: String)

    /**
     * The loading flag, price, message and both color ints arrive together, so one call replaces
     * the whole price block.
     */
    fun showPrice(isLoading: Boolean, color: LocalPriceItem, message: String, colorBackground: Int, colorText: Int)

    fun setBuyButtonEnabled(enabled: Boolean)

    fun showSummary(summary: ProductSummary)

    fun showHeader(headerModel: ProductHeaderView.ProductHeaderModel)

    fun showDeliveryInfo(shippingInfo: ShippingInfo, deliveryType: String, isReturnable: Boolean, isOnDelivery: Boolean)

    fun setBrandInfo(brand: String, brandCountry: String)

    fun setSizes(sizeTitle: String, allSizes: List<SizeItem>)

    fun setBadges(badges: List<BadgeUiModel>)

    fun setReviews(reviews: List<Review>, rating: Float, reviewCount: Int)

    fun setSizeOptions(sizes: List<SizeItem>, ranges: List<SizeItem>)

    /**
     * The list arrives together with its loading and error flags, so one call sets both the
     * content and its state.
     */
    fun setRelatedProducts(products: List<ProductItem>, isLoading: Boolean, isError: Boolean)

    fun setDealEndDate(dealEnd: DateTime)

    fun setFavoriteChecked(isDeal: Boolean)

    /**
     * Each visibility toggle below controls one section on its own; nothing here keeps the toggles
     * consistent with the data setters.
     */
    fun setImagesVisible(visible: Boolean)

    fun setPhotoGalleryVisible(visible: Boolean)

    fun setSaleVisible(visible: Boolean)

    fun setDiscountVisible(visible: Boolean)

    fun setPriceVisible(visible: Boolean)

    fun setPointsVisible(visible: Boolean)

    /**
     * Despite its name, this setter takes a visibility flag like the toggles around it.
     */
    fun setInStock(visible: Boolean)

    fun setErrorVisible(visible: Boolean)

    fun setSummaryVisible(visible: Boolean)

    fun setShareVisible(visible: Boolean)

    fun setWishlistVisible(visible: Boolean)

    fun setRatingVisible(visible: Boolean)

    fun setSoldCountVisible(visible: Boolean)

    fun setTimerVisible(visible: Boolean)

    fun setBottomBarVisible(visible: Boolean)

    fun setDeliveryVisible(visible: Boolean)

    fun setMerchantVisible(visible: Boolean)

    fun setCertifiedVisible(visible: Boolean)

    fun setBadgesVisible(visible: Boolean)

    fun setSizeChartVisible(visible: Boolean)

    fun setVariantsVisible(visible: Boolean)

    fun setReviewsVisible(visible: Boolean)

    fun setShippingVisible(visible: Boolean)

    fun setDescriptionVisible(visible: Boolean)

    fun setRelatedVisible(visible: Boolean)

    fun setMerchant(merchant: MerchantModel)

    fun showEmptyState()

    fun setSizeChartItems(items: List<SizeItem>)

    fun setColorOptions(items: List<Labeled>)

    fun setPhotoUrls(photoUrls: List<String>)

    fun setFeedProducts(items: List<ProductItem>, isCollapsed: Boolean, isInitialLoading: Boolean)

    /**
     * Overrides inherit this default and cannot redeclare it, so showMessage(text) always arrives
     * with isError = false.
     */
    fun showMessage(message: String, isError: Boolean = false)

    fun hideContent()

    fun setDeliveryLoading(loading: Boolean)

    fun setReviewsLoading(loading: Boolean)
}
