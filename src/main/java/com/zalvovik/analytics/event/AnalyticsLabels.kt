/*
 * Holds fixed analytics label strings in one object. The public ones are read directly or through
 * instance, while the private constants are reachable only inside the object.
 */
package com.zalvovik.analytics.event

object AnalyticsLabels {
    /** The object itself, for callers that reach it as AnalyticsLabels.instance. */
    val instance: AnalyticsLabels get() = this

    private const val feedScreen = "Feed Screen"
    val searchListing = "Search Listing"
    val productDetail = "Product Detail"
    val cartScreen = "Cart Screen"
    private const val addToCartLabel = "Add to Cart"
    val signUpSuccess = "Sign Up Success"
    val emailLogin = "Email login"
    val auth = "Auth"
    private const val loyaltySignUp = "Loyalty Sign Up"
    val becomeMember = "Become Member"
    val cancelOrder = "Cancel Order"
    val profileLogout = "Profile Logout"
}
