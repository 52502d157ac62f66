/*
 * Flattens a domain wishlist item into a WishlistEntity row for the cache, splitting the local
 * price into amount and currency key; CachedWishlistItemMapper reads these rows back.
 */
package com.zalvovik.data.auth.refresh

import com.zalvovik.data.cache.entity.WishlistEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.WishlistModelItem

class WishlistItemToCacheMapper : Mapper<Pair<WishlistModelItem, Boolean?>, WishlistEntity>() {

    /**
     * The pair's Boolean decides isForPoints. When it is null, the flag is inferred from the
     * points price: 250 gives true, while 0, a negative value or null gives false.
     */
    override fun map(itemAndIsForPoints: Pair<WishlistModelItem, Boolean?>): WishlistEntity {
        val item = itemAndIsForPoints.first
        return WishlistEntity(
            wishlistId = item.id,
            productId = item.productId,
            createdAtDate = item.createdAt,
            updatedAtDate = item.updatedAt,
            isForPoints = itemAndIsForPoints.second
                ?: ((item.priceInPoints ?: 0) > 0),
            title = item.title,
            imageUrl = item.imageUrl,
            dealEndDate = item.dealEndDate,
            priceEuro = item.priceEuro,
            localPrice = item.localPrice?.value,
            currencyKey = item.localPrice?.currencyKey,
            priceInPoints = item.priceInPoints,
            isPriceDecreased = item.isPriceDecreased,
            sortValue = item.sortValue,
            bucket = item.bucket,
        )
    }
}
