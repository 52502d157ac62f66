/*
 * Shows the cart's money summary in an inflated layout, filling its rows from a CartTotalsUiModel
 * according to the purchase type. Rows are bound once at construction, and showTotals then writes
 * formatted prices into the text views and toggles row groups by the model's has-flags. Online
 * carts show shipping, points, promocode and deposit rows, while offline carts hide the shipping,
 * points and promocode rows and relabel the titles. Nothing is cleared between calls, so any view
 * a branch doesn't touch keeps its earlier state.
 */
package com.zalvovik.screen.cart.view.widget

import android.content.Context
import android.support.constraint.Group
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.zalvovik.R
import com.zalvovik.domain.model.PurchaseType
import com.zalvovik.screen.cart.model.CartTotalsUiModel
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.utils.formatPrice
import com.zalvovik.utils.presentation.ThousandsFormatter

class CartTotalsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.tvItemTotalValue)
    lateinit var tvItemTotalValue: TextView

    @BindView(R.id.shippingAmountLabel)
    lateinit var shippingAmountLabel: View

    @BindView(R.id.shippingAmountTv)
    lateinit var shippingAmountTv: TextView

    @BindView(R.id.groupPointsAmount)
    lateinit var groupPointsAmount: Group

    @BindView(R.id.tvPointsAmountValue)
    lateinit var tvPointsAmountValue: TextView

    @BindView(R.id.tvOrderTotalValue)
    lateinit var tvOrderTotalValue: TextView

    @BindView(R.id.orderAmountLabel)
    lateinit var orderAmountLabel: TextView

    @BindView(R.id.groupPfandAmount)
    lateinit var groupPfandAmount: Group

    @BindView(R.id.tvPfandValue)
    lateinit var tvPfandValue: TextView

    @BindView(R.id.groupFmDiscount)
    lateinit var groupFmDiscount: Group

    @BindView(R.id.tvFmDiscountValue)
    lateinit var tvFmDiscountValue: TextView

    @BindView(R.id.groupPromocodeDiscount)
    lateinit var groupPromocodeDiscount: Group

    @BindView(R.id.tvPromocodeDiscountValue)
    lateinit var tvPromocodeDiscountValue: TextView

    /**
     * Looked up with findViewById on every access rather than bound, so it only resolves after the
     * layout is inflated in init.
     */
    private val tvItemTotalTitle: TextView get() = findViewById(R.id.tvItemTotalTitle)

    private val tvPfandTitle: TextView get() = findViewById(R.id.tvPfandTitle)

    init {
        // Inflation must come before ButterKnife.bind, which resolves the @BindView fields from
        // the views just added under this layout.
        View.inflate(context, R.layout.view_cart_totals, this)
        ButterKnife.bind(this)
    }

    /**
     * Any other purchase type falls into the empty branch and leaves every row as it was.
     */
    fun showTotals(model: CartTotalsUiModel, currencyKey: String, language: String, cartType: PurchaseType) {
        when (cartType) {
            PurchaseType.Online -> {
                // The online item total shows the MSRP price, while the offline branch uses
                // priceWithoutDiscount.
                tvItemTotalValue.text = formatPrice(model.msrpPrice, currencyKey, language)
                shippingAmountTv.text = model.getShippingPriceLabel(resources, currencyKey, language)
                shippingAmountLabel.setVisible(model.isShippingVisible)
                shippingAmountTv.setVisible(model.isShippingVisible)
                tvOrderTotalValue.text = formatPrice(model.total, currencyKey, language)
                groupFmDiscount.setVisible(model.hasDiscount)
                tvFmDiscountValue.text = formatPrice(model.discount, currencyKey, language)
                groupPointsAmount.setVisible(model.hasPriceInPoints)
                // Points are formatted as a grouped number with no currency.
                tvPointsAmountValue.text = ThousandsFormatter.format(model.priceInPoints)
                // The promocode row is driven by the shipping discount fields, not by a separate
                // promocode amount.
                groupPromocodeDiscount.setVisible(model.hasShippingDiscount)
                tvPromocodeDiscountValue.text = formatPrice(model.shippingDiscount, currencyKey, language)
                groupPfandAmount.setVisible(model.hasPfand)
                tvPfandValue.text = formatPrice(model.pfand, currencyKey, language)
            }

            PurchaseType.Offline -> {

                tvItemTotalTitle.text = context.getString(R.string.item_total)
                // getText keeps any styling in the string resource, unlike the getString used for
                // the item title.
                tvPfandTitle.text = context.getText(R.string.pfand_total)
                orderAmountLabel.text = context.getText(R.string.total_price)

                groupPointsAmount.hide()
                groupPromocodeDiscount.hide()
                shippingAmountLabel.hide()
                shippingAmountTv.hide()

                tvItemTotalValue.text = formatPrice(model.priceWithoutDiscount, currencyKey, language)
                tvPfandValue.text = formatPrice(model.pfand, currencyKey, language)
                groupPfandAmount.setVisible(model.hasPfand)
                // The discount value is written, but groupFmDiscount's visibility is not set here,
                // so it stays as the layout or an earlier online call left it.
                tvFmDiscountValue.text = formatPrice(model.discount, currencyKey, language)
                tvOrderTotalValue.text = formatPrice(model.total, currencyKey, language)
            }

            else -> {}
        }

    }
}
