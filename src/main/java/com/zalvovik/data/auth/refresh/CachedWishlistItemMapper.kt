/*
 * Rebuilds a domain wishlist item from its cached WishlistEntity row, the reverse of
 * WishlistItemToCacheMapper, copying stored dates and prices field by field.
 */
package com.zalvovik.data.auth.refresh

import com.zalvovik.data.cache.entity.WishlistEntity
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.domain.model.LocalPriceItem
import com.zalvovik.domain.model.WishlistModelItem

class CachedWishlistItemMapper : Mapper<WishlistEntity, WishlistModelItem>() {

    /**
     * A local price is rebuilt only when the stored amount and currency key are both non-null. If
     * either is null, the item has no local price. The entity's isForPoints flag is not read back.
     */
    override fun map(item: WishlistEntity) = WishlistModelItem(
        id = item.wishlistId,
        productId = item.productId,
        createdAt = item.createdAtDate,
        updatedAt = item.updatedAtDate,
        title = item.title,
        imageUrl = item.imageUrl,
        dealEndDate = item.dealEndDate,
        priceEuro = item.priceEuro,
        localPrice = item.localPrice?.let { value ->
            item.currencyKey?.let { currencyKey -> LocalPriceItem(value, currencyKey) }
        },
        priceInPoints = item.priceInPoints,
        isPriceDecreased = item.isPriceDecreased,
        sortValue = item.sortValue,
        bucket = item.bucket,
    )
}
