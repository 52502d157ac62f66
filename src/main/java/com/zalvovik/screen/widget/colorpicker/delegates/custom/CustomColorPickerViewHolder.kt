/*
 * Holder that finds the tvText label once at creation, so binding needn't search the view tree.
 */
package com.zalvovik.screen.widget.colorpicker.delegates.custom

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.zalvovik.R

/**
 * @see [CustomColorPickerViewTypeDelegate]
 */
class CustomColorPickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvText: TextView = view.findViewById(R.id.tvText)
}
