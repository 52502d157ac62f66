/*
 * Holds the product screen's UI state as an immutable value and derives it from a loaded
 * ProductModel, with every change returning a new copy. reset switches the screen to a
 * progress-bar-only view, and updateWithProduct then fills sizes, colors, images, prices, flags
 * and badges from the product. Badge and color models are built in a second copy so that they read
 * the freshly stored product, colors and selections. The shipping badge depends on canReserve and
 * isPurchasableWithPoints, which combine initialParams with product.
 */
package com.zalvovik.screen.product.clicks

import com.zalvovik.R
import com.zalvovik.analytics.payloads.ProductImpressionPayload
import com.zalvovik.data.cloud.api.model.CurrencyItem
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.elm.BaseState
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.core.badge.model.BadgeUiModel
import com.zalvovik.screen.core.data.PagingState
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.product.model.OpenProductParameters
import com.zalvovik.screen.product.model.OtherProductsFetchParams
import com.zalvovik.screen.product.model.PreloadedProductModel
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.reviews.Review
import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel
import com.zalvovik.screen.widget.sizepicker.SizeItem
import com.zalvovik.utils.formatLocalPrice
import com.zalvovik.utils.hasText

/**
 * Defaults describe the first frame, which shows only the skeleton. similarProductsState,
 * alsoBoughtProductsState, userCountry and userCurrency have no default, so the caller must supply
 * them when creating the state.
 */
