/*
 * Holds one merchant row in the list. The init block fills the @BindView fields, and bind then
 * writes one TopMerchantViewData into them. bind also makes a row click report the merchant's id.
 * Every bind sets the text, rating, wishlist visibility, icon and tint again, so a reused holder
 * keeps nothing from the merchant it showed before.
 */
package com.zalvovik.screen.main.topmerchant.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils
import com.zalvovik.screen.main.topmerchant.presentation.TopMerchantViewData
import com.zalvovik.utils.setResponsiveImage

import me.zhanghai.android.materialratingbar.MaterialRatingBar

class TopMerchantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.ivMerchantImage) lateinit var ivMerchantImage: SimpleDraweeView
    @BindView(R.id.tvMerchantLogo) lateinit var tvMerchantLogo: TextView
    @BindView(R.id.tvMerchantName) lateinit var tvMerchantName: TextView
    @BindView(R.id.ratingBar) lateinit var ratingBar: MaterialRatingBar
    @BindView(R.id.ivWishlist) lateinit var ivWishList: ImageView

    init {
        // This fills the @BindView fields, so it must run before bind touches any of them.
        ButterKnife.bind(this, itemView)
    }

    fun bind(merchant: TopMerchantViewData, onMerchantClickListener: (String) -> Unit) {
        // Only the id is passed on, and it is taken from the merchant bound last, because each
        // bind replaces the listener.
        itemView.setOnClickListener{onMerchantClickListener(merchant.id)}
        ivMerchantImage.setResponsiveImage(merchant.image)
        tvMerchantLogo.text = merchant.merchantIconText
        tvMerchantName.text = merchant.merchantName
        ratingBar.rating = merchant.rating
        // The wishlist icon and tint are still set below even when the icon is hidden.
        ViewUtils.setVisible(ivWishList, merchant.isLikeVisible)
        // Both branches set the image and the colour filter. Otherwise a reused view could keep
        // the other state's black tint or lack it.
        if (merchant.isLiked) {
            ivWishList.setImageResource(R.drawable.ic_wishlist_added_48dp)
            ivWishList.clearColorFilter()
        } else {
            ivWishList.setImageResource(R.drawable.ic_wishlist_not_added_48dp)
            // MULTIPLY with opaque black makes every colour channel zero but keeps the icon's
            // alpha, so the icon draws black in its own shape.
            ivWishList.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY)
        }
    }
}
