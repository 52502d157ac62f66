/*
 * Maps banner product items to display models with formatted prices, a discount label and a badge
 * colour pair. The colour pair is chosen once, in the constructor, from the Color2 value that
 * SettingsRepository returns.
 */
package com.zalvovik.screen.core.di.mapping

import com.zalvovik.R
import com.zalvovik.domain.model.common.Color2 as Color
import com.zalvovik.domain.model.banner.BannerProductItem
import com.zalvovik.domain.repository.SettingsRepository
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.utils.AppUtils.formatLocalPrice

class BannerProductUiMapper(
    abTestRepository: SettingsRepository,
    private val resourceManager: ResourceManager
) {

    /**
     * Settings are read only at construction, so the colours stay fixed for this mapper's
     * lifetime.
     */
    private val abTestVariant = abTestRepository.getSettings()
    private val backgroundColorResId: Int
    private val textColorResId: Int

    init {
        // Both when blocks have no else branch, so any new Color2 value must be added to each.
        backgroundColorResId = when (abTestVariant) {
            Color.Yellow -> R.color.brandYellow
            Color.Pink -> R.color.brandPink_Alpha_80
            Color.Red -> R.color.red_10
        }

        textColorResId = when (abTestVariant) {
            Color.Yellow -> R.color.black
            Color.Pink -> R.color.white
            Color.Red -> R.color.white
        }
    }

    fun toUiModel(product: BannerProductItem, userCountryLanguage: String): BannerProductUiModel {
        // Zero or negative discounts hide the badge. For example, a discount of 15 gives true, and
        // discountText is formatted with 15.
        val showDiscount = product.discount > 0

        return BannerProductUiModel(
            product = product,
            showDiscount = showDiscount,
            discountText = resourceManager.getFormattedString(R.string.discount_minus_percent, product.discount),
            priceWithoutDiscountText = product.withoutDiscountPrice?.let {
                formatLocalPrice(it, userCountryLanguage)
            },
            priceText = formatLocalPrice(product.priceLocal, userCountryLanguage),
            image = product.image,
            discountImageTintResId = backgroundColorResId,
            discountTextColorResId = textColorResId
        )
    }
}
