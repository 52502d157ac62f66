package com.zalvovik.screen.product.clicks

/**
 * Mode indicate how user could interact with product
 */
enum class PurchaseMode {
    INSTANT_PAYMENT,
    OFFLINE_RESERVATION,
    ADD_TO_CART,
    /**
     * UNDEFINED stands for a product with no known mode, so callers never need a null mode.
     */
    UNDEFINED
}
