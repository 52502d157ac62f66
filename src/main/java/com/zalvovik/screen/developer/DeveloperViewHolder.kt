/*
 * Binds a ToggleItem to a row holding a title and a checkbox, and passes each user check change to
 * the callback along with the item.
 */
package com.zalvovik.screen.developer

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.zalvovik.R

class DeveloperViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var titleView: TextView = itemView.findViewById(R.id.tvTitle)
    private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

    fun bind(item: ToggleItem, onCheckedChange: ((ToggleItem, Boolean) -> Unit)?) {
        itemView.contentDescription = item.title
        // The listener is removed before isChecked is set, so restoring state in a recycled row
        // does not fire the previous item's callback.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.checked
        titleView.text = item.title

        checkBox.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChange?.invoke(item, isChecked)
        }
    }
}
