/*
 * Inflates a price-range block with a currency label, "from" and "to" inputs and an error label,
 * and binds them into public fields. It reads no XML attributes and has no logic of its own, so
 * the code that holds the view reads and sets every field.
 */
package com.zalvovik.screen.filter.filters.view.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R

class FilterPriceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    @BindView(R.id.tvPriceCurrency) lateinit var tvPriceCurrency: TextView
    @BindView(R.id.etPriceFrom) lateinit var etPriceFrom: EditText
    @BindView(R.id.etPriceTo) lateinit var etPriceTo: EditText
    @BindView(R.id.tvError) lateinit var tvError: TextView


    init {
        inflate(context, R.layout.view_filter_price, this)
        // The public lateinit fields can be used only after this bind call.
        ButterKnife.bind(this)
    }

}
