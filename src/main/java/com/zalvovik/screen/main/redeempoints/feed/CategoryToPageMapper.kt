/*
 * Turns each category string into an OnCategoryFeedTabUpdated message for the presenter's category
 * stream.
 */
package com.zalvovik.screen.main.redeempoints.feed

import com.zalvovik.screen.main.page.feed.OnCategoryFeedTabUpdated
import io.reactivex.functions.Function

object CategoryToPageMapper : Function<String, OnCategoryFeedTabUpdated> {

    override fun apply(it: String): OnCategoryFeedTabUpdated {
        return it.toCategoryPage()
    }
}

/**
 * The flag passed is always true.
 */
private fun String.toCategoryPage() = OnCategoryFeedTabUpdated(this, true)
