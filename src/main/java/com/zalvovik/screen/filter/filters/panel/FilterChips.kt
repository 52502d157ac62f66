/*
 * Builds new FilterPayload copies: withAvailableColors reconciles the selected colours with a
 * fresh available list using the two key-matching helpers, and removeChip clears whatever
 * criterion a dismissed chip stands for. Colours match by key everywhere except for a colour chip,
 * which is removed by equality.
 */
package com.zalvovik.screen.filter.filters.panel

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.Tag
import com.zalvovik.screen.widget.filter.ChipsModel
import com.zalvovik.screen.widget.filter.FilterFlagType

internal fun withAvailableColors(
    currentFilter: FilterPayload,
    availableColors: List<Tag>
): FilterPayload {
    // Any selected key missing from availableColors clears the whole selection; for example,
    // selected keys a, b against available a gives an empty list. Otherwise a selection whose tags
    // all have labels stays as it is, and one with an unlabelled tag is replaced by the matching
    // available tags. An empty selection stays empty.
    val filteredSelectedColors = when {
        hasUnavailableColor(currentFilter.selectedColors, availableColors) -> emptyList()
        currentFilter.selectedColors.all { it.label != null } -> currentFilter.selectedColors
        else -> intersectColors(availableColors, currentFilter.selectedColors)
    }

    return currentFilter.copy(
        availableColors = availableColors,
        selectedColors = filteredSelectedColors
    )
}

/**
 * The result keeps the order and the Tag objects of availableColors, not those of selectedColors.
 */
fun intersectColors(availableColors: List<Tag>, selectedColors: List<Tag>): List<Tag> {
    return availableColors.filter { color ->
        selectedColors.any { it.key == color.key }
    }
}

/**
 * An empty selectedColors gives false.
 */
fun hasUnavailableColor(selectedColors: List<Tag>, availableColors: List<Tag>): Boolean {
    return selectedColors.any { selectedColor ->
        availableColors.none { it.key == selectedColor.key }
    }
}

/**
 * Each chip resets only its own criterion: a flag goes to false, both price bounds go to null, one
 * colour is removed, or every category with the chip's id is removed.
 */
fun removeChip(filter: FilterPayload, chip: ChipsModel): FilterPayload =
    when (chip) {
        is ChipsModel.BooleanFlagChipsModel -> when (chip.type) {
            FilterFlagType.Bestsellers -> filter.copy(bestseller = false)
            FilterFlagType.Freeshipping -> filter.copy(freeShipping = false)
            FilterFlagType.HighRatedMerchants -> filter.copy(merchantRatingFlag = false)
            FilterFlagType.HighRatedProducts -> filter.copy(productRatingFlag = false)
            FilterFlagType.Gold -> filter.copy(gold = false)
            FilterFlagType.Silver -> filter.copy(silver = false)
            FilterFlagType.NewProduct -> filter.copy(newProduct = false)
        }

        is ChipsModel.PriceChipsModel -> filter.copy(
            priceFrom = null,
            priceTo = null
        )

        is ChipsModel.ColorChipsModel -> filter.copy(
            selectedColors = filter.selectedColors.filter { it != chip.color }
        )

        is ChipsModel.CategoryChipsModel -> filter.copy(categories = filter.categories.filter { it.id != chip.categoryId }.toSet())
    }
