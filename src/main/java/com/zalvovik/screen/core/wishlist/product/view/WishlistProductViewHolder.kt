/*
 * Keeps references to the wishlist row's image, name, price and like views.
 */
package com.zalvovik.screen.core.wishlist.product.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R

class WishlistProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val productImage: SimpleDraweeView
    val productName: TextView
    val productPrice: TextView
    val likeIcon: ImageView

    /**
     * The lookups run once per holder, in init, so each bind uses the stored views instead of
     * searching the view tree.
     */
    init {
        productImage = view.findViewById(R.id.ivProductImage)
        productName = view.findViewById(R.id.tvProductName)
        productPrice = view.findViewById(R.id.tvProductPrice)
        likeIcon = view.findViewById(R.id.ivLike)
    }
}
