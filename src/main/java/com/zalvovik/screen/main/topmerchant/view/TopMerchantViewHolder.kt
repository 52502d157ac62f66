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
import com.zalvovik.utils.DraweeViewExt

import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Holders are recycled, so every field and the click listener are set on each bind. Both liked
 * branches set the image and the filter, so no earlier row's look survives.
 */
class TopMerchantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView lateinit var ivMerchantImage: SimpleDraweeView
    @BindView lateinit var tvMerchantLogo: TextView
    @BindView lateinit var tvMerchantName: TextView
    @BindView lateinit var ratingBar: MaterialRatingBar
    @BindView lateinit var ivWishList: ImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(merchant: TopMerchantViewData, onMerchantClickListener: (String) -> Unit) {
        itemView.setOnClickListener{onMerchantClickListener(merchant.id)}
        DraweeViewExt.setImageUri(ivMerchantImage, merchant.image)
        tvMerchantLogo.text = merchant.merchantIconText
        tvMerchantName.text = merchant.merchantName
        ratingBar.rating = merchant.rating
        ViewUtils.setVisible(ivWishList, merchant.likeVisible)
        if (merchant.liked) {
            ivWishList.setImageResource(R.drawable.ic_wishlist_added_48dp)
            // An unliked row may have left the black filter on this reused view.
            ivWishList.clearColorFilter()
        } else {
            ivWishList.setImageResource(R.drawable.ic_wishlist_not_added_48dp)
            // MULTIPLY with opaque black turns each pixel black and keeps the icon's alpha.
            ivWishList.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY)
        }
    }
}
