/*
 * Derives display values for the product screen: a name, an availability flag, distinct variant
 * colors and sizes, a positive price and the color picker's options. getColorItems maps plain
 * color items to their own UI models and folds all named colors into one custom picker entry, then
 * orders the list by UI model type.
 */
package com.zalvovik.screen.product.clicks

import com.zalvovik.domain.model.ColorItem
import com.zalvovik.domain.model.Labeled
import com.zalvovik.domain.model.NamedColorItem
import com.zalvovik.domain.model.ProductModel
import com.zalvovik.screen.widget.colorpicker.delegates.ColorUiModel
import com.zalvovik.screen.widget.colorpicker.delegates.toUiModel
import java.util.Locale

fun ProductModel.getDisplayName() =
    shortName.ifBlank { name }

/**
 * Unavailable only when not bought for points and the local shipping price is zero or negative.
 */
fun ProductModel.isUnavailable(isForPoints: Boolean) =
    !isForPoints && deliveryInfo.shipPriceLocal.value <= 0

fun ProductModel.getVariantItems(): List<Labeled> =
    variants.mapNotNull { it.color }.distinct()

fun ProductModel.getPositiveLocalPrice() = originalPrice?.takeIf { it.value > 0 }

// Sizes missing from sizeValuesOrder are placed last.
fun ProductModel.getSortedSizeItems() =
    variants.mapNotNull { it.size }.distinct()
        .sortedBy { sortedVariant ->
            val sizeValuesOrder = sizeValuesOrder
                .indexOfFirst {
                    it.lowercase(Locale.getDefault()) == sortedVariant.value.lowercase(Locale.getDefault())
                }
            // Example: with order [S, M, L], size "m" gets index 1 because the comparison ignores
            // case, while "XXL" gets Int.MAX_VALUE.
            return@sortedBy if (sizeValuesOrder == -1) Int.MAX_VALUE else sizeValuesOrder
        }

fun getColorItems(state: ProductState): List<ColorUiModel> {
    val colorsFromDomain = state.colors.filterIsInstance<NamedColorItem>()
    val labeledItemsWithoutColors =
        state.colors.filter { it !is NamedColorItem }

    val backendSortedColors = state.availableColors ?: emptyList()
    val selectedProductColor = state.selectedColor
    val isCustomColorSelected =
        selectedProductColor != null && colorsFromDomain.contains(selectedProductColor)

    val uiList = labeledItemsWithoutColors
        .mapNotNull { labeled ->
            (labeled as? ColorItem)?.toUiModel(selectedProductColor, backendSortedColors)
        }
        .let { colorsUis ->
            if (colorsFromDomain.isNotEmpty()) {
                // The custom picker is enabled only when the backend list holds at least one color
                // that is not among the named colors.
                val colorsUiCustom = ColorUiModel.CustomColorPickerUiModel(
                    isCustomColorSelected,
                    isEnabled = (backendSortedColors - colorsFromDomain).isNotEmpty(),
                    colorOptions = colorsFromDomain
                )
                colorsUis.plus(colorsUiCustom)
            } else colorsUis
        }
    // Types missing from colorUiModelTypes get index -1 from indexOf and so sort first. sortedBy
    // is stable, so items of the same type keep their order.
    return uiList.sortedBy { ColorUiModelOrder.colorUiModelTypes.indexOf(it::class) }
}
