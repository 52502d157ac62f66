/*
 * Binds an ActionItem into the shared value-row layout and shows only its title, as both text and
 * content description, while the layout's tvValue field is hidden through ViewUtils.hide.
 */
package com.zalvovik.screen.developer

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalvovik.R
import com.zalvovik.screen.core.view.ViewUtils

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleView: TextView = itemView.findViewById(R.id.tvTitle)

    fun bind(item: ActionItem) {
        itemView.contentDescription = item.title
        titleView.text = item.title

        val value = itemView.findViewById<View>(R.id.tvValue)
        ViewUtils.hide(value)
    }
}
