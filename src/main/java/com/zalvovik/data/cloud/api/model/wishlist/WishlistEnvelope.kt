/*
 * One page of wishlist items: the data key fills items, and paginator carries the paging details
 * as PaginatorDto.
 */
package com.zalvovik.data.cloud.api.model.wishlist

import com.zalvovik.data.cloud.api.model.PaginatorDto
import com.google.gson.annotations.SerializedName

data class WishlistEnvelope(
    @SerializedName("data") val items: List<WishlistItemDto>,
    @SerializedName("paginator") val paginator: PaginatorDto
)
