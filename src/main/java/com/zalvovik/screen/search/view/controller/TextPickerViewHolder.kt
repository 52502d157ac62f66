/*
 * Holds one row whose root view must itself be a TextView, otherwise throwing
 * IllegalArgumentException.
 */
package com.zalvovik.screen.search.view.controller

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

class TextPickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val textView: TextView = itemView as? TextView ?: throw IllegalArgumentException(
            "View is not a TextView"
    )

}
