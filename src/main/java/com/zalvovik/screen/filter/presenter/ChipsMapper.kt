/*
 * Turns a FilterPayload into the ordered list of chips for the active filters. Colour chips come
 * first, then category chips. Each quick-filter flag chip and the price chip is then inserted at
 * index 0, so whichever is added later ends up nearer the front. Currency and country values for
 * the price chip come from the session store, and the "all" category label comes from resources.
 */
package com.zalvovik.screen.filter.presenter

import com.zalvovik.R
import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.preferences.SessionStore
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.FilterFlagType

class ChipsMapper(
    private val resourceManager: ResourceManager,
    private val userPreferences: SessionStore
) {

    /**
     * Final order is price, HighRatedProducts, HighRatedMerchants, Freeshipping, NewProduct,
     * Silver, Gold, Bestsellers, colours, then categories. For example, isGold and isSilver set
     * with one colour red gives [Silver, Gold, red].
     */
    fun buildChips(filters: FilterPayload, categoryKey: String?): List<ChipsModel> {

        val chips: MutableList<ChipsModel> = filters.selectedColors
            .map { color -> ChipsModel.ColorChipsModel(color) }
            .toMutableList()


        // When the given key is among the selected category ids, one chip labelled "all" stands in
        // for every per-category chip.
        if (categoryKey != null && filters.categoryIds.contains(categoryKey)) {
            chips += ChipsModel.CategoryChipsModel(
                categoryId = categoryKey,
                categoryName = resourceManager.getString(R.string.chips_category_all)
            )
        } else {
            // Categories whose title is blank or only whitespace get no chip.
            val categories = filters.categories
                .filterNot { it.title.isBlank() }.map {
                    ChipsModel.CategoryChipsModel(
                        categoryId = it.id,
                        categoryName = it.title
                    )
                }
            chips += categories
        }


        // QuickFilter flags chips
        if (filters.isBestseller) chips.add(
            0,
            ChipsModel.BooleanFlagChipsModel(FilterFlagType.Bestsellers)
        )
        if (filters.isGold) chips.add(0, ChipsModel.BooleanFlagChipsModel(FilterFlagType.Gold))
        if (filters.isSilver) chips.add(0, ChipsModel.BooleanFlagChipsModel(FilterFlagType.Silver))
        if (filters.isNewProduct) chips.add(
            0,
            ChipsModel.BooleanFlagChipsModel(FilterFlagType.NewProduct)
        )
        if (filters.isFreeShipping) chips.add(
            0,
            ChipsModel.BooleanFlagChipsModel(FilterFlagType.Freeshipping)
        )

        if (filters.isMerchantRatingFlag) chips.add(
            0,
            ChipsModel.BooleanFlagChipsModel(FilterFlagType.HighRatedMerchants)
        )
        if (filters.isProductRatingFlag) chips.add(
            0,
            ChipsModel.BooleanFlagChipsModel(FilterFlagType.HighRatedProducts)
        )
        // Price chips
        if (filters.priceFrom != null || filters.priceTo != null) {
            // One bound is enough to produce this chip; the missing one is passed as null. Because
            // it is inserted last at index 0, it always comes first.
            chips.add(
                0,
                ChipsModel.PriceChipsModel(
                    priceFrom = filters.priceFrom?.toDouble(),
                    priceTo = filters.priceTo?.toDouble(),
                    currencyKey = userPreferences.currency.key,
                    countryCode = userPreferences.country.language
                )
            )
        }

        return chips
    }
}
