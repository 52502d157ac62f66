package com.zalvovik.screen.widget.filter

import android.support.annotation.StringRes
import com.zalvovik.R

/**
 * Types of the sorting
 * This enum have a fields:
 *
 * [stringRes] - visual name of the type
 * [fieldName] and [sortDirection] - field name and sort direction of the sorting
 */
enum class SortType(@StringRes val stringRes: Int, val fieldName: String?, val sortDirection: String?) {
    /**
     * Null field and direction mean no explicit sort field is given.
     */
    BEST_MATCH(R.string.sort_best_match, null, null),
    PRICE_DESCENDING(R.string.sort_price_desc, "price", "desc"),
    PRICE_ASCENDING(R.string.sort_price_asc, "price", "asc"),
    FREE_SHIPPING(R.string.sort_free_shipping, "isFreeShipping", "asc"),
    HIGH_RATING(R.string.sort_high_rating, "rating", "desc"),
}
