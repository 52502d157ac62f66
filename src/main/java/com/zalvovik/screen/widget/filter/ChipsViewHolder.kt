/*
 * Turns a ChipsModel into the text of one chip, looking up the label and delete views once per
 * holder. bind picks a string resource for each subtype. Price chips use range, lower-bound or
 * upper-bound wording depending on which bounds are set, and each price is formatted with the
 * chip's currency and country. The delete button is public so that the adapter can attach its
 * click handler.
 */
package com.zalvovik.screen.widget.filter

import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalvovik.R
import com.zalvovik.utils.ErrorUtils
import com.zalvovik.utils.AppUtils

class ChipsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val tvLabel: TextView = view.findViewById(R.id.tvLabel)
    val btnDelete: ImageView = view.findViewById(R.id.btnDelete)

    private val res: Resources = view.resources

    fun bind(model: ChipsModel) {
        tvLabel.text = when (model) {
            is ChipsModel.ColorChipsModel -> {
                res.getString(R.string.chips_color, model.color.label)
            }
            is ChipsModel.PriceChipsModel -> {
                createLabelForPriceChips(model)
            }
            is ChipsModel.BooleanFlagChipsModel -> {
                createLabelForBooleanChips(model)
            }
            is ChipsModel.CategoryChipsModel -> {
                model.categoryName
            }
        }
    }

    private fun createLabelForPriceChips(model: ChipsModel.PriceChipsModel): String {
        return when {
            // Example: priceFrom 10.0 with priceTo 50.0 gives the from-to string, priceFrom 10.0
            // alone gives chips_price_from, and priceTo alone gives chips_price_to.
            model.priceFrom != null && model.priceTo != null ->
                res.getString(
                        R.string.chips_price_from_to,
                        AppUtils.formatPrice(model.priceFrom, model.currencyKey, model.countryCode),
                        AppUtils.formatPrice(model.priceTo, model.currencyKey, model.countryCode)
                )
            model.priceFrom != null ->
                res.getString(R.string.chips_price_from, AppUtils.formatPrice(model.priceFrom, model.currencyKey, model.countryCode))

            model.priceTo != null -> res.getString(R.string.chips_price_to, AppUtils.formatPrice(model.priceTo, model.currencyKey, model.countryCode))
            else -> {
                // Both bounds null has no wording, so the case is logged through ErrorUtils and
                // the chip shows empty text instead of throwing during binding.
                ErrorUtils.logException(IllegalArgumentException("PriceChipsModel: Cannot handle when priceFrom and priceTo is null"))
                return ""
            }
        }

    }

    private fun createLabelForBooleanChips(model: ChipsModel.BooleanFlagChipsModel): String {

        // This when covers every FilterFlagType constant and has no else branch, so a new constant
        // will not compile until it gets a string here.
        return when (model.type) {
            FilterFlagType.Bestsellers -> res.getString(R.string.best_seller)
            FilterFlagType.Freeshipping -> res.getString(R.string.free_shipping)
            FilterFlagType.HighRatedMerchants -> res.getString(R.string.high_seller_rating)
            FilterFlagType.HighRatedProducts -> res.getString(R.string.high_product_rating)
            FilterFlagType.Gold -> res.getString(R.string.gold_products)
            FilterFlagType.Silver -> res.getString(R.string.silver_products)
            FilterFlagType.NewProduct -> res.getString(R.string.new_products)
        }
    }
}
