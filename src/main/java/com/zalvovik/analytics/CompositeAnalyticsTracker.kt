package com.zalvovik.analytics

import com.zalvovik.CheckoutInfo
import com.zalvovik.analytics.adjust.AdjustTrackerFactory
import com.zalvovik.di.analytics.AmplitudeTrackerFactory
import com.zalvovik.analytics.event.EventLogger2
import com.zalvovik.analytics.firebase.FirebaseEventLoggerFactory
import com.zalvovik.analytics.payloads.ProductImpressionPayload
import com.zalvovik.analytics.payloads.PromotionItem
import com.zalvovik.analytics.pushwoosh.PushwooshEventFactory
import com.zalvovik.di.sync.TagLoggerFactory
import com.zalvovik.domain.catalog.RecommendationType
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.OrderItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.domain.model.user.Gender
import com.zalvovik.screen.product.model.ProductSource
import com.zalvovik.screen.widget.sizepicker.SizeItem

/**
 * Fans every AnalyticsTracker call out to five EventLogger instances, one per backend factory.
 * Calls run synchronously on the caller's thread and nothing catches exceptions. A logger that
 * throws therefore stops the event from reaching the loggers after it.
 */
class CompositeAnalyticsTracker(
    amplitudeFactory: AmplitudeTrackerFactory,
    adjustFactory: AdjustTrackerFactory,
    pushwoooshFactory: PushwooshEventFactory,
    firebaseEventFactory: FirebaseEventLoggerFactory,
    tagsEventFactory: TagLoggerFactory
) : AnalyticsTracker {

    /**
     * Mutable only so init can fill it. Nothing here adds or removes entries afterwards, so the
     * loops never see the list change.
     */
    private val trackers: MutableList<EventLogger2> = ArrayList()

    /**
     * Insertion order is delivery order: each event goes to the Amplitude logger first and the
     * tags logger last. Reordering these lines changes which backends still get an event when an
     * earlier logger throws.
     */
    init {
        trackers.add(EventLogger2(amplitudeFactory))
        trackers.add(EventLogger2(adjustFactory))
        trackers.add(EventLogger2(pushwoooshFactory))
        trackers.add(EventLogger2(firebaseEventFactory))
        trackers.add(EventLogger2(tagsEventFactory))
    }

    override fun trackAppLaunch() {
        for (logger in trackers) {
            logger.trackAppLaunch()
        }
    }

    override fun trackScreenView(screenType: String) {
        for (logger in trackers) {
            logger.trackScreenView(screenType)
        }
    }

    override fun trackScreenExit(screenType: String) {
        for (logger in trackers) {
            logger.trackScreenExit(screenType)
        }
    }

    /**
     * Nulls are passed through as-is. Each logger decides how to treat a missing field.
     */
    override fun trackLegacyEvent(
        firstName: String?,
        lastName: String?,
        email: String?,
        password: String?,
        repeatPassword: String?
    ) {
        for (logger in trackers) {
            logger.trackLegacyEvent(firstName, lastName, email, password, repeatPassword)
        }
    }

    override fun trackLogin(
        screenName: String,
        loginMethod: String,
        success: Boolean,
        screenType: String
    ) {
        for (logger in trackers) {
            logger.trackLogin(screenName, loginMethod, success, screenType)
        }
    }

    override fun trackSignUp(signUpMethod: String) {
        for (logger in trackers) {
            logger.trackSignUp(signUpMethod)
        }
    }

    override fun trackSearch(resultsCount: Int, searchQuery: String) {
        for (logger in trackers) {
            logger.trackSearch(resultsCount, searchQuery)
        }
    }

    override fun trackSuggestionImpression(suggestionType: String, impressionSource: String) {
        for (logger in trackers) {
            logger.trackSuggestionImpression(suggestionType, impressionSource)
        }
    }

    override fun trackBannerImpression(impressionSource: String) {
        for (logger in trackers) {
            logger.trackBannerImpression(impressionSource)
        }
    }

    override fun trackFilterValues(impressionSource: String, filterValues: String) {
        for (logger in trackers) {
            logger.trackFilterValues(impressionSource, filterValues)
        }
    }

    override fun trackClickSource(impressionSource: String) {
        for (logger in trackers) {
            logger.trackClickSource(impressionSource)
        }
    }

    /**
     * Arguments are passed by position. descriptionViewed and guaranteeViewed are both Boolean, so
     * swapping them still compiles but mislabels every event.
     */
    override fun trackAddToCart(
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
    ) {
        for (logger in trackers) {
            logger.trackAddToCart(
                product,
                color,
                size,
                impressionSource,
                impressionList,
                descriptionViewed, guaranteeViewed, position, extra, paymentType
            )
        }
    }

    /**
     * forEach keeps the same order and exception behaviour as the for loops used elsewhere.
     */
    override fun trackPaymentPayload(payload: ProductImpressionPayload) {
        trackers.forEach { logger ->
            logger.trackPaymentPayload(payload)
        }
    }

    /**
     * position and extra may be null and are forwarded unchanged.
     */
    override fun trackProductShare(
        product: ProductModel,
        sharingChannel: String,
        productWishlisted: Boolean,
        impressionSource: ProductSource,
        impressionList: String,
        position: Int?,
        extra: String?
    ) {
        for (logger in trackers) {
            logger.trackProductShare(
                product,
                sharingChannel,
                productWishlisted,
                impressionSource,
                impressionList,
                position,
                extra
            )
        }
    }

    override fun trackPromotionView(payload: PromotionItem) {
        for (logger in trackers) {
            logger.trackPromotionView(payload)
        }
    }

    /**
     * pageNumber is non-null here, unlike position in the product events.
     */
    override fun trackPaymentMethodSelected(
        sectionName: String?,
        sectionId: String?,
        impressionSource: ProductSource,
        pageNumber: Int,
        paymentType: String
    ) {
        for (logger in trackers) {
            logger.trackPaymentMethodSelected(
                sectionName,
                sectionId,
                impressionSource,
                pageNumber,
                paymentType
            )
        }
    }

    override fun trackCategoryView(categoryId: String, categoryTitle: String) {
        for (logger in trackers) {
            logger.trackCategoryView(categoryId, categoryTitle)
        }
    }

    override fun trackCheckoutInfo(checkoutInfo: CheckoutInfo) {
        for (logger in trackers) {
            logger.trackCheckoutInfo(checkoutInfo)
        }
    }

    /**
     * orderId and info are forwarded exactly as given. trackOrderCancelled forwards the same pair,
     * so both events describe an order the same way.
     */
    override fun trackOrderPlaced(orderId: String, info: CheckoutInfo, orderCount: Int) {
        for (logger in trackers) {
            logger.trackOrderPlaced(orderId, info, orderCount)
        }
    }

    override fun trackProductViewed(product: ProductModel) {
        for (logger in trackers) {
            logger.trackProductViewed(product)
        }
    }

    override fun trackListView(listName: String) {
        for (logger in trackers) {
            logger.trackListView(listName)
        }
    }

    override fun trackProductModel(model: OrderItem, product: ProductModel) {
        for (logger in trackers) {
            logger.trackProductModel(model, product)
        }
    }

    override fun trackCartView(cartViewParams: CartViewParams) {
        for (logger in trackers) {
            logger.trackCartView(cartViewParams)
        }
    }

    /**
     * rating is passed on with no clamping, so its range is whatever the caller supplies.
     */
    override fun trackProgress(rating: Float) {
        for (logger in trackers) {
            logger.trackProgress(rating)
        }
    }

    override fun trackCountrySelected(countryName: String) {
        for (logger in trackers) {
            logger.trackCountrySelected(countryName)
        }
    }

    override fun trackAppBackground() {
        for (logger in trackers) {
            logger.trackAppBackground()
        }
    }

    override fun trackSessionEnd() {
        for (logger in trackers) {
            logger.trackSessionEnd()
        }
    }

    override fun trackPaymentService(paymentService: String) {
        for (logger in trackers) {
            logger.trackPaymentService(paymentService)
        }
    }

    /**
     * The push token goes to all five loggers, not only the push backend.
     */
    override fun trackPushRegistration(fuser: String, token: String) {
        for (logger in trackers) {
            logger.trackPushRegistration(fuser, token)
        }
    }

    override fun trackLogout() {
        for (logger in trackers) {
            logger.trackLogout()
        }
    }

    override fun trackCheckoutStart() {
        for (logger in trackers) {
            logger.trackCheckoutStart()
        }
    }

    override fun trackLastScreen(lastScreen: String) {
        for (logger in trackers) {
            logger.trackLastScreen(lastScreen)
        }
    }

    override fun trackSessionStart() {
        for (logger in trackers) {
            logger.trackSessionStart()
        }
    }

    override fun trackFavoriteToggle() {
        for (logger in trackers) {
            logger.trackFavoriteToggle()
        }
    }

    override fun trackGender(gender: Gender) {
        for (logger in trackers) {
            logger.trackGender(gender)
        }
    }

    override fun trackRequestFailed(errorCode: Int, requestName: String) {
        for (logger in trackers) {
            logger.trackRequestFailed(errorCode, requestName)
        }
    }

    override fun trackSearchOpened() {
        for (logger in trackers) {
            logger.trackSearchOpened()
        }
    }

    override fun trackMenuOpened() {
        for (logger in trackers) {
            logger.trackMenuOpened()
        }
    }

    override fun trackNotificationTap() {
        for (logger in trackers) {
            logger.trackNotificationTap()
        }
    }

    override fun trackSettingsOpened() {
        for (logger in trackers) {
            logger.trackSettingsOpened()
        }
    }

    /**
     * status may be null and is forwarded as-is.
     */
    override fun trackNotificationOpened(status: String?) {
        for (logger in trackers) {
            logger.trackNotificationOpened(status)
        }
    }

    override fun trackShareCancel() {
        for (logger in trackers) {
            logger.trackShareCancel()
        }
    }

    override fun trackReviewOpened() {
        for (logger in trackers) {
            logger.trackReviewOpened()
        }
    }

    override fun trackProductsLoaded(
        rating: Int,
        photosNumber: Int,
        textReview: Boolean,
        reason: String?
    ) {
        for (logger in trackers) {
            logger.trackProductsLoaded(rating, photosNumber, textReview, reason)
        }
    }

    override fun trackCartOpened() {
        for (logger in trackers) {
            logger.trackCartOpened()
        }
    }

    override fun trackBlockView(screen: String, block: String) {
        for (logger in trackers) {
            logger.trackBlockView(screen, block)
        }
    }

    override fun trackCheckoutComplete() {
        for (logger in trackers) {
            logger.trackCheckoutComplete()
        }
    }

    override fun trackHelpOpened() {
        for (logger in trackers) {
            logger.trackHelpOpened()
        }
    }

    override fun trackSourceEvent(source: String, campaignId: String?) {
        for (logger in trackers) {
            logger.trackSourceEvent(source, campaignId)
        }
    }

    override fun trackSourcedAction(source: String, campaignId: String?) {
        for (logger in trackers) {
            logger.trackSourcedAction(source, campaignId)
        }
    }

    override fun trackCustomEvent(event: String) {
        for (logger in trackers) {
            logger.trackCustomEvent(event)
        }
    }

    override fun trackFilterOpened() {
        for (logger in trackers) {
            logger.trackFilterOpened()
        }
    }

    override fun trackSortOpened() {
        for (logger in trackers) {
            logger.trackSortOpened()
        }
    }

    override fun trackProfileOpened() {
        for (logger in trackers) {
            logger.trackProfileOpened()
        }
    }

    override fun trackToggle(voucher: Boolean) {
        for (logger in trackers) {
            logger.trackToggle(voucher)
        }
    }

    override fun trackRecommendation(recomendationType: RecommendationType) {
        for (logger in trackers) {
            logger.trackRecommendation(recomendationType)
        }
    }

    override fun trackImpression(impressionSource: ProductSource, voucherCount: Int) {
        for (logger in trackers) {
            logger.trackImpression(impressionSource, voucherCount)
        }
    }

    /**
     * The last argument is paymentType, as in trackAddToCart; the arguments are forwarded in the
     * same order.
     */
    override fun trackCheckoutProduct(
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
    ) {
        for (logger in trackers) {
            logger.trackCheckoutProduct(
                product,
                color,
                size,
                impressionSource,
                impressionList,
                descriptionViewed,
                guaranteeViewed,
                position,
                extra,
                paymentType
            )
        }
    }

    override fun trackOrderListOpened() {
        for (logger in trackers) {
            logger.trackOrderListOpened()
        }
    }

    /**
     * removedAmount is forwarded without any range check.
     */
    override fun trackTabIndex(removedAmount: Int) {
        for (logger in trackers) {
            logger.trackTabIndex(removedAmount)
        }
    }

    override fun trackAddressOpened() {
        for (logger in trackers) {
            logger.trackAddressOpened()
        }
    }

    override fun trackPaymentOpened() {
        for (logger in trackers) {
            logger.trackPaymentOpened()
        }
    }

    override fun trackButtonClick(button: String) {
        for (logger in trackers) {
            logger.trackButtonClick(button)
        }
    }

    override fun trackSizeGuideOpened() {
        for (logger in trackers) {
            logger.trackSizeGuideOpened()
        }
    }

    override fun trackBrandsOpened() {
        for (logger in trackers) {
            logger.trackBrandsOpened()
        }
    }

    override fun trackSaleOpened() {
        for (logger in trackers) {
            logger.trackSaleOpened()
        }
    }

    override fun trackDealsOpened() {
        for (logger in trackers) {
            logger.trackDealsOpened()
        }
    }

    override fun trackSourcedToggle(allow: Boolean, source: String) {
        for (logger in trackers) {
            logger.trackSourcedToggle(allow, source)
        }
    }

    override fun trackAppClosed() {
        for (logger in trackers) {
            logger.trackAppClosed()
        }
    }

    override fun trackOrderCancelled(
        orderId: String,
        info: CheckoutInfo,
        orderCount: Int
    ) {
        for (logger in trackers) {
            logger.trackOrderCancelled(orderId, info, orderCount)
        }
    }

    override fun trackSourceFlag(source: String, subscribed: Boolean) {
        for (logger in trackers) {
            logger.trackSourceFlag(source, subscribed)
        }
    }
}
