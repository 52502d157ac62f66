/*
 * Lists the seven boolean filter toggles, one constant per flag.
 */
package com.zalvovik.screen.filter.filters.view

enum class FilterFlag {
    FREE_SHIPPING_FLAG, BEST_SELLER_FLAG, MERCHANT_RATING_FLAG, PRODUCT_RATING_FLAG, GOLD_FLAG, SILVER_FLAG, NEW_PRODUCT_FLAG
}
