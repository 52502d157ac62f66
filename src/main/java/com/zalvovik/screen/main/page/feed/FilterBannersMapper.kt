/*
 * Keeps only the banner and row pairs whose model is an image banner or one of the four product
 * slider variants: plain or timer, loaded or placeholder.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.screen.core.banner.model.BannerUiModel
import com.zalvovik.screen.core.banner.model.ImageBannerUiModel
import com.zalvovik.screen.core.banner.model.ProductSliderBannerUiModel
import com.zalvovik.screen.core.banner.model.ProductSliderPlaceholderBannerUiModel
import com.zalvovik.screen.core.banner.model.ProductSliderTimerBannerUiModel
import com.zalvovik.screen.core.banner.model.ProductSliderTimerPlaceholderBannerUiModel
import io.reactivex.functions.Function

internal object FilterBannersMapper : Function<List<Pair<BannerUiModel, Int>>, List<Pair<BannerUiModel, Int>>> {
    override fun apply(it: List<Pair<BannerUiModel, Int>>): List<Pair<BannerUiModel, Int>> {
        // Filters on the model type alone and ignores the row number; the order of the pairs is
        // kept, and an empty list yields an empty list.
        return it.filter { (banner, i) ->
            when (banner) {
                is ImageBannerUiModel,
                is ProductSliderPlaceholderBannerUiModel, is ProductSliderBannerUiModel,
                is ProductSliderTimerBannerUiModel, is ProductSliderTimerPlaceholderBannerUiModel -> true
                else -> false
            }
        }
    }
}
