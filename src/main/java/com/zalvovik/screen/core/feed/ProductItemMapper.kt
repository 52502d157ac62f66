/*
 * Turns domain FeedItems into ProductItems, formatting prices with the user's country language and
 * string resources from ResourceManager. The badge colour, text colour and background drawable are
 * fixed resource ids shared by every item. toItems maps each element through toItem in order, so
 * the output has the same length and order as the input.
 */
package com.zalvovik.screen.core.feed

import com.zalvovik.R
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.core.ResourceManager
import com.zalvovik.utils.AppUtils

class ProductItemMapper(
    private val resourceManager: ResourceManager
) {

    @Suppress("PrivatePropertyName")
    private val badgeColor = R.color.brandYellow

    @Suppress("PrivatePropertyName")
    private val textColor = R.color.black

    @Suppress("PrivatePropertyName")
    private val backgroundDrawable = R.drawable.rectangle_rounded_top_right

    fun toItems(items: List<FeedItem>, userCountryLanguage: String): List<ProductItem> {
        return items.map {
            toItem(it, userCountryLanguage) }
    }

    fun toItem(item: FeedItem, userCountryLanguage: String): ProductItem {
        // A discount of 0 or below counts as no discount, for example 0 gives false and 15 gives
        // true.
        val hasDiscount = item.discount > 0
        // The discount text is formatted even when there is no discount, so callers should check
        // hasDiscount before showing it.
        val discount = resourceManager.getFormattedString(R.string.discount_minus_percent, item.discount)
        // A null price without discount becomes an empty string rather than null.
        val priceWithoutDiscount = item.withoutDiscountPrice?.let { AppUtils.formatLocalPrice(it, userCountryLanguage) } ?: ""
        val priceString = formatPrice(item, userCountryLanguage)
        val imageUrl = item.imageUrl
        val validUntil = item.dealEndDate
        val badges = item.badges
        val badgeColor = badgeColor
        val textColor = textColor
        val backgroundDrawable = backgroundDrawable
        val quantityLimit = item.quantityType
        val code = item.bucketType

        // hasDiscount is passed both as the public flag and as the private isDiscounted value.
        return ProductItem(item, hasDiscount, discount, priceWithoutDiscount, hasDiscount, priceString, imageUrl, validUntil,
            badges, badgeColor, textColor, backgroundDrawable, quantityLimit, code)
    }

    private fun formatPrice(item: FeedItem, userCountryLanguage: String): String {
        // Items flagged with from get the formatted local price wrapped in the feed_price_from
        // string; others get the bare formatted price.
        return if (item.from) {
            resourceManager.getFormattedString(R.string.feed_price_from, AppUtils.formatLocalPrice(item.priceLocal, userCountryLanguage))
        } else {
            AppUtils.formatLocalPrice(item.priceLocal, userCountryLanguage)
        }
    }
}
