/*
 * Chooses the product source that the feed records as the impression source when a product is
 * opened.
 */
package com.zalvovik.screen.main.page.feed

import com.zalvovik.domain.model.feed.FeedSection
import com.zalvovik.screen.main.page.model.OpenFeedPageParameters
import com.zalvovik.screen.product.model.ProductSource
import org.joda.time.DateTime

fun productModelFor(date: DateTime? = null, parameters: OpenFeedPageParameters) = when {
    // A deal end date still in the future takes priority over the feed mode; a null or past date
    // falls through. Modes other than BestSellers and Discover use the catalogue source, with an
    // empty title when none is given.
    date?.isAfterNow() == true -> ProductSource.DealOfHour
    parameters.feedMode == FeedSection.BestSellers -> ProductSource.Bestsellers
    parameters.feedMode == FeedSection.Discover -> ProductSource.Home
    else -> ProductSource.MenuCatalogue(
        parameters.categoryId,
        parameters.sourceCategoryTitle ?: "",
    )
}
