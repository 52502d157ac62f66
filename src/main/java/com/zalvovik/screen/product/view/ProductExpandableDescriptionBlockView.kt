/*
 * A vertical, ripple-backed block that shows a product description in an ExpandableTextView. A tap
 * anywhere on the block toggles the expansion. The report button is hidden at first and is shown
 * only while the expansion callback reports the text as expanded.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.utils.setRippleBackground

class ProductExpandableDescriptionBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val descriptionPreview: ExpandableTextView
    private val reportButton: TextView

    init {
        inflate(context, R.layout.view_product_expandable_description_block, this)
        descriptionPreview = findViewById(R.id.tvProductDetailsPreview)
        reportButton = findViewById(R.id.tvReportProduct)
        this.setRippleBackground()
        orientation = VERTICAL
        setOnClickListener {
            descriptionPreview.updateExpansion()
        }
        // The callback drives the report button's visibility, so expanding shows it and collapsing
        // hides it again.
        descriptionPreview.onExpandChange = { isExpanded ->
            ViewUtils.setVisible(reportButton, isExpanded)
        }
        ViewUtils.hide(reportButton)
    }

    fun setDescription(description: String) {
        descriptionPreview.text = description
    }

    fun setReportClickListener(action: () -> Unit) {
        reportButton.setOnClickListener { action() }
    }

}
