/*
 * Sealed family of tab messages, each carrying the feed category it came from.
 * OnScrolledToPosition also carries the scroll position.
 */
package com.zalvovik.screen.main.events

import com.zalvovik.elm.Message as Msg

sealed class ShazamableTabMsg : Msg() {
    data class OnLoadedItems(val categoryId: String) : ShazamableTabMsg() {
    }

    data class OnRefreshedItems(val categoryId: String) : ShazamableTabMsg() {
    }

    data class OnPageLoadingFailed(val categoryId: String) : ShazamableTabMsg() {
    }

    data class OnPageRefreshingFailed(
        val categoryId: String
    ) : ShazamableTabMsg()

    data class OnProductClick(val categoryId: String) : ShazamableTabMsg() {
    }

    data class OnScrolledToPosition(val categoryId: String, val position: Int) : ShazamableTabMsg()
}
