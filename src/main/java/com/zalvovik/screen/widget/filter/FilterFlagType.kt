/*
 * Boolean product filters, each shown as a chip labelled by ChipsViewHolder.
 */
package com.zalvovik.screen.widget.filter

enum class FilterFlagType {
    Bestsellers,
    Gold,
    Silver,
    NewProduct,
    Freeshipping,
    HighRatedMerchants,
    HighRatedProducts
}
