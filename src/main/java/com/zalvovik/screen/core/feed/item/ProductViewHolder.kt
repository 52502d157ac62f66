/*
 * Caches every view a product tile binds, looked up by id once when the holder is created; the
 * inflated layout must contain all seven ids, since each lookup is assigned to a non-null
 * property.
 */
package com.zalvovik.screen.core.feed.item

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.widget.BadgeView
import com.zalvovik.screen.widget.DealOfTheHourView

class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A Fresco view, so the delegate sets the image from a URL rather than a bitmap.
     */
    val imageView: SimpleDraweeView = itemView.findViewById(R.id.image)

    val priceView: TextView = itemView.findViewById(R.id.tvPrice)

    val oldPriceView: TextView = itemView.findViewById(R.id.tvOldPrice)
    val badgeView: BadgeView = itemView.findViewById(R.id.badge)
    val qualityTypeView: TextView = itemView.findViewById(R.id.qualityType)
    val dealOfHourView: DealOfTheHourView = itemView.findViewById(R.id.dealOfHourView)

    val discountView: TextView = itemView.findViewById(R.id.discountTextView)

}
