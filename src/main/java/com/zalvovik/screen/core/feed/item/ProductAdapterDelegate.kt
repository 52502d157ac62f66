/*
 * Renders product tiles in a feed list by way of the shared delegate base. Each bind copies values
 * already prepared on a ProductItem into a ProductViewHolder's views: discount badge tint and
 * text, image, deal end time, badge strip, a quality label picked from the item's code or quantity
 * limit, and current and struck-through old prices. The old price step reads the quality label's
 * visibility, so the label must be set first.
 */
package com.zalvovik.screen.core.feed.item

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.support.annotation.LayoutRes
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvovik.R
import com.zalvovik.domain.model.feed.FeedItem
import com.zalvovik.screen.core.adapter.BaseAdapterDelegate
import com.zalvovik.screen.core.feed.ProductItem
import com.zalvovik.screen.core.view.hide
import com.zalvovik.screen.core.view.setVisible
import com.zalvovik.utils.setImageUri

/**
 * Layout, deal-of-the-hour switch and click callback are fixed per delegate instance; the default
 * layout is the grid tile, and a null callback makes taps do nothing.
 */
class ProductAdapterDelegate(
    @LayoutRes private val layoutResId: Int = R.layout.item_feed_grid,
    private val dealOfHourEnabled: Boolean = true,
    private val onItemClick: ((FeedItem, position: Int) -> Unit)? = null
) : BaseAdapterDelegate<ProductItem, ProductViewHolder>() {

    override fun canHandleItem(item: Any): Boolean {
        return item is ProductItem
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup) =
        ProductViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ProductViewHolder, item: ProductItem, context: Context) {
        // The position is read when the tap happens, not at bind time, so it follows later moves
        // in the adapter.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item.product, holder.adapterPosition)
        }

        // SRC_ATOP tints the badge background with the item's badge color while keeping the
        // drawable's shape and transparency.
        holder.discountView.background.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(context, item.badgeColor),
                PorterDuff.Mode.SRC_ATOP
            )
        )

        holder.discountView.setVisible(item.hasDiscount)
        holder.discountView.text = item.discountText
        holder.discountView.setTextColor(ResourcesCompat.getColor(holder.itemView.resources, item.textColor, null))

        holder.imageView.setImageUri(item.imageUrl)

        holder.dealOfHourView.setDealEndDate(item.validUntil)

        // With deal-of-the-hour disabled, neither the badge strip nor the deal view is shown even
        // if the item has badges; badges are bound only when the strip is visible.
        val shouldShowBadge = item.hasVisibleBadges() && dealOfHourEnabled
        holder.badgeView.setVisible(shouldShowBadge)
        holder.dealOfHourView.setVisible(dealOfHourEnabled)
        if (shouldShowBadge) {
            holder.badgeView.bind(item.badges)
        }

        holder.badgeView.setBackgroundResource(item.backgroundDrawable)
        // Branches are tried in order, so a code of "ad" or "new" wins over the quantity limit; a
        // limit of exactly 30 gives the gold label, exactly 20 silver, and anything else hides it.
        when {
            item.code == "ad" -> {
                holder.qualityTypeView.text = context.getString(R.string.gold)
                holder.qualityTypeView.background =
                    ContextCompat.getDrawable(context, R.drawable.quantity_type_gold)
                holder.qualityTypeView.setVisible()
            }
            item.code == "new" -> {
                holder.qualityTypeView.text = context.getString(R.string.badge_new)
                holder.qualityTypeView.background =
                    ContextCompat.getDrawable(context, R.drawable.quantity_type_new)
                holder.qualityTypeView.setVisible()
            }
            item.quantityLimit == 30 -> {
                holder.qualityTypeView.text = context.getString(R.string.gold)
                holder.qualityTypeView.background =
                    ContextCompat.getDrawable(context, R.drawable.quantity_type_gold)
                holder.qualityTypeView.setVisible()
            }
            item.quantityLimit == 20 -> {
                holder.qualityTypeView.text = context.getString(R.string.silver)
                holder.qualityTypeView.background =
                    ContextCompat.getDrawable(context, R.drawable.quantity_type_silver)
                holder.qualityTypeView.setVisible()
            }
            else -> holder.qualityTypeView.hide()
        }
        holder.priceView.text = item.priceText

        if (item.hasDiscount) {

            holder.oldPriceView.setVisible()
            // Example: with the label visible, "12,99 €" and "15,49 €" total 14 characters, above
            // 12, so the old price becomes "15..."; at 12 or fewer it is shown in full.
            val length: Int = item.priceText.length + item.priceWithoutDiscountText.length
            // shorten the old price when the quality label leaves too little room
            if (holder.qualityTypeView.visibility == View.VISIBLE && length > 12) {
                holder.oldPriceView.text = item.priceWithoutDiscountText.substring(0,2)+"..."
            } else {
                holder.oldPriceView.text = item.priceWithoutDiscountText
            }

            // OR adds the strike-through flag while keeping the view's other paint flags.
            holder.oldPriceView.paintFlags =
                holder.oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.oldPriceView.hide()
        }
    }
}
