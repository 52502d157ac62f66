/*
 * Caches the store name text view, looked up once when the row holder is created.
 */
package com.zalvovik.screen.core.feed.item

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalvovik.R

class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val storeNameView: TextView = itemView.findViewById(R.id.tvStoreName)
}
