/*
 * Declares the product screen's messages as subclasses of Message, grouped under one class.
 * Singleton objects carry no data, and every instance of one is the same object. Data classes
 * carry payloads and compare by field values.
 */
package com.zalvovik.screen.product.clicks

import com.zalvovik.domain.model.CartItem
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.country.CountryItem
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.elm.Message
import com.zalvovik.screen.reviews.Review
import com.zalvovik.screen.widget.sizepicker.SizeItem

/**
 * ProductMessages has no members of its own. Its nested classes are not declared inner, so they
 * are reached as ProductMessages.X without creating a ProductMessages instance.
 */
class ProductMessages {

    object OnLoadingStartedMsg : Message()
    object OnBackPressedMsg : Message()
    object OnRetryClickMsg : Message()
    object OnWishlistClickMsg : Message()
    data class OnSimilarProductClick(val item: FeedItem) : Message()
    /**
     * Unlike OnSimilarProductClick, this message also carries a parentBucketId, which may be null.
     */
    data class OnAlsoBoughtProductClick(val item: FeedItem, val parentBucketId: String?) : Message()
    data class OnPickedSharingChannel(val sharingChannel: String) : Message()
    /**
     * The flag and the id are separate fields, and nothing here ties a non-null wishlistItemId to
     * isInWishlist being true.
     */
    data class OnWishlistStatusLoadedMsg(
        val isInWishlist: Boolean,
        val wishlistItemId: String?
    ) : Message()

    data class OnAddedToWishlistMsg(val wishlistItemId: String) : Message()
    object OnRemovedFromWishlistMsg : Message()
    object OnWishlistErrorMsg : Message()
    data class OnReviewsLoadedMsg(val reviews: List<Review>, val totalCount: Int) : Message()
    data class OnCartSizeUpdatedMsg(val cartItems: List<CartItem>) : Message()
    data class OnUserPointsLoadedMsg(val currentPoints: Int) : Message()
    data class OnCountryLanguageUpdatedMsg(val country: CountryItem) : Message()

    object OnRefreshMsg : Message()
    object OnSimilarProductsShownMsg : Message()
    object OnOrderClickMsg : Message()
    data class OnAddToCartClick(val quantity: Int) : Message()
    object OnAddedToCartMsg : Message()
    object OnAddToCartErrorMsg : Message()
    object OnShareChannelsShownMsg : Message()
    object OnSharedMsg : Message()
    /**
     * Both fields are required, so this message always carries a product together with a points
     * balance.
     */
    data class OnProductLoaded(
        val pointsBalance: Int,
        val product: ProductModel
    ) : Message()
    object OnAlsoBoughtRequestedMsg : Message()
    object OnErrorMsg : Message()
    object OnPointsInfoClickMsg : Message()

    /**
     * The two indices are stored exactly as given, with no check that the first is below the last.
     * Two stops over the same range produce equal messages.
     */
    data class OnSimilarProductsScrollStopped(
        val firstVisibleIndex: Int,
        val lastVisibleIndex: Int
    ) : Message()
    data class OnAlsoBoughtProductsScrollStopped(
        val firstVisibleIndex: Int,
        val lastVisibleIndex: Int
    ) : Message()

    object OnSelectColorClickMsg : Message()
    object OnSelectSizeClickMsg : Message()

    // Messages for dialogs
    data class OnPickedSizeOnDialog(val size: SizeItem) : Message()
    object OnCloseDialogMsg : Message()
    object OnRedirectToCartMsg : Message()

    data class OnPhotoClick(val position: Int) : Message()

    object OnPhotoGalleryClosedMsg : Message()

    /**
     * The size here is nullable, while OnPickedSizeOnDialog requires a non-null SizeItem.
     */
    data class OnSelectedSize(val size: SizeItem?) : Message()

    // Review messages
    object OnReviewsClickMsg : Message()
    object OnReviewsRequestedMsg : Message()

    object OnShareClickMsg : Message()

    object OnSizeGuideClickMsg : Message()
    /**
     * The color is nullable in the same way, while OnPickedColorOnDialog requires a non-null
     * Labeled.
     */
    data class OnSelectedColor(val color: Labeled?) : Message()
    object OnSizeGuideDismissedMsg : Message()
    object OnDescriptionClickMsg : Message()
    object OnReportClickMsg : Message()
    object OnBuyerProtectionClickMsg : Message()
    object OnShippingInfoClickMsg : Message()
    object OnColorDialogDismissedMsg : Message()
    object OnSizeDialogDismissedMsg : Message()
    /**
     * This message holds only a boolean saying whether sizes exist, with no list of sizes.
     */
    data class SizesChecked(val sizesExists: Boolean) : Message()
    data class OnPickedColorOnDialog(val color: Labeled) : Message()

    // Results of ProductCommandHandler's timer, instant payment and reservation commands
    object OnSuccessSheetTimerEnded : Message()
    object OnInstantPaymentStarted : Message()
    object OnOfflineReservationStarted : Message()
}
