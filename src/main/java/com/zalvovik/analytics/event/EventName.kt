/*
 * Lists the analytics events the app reports, each with the human-readable label that becomes the
 * event's name when a logger is created.
 */
package com.zalvovik.analytics.event

/**
 * The label, not the constant name, is the text sent: FirebaseEventLoggerFactory replaces each
 * space with an underscore, so SIGN_IN_STARTED is logged as Signin_Started.
 */
enum class EventName(val label: String) {

    SIGN_IN_STARTED("Signin Started"),
    SIGN_UP_STARTED("Signup Started"),
    /**
     * The label differs from the constant name, so this event is logged as Signup_Success.
     */
    SIGN_UP_ACCOUNT_CREATED("Signup Success"),
    SIGN_UP_ERROR("Signup Error"),
    LOGIN("Login"),
    LOGOUT("Logout"),

    PRODUCT_SEARCHED("Product Searched"),
    SEARCH("Search"),
    SEARCH_SUGGESTION("Search Suggestion"),
    SEARCH_FILTER(label = "Search Filter"),
    SEARCH_FILTER_APPLIED("Search Filter Applied"),
    MERCHANT_LIST_IMPRESSION("Merchant List Page"),
    MERCHANT_DETAIL_IMPRESSION("Merchant Detail Impression"),
    SELECT_PAYMENT("Select payment"),
    PROMOCODE("promocode"),
    PRODUCT_RECOMMENDATION("Product Recommendation"),
    PRODUCT_LIST_IMPRESSION("Product List Impression"),
    CATEGORY_BROWSED("Sub category browsed"),
    PRODUCT_IMPRESSION("Product Detail Impression"),
    ADD_TO_CART("Add to Cart"),
    VIEW_CART("Cart"),
    CHECKOUT_STARTED("To Checkout"),

    /**
     * FirebaseEventLogger.send compares its name against this label. The label has no space, so
     * the underscore replacement leaves it unchanged and the match holds, which makes a
     * transaction log an extra purchase event.
     */
    TRANSACTION(label = "Transaction"),

    CONTENT_SHARED("Product Share"),
    PROMOTION_SELECTED("In-App Promotion Selected"),
    CANCEL_ORDER("Cancel Order"),
    RATE_APP("Rate App"),
    ADD_TO_WISHLIST("Add to Wishlist"),
    WISHLIST("Wishlist"),
    ADDRESS_SAVED("Address Saved"),
    SELECT_ADDRESS("Select Address"),
    ADD_ADDRESS("Add Address"),
    PAYMENT_METHOD_SAVED("Payment Method Saved"),


    SEND_USER_STATISTICS("Send user statistics"),
    UPDATE_FIREBASE_TOKEN("Update firebase token"),


    ONBOARDING_STARTED("Onboarding Started"),
    ONBOARDING_COMPLETED("Onboarding Completed"),
    ONBOARDING_SKIPPED("Onboarding Skipped"),
    ONBOARDING_MEMBERSHIP("Onboarding Membership"),
    ONBOARDING_GENDER("Onboarding Gender"),
    ONBOARDING_GENDER_PASSED("Gender Onboarding passed"),


    ERROR_SCREEN("Error Screen"),
    WHEEL_SPUN("Wheel Spun"),
    WHEEL_MORE_INFO("Wheel More Info"),
    PRODUCT_CATALOGUE("Product Catalogue"),
    ORDERS_LIST_IMPRESSION("Orders List Impression"),
    ORDER_DELIVERY_CONFIRMED("Order Delivery Confirmed"),
    ORDER_TRACKING_IMPRESSION("Order Tracking Impression"),
    ORDER_DETAIL_IMPRESSION("Order Detail Impression"),
    ORDER_REVIEW_IMPRESSION("Order Review Impression"),
    ORDER_REVIEW_SUBMITTED("Order Review Submitted"),
    TRUST_SCREEN_IMPRESSION("Trust Screen Impression"),


    /**
     * These two constants carry feed-shuffle labels, so their logged names are Feed_Shuffled and
     * Shuffle_Skipped.
     */
    SHAZAM_SHUFFLED("Feed Shuffled"),

    SHAZAM_SKIPPED("Shuffle Skipped"),


    APP_OPEN("AppOpen"),
    FIRST_APP_OPEN("FirstAppOpen"),
    LOYALTY_VOUCHER_USED("Loyalty voucher used"),
    INSTANT_PAYMENT_STARTED("Buy Now"),
    INSANT_PAYMENT_CONFIRMATION("Confirmation screen"),
    /**
     * This label has no spaces, so it is logged exactly as removedAmount.
     */
    REMOVED_FROM_CART("removedAmount"),


    IN_STORE_ONBOARDING_OPEN("In-Store Onboarding"),
    STORE_DETECTION_DIALOG_OPEN("Store Detection Dialogue"),
    STORE_DETECTION_ACTION("Store Detection Action"),
    SELECT_STORE_SCREEN_OPEN("Select store screen"),
    /**
     * Only spaces are replaced, so the slash stays in the logged name, QR/EAN_Screen.
     */
    SCANNER_SCREEN_OPEN("QR/EAN Screen"),
    CHANGE_AMOUNT_OPEN("Change Amount"),
    RECEIPT_OPEN("Receipt"),
    REQUEST_GEO_PERMISSION("Request geo Permission"),

    MORE_INFO_OPENED("More Info Opened"),
    SUCCESS_SCREEN("Success Screen"),

    OPT_IN("Email opt-in")
}
