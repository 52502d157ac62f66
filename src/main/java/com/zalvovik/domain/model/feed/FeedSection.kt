/*
 * Maps integer feed-section codes to enum entries, falling back to Category for any unknown code
 * such as 9.
 */
package com.zalvovik.domain.model.feed

enum class FeedSection(val value: Int) {
    Discover(0),
    BestSellers(1),
    Loyalty(2),
    Category(3),
    LocalStores(4),
    Wheel(5);

    companion object {
        fun fromValue(value: Int): FeedSection =
            entries.find { it.value == value } ?: Category
    }
}
