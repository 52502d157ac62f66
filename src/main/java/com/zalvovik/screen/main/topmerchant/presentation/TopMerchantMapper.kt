/*
 * Converts domain TopMerchantInfoItem entries into TopMerchantViewData rows, one row per item in
 * the same order, with liking always switched off and hidden.
 */
package com.zalvovik.screen.main.topmerchant.presentation

import com.zalvovik.domain.model.merchant.MerchantModel
import com.zalvovik.domain.model.merchant.TopMerchantInfoItem

class TopMerchantMapper {

    fun toViewData(info: TopMerchantInfoItem): TopMerchantViewData {
        // The icon text is the first character of the trimmed name, capitalized, so "  zalvo"
        // gives "Z" and a blank name gives an empty string.
        return TopMerchantViewData(
            id = info.id,
            image = info.image,
            merchantName = info.name,
            merchantIconText = info.name.trim().take(1).capitalize(),
            rating = calculateRating(info),
            isLiked = false,
            isLikeVisible = false
        )
    }

    fun toViewDataList(items: List<TopMerchantInfoItem>): List<TopMerchantViewData> {
        return items.map { toViewData(it) }
    }

    /**
     * The rating scale is left entirely to MerchantModel.normalizeRating.
     */
    private fun calculateRating(info: TopMerchantInfoItem): Float {
        return MerchantModel.normalizeRating(info.rating)
    }
}
