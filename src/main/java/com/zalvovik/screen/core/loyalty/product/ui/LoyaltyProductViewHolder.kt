/*
 * Caches the product row's image, name and price views once per holder. The image is a Fresco
 * SimpleDraweeView, which the delegate loads through setImageUri.
 */
package com.zalvovik.screen.core.loyalty.product.ui

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R

class LoyaltyProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val productImage: SimpleDraweeView = itemView.findViewById(R.id.ivProductImage)
    val productName: TextView = itemView.findViewById(R.id.tvProductName)
    val productPrice: TextView = itemView.findViewById(R.id.tvProductPrice)
}
