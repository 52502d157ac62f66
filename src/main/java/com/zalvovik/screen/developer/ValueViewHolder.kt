/*
 * Binds a KeyValueItem's title, which is also the content description, and its value. FuserItem
 * values go into tvFuserValue from the fuser layout, and other items use tvValue, so the holder's
 * layout must match the item type.
 */
package com.zalvovik.screen.developer

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalvovik.R

class ValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val titleView: TextView = itemView.findViewById(R.id.tvTitle)

    fun bind(item: KeyValueItem) {
        itemView.contentDescription = item.title
        titleView.text = item.title
        val valueView = if (item is FuserItem) {
            itemView.findViewById<TextView>(R.id.tvFuserValue)
        } else {
            itemView.findViewById<TextView>(R.id.tvValue)
        }
        valueView.text = item.value
    }
}
