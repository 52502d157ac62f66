/*
 * Inflates the empty-products layout into itself as a vertical LinearLayout; the JvmOverloads
 * constructor lets it be created from code or XML.
 */
package com.zalvovik.screen.listing.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalvovik.R

class ListingEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_products_empty, this)
        orientation = VERTICAL
    }
}
