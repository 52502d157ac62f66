/*
 * Keeps the badge's text label from item_badge, found once when the holder is created.
 */
package com.zalvovik.screen.core.badge.view

import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalvovik.R

class BadgeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val label: AppCompatTextView = view.findViewById(R.id.tvLabel)
}
