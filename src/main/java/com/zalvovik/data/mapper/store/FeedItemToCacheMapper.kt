/*
 * Saves a FeedItem as a partial ProductEntity in the cache. Each entity is stamped with the
 * current time at mapping.
 */
package com.zalvovik.data.mapper.store

import com.zalvovik.data.cache.entity.ProductEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.feed.FeedItem
import org.joda.time.DateTime

class FeedItemToCacheMapper : Mapper<FeedItem, ProductEntity>() {
    /**
     * Only the id, image, title and discounted local price are kept, and isFull is false.
     * shippingPriceWithDiscount is always 0, so RecentProductMapper later reads a zero shipping
     * price in the item's currency.
     */
    override fun map(item: FeedItem): ProductEntity = with(item) {
        ProductEntity(
            id = id,
            imageUrl = imageUrl,
            name = title,
            priceWithDiscount = priceLocal.value,
            currencyKey = priceLocal.currencyKey,
            shippingPriceWithDiscount = 0,
            insertedInCacheAt = DateTime.now(),
            isFull = false,
        )
    }
}
