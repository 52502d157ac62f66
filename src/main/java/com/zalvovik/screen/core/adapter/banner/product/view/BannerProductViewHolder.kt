/*
 * Holds the image, price and discount views of one slider banner product row, found once by id
 * when the holder is created.
 */
package com.zalvovik.screen.core.adapter.banner.product.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R

class BannerProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val productImage: SimpleDraweeView = itemView.findViewById(R.id.ivProductImage)
    val price: TextView = itemView.findViewById(R.id.tvPrice)
    val discount: TextView = itemView.findViewById(R.id.tvDiscount)

}
