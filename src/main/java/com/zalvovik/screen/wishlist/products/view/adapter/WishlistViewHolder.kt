/*
 * Holds the views of one wishlist cell, looked up once when the holder is created so binding needs
 * no further searches. The casts fail at construction if an id is missing or names a different
 * view type.
 */
package com.zalvovik.screen.wishlist.products.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.widget.DealOfTheHourView

class WishlistViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = itemView.findViewById(R.id.tvTitle) as TextView
    val image: SimpleDraweeView = itemView.findViewById(R.id.ivImage) as SimpleDraweeView
    val likeIcon: ImageView = itemView.findViewById(R.id.ivLike) as ImageView
    val dealOfTheHour: DealOfTheHourView = itemView.findViewById(R.id.dealOfHourView) as DealOfTheHourView
    val badge: View = itemView.findViewById(R.id.badge)
}
