/*
 * Implements WishlistRemoteSource over CloudApi, with each method making one request and reshaping
 * its response. Responses are unwrapped from envelopes, and added items are converted to
 * WishlistModelItem by the injected mapper. Fetched pages are re-sorted newest first before they
 * are returned. A wishlist-id lookup becomes a Maybe that completes empty when no usable id comes
 * back. No state is shared beyond the injected API and mapper, so calls need no ordering.
 */
package com.zalvovik.data.cloud.repository

import com.zalvovik.data.auth.refresh.WishlistItemMapper
import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.ResponseEnvelope
import com.zalvovik.data.cloud.api.model.wishlist.WishlistBody
import com.zalvovik.data.cloud.api.model.wishlist.WishlistEnvelope
import com.zalvovik.data.cloud.api.model.wishlist.WishlistIdEnvelope
import com.zalvovik.data.cloud.api.model.wishlist.WishlistItemDto
import com.zalvovik.data.cloud.sources.WishlistRemoteSource
import com.zalvovik.domain.model.WishlistModelItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.joda.time.DateTime

internal class CloudWishlistRepository(
    private val apiService: CloudApi,
    private val wishlistDtoToItemMapper: WishlistItemMapper
): WishlistRemoteSource {

    private object ResponseIntExtractor {
        fun extractIntData(it: ResponseEnvelope<Int>): Int = it.data
    }

    override fun fetchWishlistCount(): Single<Int> =
        apiService.getWishlistCount().map (ResponseIntExtractor::extractIntData)

    /**
     * A null bucketId is passed through into the body unchanged, and isForPoints goes to the API
     * as byPoints.
     */
    override fun addToWishlist(
        productId: String,
        isForPoints: Boolean,
        bucketId: String?
    ): Single<WishlistModelItem> = apiService.addToWishlist(
        WishlistBody(productId, bucketId = bucketId),
        byPoints = isForPoints
    ).map {
        wishlistDtoToItemMapper.toWishlistItem(it)
    }

    override fun removeFromWishlist(
        wishlistItemId: String
    ): Completable = apiService.deleteWishlistItem(wishlistItemId).toCompletable()

    private object WishlistSorter {
        // newest items first
        private object CreatedAtComparator : Comparator<WishlistItemDto> {
            override fun compare(first: WishlistItemDto, second: WishlistItemDto): Int {
                // Both timestamps are parsed again on every comparison, and a createdAt that Joda
                // cannot parse throws, failing the whole Single.
                val secondCreatedAt: DateTime = DateTime.parse(second.createdAt)
                val firstCreatedAt: DateTime = DateTime.parse(first.createdAt)
                // The arguments are swapped to sort descending, so an item created at 10:00 comes
                // before one created at 09:00.
                return compareValues(secondCreatedAt, firstCreatedAt)
            }
        }

        // Only the items of this page are reordered; copy keeps every other envelope field as
        // received.
        fun sortByCreatedAt(it: WishlistEnvelope): WishlistEnvelope {
            return it.copy(
                items = it.items.sortedWith(CreatedAtComparator)
            )
        }
    }

    override fun fetchWishlist(
        page: Int,
        pageSize: Int,
        isForPoints: Boolean
    ): Single<WishlistEnvelope> = apiService.getWishlist(
        page, pageSize, byPoints = isForPoints
    ).map(WishlistSorter::sortByCreatedAt)


    private object WishlistIdExtractor {
        // A missing data object or id becomes an empty string, which the blank filter then turns
        // into an empty Maybe.
        fun extractId(it: WishlistIdEnvelope): String = it.data?.id.orEmpty()
    }

    private object NonBlankFilter {
        fun isNotBlank(it: String): Boolean = it.isNotBlank()
    }

    override fun fetchWishlistId(
        productId: String,
        isForPoints: Boolean
    ): Maybe<String> = apiService.checkWishlist(productId, isForPoints)
        .map( WishlistIdExtractor::extractId )
        // only propagate non-blank ids
        .filter ( NonBlankFilter::isNotBlank )
}
