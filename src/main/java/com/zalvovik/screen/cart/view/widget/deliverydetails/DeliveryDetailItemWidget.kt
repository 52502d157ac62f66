/*
 * A horizontal row that shows a fixed title and a value, where the value falls back to a
 * placeholder text when it is empty. The title and placeholder are read once from the ddiTitle and
 * ddiPlaceholder XML attributes during construction. After that, setValue is the only way to
 * change what the row shows.
 */
package com.zalvovik.screen.cart.view.widget.deliverydetails

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R

class DeliveryDetailItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.tvDeliveryItemTitle)
    lateinit var tvDeliveryItemTitle: TextView
    @BindView(R.id.tvDeliveryItemValue)
    lateinit var tvDeliveryItemValue: TextView

    private val titleText: String
    private val placeholder: String

    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.view_delivery_details_selector, this)
        // Binding must follow the inflate call, because the bound TextViews exist only once the
        // layout is inflated, and reading a lateinit field before binding throws.
        ButterKnife.bind(this)

        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs,
                R.styleable.DeliveryDetailItemWidget, defStyleAttr, 0)
            // The placeholder is shown for an empty value.
            titleText = ta.getString(R.styleable.DeliveryDetailItemWidget_ddiTitle) ?: ""
            placeholder = ta.getString(R.styleable.DeliveryDetailItemWidget_ddiPlaceholder) ?: ""
            // The TypedArray is recycled right after both strings are read, since nothing uses it
            // later.
            ta.recycle()
        } else {
            titleText = ""
            placeholder = ""
        }
        tvDeliveryItemTitle.text = titleText
        tvDeliveryItemValue.text = placeholder
    }

    fun setValue(value: String){
        // For example, setValue("") shows the placeholder and setValue("abc") shows "abc".
        tvDeliveryItemValue.text = if (value.isEmpty()) placeholder else value
    }
}
