/*
 * Turns each string from the category button stream into an OnCategoryFeedTabUpdated message
 * carrying that string.
 */
package com.zalvovik.screen.main.page.feed

import io.reactivex.functions.Function

internal object CategoryTabMapper : Function<String, OnCategoryFeedTabUpdated> {
    override fun apply(it: String): OnCategoryFeedTabUpdated {
        return OnCategoryFeedTabUpdated(it)
    }
}
