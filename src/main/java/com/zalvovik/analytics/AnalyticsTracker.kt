/*
 * Declares one method per reportable app event, each taking only the values that event carries and
 * returning nothing. CompositeAnalyticsTracker implements it by handing every call to each of its
 * loggers, so a method added here must also be overridden there or that class stops compiling.
 * Code written against this interface does not see how many sinks receive an event or in what
 * order.
 */
package com.zalvovik.analytics

import com.zalvovik.CheckoutInfo
import com.zalvovik.analytics.payloads.ProductImpressionPayload
import com.zalvovik.analytics.payloads.PromotionItem
import com.zalvovik.domain.catalog.RecommendationType
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.widget.sizepicker.SizeItem

/**
 * Every member is abstract and returns Unit, so no implementation can report back whether a sink
 * accepted an event.
 */
interface AnalyticsTracker {

    fun trackSignInStarted()
    fun trackAddAddress()
    fun trackMoreInfoOpened()
    fun trackOnboardingMembership()
    fun trackSelectAddress()
    fun trackOnboardingStarted()
    fun trackSignUpStarted(screenType: String)
    fun trackSignUpSuccess(screenType: String)
    fun trackLastScreen(lastScreen: String)
    fun trackRateApp(rating: Float)
    fun trackListView(listName: String)
    fun trackLogout(signUpMethod: String)
    fun trackOnboardingCompleted()
    fun trackCheckoutInfo(checkoutInfo: CheckoutInfo)
    /**
     * trackSuccessScreen below has the identical three parameters, so a call site can pass the
     * same order id, checkout info and count to both.
     */
    fun trackOrderPlaced(orderId: String, info: CheckoutInfo, orderCount: Int)
    fun trackSuccessScreen(orderId: String, info: CheckoutInfo, orderCount: Int)
    /**
     * sectionName and sectionId may be null, but pageNumber is required here. The product events
     * below allow a null position.
     */
    fun trackProductListImpression(
        sectionName: String?,
        sectionId: String?,
        impressionSource: ProductSource,
        pageNumber: Int,
        paymentType: String
    )
    /**
     * Takes one payload object instead of separate arguments, so new impression fields go into
     * ProductImpressionPayload rather than into this signature.
     */
    fun trackProductImpression(payload: ProductImpressionPayload)
    fun trackRequestFailed(errorCode: Int, requestName: String)
    fun trackOrderDeliveryConfirmed()
    /**
     * campaignId is nullable while source is required; trackAppOpen below has the same signature
     * and is a separate event.
     */
    fun trackFirstAppOpen(source: String, campaignId: String?)
    fun trackAppOpen(source: String, campaignId: String?)
    fun trackEmailOptIn(source: String, subscribed: Boolean)
    fun trackLogin(screenName: String, loginMethod: String, success: Boolean, screenType: String)
    fun trackSearch(resultsCount: Int, searchQuery: String)
    fun trackWheelSpun()
    /**
     * voucherCount is a plain Int, so the type does not stop zero or negative counts.
     */
    fun trackLoyaltyVoucherUsed(impressionSource: ProductSource, voucherCount: Int)
    fun trackAddToWishlist(product: ProductModel)
    /**
     * Shares product, impressionSource, impressionList, position and extra with trackAddToCart in
     * the same relative order, but has no color, size or paymentType and adds the channel and
     * wishlist flag.
     */
    fun trackProductShare(
        product: ProductModel,
        sharingChannel: String,
        productWishlisted: Boolean,
        impressionSource: ProductSource,
        impressionList: String,
        position: Int?,
        extra: String?
    )
    /**
     * reason is the only nullable argument; rating and photosNumber are plain Ints whose range the
     * type does not limit.
     */
    fun trackOrderReviewSubmitted(
        rating: Int,
        photosNumber: Int,
        textReview: Boolean,
        reason: String?
    )
    fun trackCancelOrder(model: OrderItem, product: ProductModel)
    fun trackCartView(cartViewParams: CartViewParams)
    fun trackOrderReviewImpression()
    fun trackMerchantListImpression()
    fun trackMerchantDetailImpression()
    fun trackFilterValues(impressionSource: String, filterValues: String)
    fun trackCategoryView(categoryId: String, categoryTitle: String)
    fun trackPromotionView(payload: PromotionItem)
    fun trackRemovedFromCart(removedAmount: Int)
    fun trackAddressSaved(countryName: String)
    fun trackPaymentService(paymentService: String)
    fun trackButtonClick(button: String)
    fun trackBlockView(screen: String, block: String)
    fun trackWheelMoreInfo()
    fun trackShuffleSkipped()
    fun trackOrderTrackingImpression()
    fun trackSelectPayment()
    fun trackOrdersListImpression()
    fun trackConfirmationScreen()
    fun trackInStoreOnboarding()
    fun trackStoreDetectionDialog()
    fun trackRecommendation(recomendationType: RecommendationType)
    fun trackCustomEvent(event: String)
    fun trackGender(gender: Gender)
    fun trackProductCatalogue()
    fun trackOrderDetailImpression(status: String?)
    fun trackOnboardingGender()
    fun trackGeoPermissionRequest(allow: Boolean, source: String)
    fun trackPromocodeApplied(voucher: Boolean)
    fun trackPushRegistration(fuser: String, token: String)
    fun trackSelectStoreScreen()
    fun trackChangeAmount()
    fun trackReceipt()
    fun trackScannerScreen()
    fun trackSignUpError(
        firstName: String?,
        lastName: String?,
        email: String?,
        password: String?,
        repeatPassword: String?
    )
    /**
     * This search group takes impressionSource as a String, while the product events take a
     * ProductSource, so a value from one cannot be passed to the other without a conversion.
     */
    fun trackSearchFilterOpened(impressionSource: String)
    fun trackSuggestionImpression(suggestionType: String, impressionSource: String)
    fun trackSearchOpened(impressionSource: String)
    fun trackFeedShuffled()

    /**
     * Takes the same parameters as trackCheckoutProduct. Keep the two lists in step when adding
     * fields.
     */
    fun trackAddToCart(
        product: ProductModel,
        color: Labeled?,
        size: SizeItem?,
        impressionSource: ProductSource,
        impressionList: String,
        descriptionViewed: Boolean,
        guaranteeViewed: Boolean,
        position: Int?,
        extra: String?,
        paymentType: String
    )

    /**
     * color and size may be null while paymentType must be given, exactly as in trackAddToCart.
     */
    fun trackCheckoutProduct(
        product: ProductModel,
        color: Labeled?,
        size: SizeItem?,
        impressionSource: ProductSource,
        impressionList: String,
        descriptionViewed: Boolean,
        guaranteeViewed: Boolean,
        position: Int?,
        extra: String?,
        paymentType: String
    )
}
