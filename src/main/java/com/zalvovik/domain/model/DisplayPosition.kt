/*
 * Positions that a VoucherItem collects in its displayPositions set.
 */
package com.zalvovik.domain.model

enum class DisplayPosition {
    Basket,
    ProductCard,
    Feed,
    Category,
    Unknown
}