data class ProductState(
    val isSkeletonVisible: Boolean = true,
    val isFooterVisible: Boolean = false,
    val isContentVisible: Boolean = false,
    val isContentLayoutVisible: Boolean = false,
    val isProgressBarVisible: Boolean = false,
    val isErrorVisible: Boolean = false,
    val hasInstantPayment: Boolean = false,
    val cartSize: Int? = null,
    val hasEnoughPoints: Boolean? = null,
    val isInWishlist: Boolean? = null,
    val wishlistItemId: String? = null,
    val isWishlistStatusLoading: Boolean = false,
    val addToCartButtonState: PurchaseState = PurchaseState.Active,
    val isAddToCartErrorVisible: Boolean = false,
    val selectedImage: String? = null,
    val availableSizes: List<SizeItem>? = null,
    val availableColors: List<Labeled>? = null,
    val reviews: List<Review>? = null,
    val descriptionViewed: Boolean = false,
    val guaranteeViewed: Boolean = false,
    val isProductLoading: Boolean = false,
    val areReviewsLoading: Boolean = false,
    val isProductLayoutReady: Boolean = false,
    val delayedProductImpression: ProductImpressionPayload? = null,
    val isTrustDialogDisplayed: Boolean = false,
    val currentPoints: Int = -1,
    val similarProductsState: PagingState<ProductItem, OtherProductsFetchParams>,
    val alsoBoughtProductsState: PagingState<ProductItem, OtherProductsFetchParams>,
    val selectedColor: Labeled? = null,
    val selectedSize: SizeItem? = null,
    val initialParams: OpenProductParameters = OpenProductParameters(
        "",
        null,
        ProductSource.Unknown,
        null,
        "",
        "",
        null,
        null,
        null
    ),
    val footerPrice: LocalPriceItem? = null,
    val footerOldPrice: LocalPriceItem? = null,
    val userCountry: CountryItem,
    val images: List<String> = emptyList(),
    val isAuthorized: Boolean = false,
    val product: ProductModel? = null,
    val productName: String = "",
    val sizes: List<SizeItem> = emptyList(),
    val colors: List<Labeled> = emptyList(),
    val colorUiModels: List<ColorUiModel> = emptyList(),
    val shouldShowFreeShippingBanner: Boolean = false,
    val badges: List<BadgeUiModel> = emptyList(),
    val businessCategoryId: String? = null,
    val discount: Int = 0,
    val shouldShowDiscount: Boolean = false,
    val isAddToCartSuccessVisible: Boolean = false,
    val hasHighRatingBlock: Boolean = false,
    val hasAvailableOfflineBlock: Boolean = false,
    val needToShowSizeChart: Boolean = false,
    val sizeChartIsShown: Boolean = false,
    val isInstantPaymentStarting: Boolean = false,
    val isScanError: Boolean = false,
    val similarIsShown: Boolean = false,
    val alsoBoughtIsShown: Boolean = false,
    val isOfflineReservationStarting: Boolean = false,
    val didAllowToStartAuth: Boolean = false,
    val deferredAction: PurchaseMode = PurchaseMode.UNDEFINED,
    val quantity: Int = 0,
    val selectQuantityShown: Boolean = false,
    val userCurrency: CurrencyItem,
    val isOfflineProductAddedInCart: Boolean = false,
    val reviewsCount: Int = 0,
    val hideFreeShippingBlock: Boolean = true,
) : BaseState() {

    // hasSizes and hasColors are computed when each instance is built, so every copy recomputes
    // them. hasColors follows colorUiModels, not colors.
    val hasSizes: Boolean = sizes.isNotEmpty()
    val hasColors: Boolean = colorUiModels.isNotEmpty()

    // A purchase can go ahead once every choice the product offers is made.
    val isSelectionComplete: Boolean
        get() = (sizes.isEmpty() || selectedSize != null) && (colors.size < 2 || selectedColor != null)

    // Hides skeleton, footer, content and error and shows only the progress bar. All other fields,
    // including any loaded product and selections, carry over unchanged.
    fun reset(): ProductState = copy(
        isSkeletonVisible = false,
        isFooterVisible = false,
        isContentVisible = false,
        isContentLayoutVisible = false,
        isProgressBarVisible = true,
        isErrorVisible = false
    )

    fun updateWithProduct(
        product: ProductModel,
        model: PreloadedProductModel?,
        resourceManager: ResourceManager
    ): ProductState {
        val sizes = product.getSortedSizeItems()
        val colors = product.getVariantItems()
        val images = filterImages(
            images = product.images,
            selectedImage = model?.image
        )
        val price = product.price
        val oldPrice = product.getPositiveLocalPrice()
        // resolveAvailability receives this, the state as it was before this update, not the copy
        // built below.
        val buttonState = resolveAvailability(
            this
        )
        val title = product.getDisplayName()
        // A single size is picked automatically only when nothing is selected yet. For sizes [M]
        // and no selection the result is M. For [S, M] the selection stays null. An earlier
        // selection is kept as is, even if the new list lacks it.
        val size = if (selectedSize == null && sizes.size == 1) {
            sizes.first()
        } else {
            selectedSize
        }
        val color = if (selectedColor == null && colors.size == 1) {
            colors.first()
        } else {
            selectedColor
        }
        // The free-shipping banner flag comes from product.isUnavailable, which receives this
        // state's hideFreeShippingBlock (true by default).
        val hasFreeShippingBlock = product.isUnavailable(hideFreeShippingBlock)
        val categoryId = product.businessCategoryId
        val discount = product.discount
        // The discount value is always stored, but it is shown only for money purchases. A
        // discount of 20 with isForPoints true stores 20 and sets shouldShowDiscount to false.
        val hasDiscount = product.discount > 0 && !initialParams.isForPoints
        // The threshold is inclusive: a rating of 4.0 shows the block, 3.9 does not.
        val hasHighRatingBlock = product.rating >= 4f
        val hasAvailableOfflineBlock = product.badges.any { it.isAvailableOffline() }

        // The second copy inside let exists because getColorItems and canReserve must see the
        // state that already holds the new product, colors and selected color.
        return copy(
            hasInstantPayment = hasInstantPayment && !product.isReservationAvailable,
            addToCartButtonState = buttonState,
            availableColors = colors,
            isProductLoading = false,
            selectedColor = color,
            selectedSize = size,
            footerPrice = price,
            footerOldPrice = oldPrice,
            images = images,
            product = product,
            productName = title,
            sizes = sizes,
            colors = colors,
            shouldShowFreeShippingBanner = hasFreeShippingBlock,
            businessCategoryId = categoryId,
            discount = discount,
            shouldShowDiscount = hasDiscount,
            hasHighRatingBlock = hasHighRatingBlock,
            hasAvailableOfflineBlock = hasAvailableOfflineBlock
        ).let { state ->
            state.copy(
                colorUiModels = getColorItems(state),
                badges = buildBadges(
                    state.canReserve(),
                    product,
                    userCountry.language,
                    resourceManager
                )
            )
        }
    }

    // If the product cannot be reserved, a generated shipping badge comes first. The product's own
    // badges follow, keeping their order.
    private fun buildBadges(
        isReservable: Boolean,
        product: ProductModel,
        language: String,
        resourceManager: ResourceManager
    ): List<BadgeUiModel> = buildList {
        if (isReservable.not()) {
            val shippingBadge = buildShippingBadge(
                isPurchasable = isPurchasableWithPoints(),
                price = product.shippingPrice,
                language = language,
                resourceManager = resourceManager
            )
            add(shippingBadge)
        }
        // Free-shipping badges from the product are dropped, so shipping appears at most once,
        // through the generated badge above.
        val otherBadges = product.badges
            .filterNot { it.isFreeShipping() }
            .map { badge ->
                BadgeUiModel(
                    title = badge.getLocalizedTitle(),
                    textColorRes = R.color.white,
                    colorRes = R.color.brandPink
                )
            }
        addAll(otherBadges)
    }

    // A gray paid-shipping badge with the formatted price appears only when the product is not
    // purchasable with points and a shipping price exists. Otherwise a pink free-shipping badge
    // appears. A null price therefore also yields the free-shipping badge.
    private fun buildShippingBadge(
        isPurchasable: Boolean,
        price: LocalPriceItem?,
        language: String,
        resourceManager: ResourceManager
    ): BadgeUiModel {
        return if (isPurchasable.not() && price != null) {
            BadgeUiModel(
                title = resourceManager.getFormattedString(
                    R.string.x_shipping,
                    price.formatLocalPrice(
                        language
                    )
                ),
                textColorRes = R.color.gray_30,
                colorRes = R.color.gray_31
            )
        } else {
            BadgeUiModel(
                title = resourceManager.getString(R.string.free_shipping),
                textColorRes = R.color.white,
                colorRes = R.color.brandPink
            )
        }
    }

    // Moves the image whose file name matches the preloaded one to the front
    fun filterImages(images: List<String>, selectedImage: String?): List<String> {
        // Without a preloaded image the list is returned unchanged.
        if (selectedImage == null) {
            return images
        }

        // Images are matched by file name only, so "a/x/p1.jpg" matches "b/p1.jpg" even though the
        // hosts and paths differ.
        val selectedImageName = selectedImage.fileName()
        val index = images.indexOfFirst { it.fileName() == selectedImageName }
        if (index == -1) {
            return images
        }

        val selectedImageUri = images[index]
        // When the match is already first, the original list is returned as is.
        if (selectedImageUri == images.first()) {
            return images
        }

        // Every entry equal to the matched URI is removed before it is prepended, so duplicates of
        // it collapse to one. The other entries keep their order. For [a, b, c] with b matched the
        // result is [b, a, c].
        return listOf(selectedImageUri) + images.filter { it != selectedImageUri }
    }

    // With no '/' in the string, substringAfterLast returns the whole string.
    private fun String.fileName(): String =
        this.substringAfterLast('/')

    // The first branch is false unless shipping costs exactly 0 or the product was opened for
    // points. In-store products are then excluded. Shipping 5 with isForPoints false gives false.
    // With no product loaded, the shipping value is null, so only isForPoints can pass the first
    // check.
    fun isPurchasableWithPoints(): Boolean {
        return when {
            ((product?.shippingPrice?.value == 0) || initialParams.isForPoints).not() -> false
            initialParams.isInStoreProduct -> false
            else -> true
        }
    }

    // Any one condition is enough. Without a loaded product only initialParams decide, through the
    // in-store flag or a product EAN that has text.
    fun canReserve(): Boolean =
        initialParams.isInStoreProduct
                || initialParams.productEan.hasText()
                || (product != null && product.isReservationAvailable)
}
