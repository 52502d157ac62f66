/*
 * Holds the card container and banner image view from item_announcement_image, looked up once so
 * each bind reuses them.
 */
package com.zalvovik.screen.core.announcement.view

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R

class AnnouncementImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cardView: CardView = view.findViewById(R.id.cvContainer)
    val bannerImage: SimpleDraweeView = view.findViewById(R.id.banner_image)
}
