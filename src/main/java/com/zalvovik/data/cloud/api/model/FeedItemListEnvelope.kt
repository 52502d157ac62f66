/*
 * Wraps one page of feed items, read from the "data" key, together with its paginator.
 */
package com.zalvovik.data.cloud.api.model

import com.google.gson.annotations.SerializedName

class FeedItemListEnvelope(
    @field:SerializedName("data")
    val items: List<FeedItemDto>,
    @field:SerializedName("paginator")
    val paginator: PaginatorDto
)
