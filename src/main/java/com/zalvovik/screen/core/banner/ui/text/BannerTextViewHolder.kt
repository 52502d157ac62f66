/*
 * Caches the title and body TextViews of a text banner layout, looked up by id once per holder.
 */
package com.zalvovik.screen.core.banner.ui.text

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.zalvovik.R

class BannerTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleView = itemView.findViewById<TextView>(R.id.banner_title)
    val textView = itemView.findViewById<TextView>(R.id.banner_text)
}
