/*
 * Converts a wishlist item from the API into the domain WishlistModelItem, choosing a 400-sized
 * image URL and parsing both timestamps with Joda DateTime.
 */
package com.zalvovik.data.auth.refresh

import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.data.cloud.api.model.wishlist.WishlistItemDto
import com.zalvovik.data.mapper.UrlMapper
import com.zalvovik.domain.model.WishlistModelItem
import org.joda.time.DateTime

class WishlistItemMapper(
    private val resizeImageMapper: UrlMapper,
) {

    /**
     * DateTime.parse throws on a malformed createdAt or updatedAt, so one bad item also makes
     * WishlistEnvelopeMapper.map fail. A missing isPriceDecreased becomes false.
     */
    fun toWishlistItem(item: WishlistItemDto): WishlistModelItem {
        // Falls back to the original image url when the template yields nothing usable
        val imageUrl = resizeImageMapper
            .replaceSizePlaceholders(item.product.image?.urlTemplate, 400)
            .ifBlank {
                // Runs only when the template result is empty or whitespace; if the product has no
                // image, toSizedUrl receives null here.
                resizeImageMapper.toSizedUrl(item.product.image?.urlOrigin, 400)
            }
        return WishlistModelItem(
            id = item.id,
            productId = item.product.id,
            createdAt = DateTime.parse(item.createdAt),
            updatedAt = DateTime.parse(item.updatedAt),
            title = item.product.title,
            imageUrl = imageUrl,
            dealEndDate = item.product.dealEndDate,
            priceEuro = item.product.priceEuro,
            localPrice = item.product.localPrice?.toItem(),
            priceInPoints = item.product.priceInPoints,
            isPriceDecreased = item.isPriceDecreased ?: false,
            sortValue = item.sortValue,
            bucket = item.bucket,
        )
    }
}
