/*
 * SearchView that reports expansion: after the platform's own expansion work, onViewExpanded, if
 * set, receives this view.
 */
package com.zalvovik.screen.widget

import android.content.Context
import android.support.v7.widget.SearchView

class ExtendedSearchView(context: Context?) : SearchView(context) {
    var onViewExpanded: ((ExtendedSearchView) -> Unit)? = null

    override fun onActionViewExpanded() {
        super.onActionViewExpanded()
        onViewExpanded?.invoke(this)
    }
}
