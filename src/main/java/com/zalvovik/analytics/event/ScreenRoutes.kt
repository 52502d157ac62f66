/*
 * Keeps screen-name strings in one object. Most are fixed public values, and two functions build
 * auth-entry names from a private prefix.
 */
package com.zalvovik.analytics.event

object ScreenRoutes {
    /** The object itself, for callers that reach it as ScreenRoutes.instance. */
    val instance: ScreenRoutes get() = this

    val home = "home"
    val category = "category"
    private const val catalogueRoute = "catalogue"
    val searchResult = "search result"
    val product = "product"
    val cart = "cart"
    private const val checkoutRoute = "checkout"
    val confirmation = "confirmation"
    val orderDetail = "Order Detail"
    private const val orderLabel = "Order"
    val address = "address"
    val qrCode = "QR Code"
    val profile = "profile"
    val deeplink = "DEEPLINK"
    val loyaltyFeed = "LoyaltyFeed"
    val loyaltyPoints = "LoyaltyPoints"
    /**
     * Holds the same text as the private checkoutRoute, so both name the checkout screen
     * identically.
     */
    val checkout = "checkout"

    private const val authLabel = "Auth"
    /**
     * Builds the string from authLabel on each call, giving "Auth modal"; menuLogin gives "Auth
     * menu" the same way.
     */
    fun loginModal() = "$authLabel modal"
    fun menuLogin() = "$authLabel menu"
    val membership = "Membership"
    val orderDetailImpression = "Order Detail Impression"
    val loyaltyHowItWorks = "LoyaltyHowItWorks"
    val onboarding = "onboarding"
    val optInScreen = "opt-in screen"
    /** The screen type of a completed order's transaction event. */
    val purchase = "purchase"
}
