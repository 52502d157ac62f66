/*
 * Groups the listing screen's commands as data classes inside one object. Each command extends the
 * elm Command base, so it can be passed around as a value. Because they are data classes, two
 * commands with the same fields are equal and hash alike.
 */
package com.zalvovik.screen.listing.effects

import com.zalvovik.domain.model.FilterPayload
import com.zalvovik.domain.model.filterpayload.FilterPayloadKey
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.domain.repository.ViewedProduct
import com.zalvovik.elm.Command
import com.zalvovik.screen.product.model.ProductSource

object ListingEvents {
    data class RestartPaging(val params: ListingPageFetchParams) : Command()
    data class LoadCategory(val categoryId: String) : Command()
    data class GoToSubcategory(val categoryId: String) : Command()
    data class GoToProductById(val productId: String, val impressionSource: ProductSource) : Command()
    /**
     * The nullable category, title, position, listing and bucket fields let a product be opened
     * from places that lack them.
     */
    data class GoToProduct(val feedItem: FeedItem, val impressionSource: ProductSource,
                           val categoryId: String?, val sourceCategoryTitle: String?, val position: Int?, val listingId: String?, val bucketId: String?) : Command()
    data class LoadBanners(val categoryId: String) : Command()
    data class RefreshColors(val categoryId: String?, val filter: FilterPayload) : Command()
    /**
     * ChangeFilterCmd and ApplyFilter carry the same fields, so only the command type tells them
     * apart.
     */
    data class ChangeFilterCmd(val key: FilterPayloadKey, val filter: FilterPayload) : Command()
    data class ApplyFilter(val key: FilterPayloadKey, val filter: FilterPayload) : Command()
    data class LogProductSearchedEvent(val totalItemsCount: Int, val searchQuery: String) : Command()
    /**
     * The category id and name may be null, but the page number is required.
     */
    data class LogImpressionSource(val categoryId: String?, val categoryName: String?,
                                   val impressionSource: ProductSource, val page: Int) : Command()

    data class LogViewedProducts(val products: List<ViewedProduct>) : Command()
}
