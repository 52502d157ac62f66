/*
 * Turns a wishlist API envelope into a domain page of wishlist items. Each item goes through
 * WishlistItemMapper, then PaginatorMapper joins the converted list with the envelope's paging
 * data.
 */
package com.zalvovik.data.auth.refresh

import com.zalvovik.data.cloud.api.model.wishlist.WishlistEnvelope
import com.zalvovik.data.mapper.Mapper
import com.zalvovik.data.mapper.PaginatorMapper
import com.zalvovik.domain.model.Paginator
import com.zalvovik.domain.model.WishlistModelItem

class WishlistEnvelopeMapper(
    private val paginatorMapper: PaginatorMapper,
    private val wishlistItemMapper: WishlistItemMapper,
) : Mapper<WishlistEnvelope, Paginator<WishlistModelItem>>() {

    override fun map(item: WishlistEnvelope): Paginator<WishlistModelItem> {
        // Items are converted in list order, so the page keeps the order the envelope delivered.
        return paginatorMapper.toPage(
            item = item.paginator,
            list = item
                .items
                .map(wishlistItemMapper::toWishlistItem)
        )
    }
}
