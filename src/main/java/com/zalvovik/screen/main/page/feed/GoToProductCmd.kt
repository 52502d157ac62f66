/*
 * Command to open a product, with its list position, listing id and optional bucket.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.elm.Command

data class GoToProductCmd(
    val item: FeedItem,
    val position: Int,
    val listingId: String,
    val bucketId: String?
) : Command()
