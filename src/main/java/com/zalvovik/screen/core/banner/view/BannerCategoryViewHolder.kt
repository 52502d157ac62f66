/*
 * Keeps the banner image view from item_banner_category, found once when the holder is created.
 */
package com.zalvovik.screen.core.banner.view

import android.support.v7.widget.RecyclerView
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R

class BannerCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val banner: SimpleDraweeView = view.findViewById(R.id.banner)
}
