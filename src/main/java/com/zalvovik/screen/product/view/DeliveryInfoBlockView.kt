/*
 * Shows a single line with the shipping price and the delivery time range. setModel formats the
 * price as EUR with the "de" locale, or uses the free-shipping string when the price is near zero.
 * It then fills a format string with the price, minDays and maxDays.
 */
package com.zalvovik.screen.product.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.utils.AppUtils

class DeliveryInfoBlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    @BindView(R.id.tvShippingPriceAndTime) protected lateinit var tvShippingPriceAndTime: TextView

    init {
        View.inflate(context, R.layout.view_delivery_info_block, this)
        ButterKnife.bind(this)
    }

    fun setModel(model: DeliveryModel) {
        // Compares within a tolerance rather than to exactly 0.0, so values such as 0.004 or
        // -0.005 also count as free.
        val price: String = if (Math.abs(model.price) < 0.01) {
            resources.getString(R.string.product_delivery_shipping_free)
        } else {
            AppUtils.formatPrice(model.price, "EUR", "de")
        }
        tvShippingPriceAndTime.text = resources.getString(R.string.product_delivery_shipping_price_and_time,
                price, model.minDays, model.maxDays)
    }

    data class DeliveryModel @JvmOverloads constructor(val price: Double = 0.0, val minDays: Int = 0, val maxDays: Int = 0) {

        companion object {
            /**
             * An all-zero model; passed to setModel, it shows the free-shipping text with 0 and 0
             * days.
             */
            val DEFAULT: DeliveryModel = DeliveryModel()
        }
    }
}
