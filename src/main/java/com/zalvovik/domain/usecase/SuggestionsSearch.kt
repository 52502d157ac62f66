/*
 * Fetches search suggestions for a query and an optional type, mapping each returned item through
 * toItem.
 */
package com.zalvovik.domain.usecase

import com.zalvovik.data.cloud.api.CloudApi
import com.zalvovik.data.cloud.api.model.toItem
import com.zalvovik.domain.model.TextValue
import io.reactivex.Single

class SuggestionsSearch(private val apiService: CloudApi) {
    fun searchSuggestions(query: String, type: String?): Single<List<TextValue>> {
        // A blank query such as "  " skips the network and yields an empty list. A null items
        // field also yields an empty list.
        if (query.isBlank()) return Single.just(emptyList())
        return apiService.suggest(query, type).map { envelope -> envelope.items?.map { it.toItem() } ?: emptyList() }
    }
}
