/*
 * Sealed set of chip kinds, each holding only the data its label needs; the exhaustive when in
 * ChipsViewHolder.bind will not compile until it handles a new subclass.
 */
package com.zalvovik.screen.widget.filter

import com.zalvovik.domain.model.Tag

sealed class ChipsModel {
    class ColorChipsModel(
            val color: Tag
    ) : ChipsModel()

    class PriceChipsModel(
            val priceFrom: Double?,
            val priceTo: Double?,
            val currencyKey: String,
            val countryCode: String
    ) : ChipsModel()

    class BooleanFlagChipsModel(
            val type: FilterFlagType
    ) : ChipsModel()

    class CategoryChipsModel(
            val categoryId: String,
            val categoryName: String
    ) : ChipsModel()
}
