/*
 * Holds the views of one item_cart row, each looked up once when the holder is built, so that
 * binding does not search the view tree again. The msrpPrice and sellerPrefix fields are nullable
 * because findViewById may find no view with their ids in the inflated layout. The binding code
 * guards them with safe calls. The one-time strikethrough on the MSRP price is applied at
 * construction and kept across rebinds.
 */
package com.zalvovik.screen.core.cartitem

import android.support.constraint.Group
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.core.view.strikeThrough
import com.zalvovik.screen.widget.DealOfTheHourView

class CartItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = itemView.findViewById(R.id.cartItemName)
    val image: SimpleDraweeView = itemView.findViewById(R.id.cartItemImageView)

    val imageNotActiveBackground: View = itemView.findViewById(R.id.cartItemImageNotActiveBackground)
    val notActiveText: TextView = itemView.findViewById(R.id.cartItemNotActiveText)

    /**
     * This is null when the inflated layout has no tvMsrpPrice view. The init block and bind both
     * use safe calls on it.
     */
    val msrpPrice: TextView? = itemView.findViewById(R.id.tvMsrpPrice)
    val price: TextView = itemView.findViewById(R.id.cartItemPriceValue)

    val pfandLabel: TextView = itemView.findViewById(R.id.tvPfandLabel)
    val pfandValue: TextView = itemView.findViewById(R.id.tvPfandValue)

    val shippingValue: TextView = itemView.findViewById(R.id.cartItemShippingValue)
    val shippingGroup: View = itemView.findViewById(R.id.groupShipping)
    val props: TextView = itemView.findViewById(R.id.cartItemProps)
    val countValue: TextView = itemView.findViewById(R.id.cartItemCountValue)
    val discountValue: TextView = itemView.findViewById(R.id.cartDiscountValue)
    /**
     * This is a ConstraintLayout Group, so setting its visibility changes every view it references
     * together.
     */
    val discountGroup: Group = itemView.findViewById(R.id.groupDiscount)
    val deliveryTitle: TextView = itemView.findViewById(R.id.tvDeliveryItemTitle)
    val deliveryValue: TextView = itemView.findViewById(R.id.tvDeliveryItemValue)
    val countRemove: ImageView = itemView.findViewById(R.id.cartItemCountRemove)
    val countAdd: ImageView = itemView.findViewById(R.id.cartItemCountAdd)
    val seller: TextView = itemView.findViewById(R.id.cartItemSeller)
    /**
     * This is nullable for the same reason as msrpPrice. bind toggles it together with seller.
     */
    val sellerPrefix: TextView? = itemView.findViewById(R.id.cartItemSellerPrefix)

    val vatFree: TextView = itemView.findViewById(R.id.vatFree)

    val wheelTimerText: TextView = itemView.findViewById(R.id.cartItemImageWheelTimerText)
    val wheelTimerBackground: View = itemView.findViewById(R.id.cartItemImageWheelTimerBackground)

    val dealOfHourView: DealOfTheHourView = itemView.findViewById(R.id.dealOfHourView)

    val checkbox: ImageView = itemView.findViewById(R.id.ivCheckbox)
    val background: View = itemView.findViewById(R.id.vBackground)
    /**
     * The strikethrough is done once here rather than in bind, because the holder is reused and
     * the style does not depend on the item.
     */
    init {
        msrpPrice?.strikeThrough()
    }
}
