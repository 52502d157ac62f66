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
 * Single entry point for analytics events. Implementations forward each call to their backends, so
 * a method added here must be added to every implementation.
 */
interface AnalyticsTracker {

    fun trackAppLaunch()
    fun trackAppBackground()
    fun trackAppClosed()
    fun trackSessionStart()
    fun trackSessionEnd()
    fun trackLogout()
    fun trackScreenView(screenType: String)
    fun trackScreenExit(screenType: String)
    fun trackLastScreen(lastScreen: String)
    fun trackProgress(rating: Float)
    fun trackListView(listName: String)
    fun trackSignUp(signUpMethod: String)
    fun trackCheckoutStart()
    fun trackCheckoutInfo(checkoutInfo: CheckoutInfo)
    fun trackOrderPlaced(orderId: String, info: CheckoutInfo, orderCount: Int)
    fun trackOrderCancelled(orderId: String, info: CheckoutInfo, orderCount: Int)
    /**
     * sectionName and sectionId may be null, but pageNumber is required here. The product events
     * below allow a null position.
     */
    fun trackPaymentMethodSelected(
        sectionName: String?,
        sectionId: String?,
        impressionSource: ProductSource,
        pageNumber: Int,
        paymentType: String
    )
    fun trackPaymentPayload(payload: ProductImpressionPayload)
    fun trackRequestFailed(errorCode: Int, requestName: String)
    fun trackShareCancel()
    fun trackSourcedAction(source: String, campaignId: String?)
    fun trackSourceEvent(source: String, campaignId: String?)
    fun trackSourceFlag(source: String, subscribed: Boolean)
    fun trackLogin(screenName: String, loginMethod: String, success: Boolean, screenType: String)
    fun trackSearch(resultsCount: Int, searchQuery: String)
    fun trackSearchOpened()
    fun trackImpression(impressionSource: ProductSource, voucherCount: Int)
    fun trackProductViewed(product: ProductModel)
    fun trackProductShare(
        product: ProductModel,
        sharingChannel: String,
        productWishlisted: Boolean,
        impressionSource: ProductSource,
        impressionList: String,
        position: Int?,
        extra: String?
    )
    fun trackProductsLoaded(
        rating: Int,
        photosNumber: Int,
        textReview: Boolean,
        reason: String?
    )
    fun trackProductModel(model: OrderItem, product: ProductModel)
    fun trackCartView(cartViewParams: CartViewParams)
    fun trackCartOpened()
    fun trackFilterOpened()
    fun trackSortOpened()
    fun trackFilterValues(impressionSource: String, filterValues: String)
    fun trackCategoryView(categoryId: String, categoryTitle: String)
    fun trackPromotionView(payload: PromotionItem)
    fun trackTabIndex(removedAmount: Int)
    fun trackCountrySelected(countryName: String)
    fun trackPaymentService(paymentService: String)
    fun trackButtonClick(button: String)
    fun trackBlockView(screen: String, block: String)
    fun trackMenuOpened()
    /** The wheel's events (EventLogger2 sends them from these two): its "how it works" link (Wheel More Info) and a finished spin (Wheel Spun). */
    fun trackWheelControllerOpened() = trackMenuOpened()
    fun trackWheelOpened() = trackSearchOpened()
    fun trackHelpOpened()
    fun trackReviewOpened()
    fun trackProfileOpened()
    fun trackSettingsOpened()
    fun trackOrderListOpened()
    fun trackAddressOpened()
    fun trackPaymentOpened()
    fun trackRecommendation(recomendationType: RecommendationType)
    fun trackCustomEvent(event: String)
    fun trackGender(gender: Gender)
    fun trackNotificationTap()
    fun trackNotificationOpened(status: String?)
    fun trackFavoriteToggle()
    fun trackSourcedToggle(allow: Boolean, source: String)
    fun trackToggle(voucher: Boolean)
    /**
     * fuser and token are both required. Neither can be null at this boundary.
     */
    fun trackPushRegistration(fuser: String, token: String)
    fun trackSizeGuideOpened()
    fun trackBrandsOpened()
    fun trackSaleOpened()
    fun trackDealsOpened()
    /**
     * Every field is nullable, and implementations receive the values unchanged, nulls included.
     */
    fun trackLegacyEvent(
        firstName: String?,
        lastName: String?,
        email: String?,
        password: String?,
        repeatPassword: String?
    )
    fun trackBannerImpression(impressionSource: String)
    fun trackSuggestionImpression(suggestionType: String, impressionSource: String)
    fun trackClickSource(impressionSource: String)
    fun trackCheckoutComplete()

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
