/*
 * Caches the loot box row's image and progress bar, found once at creation so each bind can toggle
 * them directly.
 */
package com.zalvovik.screen.core.feed.item

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.zalvovik.R

class LootboxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = itemView.findViewById(R.id.ivLootboxImage)
    val progressBar: ProgressBar = itemView.findViewById(R.id.pbLootboxProgress)

}
