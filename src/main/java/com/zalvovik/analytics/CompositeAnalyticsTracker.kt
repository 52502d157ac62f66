/*
 * Fans each analytics event out to five EventLogger2 instances, one wrapped around each injected
 * factory. init fills the trackers list once in a fixed order, amplitude, adjust, pushwoosh,
 * firebase, then tags, and every override loops over that list passing its arguments through
 * unchanged, so all five get the same call in that order. No method filters, transforms or catches
 * anything: a logger that throws ends the loop, the later loggers miss that event and the
 * exception reaches the caller. The list is never changed after init and no call takes a lock.
 */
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
 * The five factories are plain constructor parameters, not properties, so they are used only while
 * init builds the loggers and are not reachable afterwards.
 */
class CompositeAnalyticsTracker(
    amplitudeFactory: AmplitudeTrackerFactory,
    adjustFactory: AdjustTrackerFactory,
    pushwoooshFactory: PushwooshEventFactory,
    firebaseEventFactory: FirebaseEventLoggerFactory,
    tagsEventFactory: TagLoggerFactory
) : AnalyticsTracker {

    /**
     * Declared mutable but filled only in init; its order decides the order in which the sinks see
     * each event, and one more add there reaches every override below.
     */
    private val trackers: MutableList<EventLogger2> = ArrayList()

    /**
     * Runs once per instance and wraps each factory in its own EventLogger2, giving five separate
     * loggers of one type.
     */
    init {
        trackers.add(EventLogger2(amplitudeFactory))
        trackers.add(EventLogger2(adjustFactory))
        trackers.add(EventLogger2(pushwoooshFactory))
        trackers.add(EventLogger2(firebaseEventFactory))
        trackers.add(EventLogger2(tagsEventFactory))
    }

    /**
     * Every override below follows this shape: walk trackers in order and call the same-named
     * method with the same arguments, with no return value and no result check.
     */
    override fun trackSignInStarted() {
        for (logger in trackers) {
            logger.trackSignInStarted()
        }
    }

    override fun trackSignUpStarted(screenType: String) {
        for (logger in trackers) {
            logger.trackSignUpStarted(screenType)
        }
    }

    override fun trackSignUpSuccess(screenType: String) {
        for (logger in trackers) {
            logger.trackSignUpSuccess(screenType)
        }
    }

    override fun trackSignUpError(
        firstName: String?,
        lastName: String?,
        email: String?,
        password: String?,
        repeatPassword: String?
    ) {
        for (logger in trackers) {
            logger.trackSignUpError(firstName, lastName, email, password, repeatPassword)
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

    override fun trackLogout(signUpMethod: String) {
        for (logger in trackers) {
            logger.trackLogout(signUpMethod)
        }
    }

    /**
     * A resultsCount of zero is forwarded like any other value, so an empty search still reaches
     * every sink as this event.
     */
    override fun trackSearch(resultsCount: Int, searchQuery: String) {
        for (logger in trackers) {
            logger.trackSearch(resultsCount, searchQuery)
        }
    }

    /**
     * Both arguments are plain strings forwarded unchanged; nothing here checks that
     * suggestionType belongs to a known set.
     */
    override fun trackSuggestionImpression(suggestionType: String, impressionSource: String) {
        for (logger in trackers) {
            logger.trackSuggestionImpression(suggestionType, impressionSource)
        }
    }

    override fun trackSearchFilterOpened(impressionSource: String) {
        for (logger in trackers) {
            logger.trackSearchFilterOpened(impressionSource)
        }
    }

    /**
     * filterValues arrives as one string, so any joining of several values has already happened in
     * the caller.
     */
    override fun trackFilterValues(impressionSource: String, filterValues: String) {
        for (logger in trackers) {
            logger.trackFilterValues(impressionSource, filterValues)
        }
    }

    /**
     * trackSearchOpened, trackSearchFilterOpened and trackSuggestionImpression are separate
     * events; none of them triggers another here.
     */
    override fun trackSearchOpened(impressionSource: String) {
        for (logger in trackers) {
            logger.trackSearchOpened(impressionSource)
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
            // The last five arguments sit on one line but keep the declared order; color, size,
            // position and extra keep their nullability all the way to each logger.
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

    override fun trackProductImpression(payload: ProductImpressionPayload) {
        // forEach here behaves like the for loops elsewhere, visiting loggers in insertion order
        // and passing the same payload instance to each.
        trackers.forEach { logger ->
            logger.trackProductImpression(payload)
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
            // sharingChannel and impressionList are both Strings, so swapping them here would
            // still compile and mislabel the share event.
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
    override fun trackProductListImpression(
        sectionName: String?,
        sectionId: String?,
        impressionSource: ProductSource,
        pageNumber: Int,
        paymentType: String
    ) {
        for (logger in trackers) {
            // sectionName and sectionId may both be null and reach the loggers as null, not as
            // empty strings.
            logger.trackProductListImpression(
                sectionName,
                sectionId,
                impressionSource,
                pageNumber,
                paymentType
            )
        }
    }

    /**
     * categoryId and categoryTitle are both Strings, so their order here is what keeps id and
     * title apart in each sink.
     */
    override fun trackCategoryView(categoryId: String, categoryTitle: String) {
        for (logger in trackers) {
            logger.trackCategoryView(categoryId, categoryTitle)
        }
    }

    /**
     * The same CheckoutInfo instance goes to every logger; this class neither copies nor inspects
     * it.
     */
    override fun trackCheckoutInfo(checkoutInfo: CheckoutInfo) {
        for (logger in trackers) {
            logger.trackCheckoutInfo(checkoutInfo)
        }
    }

    /**
     * orderId and info are forwarded exactly as given. trackSuccessScreen forwards the same pair,
     * so both events describe an order the same way.
     */
    override fun trackOrderPlaced(orderId: String, info: CheckoutInfo, orderCount: Int) {
        for (logger in trackers) {
            logger.trackOrderPlaced(orderId, info, orderCount)
        }
    }

    /**
     * Only the product is passed; no source or position travels with the wishlist event, unlike
     * the share and cart events.
     */
    override fun trackAddToWishlist(product: ProductModel) {
        for (logger in trackers) {
            logger.trackAddToWishlist(product)
        }
    }

    override fun trackListView(listName: String) {
        for (logger in trackers) {
            logger.trackListView(listName)
        }
    }

    /**
     * Both the order item and the product are forwarded, so each logger gets them as a pair in one
     * call.
     */
    override fun trackCancelOrder(model: OrderItem, product: ProductModel) {
        for (logger in trackers) {
            logger.trackCancelOrder(model, product)
        }
    }

    /**
     * The same CartViewParams instance reaches every logger; its fields are all val, so no logger
     * can change it for the next one.
     */
    override fun trackCartView(cartViewParams: CartViewParams) {
        for (logger in trackers) {
            logger.trackCartView(cartViewParams)
        }
    }

    /**
     * rating is passed on with no clamping, so its range is whatever the caller supplies.
     */
    override fun trackRateApp(rating: Float) {
        for (logger in trackers) {
            logger.trackRateApp(rating)
        }
    }

    override fun trackAddressSaved(countryName: String) {
        for (logger in trackers) {
            logger.trackAddressSaved(countryName)
        }
    }

    override fun trackAddAddress() {
        for (logger in trackers) {
            logger.trackAddAddress()
        }
    }

    override fun trackSelectAddress() {
        for (logger in trackers) {
            logger.trackSelectAddress()
        }
    }

    /**
     * paymentService is a free string; the composite does not match it against PaymentDefaults or
     * any other list.
     */
    override fun trackPaymentService(paymentService: String) {
        for (logger in trackers) {
            logger.trackPaymentService(paymentService)
        }
    }

    override fun trackPushRegistration(fuser: String, token: String) {
        for (logger in trackers) {
            logger.trackPushRegistration(fuser, token)
        }
    }

    /**
     * Onboarding start and completion are separate calls; this class keeps no state, so it cannot
     * tell whether a started onboarding was ever completed.
     */
    override fun trackOnboardingStarted() {
        for (logger in trackers) {
            logger.trackOnboardingStarted()
        }
    }

    override fun trackOnboardingCompleted() {
        for (logger in trackers) {
            logger.trackOnboardingCompleted()
        }
    }

    override fun trackLastScreen(lastScreen: String) {
        for (logger in trackers) {
            logger.trackLastScreen(lastScreen)
        }
    }

    override fun trackOnboardingMembership() {
        for (logger in trackers) {
            logger.trackOnboardingMembership()
        }
    }

    override fun trackOnboardingGender() {
        for (logger in trackers) {
            logger.trackOnboardingGender()
        }
    }

    /**
     * gender is forwarded as the Gender type; the string form taken by UserTagsTracker.setGender
     * goes through a different tracker.
     */
    override fun trackGender(gender: Gender) {
        for (logger in trackers) {
            logger.trackGender(gender)
        }
    }

    /**
     * errorCode is an Int with no range check, so zero or negative codes reach the loggers
     * unchanged.
     */
    override fun trackRequestFailed(errorCode: Int, requestName: String) {
        for (logger in trackers) {
            logger.trackRequestFailed(errorCode, requestName)
        }
    }

    override fun trackWheelSpun() {
        for (logger in trackers) {
            logger.trackWheelSpun()
        }
    }

    override fun trackWheelMoreInfo() {
        for (logger in trackers) {
            logger.trackWheelMoreInfo()
        }
    }

    override fun trackProductCatalogue() {
        for (logger in trackers) {
            logger.trackProductCatalogue()
        }
    }

    override fun trackOrdersListImpression() {
        for (logger in trackers) {
            logger.trackOrdersListImpression()
        }
    }

    /**
     * status may be null and is forwarded as-is.
     */
    override fun trackOrderDetailImpression(status: String?) {
        for (logger in trackers) {
            logger.trackOrderDetailImpression(status)
        }
    }

    override fun trackOrderDeliveryConfirmed() {
        for (logger in trackers) {
            logger.trackOrderDeliveryConfirmed()
        }
    }

    override fun trackOrderTrackingImpression() {
        for (logger in trackers) {
            logger.trackOrderTrackingImpression()
        }
    }

    override fun trackOrderReviewSubmitted(
        rating: Int,
        photosNumber: Int,
        textReview: Boolean,
        reason: String?
    ) {
        // reason may be null and is passed on as null; rating and photosNumber are forwarded
        // without bounds.
        for (logger in trackers) {
            logger.trackOrderReviewSubmitted(rating, photosNumber, textReview, reason)
        }
    }

    override fun trackOrderReviewImpression() {
        for (logger in trackers) {
            logger.trackOrderReviewImpression()
        }
    }

    override fun trackBlockView(screen: String, block: String) {
        for (logger in trackers) {
            logger.trackBlockView(screen, block)
        }
    }

    /**
     * Feed shuffling and skipping a shuffle are separate events; neither call implies the other
     * here.
     */
    override fun trackFeedShuffled() {
        for (logger in trackers) {
            logger.trackFeedShuffled()
        }
    }

    override fun trackShuffleSkipped() {
        for (logger in trackers) {
            logger.trackShuffleSkipped()
        }
    }

    /**
     * trackAppOpen and trackFirstAppOpen are independent; the composite keeps no state to decide
     * which applies, so a caller wanting both on one launch must make both calls.
     */
    override fun trackAppOpen(source: String, campaignId: String?) {
        for (logger in trackers) {
            logger.trackAppOpen(source, campaignId)
        }
    }

    override fun trackFirstAppOpen(source: String, campaignId: String?) {
        for (logger in trackers) {
            logger.trackFirstAppOpen(source, campaignId)
        }
    }

    /**
     * event is an arbitrary string; no format or allow-list is applied before it reaches every
     * sink.
     */
    override fun trackCustomEvent(event: String) {
        for (logger in trackers) {
            logger.trackCustomEvent(event)
        }
    }

    override fun trackMerchantListImpression() {
        for (logger in trackers) {
            logger.trackMerchantListImpression()
        }
    }

    override fun trackMerchantDetailImpression() {
        for (logger in trackers) {
            logger.trackMerchantDetailImpression()
        }
    }

    override fun trackSelectPayment() {
        for (logger in trackers) {
            logger.trackSelectPayment()
        }
    }

    /**
     * Only a Boolean is forwarded, so the sinks learn whether voucher was set, not which code was
     * applied.
     */
    override fun trackPromocodeApplied(voucher: Boolean) {
        for (logger in trackers) {
            logger.trackPromocodeApplied(voucher)
        }
    }

    override fun trackRecommendation(recomendationType: RecommendationType) {
        for (logger in trackers) {
            logger.trackRecommendation(recomendationType)
        }
    }

    /**
     * Unlike the search events, impressionSource here stays a ProductSource object when handed to
     * each logger.
     */
    override fun trackLoyaltyVoucherUsed(impressionSource: ProductSource, voucherCount: Int) {
        for (logger in trackers) {
            logger.trackLoyaltyVoucherUsed(impressionSource, voucherCount)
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
            // Forwarded one argument per line in the same order as trackAddToCart, so a change to
            // one call should be mirrored in the other.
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

    override fun trackConfirmationScreen() {
        for (logger in trackers) {
            logger.trackConfirmationScreen()
        }
    }

    /**
     * removedAmount is forwarded without any range check.
     */
    override fun trackRemovedFromCart(removedAmount: Int) {
        for (logger in trackers) {
            logger.trackRemovedFromCart(removedAmount)
        }
    }

    override fun trackInStoreOnboarding() {
        for (logger in trackers) {
            logger.trackInStoreOnboarding()
        }
    }

    override fun trackStoreDetectionDialog() {
        for (logger in trackers) {
            logger.trackStoreDetectionDialog()
        }
    }

    override fun trackButtonClick(button: String) {
        for (logger in trackers) {
            logger.trackButtonClick(button)
        }
    }

    override fun trackSelectStoreScreen() {
        for (logger in trackers) {
            logger.trackSelectStoreScreen()
        }
    }

    override fun trackChangeAmount() {
        for (logger in trackers) {
            logger.trackChangeAmount()
        }
    }

    override fun trackReceipt() {
        for (logger in trackers) {
            logger.trackReceipt()
        }
    }

    override fun trackScannerScreen() {
        for (logger in trackers) {
            logger.trackScannerScreen()
        }
    }

    /**
     * allow and source are forwarded as given; a denied request is reported through the same call
     * with allow set to false.
     */
    override fun trackGeoPermissionRequest(allow: Boolean, source: String) {
        for (logger in trackers) {
            logger.trackGeoPermissionRequest(allow, source)
        }
    }

    override fun trackMoreInfoOpened() {
        for (logger in trackers) {
            logger.trackMoreInfoOpened()
        }
    }

    override fun trackSuccessScreen(
        orderId: String,
        info: CheckoutInfo,
        orderCount: Int
    ) {
        // Takes the same three values as trackOrderPlaced, but this class does not link them, so
        // each event has to be called on its own.
        for (logger in trackers) {
            logger.trackSuccessScreen(orderId, info, orderCount)
        }
    }

    /**
     * subscribed is forwarded as given, so opting out is reported by the same method with false.
     */
    override fun trackEmailOptIn(source: String, subscribed: Boolean) {
        for (logger in trackers) {
            logger.trackEmailOptIn(source, subscribed)
        }
    }
}
