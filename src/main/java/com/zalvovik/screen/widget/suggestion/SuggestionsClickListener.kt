/*
 * Callbacks for the suggestion search UI: closing, clearing, tapping the shadow, submitting a
 * query and choosing a category.
 */
package com.zalvovik.screen.widget.suggestion

import com.zalvovik.domain.model.CategorizedTextValue

interface SuggestionsClickListener {

    fun onSearchCloseButtonClicked(view: SuggestionsWrapper)

    fun onSearchCleared()

    fun onShadowClicked()

    fun onSearchSubmitted(query: String)

    fun onCategoryChosen(category: CategorizedTextValue)
}
