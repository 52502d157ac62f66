/*
 * Chooses, for each EventName, the Adjust event token to report under and wraps it in an
 * AdjustEventTracker. Names mapped to null get no Adjust logger at all. PRODUCT_LIST_IMPRESSION
 * and CATEGORY_BROWSED share one token, so Adjust cannot tell them apart. Every tracker is created
 * with a null callback value, so its user-id parameters read "noData". The userPrefs constructor
 * argument is not read by either createLogger overload.
 */
package com.zalvovik.analytics.adjust

import com.zalvovik.analytics.event.BaseEvent
import com.zalvovik.analytics.event.EventLogger
import com.zalvovik.analytics.event.EventLoggerFactory
import com.zalvovik.analytics.event.EventName
import com.zalvovik.domain.preferences.AppPreferences2

class AdjustTrackerFactory(private val userPrefs: AppPreferences2) :
    EventLoggerFactory {

    override fun createLogger(type: EventName): EventLogger? {
        // The when is an expression with no else branch, so it must list every EventName constant.
        // Adding a constant to EventName will not compile until a token or null is chosen for it
        // here.
        val token: String? = when (type) {
            EventName.SIGN_IN_STARTED -> null
            EventName.ADD_TO_CART -> "b3hm27"
            EventName.SIGN_UP_STARTED -> null
            EventName.SIGN_UP_ACCOUNT_CREATED -> "8miqxo"
            EventName.SIGN_UP_ERROR -> null
            EventName.LOGIN -> "gdrshh"
            EventName.LOGOUT -> "nbnqp7"
            EventName.PRODUCT_SEARCHED -> "1zongm"
            EventName.SEARCH -> null
            EventName.SEARCH_FILTER -> null
            EventName.SEARCH_FILTER_APPLIED -> null
            EventName.PRODUCT_LIST_IMPRESSION -> "f0iw7y"
            EventName.PRODUCT_IMPRESSION -> "2cq1a3"
            EventName.VIEW_CART -> "b2vr2x"
            EventName.CHECKOUT_STARTED -> "wnvg4j"
            EventName.TRANSACTION -> "lj2rre"
            EventName.CONTENT_SHARED -> "ut41qo"
            EventName.PROMOTION_SELECTED -> "adibn1"
            EventName.CANCEL_ORDER -> "dwzj1w"
            EventName.RATE_APP -> null
            EventName.ADD_TO_WISHLIST -> "sbo5gm"
            EventName.WISHLIST -> null
            EventName.ADDRESS_SAVED -> "chkkps"
            EventName.ADD_ADDRESS -> null
            EventName.SELECT_ADDRESS -> null
            EventName.PRODUCT_RECOMMENDATION -> null
            EventName.PAYMENT_METHOD_SAVED -> "1g3p14"
            EventName.CATEGORY_BROWSED -> "f0iw7y"
            EventName.SEND_USER_STATISTICS -> null
            EventName.UPDATE_FIREBASE_TOKEN -> null
            EventName.ONBOARDING_STARTED -> null
            EventName.ONBOARDING_COMPLETED -> null
            EventName.ONBOARDING_SKIPPED -> null
            EventName.ONBOARDING_MEMBERSHIP -> null
            EventName.ONBOARDING_GENDER -> null
            EventName.ONBOARDING_GENDER_PASSED -> null
            EventName.ERROR_SCREEN -> null
            EventName.WHEEL_MORE_INFO -> null
            EventName.WHEEL_SPUN -> null
            EventName.PRODUCT_CATALOGUE -> null
            EventName.ORDER_DETAIL_IMPRESSION -> null
            EventName.ORDERS_LIST_IMPRESSION -> null
            EventName.ORDER_DELIVERY_CONFIRMED -> null
            EventName.ORDER_REVIEW_IMPRESSION -> null
            EventName.ORDER_REVIEW_SUBMITTED -> null
            EventName.ORDER_TRACKING_IMPRESSION -> null
            EventName.TRUST_SCREEN_IMPRESSION -> null
            EventName.SHAZAM_SKIPPED -> null
            EventName.SHAZAM_SHUFFLED -> null
            EventName.APP_OPEN -> null
            EventName.FIRST_APP_OPEN -> null
            EventName.MERCHANT_LIST_IMPRESSION -> null
            EventName.MERCHANT_DETAIL_IMPRESSION -> null
            EventName.SELECT_PAYMENT -> null
            EventName.PROMOCODE -> null
            EventName.SEARCH_SUGGESTION -> null
            EventName.LOYALTY_VOUCHER_USED -> null
            EventName.INSTANT_PAYMENT_STARTED -> null
            EventName.INSANT_PAYMENT_CONFIRMATION -> null
            EventName.REMOVED_FROM_CART -> null
            EventName.IN_STORE_ONBOARDING_OPEN -> null
            EventName.STORE_DETECTION_DIALOG_OPEN -> null
            EventName.STORE_DETECTION_ACTION -> null
            EventName.SELECT_STORE_SCREEN_OPEN -> null
            EventName.SCANNER_SCREEN_OPEN -> null
            EventName.CHANGE_AMOUNT_OPEN -> null
            EventName.RECEIPT_OPEN -> null
            EventName.REQUEST_GEO_PERMISSION -> null
            EventName.MORE_INFO_OPENED -> null
            EventName.SUCCESS_SCREEN -> null
            EventName.OPT_IN -> null
        }
        // A null token short-circuits the let, so the caller receives null rather than a tracker.
        // For example, SEARCH yields null, while LOGIN yields a tracker built on its token.
        return token?.let {
            AdjustEventTracker(
                it,
                null
            )
        }
    }

    /**
     * Events given as BaseEvent are never sent to Adjust; this overload returns null for every
     * input.
     */
    override fun createLogger(type: BaseEvent): EventLogger? {
        return null
    }
}
