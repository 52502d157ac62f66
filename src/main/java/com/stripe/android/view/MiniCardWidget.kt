package com.stripe.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.stripe.android.model.Card
import com.zalvovik.domain.model.payment.MaskedCard

/**
 * A saved card shown in one row, as the payment method screen shows the card it will charge: the
 * brand's icon (hidden for a brand Stripe has no icon for), then "brand: … last4" and the holder.
 */
class MiniCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivCardBrand = ImageView(context)
    private val tvCard = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        addView(ivCardBrand, LayoutParams((32 * density).toInt(), (24 * density).toInt()).apply {
            marginEnd = (8 * density).toInt()
        })
        addView(tvCard, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setMaskedCard(maskedCard: MaskedCard) {
        val icon = Card.BRAND_RESOURCE_MAP[maskedCard.brand]
        if (icon != null) {
            ivCardBrand.setImageResource(icon)
            ivCardBrand.visibility = VISIBLE
        } else {
            ivCardBrand.visibility = GONE
        }
        tvCard.text = if (maskedCard.holder.isBlank()) maskedCard.displayText
        else "${maskedCard.displayText}\n${maskedCard.holder}"
    }
}
