/*
 * Holds the story tile's Fresco image view and label, found once by id when the holder is created
 * so binding skips lookups.
 */
package com.zalvovik.screen.core.banner.ui.story

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.zalvovik.R

class BannerStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val imageView: SimpleDraweeView = itemView.findViewById(R.id.ivImage)
    val labelView: TextView = itemView.findViewById(R.id.tvLabel)
}
