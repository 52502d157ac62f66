/*
 * Declares a single injection point for a suggestions wrapper, whose parameter accepts null.
 */
package com.zalvovik.di

import com.zalvovik.screen.widget.suggestion.SuggestionsWrapper

interface SuggestionsInjector {
    fun inject(target: SuggestionsWrapper?)

    class Placeholder
}
