/*
 * Rebuilds a FeedItem from a cached ProductEntity, the reverse of FeedItemToCacheMapper. Fields
 * the entity lacks get empty defaults, and dealEndDate is the moment of mapping.
 */
package com.zalvovik.data.mapper.store

import com.zalvovik.data.cache.entity.ProductEntity
import com.zalvovik.data.cloud.api.model.LocalPriceDto
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.feed.FeedItem
import org.joda.time.DateTime

class  RecentProductMapper : Mapper<ProductEntity, FeedItem>() {
    override fun map(item: ProductEntity): FeedItem {
        // This zero EUR price is used whenever the stored price or currencyKey is null.
        val emptyPrice = LocalPriceItem(value = 0, currencyKey = "EUR")
        return FeedItem(
            id = item.id,
            title = item.name,
            imageUrl = item.imageUrl,
            priceLocal = item.priceWithDiscount?.let { price ->
                item.currencyKey?.let {
                    // The stored integer is read as hundredths. For example, 1999 with key k
                    // becomes LocalPriceDto(19.99, 1999, k, "") before toItem().
                    LocalPriceDto(price.toDouble() / 100, price, it, "")
                }
            }?.toItem() ?: emptyPrice,
            shippingPrice = item.shippingPriceWithDiscount?.let { price ->
                item.currencyKey?.let {
                    // Shipping follows the same rule. An entry written by FeedItemToCacheMapper
                    // stores 0, which gives a zero price in the entry's currency, or the EUR
                    // fallback when currencyKey is null.
                    LocalPriceDto(price.toDouble() / 100, price, it, "")
                }
            }?.toItem() ?: emptyPrice,
            meta = null,
            countReviews = 0,
            rating = 0f,
            withoutDiscountPrice = null,
            shortTitle = null,
            sourceTitle = "",
            discount = 0,
            dealEndDate = DateTime(),
            badges = emptyList(),
            priceInPoints = null
        )
    }
}
