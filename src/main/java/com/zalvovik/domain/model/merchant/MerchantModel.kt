/*
 * Holds a merchant's profile and counts, and derives a display rating from the raw rating through
 * the companion's normalizeRating.
 */
package com.zalvovik.domain.model.merchant

import com.zalvovik.screen.product.clicks.roundPriceToQuarter

data class MerchantModel(
    val rating: Float,
    val name: String?,
    val id: MerchantId,
    val productCount: Int,
    val reviews: Int,
    val ratesCount: Int,
    val ordersCount: Int,
    val country: String?,
    val city: String?,
    val isCertifiedByFm: Boolean,
    val isBestSeller: Boolean,
) {

    /**
     * Computed once at construction; as a body property it is left out of equals, hashCode,
     * toString and componentN, and copy recomputes it from rating.
     */
    val normalizedRating = normalizeRating(rating)

    /**
     * For example, -1f or 6f becomes 4.5f while 3.2f stays 3.2f, and either result then passes
     * through roundPriceToQuarter.
     */
    companion object {
        // Ratings outside the valid range fall back to 4.5 before rounding
        fun normalizeRating(f: Float): Float =
            (if (f < 0.01 || f > 5.01f) 4.5f else f).roundPriceToQuarter()
    }
}
