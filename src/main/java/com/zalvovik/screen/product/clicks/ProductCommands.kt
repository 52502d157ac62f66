/*
 * Defines the commands the product screen can emit as nested subtypes of the elm Command class,
 * covering loading, wishlist, cart, navigation, dialogs and analytics logging. Commands with
 * parameters are data classes, so two instances with equal fields are equal and have equal hash
 * codes. Parameterless commands are singleton objects, so each is compared by identity. Nothing
 * here runs any work; the classes only carry values.
 */
package com.zalvovik.screen.product.clicks

import com.zalvovik.analytics.payloads.ProductImpressionPayload
import com.zalvovik.elm.Command
import com.zalvovik.domain.catalog.RecommendationType
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.VariantModel
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.product.view.delivery.DeliveryReturnPaymentBlockView.ShippingInfo
import com.zalvovik.screen.widget.sizepicker.SizeItem

/**
 * The nested classes are not inner, so they are referenced as ProductCommands.X and need no
 * instance of this class.
 */
class ProductCommands {

    data class LoadProductWishlistStateCmd(val productId: String, val isForPoints: Boolean) : Command()

    /**
     * bucketId is nullable, so the command can be built without a bucket.
     */
    data class AddToWishlistCmd(val productId: String, val isForPoints: Boolean, val bucketId: String?) : Command()

    object ReloadProductCmd : Command()
    data class SendProductImpressionEventCmd(val payload: ProductImpressionPayload) : Command()

    data class LoadReviewsCmd(val productId: String) : Command()

    data class RemoveFromWishlistCmd(val wishlistItemId: String) : Command()

    data class LogAddToWishlistEvent(val product: ProductModel) : Command()

    data class LogTrustProductEvent(val block: String) : Command()

    /**
     * isOffline defaults to false, so ShowMessageCmd(id) equals ShowMessageCmd(id, false).
     */
    data class ShowMessageCmd(val messageResId: Int, val isOffline: Boolean = false) : Command()

    /**
     * Both properties are var with null defaults, so the command can be created empty and filled
     * in later. Its equals and hashCode read the current values, so they change if a property is
     * reassigned.
     */
    data class GoToDescriptionCmd(var productId: String? = null, var description: String? = null) : Command()

    data class GoToBuyerProtection(val productId: String) : Command()

    object ShowSoldOutCmd : Command()
    data class GoToReportProduct(val productId: String) : Command()
    object ReturnToListCmd : Command()

    /**
     * Carries the FeedItem along with separate productId, bucketId and listingId values and the
     * RecommendationType.
     */
    data class GoToOtherProductCmd(
        val feed: FeedItem,
        val productId: String,
        val bucketId: String?,
        val listingId: String?,
        val type: RecommendationType
    ) : Command()

    /**
     * selectedItemPosition is passed as given; nothing here checks that it lies within images.
     */
    data class GoToPhotosGallery(val images: List<String>, val selectedItemPosition: Int) : Command()

    data class UpdateCategoryViewTime(
        val businessCategoryId: String,
        val viewTime: org.joda.time.DateTime
    ) : Command()

    data class LogSharingChannelSelected(
        val product: ProductModel,
        val sharingChannel: String,
        val isInWishlist: Boolean,
        val impressionSource: ProductSource,
        val impressionList: String,
        val productPosition: Int?,
        val sourceCategoryTitle: String?
    ) : Command()

    data class GoToDeliveryDateScreen(val deliveryInfo: ShippingInfo) : Command()

    /**
     * quantity is a plain Int that is stored without validation, and usePoints and isOffline are
     * independent flags.
     */
    data class AddToCart(
        val variantId: String,
        val listingId: String?,
        val bucketId: String?,
        val usePoints: Boolean,
        val quantity: Int,
        val isOffline: Boolean
    ) : Command()

    data class ShowPickSizeDialog(val sizes: List<SizeItem>) : Command()

    data class ShowPickColorDialog(val colors: List<Labeled>) : Command()

    object OpenSizeGuideCmd : Command()
    object OpenCartCmd : Command()

    /**
     * Has the same fields as LogInstantPaymentStarted, but the two are distinct types, so
     * instances of them are never equal even when every value matches.
     */
    data class LogAddToCartEvent(
        val product: ProductModel,
        val selectedColor: Labeled?,
        val selectedSize: SizeItem?,
        val impressionSource: ProductSource,
        val impressionList: String,
        val descriptionViewed: Boolean,
        val guaranteeViewed: Boolean,
        val productPosition: Int?,
        val sourceCategoryTitle: String?,
        val paymentType: String
    ) : Command()

    data class LogInstantPaymentStarted(
        val product: ProductModel,
        val selectedColor: Labeled?,
        val selectedSize: SizeItem?,
        val impressionSource: ProductSource,
        val impressionList: String,
        val descriptionViewed: Boolean,
        val guaranteeViewed: Boolean,
        val productPosition: Int?,
        val sourceCategoryTitle: String?,
        val paymentType: String
    ) : Command()

    object OpenLoginCmd : Command()
    data class ShowShareDialog(
        val productId: String,
        val productName: String,
        val productDescription: String,
        val productImage: String,
        val isByPoints: Boolean
    ) : Command()

    data class ScrollToProductImage(val image: String) : Command()

    object ShowEmptyStateCmd : Command()
    /**
     * Every identifier is nullable, and productEan and merchantId default to null. For example,
     * LoadProduct(id, null, null, true) leaves both of them null.
     */
    data class LoadProduct(
        val productId: String?,
        val listingId: String?,
        val bucketId: String?,
        val loadPoints: Boolean,
        val productEan: String? = null,
        val merchantId: String? = null
    ) : Command()

    object ExitToListCmd : Command()
    data class SendViewedProducts(val viewedProducts: List<ViewedProduct>) :
        Command()

    data class StartInstantPayment(val product: ProductModel, val variant: VariantModel) : Command()

    /**
     * Unlike StartInstantPayment, this command requires a storeId and records whether auth may be
     * started.
     */
    data class StartOfflineReservation(
        val product: ProductModel,
        val variant: VariantModel,
        val storeId: String,
        val didAllowToStartAuth: Boolean
    ) : Command()

    object ClearCartCmd : Command()

    object ShowLoadingCmd : Command()

    /**
     * Carries a target string and the list of size strings to look up; an empty list is accepted
     * as is.
     */
    data class CheckSizesInCache(val target: String, val sizes: List<String>) : Command()

    object OpenDeliveryCmd : Command()
    object OpenSellerInfoCmd : Command()
    object OpenGalleryCmd : Command()
    object OpenSpecsCmd : Command()
    object OpenHelpCmd : Command()
    data class NavigateToOfflineMoreInfoCmd(val ean: String) : Command()

    object CloseScreenCmd : Command()

    object RetryLoadCmd : Command()

}
