/*
 * Contract SuggestionPresenter calls to render results, start searches and report a cleared
 * search.
 */
package com.zalvovik.screen.widget.suggestion

import com.zalvovik.domain.model.TextValue

interface SuggestionsView {

    fun renderSuggestions(items: List<TextValue>)

    fun hideSearch()

    fun raiseSearchClearedEvent()

    fun startSearch(query: String)
}
