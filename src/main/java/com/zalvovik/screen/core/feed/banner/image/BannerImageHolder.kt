/*
 * Holds the single Fresco SimpleDraweeView that BannerImageDelegate fills with a responsive banner
 * image.
 */
package com.zalvovik.screen.core.feed.banner.image

import android.support.v7.widget.RecyclerView
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R

class BannerImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: SimpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.banner_image)
}
